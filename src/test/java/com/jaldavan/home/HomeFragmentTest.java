/*
 * Drives the home tab under Robolectric against the backend from BackendRule, with ad
 * configuration removed by a rule and privacy agreed in setUp. Each test either opens the home
 * fragment through its route in a bare FragmentActivity or attaches a single feed page, then pulls
 * each page's data binding from the HomeFragmentPageAdapter and clicks through the page's views.
 * Network results arrive asynchronously, so each step waits with idleUntil rather than asserting
 * at once. The favourites, followed and feed helpers read the backend directly with the signed-in
 * user's token, so backend effects of clicks are checked on the server and not on the screen. One
 * follow test undoes its follow at the end, since later tests rely on the seeded follows.
 */
package com.jaldavan.home;

import static com.jaldavan.common.ScreenSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.djx.DJXSdk;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.bean.CategoryBean;
import com.jaldavan.common.event.AddCommentEvent;
import com.jaldavan.common.event.AdolescentModelEvent;
import com.jaldavan.common.event.PrivacyPolicyClickEvent;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.home.adapter.HomeFragmentPageAdapter;
import com.jaldavan.home.attention.AttentionFragment;
import com.jaldavan.common.bean.RecommendListBean;
import com.jaldavan.home.databinding.HomeFragmentAttentionBinding;
import com.jaldavan.home.databinding.HomeFragmentFeaturedBinding;
import com.jaldavan.home.databinding.HomeFragmentHomeBinding;
import com.jaldavan.home.databinding.HomeFragmentNominateBinding;
import com.jaldavan.home.databinding.HomeFragmentPlayletBinding;
import com.jaldavan.home.playlet.adapter.PlayletListAdapter;
import com.jaldavan.home.databinding.HomeFragmentRecommendBinding;
import com.jaldavan.home.featured.FeaturedCollectActivity;
import com.jaldavan.home.recommend.adapter.RecommendListAdapter;
import com.jaldavan.home.featured.FeaturedFragment;
import com.jaldavan.home.nominate.NominateFragment;
import com.jaldavan.home.attention.adapter.ProviderRecFollowsAdapter;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.home.nominate.adapter.ProviderNominateAdapter;
import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.ui.JubaoActivity;
import com.jaldavan.home.playlet.DramaDetailActivity;
import com.jaldavan.home.playlet.PlayletFragment;
import com.jaldavan.home.recommend.RecommendFragment;
import com.jaldavan.testing.BackendRule;
import com.google.gson.JsonElement;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab (/home/Home): the backend's categories become tabs behind the follow page (none in
 * adolescent mode, whose exit asks for the password), each category on its page, the drama tab
 * hidden after the privacy page; search, and notices after login; then the feeds of its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Rule
    public ExternalResource noAdConfig = ScreenSupport.withoutAdConfig();

    @Before
    public void setUp() throws Exception {
        // Preferences are cleared first so that sign-in, adolescent mode and the remembered home
        // page never carry over from an earlier test; the two defaults are then set on top.
        PreferencesManager.getInstance().clear();
        PreferencesManager.getInstance().setTabSelectedDefault("0");
        PreferencesManager.getInstance().setHomeSelectedDefault("");
        ScreenSupport.agreePrivacy();
    }

    private static HomeFragmentHomeBinding open() throws InterruptedException {
        // A plain FragmentActivity hosts the fragment, so only what the home fragment itself
        // builds is on screen.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/home/Home").navigation();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        HomeFragmentHomeBinding binding = DataBindingUtil.getBinding(home.getView());
        // Tabs only appear once categories load from the backend, which is why open waits on the
        // tab count.
        idleUntil(() -> binding.slidingTabLayout.getTabCount() > 0);
        return binding;
    }

    /**
     * Reads the title text of every tab in order, so list equality checks both which tabs exist
     * and their order.
     */
    private static List<String> titles(HomeFragmentHomeBinding binding) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < binding.slidingTabLayout.getTabCount(); i++) {
            titles.add(binding.slidingTabLayout.getTitleView(i).getText().toString());
        }
        return titles;
    }

    @Test
    public void categoriesBecomeTabsBehindTheFollowPage() throws Exception {
        HomeFragmentHomeBinding binding = open();
        // The follow tab comes first and is local; the rest are the backend's categories in served
        // order.
        assertEquals(List.of("关注", "推荐", "精选", "短剧", "影视", "搞笑"), titles(binding));
        HomeFragmentPageAdapter pages = (HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter();
        assertTrue(pages.getItem(0) instanceof AttentionFragment);
        assertTrue(pages.getItem(1) instanceof RecommendFragment);
        assertTrue(pages.getItem(2) instanceof FeaturedFragment);
        assertTrue(pages.getItem(3) instanceof PlayletFragment);
        assertTrue(pages.getItem(4) instanceof NominateFragment);
        // The home opens on the first category page rather than on the follow page.
        assertEquals(1, binding.vpHomeContent.getCurrentItem());
        // Posting the privacy-page event drops the drama tab and leaves the other titles in order.
        EventBus.getDefault().post(new PrivacyPolicyClickEvent());
        assertEquals(List.of("关注", "推荐", "精选", "影视", "搞笑"), titles(binding));

        binding.ivHomeSeek.performClick();
        assertEquals("com.jaldavan.search.SearchActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Tapping messages while signed out leads to sign-in, which idleUntil waits for; only the
        // second tap, signed in, opens the notice center.
        binding.ivMessage.performClick();
        idleUntil(UserUtils::isUserLogin);
        binding.ivMessage.performClick();
        assertEquals("com.jaldavan.user.ui.NoticeCenterActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reloadedCategoriesLetTheOldPagesGo() throws Exception {
        HomeFragmentHomeBinding binding = open();
        HomeFragmentPageAdapter pages = (HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter();
        Fragment recommend = pages.getItem(1);
        Fragment featured = pages.getItem(2);
        // leaving adolescent mode reloads the categories and rebuilds the pages
        EventBus.getDefault().post(new AdolescentModelEvent(false));
        // getHost is null only once the old page is removed from the fragment manager; a detached
        // page would keep its host.
        idleUntil(() -> pages.getItem(1) != recommend && recommend.getHost() == null); // removed, not only detached
        // The featured page is kept as the same instance and stays added, so only pages whose
        // content changes are rebuilt.
        assertSame(featured, pages.getItem(2));
        assertTrue(featured.isAdded());
    }

    /**
     * Only currently attached children are searched, in child order, so the first match on screen
     * wins and off-screen rows are never found.
     */
    private static View find(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void recommendFeedOpensAVideoAndNominateFeedLikes() throws Exception {
        ScreenSupport.signIn();
        HomeFragmentHomeBinding binding = open();
        HomeFragmentPageAdapter pages = (HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter();
        HomeFragmentRecommendBinding recommend = DataBindingUtil.getBinding(pages.getItem(1).getView());
        idleUntil(() -> recommend.rvList.getAdapter() != null && recommend.rvList.getAdapter().getItemCount() > 0);
        List<RecommendListBean.RecommendBean> rows = ((RecommendListAdapter) recommend.rvList.getAdapter()).getCurrentList();
        int video = 0;
        // Skips to the first row whose resource type is 1, the kind that opens a video; it throws
        // if no row has that type.
        while (rows.get(video).getResource_type() != 1) {
            video++;
        }
        recommend.rvList.findViewHolderForAdapterPosition(video).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeaturedCollectActivity.class.getName(), started.getComponent().getClassName());
        // The started activity gets the row's id as a string under playVideoId.
        assertEquals(String.valueOf(rows.get(video).getId()), started.getStringExtra("playVideoId"));

        binding.vpHomeContent.setCurrentItem(4, false);
        HomeFragmentNominateBinding nominate = DataBindingUtil.getBinding(pages.getItem(4).getView());
        idleUntil(() -> find(nominate.rvNominateView, R.id.up_count_txt) != null);
        TextView like = (TextView) find(nominate.rvNominateView, R.id.up_count_txt);
        // The like count is parsed from the shown text, so it must be a plain integer.
        int count = Integer.parseInt(like.getText().toString());
        like.performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已"));
        int now = Integer.parseInt(like.getText().toString());
        // The like may already be set in the backend, so the click may go either way; the count
        // must move by exactly one and the toast must match the direction.
        assertEquals(1, Math.abs(now - count));
        assertEquals(now > count ? "已点赞" : "已取消点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridFeedOfCategory12CountsANewComment() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NominateFragment page = NominateFragment.newInstance();
        // The category is set before the page attaches, so its first load already uses category
        // 12.
        page.setCurrentCategory(GsonUtils.fromLocalJson("{\"id\":\"12\"}", CategoryBean.SubCategoryBean.class));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        HomeFragmentNominateBinding grid = DataBindingUtil.getBinding(page.getView());
        idleUntil(() -> find(grid.rvNominateView, R.id.comment_count_txt) != null);
        VideoCardViewModel card = (VideoCardViewModel) ((ProviderNominateAdapter) grid.rvNominateView.getAdapter()).getData().get(0);
        int count = card.commentCount;
        EventBus.getDefault().post(new AddCommentEvent(card.workId));
        assertEquals(count + 1, card.commentCount);
        TextView shown = grid.rvNominateView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_count_txt);
        assertEquals(String.valueOf(count + 1), shown.getText().toString());
    }

    @Test
    public void funnyFeedFavouritesAndReportsAVideoAndShowsTheAdFreeCard() throws Exception {
        ScreenSupport.signIn();
        ScreenSupport.loadConfig(); // the served ad-free time
        PreferencesManager.getInstance().setAdFreeRewardVerifyTime(0);
        HomeFragmentHomeBinding binding = open();
        // Page 5 is the last category tab from the title list.
        binding.vpHomeContent.setCurrentItem(5, false);
        HomeFragmentNominateBinding nominate = DataBindingUtil.getBinding(
                ((HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter()).getItem(5).getView());
        idleUntil(() -> find(nominate.rvNominateView, R.id.tv_video_fav) != null);
        List<BaseCustomViewModel> cards = ((ProviderNominateAdapter) nominate.rvNominateView.getAdapter()).getData();
        // The ad-free card sits at position 2 among the feed's cards, and its title comes from the
        // served configuration loaded above.
        AdFreeViewModel adFree = (AdFreeViewModel) cards.get(2);
        assertEquals("免30分钟广告", adFree.title);
        VideoCardViewModel card = (VideoCardViewModel) cards.get(0);
        nominate.rvNominateView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_video_fav).performClick();
        // Waiting until the backend holds the video exactly when the card says favourite works
        // whichever way the click toggled it.
        idleUntil(() -> favourites().contains(card.workId) == card.isFav);

        nominate.rvNominateView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.more_recyclerview);
        // Dialog items load asynchronously, so the test waits for position 3, the report entry,
        // before clicking it.
        idleUntil(() -> items.findViewHolderForAdapterPosition(3) != null);
        items.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(card.videoId), report.getStringExtra("video_id"));
        // The report screen is built from the captured intent, so it sees the same video_id the
        // feed sent.
        JubaoActivity page = (JubaoActivity) Robolectric.buildActivity(JubaoActivity.class, report).setup().get();
        page.findViewById(R.id.des_3_tv).performClick();
        ((TextView) page.findViewById(R.id.content_et)).setText("搬运他人作品");
        page.findViewById(R.id.commit_tv).performClick();
        // A successful submit finishes the report screen, and the toast confirms it.
        idleUntil(page::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** The ids of the videos the signed-in user keeps as favourites at the backend. */
    private static List<String> favourites() {
        // Reads only the first page of type 0 favourites and collects each row's object_id.
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement row : ScreenSupport.call(EasyHttp.get("/api/user/favorites/getFavorites").params("type", "0")
                    .params("page", "1").headers("User-Token", PreferencesManager.getInstance().getSso_tk()))
                    .getAsJsonObject("data").getAsJsonArray("data")) {
                ids.add(row.getAsJsonObject().get("object_id").getAsString());
            }
        } catch (InterruptedException e) {
            // InterruptedException is rethrown unchecked, so the method declares no checked
            // exception and can be called inside idleUntil conditions.
            throw new IllegalStateException(e);
        }
        return ids;
    }

    @Test
    public void followPageShowsTheFollowedAuthorsAndTheirVideos() throws Exception {
        ScreenSupport.signIn();
        // The remembered value is a category id: 5 is the featured category, the one feed queries
        // below, and it opens the home on page 2.
        PreferencesManager.getInstance().setHomeSelectedDefault("5");
        HomeFragmentHomeBinding binding = open();
        assertEquals(2, binding.vpHomeContent.getCurrentItem());
        binding.vpHomeContent.setCurrentItem(0, false);
        HomeFragmentAttentionBinding follow = DataBindingUtil.getBinding(
                ((HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter()).getItem(0).getView());
        // Two followed authors come from the seeded data, and their videos fill the lower list.
        idleUntil(() -> follow.rvFolowsView.getAdapter().getItemCount() == 2 && follow.rvNominateView.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, follow.rvFolowsLayout.getVisibility());
        // With follows present, the recommended-authors block is hidden.
        assertEquals(View.GONE, follow.rvRecfolowsLayout.getVisibility());
    }

    @Test
    public void followPageSignedOutRecommendsAuthorsToFollow() throws Exception {
        ScreenSupport.signOut();
        HomeFragmentHomeBinding binding = open();
        binding.vpHomeContent.setCurrentItem(0, false);
        HomeFragmentAttentionBinding follow = DataBindingUtil.getBinding(
                ((HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter()).getItem(0).getView());
        // Both the adapter count and laid-out children are awaited, so the rows exist as views
        // before the data is read.
        idleUntil(() -> follow.rvRecfolowsView.getAdapter().getItemCount() > 0 && follow.rvRecfolowsView.getChildCount() > 0);
        assertEquals(View.VISIBLE, follow.rvRecfolowsLayout.getVisibility());
        List<BaseCustomViewModel> authors = ((ProviderRecFollowsAdapter) follow.rvRecfolowsView.getAdapter()).getData();

        // The authors were loaded signed out, and signing in afterwards lets the test pick one the
        // user does not yet follow.
        ScreenSupport.signIn();
        List<String> followed = followed();
        int i = 0;
        // Skips authors already followed and the user themself; it throws if all are skipped.
        while (followed.contains(((RecFollowsViewModel) authors.get(i)).uid)
                || ((RecFollowsViewModel) authors.get(i)).uid.equals(PreferencesManager.getInstance().getUserId())) {
            i++;
        }
        String uid = ((RecFollowsViewModel) authors.get(i)).uid;
        int position = i;
        // The chosen row may be off screen, so it is scrolled in and awaited before its follow
        // button is clicked.
        follow.rvRecfolowsView.scrollToPosition(position);
        idleUntil(() -> follow.rvRecfolowsView.findViewHolderForAdapterPosition(position) != null);
        follow.rvRecfolowsView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_attention).performClick();
        idleUntil(() -> followed().contains(uid));
        // the tests after this one find user 1 following whom the seed says
        ARouter.getInstance().navigation(IUserService.class).onAttentionRequest(uid, false, null);
        idleUntil(() -> !followed().contains(uid));
    }

    /** The ids of the authors the signed-in user follows at the backend. */
    private static List<String> followed() {
        // Reads only the first page of follows, taking each row's tuserinfo id.
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement row : ScreenSupport.call(EasyHttp.get("/api/user/Profile/myfollowman").params("page", "1")
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk()))
                    .getAsJsonObject("data").getAsJsonArray("data")) {
                ids.add(row.getAsJsonObject().getAsJsonObject("tuserinfo").get("id").getAsString());
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    @Test
    public void featuredFeedTakesAVideoOutAsNotInterested() throws Exception {
        ScreenSupport.signIn();
        HomeFragmentHomeBinding binding = open();
        binding.vpHomeContent.setCurrentItem(2, false);
        Fragment page = ((HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter()).getItem(2);
        HomeFragmentFeaturedBinding featured = DataBindingUtil.getBinding(page.getView());
        // The first card's view holder must exist too, since its root view receives the long
        // click.
        idleUntil(() -> !featured.auiVideoListView.getDataList().isEmpty() && featured.auiVideoListView.getViewHolder(0) != null);
        String id = String.valueOf(featured.auiVideoListView.getDataList().get(0).getInfoId());
        // Checked before the long click, so the later absence is caused by marking it not
        // interested.
        assertTrue(feed().contains(id));

        featured.auiVideoListView.getViewHolder(0).itemView.findViewById(R.id.fm_root).performLongClick();
        // The long click shows a child fragment of the featured page; the test waits for it, then
        // taps its not-interested view.
        idleUntil(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.layoutUnlike).performClick();
        idleUntil(() -> !feed().contains(id));
    }

    /** The ids of the featured category's videos that the backend still offers the user. */
    private static List<String> feed() {
        // Asks for up to 50 videos of category 5 in one page, so a video in the feed is found
        // unless it lies past that page.
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement card : ScreenSupport.call(EasyHttp.get("/api/portal/videos/videolist").params("cate_id", "5")
                    .params("page", "1").params("pagesize", "50").headers("User-Token", PreferencesManager.getInstance().getSso_tk()))
                    .getAsJsonObject("data").getAsJsonArray("data")) {
                ids.add(card.getAsJsonObject().get("id").getAsString());
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    @Test
    public void playletGridFiltersByTagAndOpensADrama() throws Exception {
        HomeFragmentHomeBinding binding = open();
        binding.vpHomeContent.setCurrentItem(3, false);
        HomeFragmentPlayletBinding playlet = DataBindingUtil.getBinding(
                ((HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter()).getItem(3).getView());
        PlayletListAdapter grid = (PlayletListAdapter) playlet.rvList.getAdapter();
        // Four tags are expected from the seed, and the grid must have loaded before a tag is
        // clicked.
        idleUntil(() -> playlet.tagList.getChildCount() == 4 && grid.getItemCount() > 0);
        for (int i = 0; i < playlet.tagList.getChildCount(); i++) {
            TextView tag = playlet.tagList.getChildAt(i).findViewById(R.id.tvTag);
            if (tag.getText().toString().equals("古装")) {
                tag.performClick();
            }
        }
        // Waits until every row carries the tag, so rows from before the filter are gone.
        idleUntil(() -> grid.getItemCount() > 0 && grid.getCurrentList().stream().allMatch(d -> d.getTags().contains("古装")));
        List<String> titles = new ArrayList<>();
        grid.getCurrentList().forEach(d -> titles.add(d.getTitle()));
        assertTrue(titles.contains("宫廷风云"));
        assertFalse(titles.contains("逆袭人生"));

        Thread.sleep(600);
        // The row is found by its title's index in the filtered list, which is its adapter
        // position.
        playlet.rvList.findViewHolderForAdapterPosition(titles.indexOf("宫廷风云")).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeaturedCollectActivity.class.getName(), started.getComponent().getClassName());
        // The drama opens in FeaturedCollectActivity with its collection id as a string.
        assertEquals("302", started.getStringExtra("collectId"));
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so a part
     * of a label finds the whole label.
     */
    private static ArrayList<View> texts(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void playletGridOpensADramaAtItsEpisodeAndPicksAnother() throws Exception {
        DJXSdk.start(null);
        HomeFragmentHomeBinding binding = open();
        binding.vpHomeContent.setCurrentItem(3, false);
        HomeFragmentPlayletBinding playlet = DataBindingUtil.getBinding(
                ((HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter()).getItem(3).getView());
        PlayletListAdapter grid = (PlayletListAdapter) playlet.rvList.getAdapter();
        idleUntil(() -> grid.getCurrentList().stream().anyMatch(d -> d.getTitle().equals("神医下山")));
        // Finds the drama's adapter position by taking the first row with that title and looking
        // up its index.
        int drama = grid.getCurrentList().indexOf(grid.getCurrentList().stream().filter(d -> d.getTitle().equals("神医下山")).findFirst().get());
        Thread.sleep(600);
        playlet.rvList.findViewHolderForAdapterPosition(drama).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail screen is built from the captured intent, as it would start from the grid
        // click.
        View page = Robolectric.buildActivity(DramaDetailActivity.class, started).setup().get().getWindow().getDecorView();
        assertEquals(1, texts(page, "神医下山").size());
        assertEquals("第1集 / 共40集", ((TextView) texts(page, "共40集").get(0)).getText().toString());
        // Picking episode 5 updates the label in place on the same screen.
        texts(page, "第5集").get(0).performClick();
        assertEquals("第5集 / 共40集", ((TextView) texts(page, "共40集").get(0)).getText().toString());

        // the grid opens the drama again at the episode last shown; a drama the SDK does not know shows the empty page
        Thread.sleep(600);
        playlet.rvList.findViewHolderForAdapterPosition(drama).itemView.performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extra is read with a default of 0, so a missing episode extra fails the check
        // instead of matching.
        assertEquals(5, started.getIntExtra("episode", 0));
        started.putExtra("dramaId", "1");
        page = Robolectric.buildActivity(DramaDetailActivity.class, started).setup().get().getWindow().getDecorView();
        assertEquals(1, texts(page, "暂无数据").size());
    }

    @Test
    public void adolescentModeHasNoFollowPageAndNoTabs() throws Exception {
        PreferencesManager.getInstance().setAdolescentModel(true);
        HomeFragmentHomeBinding binding = open();
        // With adolescent mode on, the follow page is absent and the categories start at index 0.
        assertEquals(List.of("推荐", "精选", "短剧", "影视", "搞笑"), titles(binding));
        assertTrue(((HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter()).getItem(0) instanceof RecommendFragment);
        // The tab strip is hidden and the adolescent banner, whose exit is tapped next, is shown.
        assertEquals(View.GONE, binding.slidingTabLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.layoutBoys.getVisibility());
        binding.tvExit.performClick();
        assertEquals("com.jaldavan.user.ui.AdolescentModePasswordActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adolescentModeFeaturedFeedShowsNoCommentButton() throws Exception {
        PreferencesManager.getInstance().setAdolescentModel(true);
        HomeFragmentHomeBinding binding = open();
        // Without the follow page, the featured page is at index 1 instead of 2.
        binding.vpHomeContent.setCurrentItem(1, false);
        HomeFragmentFeaturedBinding featured = DataBindingUtil.getBinding(
                ((HomeFragmentPageAdapter) binding.vpHomeContent.getAdapter()).getItem(1).getView());
        idleUntil(() -> featured.auiVideoListView.getViewHolder(0) != null);
        assertEquals(View.GONE, featured.auiVideoListView.getViewHolder(0).itemView.findViewById(R.id.tvComment).getVisibility());
    }
}
