/*
 * Starts a StubServer before each test and stops it after. Over HttpURLConnection, the test logs
 * in, likes video 101, comments on it and searches, checking each change in later answers. The get
 * helper attaches the token once login has stored it, so every request after login is made as that
 * user. Counts are read before each change and compared after it, so the test does not depend on
 * the seed values.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives a like, a comment and a search through HTTP and checks what the backend stand-in answers later. */
public class StubServerTest {
    private StubServer server;
    private String token;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject get(String pathAndQuery) throws IOException {
        // getInputStream throws for HTTP error statuses, so this helper only reads answers sent
        // with a success status; being logged out comes back as a code field in the JSON.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        if (token != null) {
            connection.setRequestProperty("User-Token", token);
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private JsonObject video(int id) throws IOException {
        return get("/api/portal/videos/videodetail?id=" + id).getAsJsonObject("data");
    }

    @Test
    public void likeCommentAndSearchChangeLaterAnswers() throws IOException {
        // token is still null here, so the like request carries no User-Token.
        assertEquals(StubServer.LOGGED_OUT, get("/api/user/Likes/setLikes?id=101").get("code").getAsInt());
        JsonObject login = get("/api/user/public/ylogin?accesstoken=carrier-token").getAsJsonObject("data");
        token = login.get("token").getAsString();
        assertEquals(1, login.getAsJsonObject("user").get("id").getAsInt());

        int support = video(101).get("support").getAsInt();
        assertEquals(0, video(101).get("is_like").getAsInt());
        // A like answers code 1, raises support by exactly one and sets is_like for this user.
        assertEquals(1, get("/api/user/Likes/setLikes?id=101").get("code").getAsInt());
        assertEquals(support + 1, video(101).get("support").getAsInt());
        assertEquals(1, video(101).get("is_like").getAsInt());

        int comments = video(101).get("comment").getAsInt();
        String commentId = get("/api/user/Comments/setComments?video_id=101&replyId=&content="
                + URLEncoder.encode("真好看", StandardCharsets.UTF_8)).getAsJsonObject("data").get("commentId").getAsString();
        // The new comment is first in the list and carries the logged-in user's name.
        JsonObject first = get("/api/user/Comments/getComments?video_id=101").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(commentId, first.get("id").getAsString());
        assertEquals("真好看", first.get("content").getAsString());
        assertEquals("小明", first.get("userName").getAsString());
        assertEquals(comments + 1, video(101).get("comment").getAsInt());

        JsonObject found = get("/api/portal/opensearch/result?type=0&page=1&value=" + URLEncoder.encode("航拍", StandardCharsets.UTF_8))
                .getAsJsonObject("data");
        StringBuilder titles = new StringBuilder();
        for (JsonElement card : found.getAsJsonObject("video").getAsJsonArray("data")) {
            titles.append(card.getAsJsonObject().get("title").getAsString()).append('|');
            // Cover URLs are built from the server's own base URL, so they point back at this
            // server.
            assertTrue(card.getAsJsonObject().get("fm").getAsString().startsWith(server.baseUrl() + "/img/"));
        }
        // Both matching titles, in the order the server returns them.
        assertEquals("航拍城市夜景|清晨海边航拍|", titles.toString());
        assertEquals("航拍老王", found.getAsJsonArray("user").get(0).getAsJsonObject().get("user_nickname").getAsString());
        // A term with no match gives an empty list rather than an error.
        assertEquals(0, get("/api/portal/opensearch/result?type=0&page=1&value=zzz").getAsJsonObject("data")
                .getAsJsonObject("video").getAsJsonArray("data").size());
    }
}
