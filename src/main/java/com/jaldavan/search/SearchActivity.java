/*
 * Runs the search screen: a query box with live suggestions, stored search history tags, two
 * hot-list tabs, and a tabbed, paged result list with video playback. Typing sends the text to
 * viewModel for suggestions. Every way of submitting (button, keyboard search key, suggestion,
 * history tag, hot word) reaches showSearchResult, which switches panels through
 * UIHandleForContent and asks viewModel for results. The viewModel answers through the ISearchView
 * callbacks. The clickHistory flag, the history and suggestion lists, and mVals are shared between
 * those callbacks and the listeners. The lifecycle methods pause, resume or release the shared
 * video player.
 */
package com.jaldavan.search;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.ExpItem;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.utils.AutoPlayUtils;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.search.adapter.HotListPageAdapter;
import com.jaldavan.search.adapter.ProviderSearchAdapter;
import com.jaldavan.search.adapter.SearchListPageAdapter;
import com.jaldavan.search.adapter.SearchSuggestAdapter;
import com.jaldavan.search.bean.DetailListBean;
import com.jaldavan.search.bean.SearchHotBean;
import com.jaldavan.search.databinding.SearchActivityLayoutBinding;
import com.jaldavan.search.event.SearchResultEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the activity under this router path; onCreate calls ARouter inject so that router
 * injection runs for this instance.
 */
@Route(path = "/search/searchMain")
public class SearchActivity extends MvvmBaseActivity<SearchActivityLayoutBinding, SearchViewModel> implements ISearchView {

