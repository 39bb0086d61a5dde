/*
 * Drives the video play screens through their ARouter routes and makes the shadow media player
 * accept any source, recording each source it opens in played. open navigates and builds
 * VideoPlayActivityNew, then plays waits for the current Jzvd's new TextureView, gives it a
 * surface and waits until the expected media is prepared. surfaced holds the last view handled, so
 * each later wait needs a fresh view. The tests cover tabs, intro actions checked against
 * videodetail, album and collection pickers, download and next-episode flows held behind a reward
 * ad, a short-video detail taking over a playing player, and a trend chart read from its drawn
 * text.
 */
package com.jaldavan.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;
import android.view.TextureView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.player.adapter.DialogPeriodEpisodeListAdapter;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.player.intro.ProviderIntroPageAdapter;
import com.zhouyou.http.EasyHttp;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.media.JZMediaIjk;
import com.jaldavan.common.utils.ViewAttr;
import com.jaldavan.libDownload.DownloadTestSupport;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The play page opened by its route: a video plays in the player widget under its tabs. */
@RunWith(RobolectricTestRunner.class)
public class PlayPageTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ScreenSupport.loadConfig();
        // the device's decoder plays whatever the player opens
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    /** Opens the page by its route and plays what it sets up. */
    private VideoPlayActivityNew open(String key, String id, String media) throws Exception {
        // key selects how the page is addressed ("workId" for a single video, "albumId" for an
        // album); navigation only queues the intent, which the next line builds.
        ARouter.getInstance().build("/video/VideoNoSmooth").withString(key, id).navigation(app);
        VideoPlayActivityNew activity = Robolectric.buildActivity(VideoPlayActivityNew.class, shadowOf(app).getNextStartedActivity()).setup().get();
        plays(media);
        return activity;
    }

    /** Opens an album with no downloads, the ad layer started and no ad-free time left from an earlier reward. */
    private VideoPlayActivityNew openWithRewardAds(String albumId, String media) throws Exception {
        // Download state is reset and the in-memory list replaced, so a later isEmpty check sees
        // only what the current test queues.
        DownloadTestSupport.reset(app, 1L << 32);
        Global.mDownloadMediaLists = new ArrayList<>();
        // The ad layer is initialised with a callback that ignores the result.
        TTAdManagerHolder.init(app, success -> { });
        // A verify time of zero leaves no ad-free period, so the reward ad must play before the
        // gated action.
        PreferencesManager.getInstance().setAdFreeRewardVerifyTime(0);
        return open("albumId", albumId, media);
    }

    /** The device gives the player's new video view its surface; the player then opens the media (maybe through the video cache). */
    private void plays(String media) throws Exception {
        // The condition requires a TextureView different from surfaced, so after an episode switch
        // the wait is for the new view and not the one already handled; on the first call surfaced
        // is null.
        ScreenSupport.idleUntil(() -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.textureView != null
                && Jzvd.CURRENT_JZVD.textureView != surfaced);
        surfaced = Jzvd.CURRENT_JZVD.textureView;
        // The surface listener is called directly with a new SurfaceTexture sized 720x405; this
        // call is what lets the player go on to open the media.
        surfaced.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);
        // opened and prepared (a full-screen ad of the page may hold it paused)
        ScreenSupport.idleUntil(() -> !played.isEmpty() && Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().contains(media)
                && Jzvd.CURRENT_JZVD.state >= Jzvd.STATE_PREPARED);
    }

    /**
     * Filled by the media info provider set in setUp; plays requires it to be non-empty before it
     * accepts a prepared state.
     */
    private final List<DataSource> played = new ArrayList<>();
    private TextureView surfaced;


    @Test
    public void videoPlaysWithIntroAndCommentTabs() throws Exception {
        // No sign-in happens here, so the page has the two tabs, intro and comments.
        VideoPlayActivityNew activity = open("workId", "101", "vid101");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("简介", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void introShowsTheVideoAndRecommendationsAndLikesFavouritesFollowsShares() throws Exception {
        ScreenSupport.signIn();
        VideoPlayActivityNew activity = open("workId", "105", "vid105");
        ScreenSupport.idleUntil(() -> activity.findViewById(R.id.tv_video_title) != null);
        assertEquals("家常美食红烧肉", text(activity, R.id.tv_video_title));
        RecyclerView intro = activity.findViewById(R.id.rv_intro_view);
        assertTrue(((ProviderIntroPageAdapter) intro.getAdapter()).getData().stream().anyMatch(item -> item instanceof VideoRecommendViewModel));

        tapLikeFavouriteFollow(activity);
        // Each count rises by one (likes from 940 to 941, favourites from 410 to 411), and the
        // follow button becomes selected.
        ScreenSupport.idleUntil(() -> text(activity, R.id.tv_video_up).equals("941") && text(activity, R.id.tv_video_fav).equals("411")
                && activity.findViewById(R.id.btn_attention).isSelected());
        // The backend flags confirm that the taps were stored and not only shown.
        JsonObject video = detail("105");
        assertEquals(1, video.get("is_like").getAsInt());
        assertEquals(1, video.get("is_favorite").getAsInt());
        assertEquals(1, video.get("is_follow").getAsInt());
        // tapped again, each is undone (the store is left as the other tests expect it)
        tapLikeFavouriteFollow(activity);
        ScreenSupport.idleUntil(() -> text(activity, R.id.tv_video_up).equals("940") && text(activity, R.id.tv_video_fav).equals("410")
                && !activity.findViewById(R.id.btn_attention).isSelected());
        // After undoing, only the follow flag is checked again in the backend; the counts were
        // checked on screen above.
        assertEquals(0, detail("105").get("is_follow").getAsInt());

        activity.findViewById(R.id.tv_video_share).performClick();
        // Share must start ShareCardActivity as the next started activity.
        assertEquals(ShareCardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tapLikeFavouriteFollow(Activity activity) {
        activity.findViewById(R.id.tv_video_up).performClick();
        activity.findViewById(R.id.tv_video_fav).performClick();
        activity.findViewById(R.id.btn_attention).performClick();
    }

    /**
     * Fetches the video's detail from the backend with the current token and returns its data
     * object, where the is_like, is_favorite and is_follow flags are read as 0 or 1.
     */
    private static JsonObject detail(String id) throws InterruptedException {
        return ScreenSupport.call(EasyHttp.get("/api/portal/videos/videodetail").params("id", id)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())).getAsJsonObject("data");
    }

    @Test
    public void downloadPickerDownloadsTheEpisodeAfterTheRewardAd() throws Exception {
        // Album 407 starts on "e407_1"; in the picker, position 1 is the second episode, which is
        // why the download key waited for is "407_2".
        VideoPlayActivityNew activity = openWithRewardAds("407", "e407_1");
        ScreenSupport.idleUntil(() -> activity.findViewById(R.id.tv_video_download) != null);
        activity.findViewById(R.id.tv_video_download).performClick();
        ScreenSupport.idleUntil(() -> episodes(activity) != null && episodes(activity).findViewHolderForAdapterPosition(1) != null);
        episodes(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.album_video_item_card_layout).performClick();
        ScreenSupport.tap("确定");
        // The list is still empty just after confirming, because the download starts only after
        // the reward; waitFor below then sees it stored.
        assertTrue(Global.mDownloadMediaLists.isEmpty());
        DownloadTestSupport.waitFor(() -> Global.checkIsDownload("407_2"));
        // The reward toast shows that the download came through the ad path.
        assertTrue(ShadowToast.showedToast("已获得奖励"));
    }

    @Test
    public void periodDownloadPickerDownloadsAfterTheRewardAd() throws Exception {
        // a film (type 1) is listed by periods too
        VideoPlayActivityNew activity = openWithRewardAds("402", "e402_1");
        ScreenSupport.idleUntil(() -> activity.findViewById(R.id.tv_video_download) != null);
        activity.findViewById(R.id.tv_video_download).performClick();
        ScreenSupport.idleUntil(() -> downloads(activity) != null && downloads(activity).findViewHolderForAdapterPosition(0) != null);
        // Row 0 of this download list is the first period, so the key waited for is "402_1".
        downloads(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenSupport.tap("确定");
        assertTrue(Global.mDownloadMediaLists.isEmpty());
        DownloadTestSupport.waitFor(() -> Global.checkIsDownload("402_1"));
        assertTrue(ShadowToast.showedToast("已获得奖励"));
    }

    private static RecyclerView downloads(VideoPlayActivityNew activity) {
        // Finds the download dialog by its fragment tag; it returns null until the dialog and its
        // view exist, so the caller's condition can poll it.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("album_download_Dialog");
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.download_recyclerview);
    }

    @Test
    public void shortVideoDetailTakesOverThePlayingVideo() throws Exception {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A JzvdCustom playing vid103 in a plain activity acts as the list's player before the
        // detail opens.
        JzvdCustom player = new JzvdCustom(list);
        list.setContentView(player);
        player.setUp(backend.server().baseUrl() + "/media/vid103.mp4", "猫咪搞笑合集", 0, JZMediaIjk.class);
        player.startVideo();
        plays("vid103");
        VideoHeaderBean video = new VideoHeaderBean("103", "猫咪搞笑合集", "", "", 0, 0, "", "", "", "", "", 103, 0, "3");
        ARouter.getInstance().build("/video/VideoNew").withParcelable("videoInfo", video)
                .withParcelable("attr", new ViewAttr()).withString("enterTab", "0").navigation(app);
        DetailListViewActivity detail = Robolectric.buildActivity(DetailListViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The wait ends only when the same player object has been moved into the detail's
        // surface_container and the title view exists.
        ScreenSupport.idleUntil(() -> player.getParent() == detail.findViewById(R.id.surface_container)
                && detail.findViewById(R.id.tv_video_title) != null);
        assertEquals("猫咪搞笑合集", text(detail, R.id.tv_video_title));
        assertEquals(2, ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabCount());
        // The player is still playing after the move, so the detail took over the running video
        // rather than starting it again.
        assertTrue(player.mediaInterface.isPlaying());
    }

    @Test
    public void ownVideoHasTheCreationAssistantWithItsTrendChart() throws Exception {
        ScreenSupport.signIn();
        VideoPlayActivityNew activity = open("workId", "110", "vid110");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The third tab arrives after the page's data loads, so the tab count is polled instead of
        // asserted at once.
        ScreenSupport.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("创作助手", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // the week's trend up to today
        String today = new SimpleDateFormat("MM-dd", Locale.ROOT).format(new Date());
        ScreenSupport.idleUntil(() -> activity.findViewById(R.id.line_chart) != null && drawnTexts(activity.findViewById(R.id.line_chart)).contains(today));
    }

    /** The texts a view draws (the chart's axis labels). */
    private static String drawnTexts(View view) {
        // A fixed 600x400 layout gives the chart a size, since it is drawn here outside the
        // window's own pass.
        view.layout(0, 0, 600, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The shadow canvas records each drawn text; joining them all with newlines lets a single
        // contains call find one axis label.
        ShadowCanvas shadow = Shadow.extract(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.append(shadow.getDrawnTextEvent(i).text).append('\n');
        }
        return texts.toString();
    }

    /** The episode grid of the picker dialog. */
    private static RecyclerView episodes(VideoPlayActivityNew activity) {
        // The first page fragment is found by the tag "f0"; it returns null until the fragment and
        // its view exist, so callers poll.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f0");
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_collect_video_view);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void albumPlaysItsFirstEpisodeAndThePickerSwitches() throws Exception {
        // an album no other test plays (its play record would pick the episode)
        VideoPlayActivityNew activity = open("albumId", "405", "e405_1");
        ScreenSupport.idleUntil(() -> activity.findViewById(R.id.tv_album_total) != null);
        activity.findViewById(R.id.tv_album_total).performClick();
        ScreenSupport.idleUntil(() -> episodes(activity) != null && episodes(activity).findViewHolderForAdapterPosition(2) != null);
        episodes(activity).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.album_video_item_card_layout).performClick();
        // Position 2 is the third episode, so the player must switch to "e405_3".
        plays("e405_3");

    }

    @Test
    public void albumFavouriteTakenBackShowsTheFormerCount() throws Exception {
        ScreenSupport.signIn();
        VideoPlayActivityNew activity = open("albumId", "405", "e405_1");
        ScreenSupport.idleUntil(() -> activity.findViewById(R.id.tv_video_fav) != null);
        TextView fav = activity.findViewById(R.id.tv_video_fav);
        // The count starts at 530, goes to 531 when favourited and returns to 530 when the
        // favourite is taken back.
        assertEquals("530", fav.getText().toString());
        fav.performClick();
        ScreenSupport.idleUntil(() -> "531".equals(fav.getText().toString()));
        fav.performClick();
        // The test waits for any change away from 531 and then asserts exactly 530, so a wrong
        // restored count fails instead of blocking the wait.
        ScreenSupport.idleUntil(() -> !"531".equals(fav.getText().toString()));
        assertEquals("530", fav.getText().toString());
    }

    @Test
    public void varietyAlbumPeriodPickerSwitches() throws Exception {
        // a variety album (type 3) lists its episodes as periods
        VideoPlayActivityNew activity = open("albumId", "406", "e406_1");
        ScreenSupport.idleUntil(() -> activity.findViewById(R.id.tv_album_total) != null);
        activity.findViewById(R.id.tv_album_total).performClick();
        pickSecond(activity);
        // A variety album's picker uses the period adapter rather than the plain episode grid.
        assertTrue(episodes(activity).getAdapter() instanceof DialogPeriodEpisodeListAdapter);
        plays("e406_2");
    }

    @Test
    public void collectionPagePickerSwitches() throws Exception {
        // collectId ties video 20201 to collection 202, which gives the intro list a collection
        // card.
        ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", "20201").withString("collectId", "202").navigation(app);
        VideoPlayActivityNew activity = Robolectric.buildActivity(VideoPlayActivityNew.class, shadowOf(app).getNextStartedActivity()).setup().get();
        plays("vid20201");
        // the collection's card lies below the video's header
        RecyclerView intro = activity.findViewById(R.id.rv_intro_view);
        ScreenSupport.idleUntil(() -> intro.getAdapter() != null && intro.getAdapter().getItemCount() > 1);
        // Scrolling to position 1 binds the collection card, so tv_collect_total becomes findable.
        intro.scrollToPosition(1);
        ScreenSupport.idleUntil(() -> activity.findViewById(R.id.tv_collect_total) != null);
        assertEquals("3个视频", text(activity, R.id.tv_collect_total));
        activity.findViewById(R.id.tv_collect_total).performClick();
        pickSecond(activity);
        plays("vid20202");
    }

    /** Taps the second row of the picker's list (its rows are tall, so it scrolls to it first). */
    private static void pickSecond(VideoPlayActivityNew activity) throws InterruptedException {
        // The list must hold at least two rows before scrolling, because position 1 is the target.
        ScreenSupport.idleUntil(() -> episodes(activity) != null && episodes(activity).getAdapter().getItemCount() > 1);
        episodes(activity).scrollToPosition(1);
        ScreenSupport.idleUntil(() -> episodes(activity).findViewHolderForAdapterPosition(1) != null);
        episodes(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    @Test
    public void nextEpisodeStartsOnlyAfterTheRewardAd() throws Exception {
        VideoPlayActivityNew activity = openWithRewardAds("408", "e408_1");
        // The next-episode button sits on the current player view, not on the activity layout.
        Jzvd.CURRENT_JZVD.findViewById(R.id.next).performClick();
        // the position's switch says "1": its task tree serves the ad, won by the GDT bidding slot
        String ad = "GDT ad 1102063896950";
        runUntil(() -> shows(activity, ad)); // the ad plays over the page
        // While the ad is showing, the player source is still episode 1, which proves the switch
        // waits for the reward.
        assertTrue(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().contains("e408_1"));
        // The ad text must be gone and the source must be episode 2; both must hold in the same
        // check.
        runUntil(() -> !shows(activity, ad) && Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().contains("e408_2"));
    }

    /**
     * Searches the whole decor view for any view showing the text, so an ad placed in any
     * container is found.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void episodeChosenInFullscreenStartsOnlyAfterTheRewardAd() throws Exception {
        VideoPlayActivityNew activity = openWithRewardAds("404", "e404_1");
        Jzvd.CURRENT_JZVD.fullscreenButton.performClick();
        Jzvd.CURRENT_JZVD.findViewById(R.id.btn_player_juji).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count of content is taken before choosing, because the ad shows up as an extra
        // child of content.
        int views = content.getChildCount();
        // Tapping "2" picks the second episode in the full-screen episode list.
        ScreenSupport.tap("2");
        runUntil(() -> content.getChildCount() > views); // the ad plays over the page
        int withAd = content.getChildCount();
        assertTrue(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().contains("e404_1"));
        // The ad's child must be removed and the source must be episode 2.
        runUntil(() -> content.getChildCount() < withAd && Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().contains("e404_2"));
    }

    /** Runs the main looper on (as the device's clock would) until the condition holds. */
    private static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each moving the main looper's clock forward 100 ms (10 s of device
        // time in total) and sleeping 10 ms of real time; the final assert fails if the condition
        // still does not hold.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
