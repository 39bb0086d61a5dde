/*
 * Both resolve overloads pass the vid and its credentials to ask. They differ in the query names
 * used and in the ErrorCode that a refusal maps to. ask reports its failures as a VodException
 * carrying an ErrorCode.
 */
package com.aliyun.player.source;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the Aliyun VOD play-info service that the Aliyun player SDK asks for a vid (not an
 * SDK class). It asks GET {endpoint}?videoId={vid} with the source's credentials, where the
 * endpoint is the system property aliyun.vod.endpoint (unset: every vid is unknown), and reads
 * PlayInfoList.PlayInfo[] (PlayURL, Definition, Format, Size, Duration in seconds) and VideoBase
 * (Title, CoverURL, Duration) from the answer, bare or under "data". A 401/403 answer means the
 * credentials were refused.
 */
public final class VodService {
    public static final String ENDPOINT = "aliyun.vod.endpoint";

    private VodService() {
    }

    public static final class VodException extends IOException {
        public final ErrorCode code;

        VodException(ErrorCode code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static MediaInfo resolve(VidSts source, OkHttpClient client) throws VodException {
        return ask(source.getVid(), "AccessKeyId", source.getAccessKeyId(), "SecurityToken",
                source.getSecurityToken(), ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED, client);
    }

    public static MediaInfo resolve(VidAuth source, OkHttpClient client) throws VodException {
        return ask(source.getVid(), "PlayAuth", source.getPlayAuth(), null, null,
                ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME, client);
    }

    private static MediaInfo ask(String vid, String key1, String value1, String key2, String value2,
                                 ErrorCode refused, OkHttpClient client) throws VodException {
        HttpUrl endpoint = HttpUrl.parse(System.getProperty(ENDPOINT, ""));
        if (endpoint == null || vid == null || vid.isEmpty()) {
            throw new VodException(ErrorCode.ERROR_SERVER_VOD_UNKNOWN, "unknown vid " + vid);
        }
        HttpUrl.Builder url = endpoint.newBuilder().addQueryParameter("videoId", vid);
        if (value1 != null) url.addQueryParameter(key1, value1);
        if (value2 != null) url.addQueryParameter(key2, value2);
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (response.code() == 401 || response.code() == 403) {
                throw new VodException(refused, "credentials refused for vid " + vid);
            }
            if (!response.isSuccessful()) {
                throw new VodException(ErrorCode.ERROR_SERVER_VOD_UNKNOWN, "HTTP " + response.code() + " for vid " + vid);
            }
            JsonObject root = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (root.has("data") && root.get("data").isJsonObject()) root = root.getAsJsonObject("data");
            JsonObject base = object(root, "VideoBase");
            JsonObject list = object(root, "PlayInfoList");
            JsonArray plays = list.has("PlayInfo") && list.get("PlayInfo").isJsonArray() ? list.getAsJsonArray("PlayInfo") : new JsonArray();
            List<TrackInfo> tracks = new ArrayList<>();
            for (int i = 0; i < plays.size(); i++) {
                JsonObject play = plays.get(i).getAsJsonObject();
                if (text(play, "PlayURL") == null) continue;
                // Indices count kept entries only: PlayInfo [no PlayURL, PlayURL] yields one
                // track, with index 0.
                tracks.add(new TrackInfo(tracks.size(), text(play, "Definition"), text(play, "Format"),
                        (long) number(play, "Size"), text(play, "PlayURL")));
            }
            if (tracks.isEmpty()) throw new VodException(ErrorCode.ERROR_SERVER_VOD_UNKNOWN, "no play info for vid " + vid);
            double seconds = number(base, "Duration");
            // The fallback reads the first listed PlayInfo, even one skipped above; 12.5 s becomes
            // 12500 ms.
            if (seconds <= 0) seconds = number(plays.get(0).getAsJsonObject(), "Duration");
            return new MediaInfo(vid, text(base, "Title"), text(base, "CoverURL"), Math.round(seconds * 1000), tracks);
        } catch (VodException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            // Malformed JSON also lands here and is reported as a network error.
            throw new VodException(ErrorCode.ERROR_NETWORK_UNKNOWN, "VOD service not reached for vid " + vid + ": " + e);
        }
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static double number(JsonObject parent, String key) {
        try {
            String value = text(parent, key);
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
