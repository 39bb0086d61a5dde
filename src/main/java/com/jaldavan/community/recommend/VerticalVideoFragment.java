/*
 * Runs its own requests instead of a view model. On first visibility it sets up a two-column grid
 * and the refresh header and footer, shows the loading state and asks for page 1. Pull-to-refresh
 * always asks for page 1 again, and load-more asks for the page after mCurrentPage. Each answer
 * becomes VerticalVideoCardViewModel cards, and mCurrentPage is set to the page that answered.
 * onDataLoadFinish then replaces the list for page 1 or appends to it for later pages.
 */
package com.jaldavan.community.recommend;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.CommunityFragmentRecommendBinding;
import com.jaldavan.community.recommend.adapter.ProviderRecommendAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

/**
 * The short-video page ("小视频" on the home tab): the vertical videos of minivideolist in two
 * columns, a page at a time; a card opens the vertical player list at its page.
 */
@Route(path = "/community/VerticalVideo")
public class VerticalVideoFragment extends MvvmLazyFragment<CommunityFragmentRecommendBinding, IMvvmBaseViewModel> implements IRecommendView {
    /**
     * Holds every loaded page: page 1 replaces its data through setNewInstance, and later pages
     * append through addData.
     */
    private final ProviderRecommendAdapter adapter = new ProviderRecommendAdapter();
    /**
     * The page of the last successful answer. It stays 0 until the first success and is not moved
     * by a failed request, so a retried load-more asks for the same page again.
     */
    private int mCurrentPage;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewDataBinding.rvDailyView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        viewDataBinding.rvDailyView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> load(1));
        // For example, after page 2 has loaded, mCurrentPage is 2, so pulling up requests page 3.
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> load(mCurrentPage + 1));
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        load(1);
    }

    private void load(int page) {
        // The user's token goes in the User-Token header, and the page number is sent as a string
        // parameter.
        EasyHttp.get("/api/portal/videos/minivideolist")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("page", page + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed first page replaces the content with the failure view, whose
                        // retry button calls load(1). A failed later page only ends the footer,
                        // and the rows already loaded stay.
                        if (page == 1) {
                            showFailure(e.getMessage());
                        } else {
                            onLoadMoreFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A bean that fails to parse, or that lacks its nested data list, leaves
                        // cards empty and hasMore false.
                        HomeVideoListBean bean = GsonUtils.fromLocalJson(s, HomeVideoListBean.class);
                        ArrayList<BaseCustomViewModel> cards = new ArrayList<>();
                        boolean hasMore = false;
                        if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                            // For example, page 3 with last_page 3 gives hasMore false, so the
                            // footer switches to its no-more-data state.
                            hasMore = page < bean.getData().getLast_page();
                            for (HomeVideoListBean.DataBean.HomeCardBean item : bean.getData().getData()) {
                                VerticalVideoCardViewModel card = new VerticalVideoCardViewModel();
                                // The same id is kept twice, as the card's string id and as the
                                // numeric videoId.
                                card.id = item.getId() + "";
                                card.videoId = item.getId();
                                card.coverUrl = item.getFm();
                                card.title = item.getTitle();
                                card.playerUrl = item.getSrc();
                                card.authorId = item.getUser_id();
                                // Without userinfo, the avatar, nickname and both flags keep their
                                // defaults.
                                if (item.getUserinfo() != null) {
                                    card.authorUrl = item.getUserinfo().getAvatar();
                                    card.nickName = item.getUserinfo().getUser_nickname();
                                    card.is_qy = item.getUserinfo().getIs_qy();
                                    card.is_sm = item.getUserinfo().getIs_sm();
                                }
                                // Each card keeps the page it came from.
                                card.curPage = page;
                                cards.add(card);
                            }
                        }
                        // This must come before onDataLoadFinish, which decides between replacing
                        // and appending from mCurrentPage. If it came after, a refresh would
                        // append page 1 to the old list.
                        mCurrentPage = page;
                        onDataLoadFinish(cards, hasMore);
                    }
                });
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> datas, boolean hasMore) {
        if (mCurrentPage == 1) {
            // An empty first page shows the empty screen and stops here.
            if (datas.isEmpty()) {
                showEmpty();
                return;
            }
            adapter.setNewInstance(datas);
            viewDataBinding.refreshLayout.finishRefresh();
        } else {
            // Later pages are appended even when empty. The footer's no-more-data state then comes
            // from hasMore.
            adapter.addData(datas);
            viewDataBinding.refreshLayout.finishLoadMore();
        }
        showContent();
        if (!hasMore) {
            onLoadMoreEmpty();
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
        // Passing false ends the footer as a failed load.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_fragment_recommend;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // There is no view model and no binding variable. The fragment drives the list directly.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
        // A retry always starts over at page 1.
        load(1);
    }
}