    private TagAdapter mTagAdapter;
    /**
     * Rebuilt by setHistoryTagAdapter on each reload, always over the current mSearchHistoryList
     * object.
     */
    private TagAdapter mHistoryTagAdapter;
    private InputMethodManager mInputMethodManager;
    private View emptyView;
    /**
     * Last list read from PreferencesManager. History tag positions index into this list, so it
     * must be reloaded together with the tag adapter.
     */
    private List<String> mSearchHistoryList;
    private ProviderSearchAdapter mSearchAdapter;
    private List<DetailListBean.Data> dataList = new ArrayList<>();
    /**
     * Passed to the suggestion adapter at construction and refilled on each new suggestion batch,
     * so a clicked position maps to the word shown at that row.
     */
    private List<String> suggestDataList = new ArrayList<>();
    /**
     * Reset to 1 whenever a new search starts; loading later pages goes through viewModel.loadMore
     * rather than this field.
     */
    private int mPageNumber = 1;
    private int mMaxPageNumber = 1;
    private SearchSuggestAdapter mSearchSuggestAdapter;
    private boolean isHandleByTabFlowClick;
    private View mSearchResultTabView;
    private SearchListPageAdapter mSearchPageAdapter;
    private HotListPageAdapter mHotPageAdapter;
    /**
     * Hot words copied from the hot keyword response; convertHotwords turns them into the second
     * hot-list tab.
     */
    private String[] mVals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads viewDataBinding and viewModel from the base class, so it is called only
        // after super.onCreate and router injection.
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
    }

    /**
     * Wires every listener, builds the three lists and both pagers, then asks viewModel to load
     * the initial data. The result adapter is created after the scroll listener that uses it,
     * which works because that listener only runs once scrolling happens.
     */
    private void initView() {
        // Only toggles the history header and flow layout; the tags themselves are attached later
        // by setHistoryTagAdapter, from the cancel button or the hot keyword callback.
        updateSearchHistory();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        viewDataBinding.searchRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With text typed, that text is searched; with an empty box, the hint word is
                // searched instead.
                String s = viewDataBinding.searchEditText.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    doActionWithSearch(s);
                } else {
                    // The hint is set from the first placeholder word in onHotKeywordsDataFinish,
                    // so before that response arrives this fallback finds an empty hint and does
                    // nothing.
                    String defaultSearchWord = viewDataBinding.searchEditText.getHint().toString();
                    if (!TextUtils.isEmpty(defaultSearchWord)) {
                        // Set before setText so the text watcher treats the filled-in word as a
                        // submitted search and does not request or show suggestions over the
                        // results.
                        clickHistory = true;
                        viewDataBinding.searchEditText.setText(defaultSearchWord);
                        doActionWithSearch(defaultSearchWord);
                    }
                }
            }
        });
        // Hides the keyboard first so it does not stay on screen over the previous activity after
        // finish.
        viewDataBinding.navigationLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //clear focus and hide key board
                if (getCurrentFocus() != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
            }
        });
        viewDataBinding.searchHistoryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After clearing the store, updateSearchHistory re-reads the list so the history
                // section's visibility follows the stored state.
                PreferencesManager.getInstance().clearSearchHistory();
                updateSearchHistory();
            }
        });
        // Returns from results to the landing state: reloads and rebuilds the history tags, hides
        // the result panel, empties the box, shows the hot lists and stops any playing video.
        viewDataBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDataBinding.cancelButton.setVisibility(View.VISIBLE);
                mSearchHistoryList = PreferencesManager.getInstance().getSearchHistoryList();
                setHistoryTagAdapter();
                if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
                    viewDataBinding.searchHistoryTopLayout.setVisibility(View.VISIBLE);
                    viewDataBinding.searchHistoryFlowlayout.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.searchHistoryTopLayout.setVisibility(View.GONE);
                    viewDataBinding.searchHistoryFlowlayout.setVisibility(View.GONE);
                }
                viewDataBinding.layoutSearchResult.setVisibility(View.GONE);
                // Emptying the box fires onTextChanged with empty text, which takes the else
                // branch and hides the suggestion list.
                viewDataBinding.searchEditText.setText("");
                viewDataBinding.hotsearchLayout.setVisibility(View.VISIBLE);
                JzvdCustom.releaseAllVideos();
            }
        });
        // Runs the same steps as doActionWithSearch for the tapped history word, but without the
        // search analytics events.
        viewDataBinding.searchHistoryFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position comes from the tag adapter built on this same list, so it stays in
                // range as long as the list and adapter were refreshed together.
                if (mSearchHistoryList.size() > 0) {
                    mPageNumber = 1;
                    // Set before setText so the watcher logs the search once and skips the
                    // suggestion request.
                    clickHistory = true;
                    viewDataBinding.searchEditText.setText(mSearchHistoryList.get(position));
                    viewDataBinding.searchSuggestRecyclerView.setVisibility(View.INVISIBLE);
                    showSearchResult(mSearchHistoryList.get(position));
                    PreferencesManager.getInstance().setSeachHistoryWord(mSearchHistoryList.get(position));
                    //clear focus and hide key board
                    if (getCurrentFocus() != null) {
                        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });

        // Mirrors the search button for the keyboard's search key. Returning false leaves the
        // action unconsumed for the default editor handling.
        viewDataBinding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = viewDataBinding.searchEditText.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        doActionWithSearch(s);
                    } else {
                        String defaultSearchWord = viewDataBinding.searchEditText.getHint().toString();
                        if (!TextUtils.isEmpty(defaultSearchWord)) {
                            clickHistory = true;
                            viewDataBinding.searchEditText.setText(defaultSearchWord);
                            doActionWithSearch(defaultSearchWord);
                        }
                    }
                }
                return false;
            }
        });
        viewDataBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so each keystroke while a view has focus triggers a
                // suggestion request and a search event; e.g. typing "a" then "ab" sends two
                // requests and logs two events. Empty text, or no focused view, hides the
                // suggestion list instead.
                if (!TextUtils.isEmpty(charSequence) && getCurrentFocus() != null) {
                    String currentSearchText = charSequence.toString();
                    // One-shot flag set before the box is filled by a history tag click or by the
                    // hint word from the search button. It is cleared on the first non-empty
                    // change, and only the search event is logged for that change.
                    if (clickHistory) {
                        clickHistory = false;
                        addSearchEvent(currentSearchText);
                        return;
                    }
                    // The adapter gets the typed word before the new suggestions arrive, so it
                    // holds the word the coming batch belongs to.
                    mSearchSuggestAdapter.setSearchWord(currentSearchText);
                    viewModel.requestSuggestSearchList(currentSearchText);
                    viewDataBinding.searchSuggestRecyclerView.setVisibility(View.VISIBLE);
                    addSearchEvent(currentSearchText);
                } else {
                    viewDataBinding.searchSuggestRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Each load-more pull calls viewModel.loadMore. The footer is closed by onDataLoadFinish
        // with isRefresh false, by onLoadMoreFailure, or by onLoadMoreEmpty.
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //上拉加载更多
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            viewModel.loadMore();

        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewDataBinding.searchRecyclerView.setLayoutManager(layoutManager);
        // Adds 6dp above and below each result card, so neighbouring cards end up 12dp apart.
        viewDataBinding.searchRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils.dip2px(getBaseContext(), 6);
                outRect.bottom = DensityUtils.dip2px(getBaseContext(), 6);
            }
        });
        // Exposure tracking works in two steps. While scrolling, items that pass
        // innerCheckExposureData move from the collect list to expDatas. When scrolling stops, the
        // adapter picks the items to report from expDatas and each one is sent to onExposeReport.
        viewDataBinding.searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当前曝光的数据
                    ArrayList<ExpItem> latestExpDatas = mSearchAdapter.getExposureList(mSearchAdapter.getExpDatas());
                    if (!BaseTypeUtils.isListEmpty(latestExpDatas)) {
                        for (ExpItem item : latestExpDatas) {
                            onExposeReport(item);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 把进入曝光的数据从收集列表移到曝光列表
                Iterator exposureDatas = mSearchAdapter.getCollectDatas().iterator();
                while (exposureDatas.hasNext()) {
                    ExpItem itemData = (ExpItem)exposureDatas.next();
                    if (mSearchAdapter.innerCheckExposureData(itemData)) {
                        String title = "";
                        String tid = "";
                        // title and tid are read only for the log line below.
                        if (itemData.data != null) {
                            Object data =  itemData.data;
                            VideoCardViewModel model = (VideoCardViewModel)data;
                            if (model != null) {
                                title = model.title;
                                tid = model.workId;
                            }
                        }
                        Log.e("jdoe","添加曝光item" + itemData +" title:"+title + " itemId:"+tid);
                        // Keeps an earlier start time if the item already has one; otherwise the
                        // moment it first passed the check is stored.
                        if (itemData.startTime == 0) {
                            itemData.startTime = System.currentTimeMillis();
                        }
                        mSearchAdapter.expDatas.add(itemData);
                        exposureDatas.remove();
                    }
                }
            }
        });
        mSearchAdapter = new ProviderSearchAdapter();
        viewDataBinding.searchRecyclerView.setAdapter(mSearchAdapter);
        // Starts invisible so the landing page shows no "no results" text before any search.
        // showEmpty, showFailure and an empty onDataLoadFinish make it visible.
        emptyView = getLayoutInflater().inflate(R.layout.cache_error_layout, null);
        emptyView.setVisibility(View.INVISIBLE);
        ((TextView) emptyView.findViewById(R.id.empty_msg_text_view)).setText("暂无搜索结果");
        ((TextView) emptyView.findViewById(R.id.empty_sub_msg_text_view)).setVisibility(View.GONE);
        mSearchAdapter.setEmptyView(emptyView);
        //search hint list
        initSuggestRecycleView();
        //热门搜索列表
        initHotWordList();
        //搜索结果
        initSearchTabLayout();
        //加载网络数据
        viewModel.initModel();
        // Stops any video left playing by the previous screen before this one is used.
        Jzvd.releaseAllVideos();
    }

    /**
     * Sets up the suggestion list. Scrolling it upward (dy below zero) hides the keyboard. A
     * tapped suggestion is searched directly.
     */
    private void initSuggestRecycleView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewDataBinding.searchSuggestRecyclerView.setLayoutManager(layoutManager);
        viewDataBinding.searchSuggestRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = null;
                RecyclerView.LayoutManager layoutManagers = recyclerView.getLayoutManager();
                if (layoutManagers != null && layoutManagers instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) layoutManagers;
                    layoutManager.findFirstVisibleItemPosition();
                    if (dy < 0) {
                        if (getCurrentFocus() != null) {
                            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }
        });

        mSearchSuggestAdapter = new SearchSuggestAdapter(R.layout.search_item_suggest, suggestDataList);
        viewDataBinding.searchSuggestRecyclerView.setAdapter(mSearchSuggestAdapter);
        mSearchSuggestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The word is taken from suggestDataList, the copy refilled with each batch. The
                // edit box is not changed, so it still holds the typed text.
                if (suggestDataList != null && suggestDataList.size() > 0) {
                    String hintWord = suggestDataList.get(position);
                    doActionWithSearch(hintWord);
                }
            }
        });
    }

    private void initHotWordList() {
        // The pager starts with an empty adapter and the hot-list layout stays hidden until
        // onSearchHotRankDataFinish supplies the fragments and shows it.
        mHotPageAdapter = new HotListPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewDataBinding.vpSearchContent.setAdapter(mHotPageAdapter);
        viewDataBinding.hotsearchLayout.setVisibility(View.GONE);
    }

    /**
     * All submit paths except the history tag come here. An empty word only releases videos.
     * Otherwise the page is reset, results are requested, the word is saved to history, the
     * keyboard is hidden and two analytics records are written.
     */
    private void doActionWithSearch(String s) {
        Jzvd.releaseAllVideos();
        if (!TextUtils.isEmpty(s) && s.length() > 0) {
            mPageNumber = 1;
            showSearchResult(s);
            PreferencesManager.getInstance().setSeachHistoryWord(s);
            //clear focus and hide key board
            if (getCurrentFocus() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            Map<String, String> map = new HashMap<>();
            // This records the box text, which can differ from s; after a suggestion or hot word
            // tap, the box still holds what the user typed.
            map.put("searchWord", viewDataBinding.searchEditText.getText().toString());
            MobclickAgent.onEvent(this, "search_action", map);
            addSLSlog("start_search", "", s);
        }
    }

    /**
     * Clears the empty view, switches to the result panel and selects the first result tab before
     * requesting, so responses land in a visible result layout. The raw JSON comes back via
     * onSearchJsonLoadFinish and the list data via onDataLoadFinish.
     */
    private void showSearchResult(String defaultSearchWord) {
        emptyView.setVisibility(View.GONE);
        showContent();
        UIHandleForContent();
        viewDataBinding.vpSearchResult.setCurrentItem(0);
        viewModel.requestSearchJson(defaultSearchWord);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected SearchViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // is returned across configuration changes.
        SearchViewModel searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        return searchViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_activity_layout;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Reloads the stored history and toggles only the section's visibility; callers that need new
     * tags also call setHistoryTagAdapter.
     */
    public void updateSearchHistory() {
        mSearchHistoryList = PreferencesManager.getInstance().getSearchHistoryList();
        if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
            viewDataBinding.searchHistoryTopLayout.setVisibility(View.VISIBLE);
            viewDataBinding.searchHistoryFlowlayout.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.searchHistoryTopLayout.setVisibility(View.GONE);
            viewDataBinding.searchHistoryFlowlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the tag adapter with a new one over the current history list; each tag is inflated
     * from the hot-item layout with the word as its label.
     */
    private void setHistoryTagAdapter() {
        mHistoryTagAdapter = new TagAdapter<String>(mSearchHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RelativeLayout tv = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_search_hot_layout, viewDataBinding.searchHistoryFlowlayout, false);
                TextView textView = tv.findViewById(R.id.search_item_name_view);
                textView.setText(s);
                return tv;
            }

            //设置默认选项
            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        };
        viewDataBinding.searchHistoryFlowlayout.setAdapter(mHistoryTagAdapter);
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // Passing false marks this load-more attempt as failed instead of finished.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Marks the list as exhausted so the footer shows that there is no more data.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onSearchJsonLoadFinish(String searchWord,String searchJsonData) {
        SearchResultEvent event = new SearchResultEvent();
        event.setSearchWord(searchWord);
        event.setSearchJsonData(searchJsonData);
        EventBus.getDefault().post(event);
        addSLSlog("search_result_show","1",searchWord);
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> result, boolean isRefresh) {
        UIHandleForContent();
        if (result != null && result.size() > 0) {
            emptyView.setVisibility(View.GONE);
//更新数据之前要先判断是不是第一页码，如果是，那么需要刷新第一页，反之则是新添加数据
            if (isRefresh) {
                mSearchAdapter.setNewInstance(result);
                viewDataBinding.searchRecyclerView.scrollToPosition(0);

                addSLSlog("search_result_show", String.valueOf(result.size()), viewDataBinding.searchEditText.getText().toString());
                showContent();
            } else {
                mSearchAdapter.addData(result);
                showContent();
                //关闭本次加载更多
                viewDataBinding.refreshLayout.finishLoadMore(true);
            }
//数据更新完毕之后，提示设配器更新数据
            mSearchAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result clears the list and shows the empty view, whatever isRefresh
            // is.
            mSearchAdapter.setNewInstance(null);
            emptyView.setVisibility(View.VISIBLE);
            mSearchAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 搜索热词
     */
    @Override
    public void onHotKeywordsDataFinish(SearchHotBean hotListBean) {
        // showContent runs before the null check, so the content state is shown even when no data
        // came back.
        showContent();
        if (hotListBean == null) {
            return;
        }
        List<String> holderList = hotListBean.getData().getTextholder();
        // Only the first placeholder word is used, as the hint that an empty-box search falls back
        // to.
        if (holderList != null && hotListBean.getData().getTextholder().size() > 0) {
            viewDataBinding.searchEditText.setHint(hotListBean.getData().getTextholder().get(0));
        }
        // mVals is sized to the hot word count; e.g. five hot words give five entries, which
        // convertHotwords later turns into five title-only cards.
        mVals = new String[hotListBean.getData().getHotwords().size()];
        for (int i = 0; i < hotListBean.getData().getHotwords().size(); i++) {
            mVals[i] = hotListBean.getData().getHotwords().get(i);
        }
        // History is refreshed and its tags rebuilt here too, so the tags appear on first load
        // without a cancel press.
        updateSearchHistory();
        setHistoryTagAdapter();


    }

    @Override
    public void onSuggestwordsDataFinish(List<String> result) {
        // An empty or null batch returns early and leaves the previous suggestions and their
        // visibility unchanged.
        if (BaseTypeUtils.isListEmpty(result))
            return;
        viewDataBinding.searchSuggestRecyclerView.setVisibility(View.VISIBLE);
        // The adapter gets the response list itself, and suggestDataList gets a separate copy of
        // it for click lookup.
        mSearchSuggestAdapter.setNewData(result);
        suggestDataList.clear();
        suggestDataList.addAll(result);
        mSearchSuggestAdapter.notifyDataSetChanged();
    }

    /**
     * 热门榜单数据
     */
    @Override
    public void onSearchHotRankDataFinish(ArrayList<BaseCustomViewModel> result, boolean isRefresh) {
        // Builds exactly two tabs. Tab 0 shows the ranked results, and a tap opens the video page
        // with the tapped id. Tab 1 shows the hot words from convertHotwords, and a tap searches
        // that word.
        List<Fragment> listFragment = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            HotWordFragment fragment = HotWordFragment.newInstance();
            fragment.setTabIndex(i);
            if (i == 1) {
                // Depends on mVals already being filled by onHotKeywordsDataFinish; otherwise
                // convertHotwords returns null for this tab.
                fragment.setViewModelList(convertHotwords());
                fragment.setOnItemClickListener(new HotWordFragment.HotwordFragmentLisenter() {
                    @Override
                    public void onSelect(String targetId) {
                        doActionWithSearch(targetId);
                    }
                });
            } else {
                fragment.setViewModelList(result);
                fragment.setOnItemClickListener(new HotWordFragment.HotwordFragmentLisenter() {
                    @Override
                    public void onSelect(String targetId) {
                        //跳转到视频播放页面
                        ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", String.valueOf(targetId))
                                .withString("source_page","search").navigation();
                    }
                });
            }
            listFragment.add(fragment);
        }

        mHotPageAdapter.setData(listFragment);
        mHotPageAdapter.notifyDataSetChanged();
        // The adapter is attached again after the fragment list changes, so the pager picks up the
        // new pages before the tab strip is bound to it.
        viewDataBinding.vpSearchContent.setAdapter(mHotPageAdapter);
        viewDataBinding.hotsearchLayout.setVisibility(View.VISIBLE);
        viewDataBinding.slidingTabLayout.setViewPager(viewDataBinding.vpSearchContent);
        viewDataBinding.vpSearchContent.setCurrentItem(0);
        // The first tab is styled here because onPageSelected does not fire for the page that is
        // current when the listener is added.
        viewDataBinding.slidingTabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        viewDataBinding.slidingTabLayout.getTitleView(0).setTextSize(18f);
        viewDataBinding.vpSearchContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected title gets 18sp bold and every other title 15sp regular, so only
                // one tab ever looks selected.
                for (int i = 0; i < viewDataBinding.slidingTabLayout.getTabCount(); i++) {
                    if (position == i) {
                        viewDataBinding.slidingTabLayout.getTitleView(position).setTextSize(18f);
                        viewDataBinding.slidingTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);

                    } else {
                        viewDataBinding.slidingTabLayout.getTitleView(i).setTextSize(15f);
                        viewDataBinding.slidingTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
                //切换Tab时释放视频
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * empty
     */
    @Override
    public void showEmpty() {
        // Switches to the result panel first, then clears the list and shows the empty view.
        UIHandleForContent();
        mSearchAdapter.setNewInstance(null);
        emptyView.setVisibility(View.VISIBLE);
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * failure
     */
    @Override
    public void showFailure(String msg) {
        // The base class handles the failure first; the result list is then cleared and the empty
        // view shown, without switching panels.
        super.showFailure(msg);
        mSearchAdapter.setNewInstance(null);
        emptyView.setVisibility(View.VISIBLE);
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * 加载网络搜索数据之前需要显示的布局
     */
    private void UIHandleForContent() {
        // Puts the result panel in front and hides history, suggestions and hot lists. It is
        // called both before a request and when data arrives, so a late response still ends up in
        // the right panel.
        viewDataBinding.cancelButton.setVisibility(View.VISIBLE);
        viewDataBinding.searchHistoryTopLayout.setVisibility(View.GONE);
        viewDataBinding.searchHistoryFlowlayout.setVisibility(View.GONE);
        viewDataBinding.layoutSearchResult.setVisibility(View.VISIBLE);
        viewDataBinding.searchSuggestRecyclerView.setVisibility(View.GONE);
        viewDataBinding.hotsearchLayout.setVisibility(View.GONE);
    }

    private void initSearchTabLayout() {
        // Keeps up to four pages on each side of the current one alive, so result fragments keep
        // their state while tabs are switched.
        viewDataBinding.vpSearchResult.setOffscreenPageLimit(4);
        mSearchPageAdapter = new SearchListPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewDataBinding.vpSearchResult.setAdapter(mSearchPageAdapter);
        viewDataBinding.tabSearchResult.setViewPager(viewDataBinding.vpSearchResult);
        // Styled by hand because no page-selected callback fires for the initial tab.
        viewDataBinding.tabSearchResult.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        viewDataBinding.tabSearchResult.getTitleView(0).setTextSize(18f);
        viewDataBinding.vpSearchResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < viewDataBinding.tabSearchResult.getTabCount(); i++) {
                    if (position == i) {
                        viewDataBinding.tabSearchResult.getTitleView(position).setTextSize(18f);
                        viewDataBinding.tabSearchResult.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        viewDataBinding.tabSearchResult.getTitleView(i).setTextSize(15f);
                        viewDataBinding.tabSearchResult.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 搜索统计
     */
    private void addSearchEvent(String currentSearchText) {
        UserUtils.isUserLogin();
        String searchText = currentSearchText;

        Map<String, Object> keyMap = new HashMap<>();
        keyMap.put("Um_Key_SearchKeyword", searchText);
        keyMap.put("Um_Key_SearchPortal", "首页");
        keyMap.put("Um_key_SearchRecommend", "");
        keyMap.put("Um_Key_UserID", PreferencesManager.getInstance().getUserId());
        keyMap.put("Um_Key_UserLevel", PreferencesManager.getInstance().getUserName());
        MobclickAgent.onEventObject(this, "Um_Event_SearchSuc", keyMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result panel counts as showing when the adapter has data and the hot-list layout is
        // gone. In that case a video paused by the background check resumes, or the list is
        // redrawn; any other state releases all videos.
        if (mSearchAdapter != null && !BaseTypeUtils.isListEmpty(mSearchAdapter.getData()) && viewDataBinding.hotsearchLayout != null && viewDataBinding.hotsearchLayout.getVisibility() == View.GONE) {
            if (JzvdCustom.CURRENT_JZVD != null && isPauseByEnterBackground) {//如果是home back再进来
                JzvdCustom.goOnPlayOnResume();
                isPauseByEnterBackground = false;
            } else {
                if (mSearchAdapter != null) {//normal
                    mSearchAdapter.notifyDataSetChanged();
                }
            }
        } else {
            JzvdCustom.releaseAllVideos();
        }
    }

    /**
     * Set only by the delayed check in onPause and cleared by onResume once playback resumes, so
     * only a video paused by that check is resumed.
     */
    private boolean isPauseByEnterBackground = false;

    @Override
    protected void onPause() {
        super.onPause();
        //延迟半秒判断是否在后台
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (JzvdCustom.CURRENT_JZVD != null &&
                        JzvdCustom.CURRENT_JZVD.state == Jzvd.STATE_PLAYING &&
                        BaseApplication.getInstance().isAppBackground()) {//放到background
                    JzvdCustom.goOnPlayOnPause();
                    isPauseByEnterBackground = true;
                }
            }
        }, 500);
    }


    /**
     * Created while the activity is constructed on the main thread, so the delayed onPause check
     * also runs on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static list position to -1 so a later screen does not reuse this
        // screen's autoplay position.
        AutoPlayUtils.positionInList = -1;
        Jzvd.releaseAllVideos();
    }

    /**
     * Returns null when there are no hot words; otherwise each word becomes a VideoCardViewModel
     * that carries only a title.
     */
    private ArrayList<BaseCustomViewModel> convertHotwords() {
        if (mVals != null && mVals.length > 0) {
            ArrayList<BaseCustomViewModel> modelArrayList = new ArrayList<>();
            for (int i = 0; i < mVals.length; i++) {
                VideoCardViewModel videoCardViewModel = new VideoCardViewModel();
                videoCardViewModel.title = mVals[i];
                modelArrayList.add(videoCardViewModel);
            }
            return modelArrayList;
        }
        return null;
    }

    private void onExposeReport(ExpItem itemData) {
        // Items whose data is not a VideoCardViewModel are skipped. A recommendation expose event
        // is sent only when traceInfo is non-empty, with a fixed site id used when traceId is
        // empty. The video exposure log is written for every card that passes the type check.
        if (itemData != null && itemData.data instanceof VideoCardViewModel) {
            VideoCardViewModel videoCardViewModel = (VideoCardViewModel) itemData.data;
            String siteId = TextUtils.isEmpty(videoCardViewModel.traceId) ? "Alibaba" : videoCardViewModel.traceId;
            String reqId = videoCardViewModel.traceInfo;
            if (!TextUtils.isEmpty(reqId)) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("page_id", "SearchVideoCardProvider");
                map.put("module_id", "module-search");
                map.put("work_id", videoCardViewModel.workId);
                map.put("work_name", videoCardViewModel.title);
                map.put("position_id", itemData.position + "");
                String itemId = videoCardViewModel.workId;
                MobRecAgent.onRecEvent(this, siteId, reqId, itemId, "video", map, MobRecAgent.BHV_EVT_TYPE.expose, "1", "102", "a2");
            }

            Map<String, String> expKeyValueMap = new HashMap<>();
            expKeyValueMap.put("event_name", "video_exposure");
            expKeyValueMap.put("work_id", videoCardViewModel.workId);
            expKeyValueMap.put("publish_id", videoCardViewModel.authorId);
            expKeyValueMap.put("fans_status", videoCardViewModel.isFollow ? "1" : "0");
            expKeyValueMap.put("page", "search_result");
            StatisticUtils.addLog(this, expKeyValueMap);
        }
    }

    /**
     * One-shot flag; the text watcher clears it on the first non-empty change after a programmatic
     * fill.
     */
    private boolean clickHistory = false;

    /**
     * Writes one statistics record; result_count is added only for "search_result_show", e.g. a
     * "start_search" call records just the event name, page and search key.
     */
    public void addSLSlog(String eventName, String resultCount, String searchKey) {
        Map<String, String> searchResultShowMap = new HashMap<>();
        searchResultShowMap.put("event_name", eventName);
        searchResultShowMap.put("page", "SearchNewActivity");
        if ("search_result_show".equals(eventName))
            searchResultShowMap.put("result_count", resultCount);
        searchResultShowMap.put("searchkey", searchKey);
        StatisticUtils.addLog(this, searchResultShowMap);
    }
}
