package com.jaldavan.search;

import static com.jaldavan.libDownload.DownloadTestSupport.text;
import static com.jaldavan.libDownload.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.main.testing.ARouterReset;
import com.jaldavan.search.adapter.SearchSuggestAdapter;
import com.jaldavan.search.bean.SearchCollectViewModel;
import com.jaldavan.search.bean.UserCardViewModel;
import com.jaldavan.testing.BackendRule;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The search page at /search/searchMain and the hot list at /search/hotlist against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private SearchActivity page;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouterReset.reset();
        ARouter.openDebug();
        ARouter.init(app);
        PreferencesManager.getInstance().clear();
        page = open("/search/searchMain", SearchActivity.class);
        ViewPager hot = page.findViewById(R.id.vp_search_content);
        waitFor(() -> hot.getAdapter().getCount() == 2);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Asserts that the app went to this route: the page started, or, for a page not in the build, ARouter's lost-route report. */
    private void assertOpened(String path, String key, String value) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        Postcard card = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(card);
        } catch (NoRouteFoundException e) {
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(path));
            return;
        }
        assertEquals(card.getDestination().getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    private static Fragment page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView list(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    /** The result list of one tab (0 all, 1 films, 2 authors, 3 collections). */
    private RecyclerView tab(int index) {
        return list(page(page.findViewById(R.id.vpSearchResult), index), R.id.rv_search_result);
    }

    private List<?> items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private void search(String word) throws Exception {
        ((EditText) page.findViewById(R.id.search_edit_text)).setText(word);
        page.findViewById(R.id.search_right_view).performClick();
        waitFor(() -> !items(tab(0)).isEmpty());
    }

    /** The list of a tab of the hot panel (0 ranked videos, 1 hot words), once shown. */
    private RecyclerView hotTab(int index) throws Exception {
        ViewPager pager = page.findViewById(R.id.vp_search_content);
        pager.setCurrentItem(index);
        waitFor(() -> list(page(pager, index), R.id.rv_collect_video_view).getAdapter().getItemCount() > 0);
        return list(page(pager, index), R.id.rv_collect_video_view);
    }

    @Test
    public void typingShowsSuggestions() throws Exception {
        RecyclerView suggestions = page.findViewById(R.id.search_suggest_recycler_view);
        EditText box = page.findViewById(R.id.search_edit_text);
        shadowOf(page).setCurrentFocus(box);
        box.setText("航拍");
        waitFor(() -> ((SearchSuggestAdapter) suggestions.getAdapter()).getData().size() > 0);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        for (String word : ((SearchSuggestAdapter) suggestions.getAdapter()).getData()) {
            assertTrue(word, word.contains("航拍"));
        }
    }

    @Test
    public void searchShowsEachKindInItsTabAndPagesOn() throws Exception {
        search("航拍");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutSearchResult).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.hotsearch_layout).getVisibility());
        List<?> all = items(tab(0));
        assertEquals("航拍老王", ((UserCardViewModel) all.get(0)).user_nickname);
        assertEquals("城市航拍系列", ((SearchCollectViewModel) all.get(1)).title);
        assertEquals("航拍城市夜景", ((VideoCardViewModel) all.get(2)).title);
        assertEquals(4, all.size());
        assertEquals(1, items(tab(2)).size());
        assertEquals(1, items(tab(3)).size());

        search("星际");
        waitFor(() -> !items(tab(1)).isEmpty());
        assertEquals("星际远航", ((AlbumDetailCardViewModel) items(tab(1)).get(0)).vod_name);
        com.scwang.smart.refresh.layout.SmartRefreshLayout more = page(page.findViewById(R.id.vpSearchResult), 1).getView().findViewById(R.id.refreshLayout);
        more.autoLoadMore();
        TextView footer = more.findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        waitFor(() -> page.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing).contentEquals(footer.getText()));
        assertEquals(1, items(tab(1)).size());
    }

    @Test
    public void keepsAndClearsTheHistory() throws Exception {
        search("航拍");
        page = open("/search/searchMain", SearchActivity.class);
        ViewGroup history = page.findViewById(R.id.search_history_flowlayout);
        waitFor(() -> history.getChildCount() == 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_history_top_layout).getVisibility());
        assertNotNull(text(history, "航拍"));
        history.getChildAt(0).performClick();
        waitFor(() -> !items(tab(0)).isEmpty());
        assertEquals("航拍", ((EditText) page.findViewById(R.id.search_edit_text)).getText().toString());
        page.findViewById(R.id.search_history_delete).performClick();
        assertTrue(PreferencesManager.getInstance().getSearchHistoryList().isEmpty());
    }

    @Test
    public void hotWordsSearchOrOpenTheVideoOnTap() throws Exception {
        RecyclerView ranked = hotTab(0);
        row(ranked, 0, 0).performClick();
        assertOpened("/video/VideoNoSmooth", "workId", "103");

        row(hotTab(1), 0, 0).performClick();
        waitFor(() -> !items(tab(0)).isEmpty());
        assertEquals("航拍老王", ((UserCardViewModel) items(tab(0)).get(0)).user_nickname);
    }

    @Test
    public void resultsOpenTheirPages() throws Exception {
        search("航拍");
        row(tab(0), 0, R.id.tv_user_allvideo).performClick();
        assertOpened("/home/Author", "user_id", "2");
        row(tab(0), 2, R.id.item_title).performClick();
        assertOpened("/video/VideoNew", "enterTab", "0");
        row(tab(0), 1, R.id.iv_cover).performClick();
        assertOpened("/home/CollectFeaturedDetails", "collectId", "201");

        search("星际");
        waitFor(() -> !items(tab(1)).isEmpty());
        row(tab(1), 0, R.id.btn_play).performClick();
        assertOpened("/video/VideoNoSmooth", "albumId", "401");
    }

    @Test
    public void followsAnAuthorFromTheResults() throws Exception {
        ScreenSupport.signIn();
        search("厨房");
        RecyclerView authors = tab(2);
        TextView follow = (TextView) row(authors, 0, R.id.btn_attention);
        follow.performClick();
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        JsonObject found = ScreenSupport.call(EasyHttp.get("/api/portal/opensearch/result")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk()).params("value", "厨房"));
        assertEquals(1, found.getAsJsonObject("data").getAsJsonArray("user").get(0).getAsJsonObject().get("is_follow").getAsInt());
        follow.performClick();
        waitFor(() -> "关注".contentEquals(follow.getText()));
    }

    @Test
    public void hotListOpensFromMoreAndListsByHotType() throws Exception {
        hotTab(0);
        ViewPager pager = page.findViewById(R.id.vp_search_content);
        page(pager, 0).getView().findViewById(R.id.tv_rank_more).performClick();
        ActivityController<SearchHotListActivity> controller = Robolectric.buildActivity(SearchHotListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        opened.add(controller);
        ViewPager types = controller.get().findViewById(R.id.vp_home_content);
        waitFor(() -> types.getAdapter().getCount() == 4);
        assertEquals("社会榜", types.getAdapter().getPageTitle(1));
        for (int index : new int[]{0, 1}) {
            types.setCurrentItem(index);
            waitFor(() -> page(types, index).getView() != null && list(page(types, index), R.id.rv_hot_list).getAdapter().getItemCount() > 0);
            String type = index == 0 ? "5" : "11";
            for (Object card : items(list(page(types, index), R.id.rv_hot_list))) {
                assertEquals(type, ((HomeVideoListBean.DataBean.HomeCardBean) card).getCate_id());
            }
        }
    }

    @Test
    public void emptyBoxSearchesTheHint() throws Exception {
        EditText box = page.findViewById(R.id.search_edit_text);
        page.findViewById(R.id.search_right_view).performClick();
        assertEquals("城市夜景航拍", box.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutSearchResult).getVisibility());
        assertEquals("城市夜景航拍", PreferencesManager.getInstance().getSearchHistoryList().get(0));
        assertFalse(PreferencesManager.getInstance().getSearchHistoryList().contains(""));
    }
}
