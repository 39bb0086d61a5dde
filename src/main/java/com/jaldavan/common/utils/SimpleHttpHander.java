/*
 * Performs a blocking HTTP GET with HttpURLConnection and returns the body as text, or null when
 * anything fails. Because it blocks, it belongs on a worker thread.
 */
package com.jaldavan.common.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * 处理网络请求
 */
public class SimpleHttpHander {
    private static final String TAG = SimpleHttpHander.class.getSimpleName();

    public SimpleHttpHander() {
    }

    public String makeServiceCall(String reqUrl) {
        String response="";
        try {
            URL url = new URL(reqUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("GET");
            // read the response
            InputStream in = new BufferedInputStream(conn.getInputStream());
            // An HTTP status of 400 or above makes getInputStream throw IOException, so error
            // responses also return null rather than their body.
            response = convertStreamToString(in);
            return response;
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            // The catch-all also turns runtime failures, such as a main-thread network call on
            // Android, into a null result.
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return null;
    }

    private String convertStreamToString(InputStream is) {
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder str = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, ends with a newline, so "a\r\nb" comes back as
                // "a\nb\n".
                str.append(line).append('\n');
            }

        } catch (IOException e) {
            // A read error returns whatever text was gathered so far.
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str.toString();
    }

}
