package com.jaldavan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.djx.DJXSdk;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.utils.PlayHistoryUtils;
import com.jaldavan.testing.BackendRule;
import com.jaldavan.user.ui.DraftManagerActivity;
import com.jaldavan.user.ui.FavoritesActivity;
import com.jaldavan.user.ui.HistoryActivity;
import com.jaldavan.user.ui.NoticeCenterActivity;
import com.jaldavan.user.ui.NoticeFavCommentActivity;
import com.jaldavan.user.ui.VideoManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import server.StoreTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The logged-in user's lists against the backend stand-in: favourites, history, own videos,
 * drafts and notices.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        UserTests.reset();
        UserTests.login();
    }

    /** Sends a request of the app's client with the user's token and waits for the answer. */
    static String send(String path, String... params) {
        // A one-element array lets the anonymous callback write the answer the caller reads.
        String[] answer = new String[1];
        com.zhouyou.http.request.PostRequest request = EasyHttp.post(path).headers("User-Token", PreferencesManager.getInstance().getSso_tk());
        // Params are read as name/value pairs. With an odd count, the last name has no value and
        // params[i + 1] throws.
        for (int i = 0; i < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Errors come back as the string "error", so the wait ends and callers' contains
                // checks simply fail.
                answer[0] = "error";
            }

            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }
        });
        // send is called inside lambdas passed to UserTests.await, so the checked exception is
        // wrapped rather than declared.
        try {
            UserTests.await(() -> answer[0] != null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return answer[0];
    }

    /**
     * Waits for a view that carries the text, then looks it up again to return it.
     */
    private static View shows(Activity page, String text) throws InterruptedException {
        UserTests.await(() -> UserTests.find(page.getWindow().getDecorView(), text) != null);
        return UserTests.find(page.getWindow().getDecorView(), text);
    }

    /**
     * Counts the adapter's items, not the views on screen, so rows that are scrolled out of view
     * count too.
     */
    private static int rows(Activity page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void favouritesListPagesAndDelete() throws Exception {
        // Favourites are added through the app's IUserService. The wait below makes sure the album
        // favourite has reached the server before the page loads.
        IUserService service = ARouter.getInstance().navigation(IUserService.class);
        service.onFavRequest("102", true, null);
        service.onFavRequest("103", true, null);
        service.onAlbumFavRequest("402", true, null);
        UserTests.await(() -> send("/api/user/favorites/getFilmFavorites").contains("雨夜追凶"));
        ARouter.getInstance().build("/user/favorites").navigation();
        FavoritesActivity page = UserTests.next(null);
        assertNotNull(shows(page, "猫咪搞笑合集"));
        assertNotNull(shows(page, "清晨海边航拍"));
        UserTests.click(page, "编辑");
        UserTests.click(page, "清晨海边航拍");
        // The button label carries the number of selected items, one here.
        UserTests.click(page, "删除(1)");
        // Of the two video favourites, only one remains after the delete.
        UserTests.await(() -> send("/api/user/favorites/getFavorites").contains("\"total\":1"));
        assertNull(UserTests.find(page.getWindow().getDecorView(), "清晨海边航拍"));
        UserTests.click(page, "完成");

        UserTests.click(page, "影视");
        assertNotNull(shows(page, "雨夜追凶"));
        // 102 was removed on screen, so the remaining favourites 103 and 402 are removed here to
        // restore the shared store.
        service.onFavRequest("103", false, null);
        service.onAlbumFavRequest("402", false, null);
    }

    @Test
    public void favouritesEditAndDeleteAfterTheScreenIsRecreated() throws Exception {
        ARouter.getInstance().navigation(IUserService.class).onFavRequest("102", true, null);
        UserTests.await(() -> send("/api/user/favorites/getFavorites").contains("清晨海边航拍"));
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        assertNotNull(shows(controller.get(), "清晨海边航拍"));
        // Recreating the activity checks that edit mode and delete still work on the new instance,
        // not only on the first one.
        FavoritesActivity page = controller.recreate().get();
        assertNotNull(shows(page, "清晨海边航拍"));
        UserTests.click(page, "编辑");
        UserTests.click(page, "清晨海边航拍");
        UserTests.click(page, "删除(1)");
        // Only 102 was added, so one delete leaves the total at 0.
        UserTests.await(() -> send("/api/user/favorites/getFavorites").contains("\"total\":0"));
        assertNull(UserTests.find(page.getWindow().getDecorView(), "清晨海边航拍"));
    }

    @Test
    public void dramaFavouritesStayAfterPullToRefresh() throws Exception {
        DJXSdk.start(null);
        FavoritesActivity page = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        UserTests.click(page, "合集");
        assertNotNull(shows(page, "重生之商业帝国"));
        // The fragment is looked up by its tag "f2", which is the tab opened above.
        SmartRefreshLayout layout = page.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.refreshLayout);
        layout.autoRefresh();
        // Each poll advances the main looper by 500 ms, so the refresh can finish and return to
        // None; without this the state might never change.
        UserTests.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return layout.getState() == RefreshState.None;
        });
        assertNotNull(shows(page, "重生之商业帝国"));
    }

    @Test
    public void historyListsOpensAndDeletes() throws Exception {
        // Seeds the history: two records on the server (video 104 at progress 12, and film 403 at
        // episode 2, progress 30) plus one local drama record.
        send("/api/user/profile/submit", "id", "104", "progress", "12");
        send("/api/user/profile/filmsubmit", "id", "403", "episode", "2", "progress", "30");
        PlayHistoryUtils.saveLocalPlayRecord("7001_3", "重生之商业帝国", "7001", 1000, 60000, "", PlayHistoryUtils.VIDEOSOURCE_DRAMA_DOUYIN);
        ARouter.getInstance().build("/user/history").navigation();
        HistoryActivity page = UserTests.next(null);
        assertNotNull(shows(page, "猫咪第一次见雪"));
        assertNotNull(shows(page, "重生之商业帝国"));
        UserTests.click(page, "夏日田野正片");
        Intent film = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("403", film.getStringExtra("albumId"));
        // The video id joins the album id and the episode: album 403, episode 2 gives "403_2".
        assertEquals("403_2", film.getStringExtra("album_vid"));

        // The count is taken before deleting, so the two selected rows must come off it exactly.
        int before = rows(page, R.id.recyclerView);
        UserTests.click(page, "编辑");
        UserTests.click(page, "猫咪第一次见雪");
        UserTests.click(page, "重生之商业帝国");
        UserTests.click(page, "删除");
        assertEquals(before - 2, rows(page, R.id.recyclerView));
        assertNull(UserTests.find(page.getWindow().getDecorView(), "猫咪第一次见雪"));
        // on reopen the local record stays gone; the server's record only left the list
        HistoryActivity again = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertNotNull(shows(again, "猫咪第一次见雪"));
        assertNull(UserTests.find(again.getWindow().getDecorView(), "重生之商业帝国"));
    }

    @Test
    public void videoManagerFiltersOrdersTopsSetsCommentsAndDeletes() throws Exception {
        // The video's title must show before the filters are changed, so each later check starts
        // from a loaded list.
        VideoManagerActivity page = Robolectric.buildActivity(VideoManagerActivity.class).setup().get();
        View card = shows(page, "我的第一条视频");
        UserTests.click(page, "全部");
        UserTests.clickInPopup("待上架");
        // Filtering to "待上架" hides the video, and switching back to "已上架" brings it back.
        UserTests.await(() -> UserTests.find(page.getWindow().getDecorView(), "我的第一条视频") == null);
        UserTests.click(page, "待上架");
        UserTests.clickInPopup("已上架");
        assertNotNull(shows(page, "我的第一条视频"));
        UserTests.click(page, "最新发布");
        UserTests.clickInPopup("最多播放");
        assertNotNull(shows(page, "我的第一条视频"));
        assertNotNull(UserTests.find(page.getWindow().getDecorView(), "已上架"));

        page.findViewById(R.id.moreImageView).performClick();
        UserTests.clickInPopup("评论权限");
        UserTests.clickInPopup("我的粉丝");
        UserTests.await(() -> "设置评论权限成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the "我的粉丝" choice, the server's detail for video 110 shows comment_type 2.
        assertEquals(true, send("/api/portal/videos/videodetail", "id", "110").contains("\"comment_type\":2"));
        page.findViewById(R.id.moreImageView).performClick();
        UserTests.clickInPopup("置顶");
        UserTests.await(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.moreImageView).performClick();
        UserTests.clickInPopup("删除");
        UserTests.clickInPopup("确定");
        UserTests.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserTests.find(page.getWindow().getDecorView(), "我的第一条视频"));
        assertEquals(true, send("/api/portal/videos/videodetail", "id", "110").contains("视频不存在"));
        // The test deleted video 110 from the shared store, so it is put back for later tests.
        StoreTesting.restoreVideo(backend.server().store(), 110);
    }

    @Test
    public void draftsListAndDelete() throws Exception {
        ARouter.getInstance().build("/user/DraftManage").navigation();
        DraftManagerActivity page = UserTests.next(null);
        assertNotNull(shows(page, "周末野餐"));
        UserTests.click(page, "编辑");
        // Edit only shows a toast and does not open an editor.
        assertEquals("请前往pc端(https://video-site.example)编辑视频", ShadowToast.getTextOfLatestToast());
        UserTests.click(page, "删除");
        UserTests.clickInPopup("确定");
        UserTests.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserTests.find(page.getWindow().getDecorView(), "周末野餐"));
        // The draft is also gone on the server: the status 2 list reports total 0.
        assertEquals(true, send("/api/user/profile/myvideolist", "status", "2").contains("\"total\":0"));
    }

    @Test
    public void noticeCentreCountsListsMarksReadAndOpensTheGroups() throws Exception {
        ARouter.getInstance().build("/user/NoticeCenter").navigation();
        NoticeCenterActivity page = UserTests.next(null);
        // Unread counts arrive asynchronously, so the test waits for the first red dot before
        // checking the others.
        UserTests.await(() -> page.findViewById(R.id.comment_red_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.follow_red_tip).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.zan_fav_red_tip).getVisibility());
        assertNotNull(shows(page, "新版本上线"));
        UserTests.click(page, "社区公约更新");
        Intent web = shadowOf(page).getNextStartedActivity();
        // The detail URL is built on the server's base URL, with the notice id 6 and the user id
        // 1.
        assertEquals(true, web.getStringExtra("url").startsWith(backend.server().baseUrl() + "/extend/msgDetail.html?id=6&user_id=1"));
        // Opening the notice marks it read on the server, which shows as status 1 in the list.
        UserTests.await(() -> send("/api/user/Profile/portalMsglist").contains("\"status\":1"));

        UserTests.click(page, "评论");
        // Clicking the group hides its red dot straight away, before the next page loads.
        assertEquals(View.GONE, page.findViewById(R.id.comment_red_tip).getVisibility());
        NoticeFavCommentActivity comments = UserTests.next(page);
        assertNotNull(shows(comments, "拍得不错"));
        assertEquals(1, rows(comments, R.id.recyclerView));
        UserTests.click(page, "赞和收藏");
        NoticeFavCommentActivity likes = UserTests.next(page);
        UserTests.await(() -> rows(likes, R.id.recyclerView) == 2);
        assertEquals(2, rows(likes, R.id.recyclerView));
        // After the likes group is opened, the server's count for msg_type 2 drops to zero.
        UserTests.await(() -> send("/api/user/Profile/msgnum").contains("{\"msg_type\":2,\"total\":0}"));
        UserTests.click(page, "新增粉丝");
        assertEquals("com.jaldavan.home.fans.FansActivity",
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
