package com.zhouyou.http;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

/**
 * Stand-in for RxEasyHttp's EasyHttp (the fork the app uses is served by no registry): the entry
 * point of the HTTP client. Requests run over the served OkHttp; see
 * {@link com.zhouyou.http.request.BaseRequest}. Holds the base URL that paths are appended to and
 * the common headers that every new request starts with.
 */
public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();

    private OkHttpClient okHttpClient = new OkHttpClient();
    private String baseUrl;
    private final HttpHeaders commonHeaders = new HttpHeaders();

    private EasyHttp() {
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static String getBaseUrl() {
        return INSTANCE.baseUrl;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public static HttpHeaders getCommonHeaders() {
        return INSTANCE.commonHeaders;
    }

    public static OkHttpClient getOkHttpClient() {
        return INSTANCE.okHttpClient;
    }

    /** Cancels a running request; its callback is not called any more. */
    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Two-way TLS: the client key store (PKCS#12) with its password, and the server certificates
     * that are trusted. Unreadable input leaves the client as it was and is only logged.
     */
    public EasyHttp setCertificates(InputStream clientKeys, String password, InputStream... certificates) {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(clientKeys, password.toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password.toCharArray());
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < certificates.length; i++) {
                trustStore.setCertificateEntry("server" + i, factory.generateCertificate(certificates[i]));
            }
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trustStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            okHttpClient = okHttpClient.newBuilder()
                    .sslSocketFactory(context.getSocketFactory(), (X509TrustManager) trustManagers.getTrustManagers()[0])
                    .build();
        } catch (Exception e) {
            android.util.Log.e("EasyHttp", "setCertificates", e);
        }
        return this;
    }
}
