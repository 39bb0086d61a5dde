/*
 * Opens CommentActivity for a video through its static start helper, builds the started intent
 * into a real activity, and drives its comment list through the UI. Backend state is checked with
 * direct getComments calls. The first test likes the top comment, posts a comment and a reply
 * through the input dialog, checks both the list and the stored JSON, then unlikes the comment to
 * restore the like count. The second test seeds 21 comments on a separate video and checks that
 * the first load gives 20 first-level rows and that load-more brings in the 21st. rows, firstLevel
 * and comments are shared read helpers, and send reproduces the tap, type and confirm sequence.
 */
package com.jaldavan.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.comment.CommentDialogMutiAdapter;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.common.comment.bean.SecondLevelBean;
import com.jaldavan.testing.BackendRule;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhouyou.http.EasyHttp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The small-video comment screen (the play pages' comment tab is the same fragment): the video's
 * comments, a like, a posted comment and a reply, each shown at once and kept by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsLikesPostsAndReplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenSupport.signIn();
        // start only queues an intent from a throwaway activity; the next line builds
        // CommentActivity from that intent so that it receives video id "105".
        CommentActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "105");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.dialog_bottomsheet_rv_lists);
        // Waiting for a view holder at position 0 makes sure the data has loaded and a layout pass
        // has run before getData is read.
        ScreenSupport.idleUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        FirstLevelBean first = (FirstLevelBean) rows(list).getData().get(0);
        assertEquals("今晚就做", first.getContent());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like).performClick();
        // The like count must go from 5 to 6; the undo at the end brings it back to "5".
        ScreenSupport.idleUntil(() -> "6".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_count)).getText().toString()));

        send(() -> activity.findViewById(R.id.rl_comment).performClick(), "看饿了");
        ScreenSupport.idleUntil(() -> rows(list).getData().stream().anyMatch(row -> row instanceof FirstLevelBean && "看饿了".equals(((FirstLevelBean) row).getContent())));
        // The reply target's index is looked up after the post because the new comment can shift
        // "今晚就做" within the adapter data; indexOf on the matched object gives its current
        // position.
        int replyTo = rows(list).getData().indexOf(rows(list).getData().stream().filter(row -> row instanceof FirstLevelBean
                && "今晚就做".equals(((FirstLevelBean) row).getContent())).findFirst().get());
        send(() -> list.findViewHolderForAdapterPosition(replyTo).itemView.findViewById(R.id.rl_group).performClick(), "同感");
        ScreenSupport.idleUntil(() -> rows(list).getData().stream().anyMatch(row -> row instanceof SecondLevelBean && "同感".equals(((SecondLevelBean) row).getContent())));

        String comments = comments("105");
        // The JSON text is used as the assertion message, so a failure prints what the backend
        // holds; "\"likeCount\":6" matches the raw serialized field.
        assertTrue(comments, comments.contains("看饿了") && comments.contains("同感") && comments.contains("\"likeCount\":6"));

        // tapped again, the like is taken back (and the store left as the other tests expect it)
        list.findViewHolderForAdapterPosition(replyTo).itemView.findViewById(R.id.ll_like).performClick();
        // replyTo points at the same comment that was liked earlier, so its count must drop from 6
        // back to 5.
        ScreenSupport.idleUntil(() -> "5".equals(((TextView) list.findViewHolderForAdapterPosition(replyTo).itemView.findViewById(R.id.tv_like_count)).getText().toString()));
        // The test also waits for the backend, not only the label, so that the store ends with the
        // original count.
        ScreenSupport.idleUntil(() -> comments("105").contains("\"likeCount\":5"));
    }

    @Test
    public void pagesTheCommentsTwentyAtATime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenSupport.signIn();
        // a collection episode no other test comments on
        for (int n = 1; n <= 21; n++) {
            // Comments "第1条" to "第21条" are posted before the screen opens; with 20 per page, one
            // comment is left for a second page.
            ScreenSupport.call(EasyHttp.get("/api/user/Comments/setComments").params("video_id", "20203").params("content", "第" + n + "条")
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk()));
        }
        CommentActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "20203");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.dialog_bottomsheet_rv_lists);
        // Twenty first-level rows while 21 exist show that the first load stops at one page.
        ScreenSupport.idleUntil(() -> list.getAdapter() != null && firstLevel(list) == 20);
        // the label counts all of them, not the loaded page
        assertEquals("21条评论", ((TextView) activity.findViewById(R.id.comment_tv)).getText().toString());
        ((RefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // the second page holds the oldest one, shown once
        ScreenSupport.idleUntil(() -> rows(list).getData().stream()
                .anyMatch(row -> row instanceof FirstLevelBean && "第1条".equals(((FirstLevelBean) row).getContent())));
        // A count of 21 rather than 22 or more shows that load-more added only the missing row and
        // did not duplicate any.
        assertEquals(21, firstLevel(list));
    }

    /**
     * Reads the video's comments from the backend with the signed-in token and returns the nested
     * data.data array as JSON text; InterruptedException is rethrown as an AssertionError so the
     * method can run inside the idleUntil condition.
     */
    private static String comments(String video) {
        try {
            return ScreenSupport.call(EasyHttp.get("/api/user/Comments/getComments").params("video_id", video)
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk())).getAsJsonObject("data").getAsJsonArray("data").toString();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts only FirstLevelBean rows, because replies (SecondLevelBean) share the adapter's data
     * list and would otherwise raise the count.
     */
    private static long firstLevel(RecyclerView list) {
        return rows(list).getData().stream().filter(row -> row instanceof FirstLevelBean).count();
    }

    /**
     * The list's adapter is cast on every call, so callers always read the data the adapter holds
     * at that moment.
     */
    private static CommentDialogMutiAdapter rows(RecyclerView list) {
        return (CommentDialogMutiAdapter) list.getAdapter();
    }

    /** Opens the input dialog as the tap does, types the text and sends it. */
    private static void send(Runnable tap, String text) {
        tap.run();
        // Idling after the tap lets the input dialog show, so getLatestDialog returns this dialog
        // and not an earlier one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        // Confirming sends the typed text; callers then wait for the matching row to appear.
        input.findViewById(R.id.confirm_btn).performClick();
    }
}
