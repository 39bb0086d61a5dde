/*
 * Exercises the community tab, the film filter and the rankings under Robolectric against
 * BackendRule's server, going through the same views a user taps. Static helpers wrap the waiting.
 * They switch ViewPager pages, wait for a list's adapter to fill, pull up for more pages and
 * scroll rows into view before tapping, idling the main looper after each step so callbacks have
 * run. Activities started by clicks are only recorded, so each test reads back the recorded intent
 * to check its extras or to build the next screen from it.
 */
package com.jaldavan.community;

import static com.jaldavan.common.ScreenSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.djx.DJXSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.community.filmChannel.bean.BlockTitleViewModel;
import com.jaldavan.community.filmChannel.bean.ChannelMoreRecommandCardModel;
import com.jaldavan.community.filmChannel.bean.DramaCardViewModel;
import com.jaldavan.community.filmChannel.bean.FilmCardViewModel;
import com.jaldavan.community.filmChannel.bean.FilmSlideViewModel;
import com.jaldavan.community.filmChannel.bean.SymbolViewModel;
import com.jaldavan.community.filmFilter.FilmFilterActivity;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;
import com.jaldavan.community.rankList.RankListActivity;
import com.jaldavan.testing.BackendRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The community tab (/community/Community) with its film channels, the film filter
 * (/community/filter) and the rankings (/community/ranklist), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        DJXSdk.start(null);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View page(FragmentActivity activity, Fragment parent, int position) throws Exception {
        // A null parent means the pager belongs to the activity itself, as on the rankings screen;
        // otherwise it is looked up in the parent fragment's view.
        ViewPager pager = (parent == null ? activity.getWindow().getDecorView() : parent.getView()).findViewById(R.id.vp_home_content);
        // Waits until the adapter has a page at the position, since pages can be added only after
        // data arrives.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > position);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>, so the
        // page's fragment is found by that tag in the manager matching where the pager lives.
        return (parent == null ? activity.getSupportFragmentManager() : parent.getChildFragmentManager())
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    /** The cards a page's list shows once they are in (more than `after`). */
    private static List<?> cards(View page, int after) throws Exception {
        RecyclerView list = page.findViewById(R.id.rv_channel_view);
        // Waiting for more than after items lets a second call made with an earlier size return
        // only once the next page has been appended.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > after);
        shadowOf(Looper.getMainLooper()).idle();
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Pulls up for the next page as a user does at the list's end; false when there is none. */
    private static boolean loadMore(View page) throws Exception {
        SmartRefreshLayout layout = page.findViewById(R.id.refreshLayout);
        // The result is kept before waiting, because the layout returns to None whether or not
        // anything was loaded.
        boolean started = layout.autoLoadMore();
        idleUntil(() -> {
            // Advancing the clock 500 ms per check gives the layout's animation and the request's
            // answer time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return layout.getState() == RefreshState.None;
        });
        return started;
    }

    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.rv_channel_view);
        // Scrolling first ensures a view holder exists, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the entry of a filter row that shows the text. */
    private static void choose(View filterRow, String text) {
        ArrayList<View> found = new ArrayList<>();
        filterRow.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> albums(List<?> cards) {
        List<String> names = new ArrayList<>();
        for (Object card : cards) {
            // Only album cards count; filter rows, block titles and other card types are skipped.
            if (card instanceof AlbumDetailCardViewModel) {
                names.add(((AlbumDetailCardViewModel) card).vod_name);
            }
        }
        return names;
    }

    /** The albums a page's list shows now. */
    private static List<String> shown(View page) {
        return albums(((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_channel_view)).getAdapter()).getData());
    }

    private static FragmentActivity communityTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The route yields a Fragment instance here, so it is attached to a bare FragmentActivity
        // under the tag tab that the tests look up.
        Fragment tab = (Fragment) ARouter.getInstance().build("/community/Community").navigation();
        // commitNow attaches the fragment synchronously, so its view exists by the time callers
        // search it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "tab").commitNow();
        return activity;
    }

    @Test
    public void communityTabShowsTheFilmCategoriesAndFiltersTheOneOnShow() throws Exception {
        FragmentActivity activity = communityTab();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab");
        TabLayout tabs = tab.getView().findViewById(R.id.tab_layout);
        // With page 2 selected, the filter button must pass channel type 2.
        page(activity, tab, 2);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(List.of("精选", "电影", "电视剧", "综艺", "动漫"), titles);
        tab.getView().findViewById(R.id.iv_filter).performClick();
        Intent filter = next();
        assertEquals(FilmFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(2, filter.getIntExtra("channelType", -1));
    }

    @Test
    public void filmChannelShowsCarouselSymbolsDramasAndBlocksThenPages() throws Exception {
        FragmentActivity activity = communityTab();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab");
        View featured = page(activity, tab, 0);
        List<?> cards = cards(featured, 0);
        // The featured page's first four cards come in a fixed order: carousel, symbols, dramas,
        // then the first block.
        assertTrue(cards.get(0) instanceof FilmSlideViewModel);
        assertTrue(cards.get(1) instanceof SymbolViewModel);
        assertTrue(cards.get(2) instanceof DramaCardViewModel);
        assertTrue(cards.get(3) instanceof FilmCardViewModel);

        // Row 1 holds the symbols; its chart button opens the rankings with type 2.
        row(featured, 1).findViewById(R.id.tv_chart_tv).performClick();
        Intent ranking = next();
        assertEquals(RankListActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(2, ranking.getIntExtra("type", -1));
        FilmCardViewModel block = (FilmCardViewModel) cards.get(3);
        row(featured, 3).findViewById(R.id.tv_block_more).performClick();
        Intent filter = next();
        assertEquals(FilmFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The block's more button must pass that block's subCat to the filter.
        assertEquals(block.subCat, filter.getStringExtra("subcat"));

        View films = page(activity, tab, 1);
        // The film page's first load gives its card count, used below as the threshold for the
        // next page.
        int blocks = cards(films, 0).size();
        assertTrue(loadMore(films));
        cards = cards(films, blocks);
        // The appended page starts right after the earlier cards: a block title, then a
        // recommendation card of three videos.
        assertTrue(cards.get(blocks) instanceof BlockTitleViewModel);
        assertEquals(3, ((ChannelMoreRecommandCardModel) cards.get(blocks + 1)).videos.size());
        // After one further page the list is exhausted, so the next pull-up does not start.
        loadMore(films);
        assertFalse(loadMore(films));
    }

    @Test
    public void filterListsTheAlbumsOfEachChoice() throws Exception {
        ARouter.getInstance().build("/community/filter").withInt("channelType", 1).navigation();
        FragmentActivity activity = Robolectric.buildActivity(FilmFilterActivity.class, next()).setup().get();
        View filter = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // More than seven cards means the five filter rows and all three album cards are in.
        List<?> cards = cards(filter, 7);
        int[] rows = new int[5];
        for (int i = 0; i < 5; i++) {
            rows[i] = ((FilmFilterCardViewModel) cards.get(i)).filtertype;
        }
        // Filter rows are not in filtertype order, and the row indices used below follow this
        // display order.
        assertEquals("[3, 0, 1, 2, 4]", java.util.Arrays.toString(rows));
        assertEquals(List.of("星际远航", "雨夜追凶", "夏日田野"), albums(cards));

        // Each tap narrows or restores the shown albums, and each wait checks the exact list after
        // the change; choosing 全部 in a row undoes that row's earlier choice.
        choose(row(filter, 1), "大陆");
        idleUntil(() -> shown(filter).equals(List.of("星际远航", "夏日田野")));
        choose(row(filter, 2), "剧情");
        idleUntil(() -> shown(filter).equals(List.of("夏日田野")));
        choose(row(filter, 2), "全部");
        idleUntil(() -> shown(filter).equals(List.of("星际远航", "夏日田野")));
        choose(row(filter, 3), "2023");
        idleUntil(() -> shown(filter).equals(List.of("星际远航")));
        choose(row(filter, 3), "全部");
        idleUntil(() -> shown(filter).equals(List.of("星际远航", "夏日田野")));
        // Switching row 0 replaces the albums, while the row 1 choice still applies until it is
        // reset.
        choose(row(filter, 0), "电视剧");
        idleUntil(() -> shown(filter).equals(List.of("长安烟火")));
        choose(row(filter, 1), "全部");
        idleUntil(() -> shown(filter).equals(List.of("律政先锋", "长安烟火")));
        // Choosing 最新 in row 4 only reorders the same two albums.
        choose(row(filter, 4), "最新");
        idleUntil(() -> shown(filter).equals(List.of("长安烟火", "律政先锋")));
        // The filtered list has exactly one more page.
        assertTrue(loadMore(filter));
        assertFalse(loadMore(filter));
    }

    @Test
    public void albumCardOpensThePlayPageOrACopyrightItemsJumpPage() throws Exception {
        ARouter.getInstance().build("/community/filter").withInt("channelType", 1).navigation();
        FragmentActivity activity = Robolectric.buildActivity(FilmFilterActivity.class, next()).setup().get();
        View filter = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // Rows 5 and 7 are the first and third album cards, following the five filter rows.
        cards(filter, 7);

        row(filter, 5).findViewById(R.id.video_cover_layout).performClick();
        Intent play = next();
        assertEquals("com.jaldavan.player.VideoPlayActivityNew", play.getComponent().getClassName());
        // The first album opens the play activity with its album id 401.
        assertEquals("401", play.getStringExtra("albumId"));
        row(filter, 7).findViewById(R.id.video_cover_layout).performClick();
        Intent jump = next();
        assertEquals(com.jaldavan.common.ui.WebViewActivity.class.getName(), jump.getComponent().getClassName());
        // The third album instead opens WebViewActivity with a URL built from the base URL and the
        // album's name.
        assertEquals(backend.server().baseUrl() + "/extend/夏日田野.html", jump.getStringExtra("url"));
    }

    @Test
    public void aFavouriteTheServerRefusesIsTakenBackSoTheNextTapFavouritesAgain() throws Exception {
        // Signed out, the favourite request is refused, and the card's flag must end false again.
        com.jaldavan.common.ScreenSupport.signOut();
        ARouter.getInstance().build("/community/filter").withInt("channelType", 1).navigation();
        FragmentActivity activity = Robolectric.buildActivity(FilmFilterActivity.class, next()).setup().get();
        View filter = activity.getSupportFragmentManager().getFragments().get(0).getView();
        AlbumDetailCardViewModel album = (AlbumDetailCardViewModel) cards(filter, 7).get(5);
        ImageView fav = row(filter, 5).findViewById(R.id.iv_card_fav);

        fav.performClick();
        idleUntil(() -> !album.is_favorite);
        com.jaldavan.common.ScreenSupport.signIn();
        fav.performClick();
        // After signing in, a second tap must show the selected icon, which proves the refused tap
        // left the card unfavourited.
        idleUntil(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == R.mipmap.channel_card_fav_select);
    }

    @Test
    public void rankingsSwitchBetweenDayWeekAndMonth() throws Exception {
        ARouter.getInstance().build("/community/ranklist").withInt("type", 2).navigation();
        FragmentActivity activity = Robolectric.buildActivity(RankListActivity.class, next()).setup().get();
        // Gives the rankings screen time to set up its pager before a page is selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A null parent selects the activity's own pager; page 1 lists the TV albums.
        View tv = page(activity, null, 1);
        assertEquals(List.of("长安烟火", "律政先锋"), albums(cards(tv, 1)));

        ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        // The title bar's third child opens the period choice; tapping 周排行 reloads the list with a
        // different album first.
        com.jaldavan.common.ScreenSupport.tap("周排行");
        idleUntil(() -> shown(tv).get(0).equals("律政先锋"));
        // The weekly list has exactly one more page.
        assertTrue(loadMore(tv));
        assertFalse(loadMore(tv));
    }

    @Test
    public void shortVideoPageShowsTheVerticalVideosAndOpensThePlayerList() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/community/VerticalVideo").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv_daily_view);
        // Waits for exactly five videos, the first page's count.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Tapping the cover at position 1 must open the list player with that video's work id and
        // currentPage 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cover_bg).performClick();
        Intent player = next();
        assertEquals("com.aliyun.player.aliyunlistplayer.AliyunListPlayerActivity", player.getComponent().getClassName());
        assertEquals("106", player.getStringExtra("workId"));
        assertEquals(1, player.getIntExtra("currentPage", 0));
    }
}
