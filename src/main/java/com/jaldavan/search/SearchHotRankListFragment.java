/*
 * Shows the ranked hot videos for the channel type set through setCurrentChannelType. On first
 * visibility it builds an adapter that numbers rows from one and opens the video screen when a
 * cover is tapped. It then shows the loading state and requests the list for that type with
 * caching off. The answer either fills the adapter or switches the page to its empty or failure
 * state. Retry sends the same request again, and the stored request is cancelled when the view is
 * destroyed.
 */
package com.jaldavan.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.search.bean.SearchVideoListBean;
import com.jaldavan.search.databinding.ItemSearchhotRanklistCardBinding;
import com.jaldavan.search.databinding.SearchhotRanklistFragmentLayoutBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * One page of the hot list screen: the hot videos of one hot type, ranked. A tap opens the video.
 */
public class SearchHotRankListFragment extends MvvmLazyFragment<SearchhotRanklistFragmentLayoutBinding, IMvvmBaseViewModel> {
    /**
     * Read only when a request is built, so setCurrentChannelType must be called before the page
     * is first shown or a retry runs; it starts at 0.
     */
    private int mCurrentChannelType;
    /**
     * Holds the latest request so onDestroyView can cancel it; each loadHotList call replaces it.
     */
    private Disposable mHotListDisposable;
    private BaseQuickAdapter<HomeVideoListBean.DataBean.HomeCardBean, BaseDataBindingHolder<ItemSearchhotRanklistCardBinding>> mAdapter;

    public static SearchHotRankListFragment newInstance() {
        return new SearchHotRankListFragment();
    }

    public void setCurrentChannelType(int channelType) {
        mCurrentChannelType = channelType;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The adapter and the first request are created here rather than at creation, so nothing
        // loads until the page is first visible.
        mAdapter = new BaseQuickAdapter<HomeVideoListBean.DataBean.HomeCardBean, BaseDataBindingHolder<ItemSearchhotRanklistCardBinding>>(R.layout.item_searchhot_ranklist_card) {
            @Override
            protected void convert(@NonNull BaseDataBindingHolder<ItemSearchhotRanklistCardBinding> holder, HomeVideoListBean.DataBean.HomeCardBean item) {
                ItemSearchhotRanklistCardBinding binding = holder.getDataBinding();
                // The rank is the row position plus one, e.g. the third row (position 2) shows
                // "3", so the order of the answer's list is the ranking.
                binding.tvRankOrder.setText(String.valueOf(holder.getAdapterPosition() + 1));
                binding.tvFilmTitle.setText(item.getTitle());
                binding.tvVideoTime.setText(DateTimeUtils.format(item.getTime_long()));
                CommonBindingAdapters.loadImageCrop(binding.ivVideoCover, item.getFm());
                // The id is passed as a string, and every tap from this list carries the "search"
                // source tag.
                binding.videoCoverLayout.setOnClickListener(v -> ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withString("workId", String.valueOf(item.getId()))
                        .withString("source_page", "search").navigation());
            }
        };
        viewDataBinding.rvHotList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvHotList.setAdapter(mAdapter);
        // Set up before showLoading so the loading, empty and failure states have a view to cover.
        setLoadSir(viewDataBinding.rvHotList);
        showLoading();
        loadHotList();
    }

    private void loadHotList() {
        // The token is read fresh on each request, so a retry sends the current one.
        mHotListDisposable = EasyHttp.<String>get("/api/portal/videos/hotvideolist")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("type", String.valueOf(mCurrentChannelType))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        showFailure(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String json) {
                        SearchVideoListBean bean = GsonUtils.fromLocalJson(json, SearchVideoListBean.class);
                        // A missing bean, a missing data list and an empty list all show the empty
                        // state instead of an empty list.
                        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                            showEmpty();
                            return;
                        }
                        showContent();
                        // setList replaces the rows, so a successful retry does not append to an
                        // earlier answer.
                        mAdapter.setList(bean.getData());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels the stored request before the base class tears the view down.
        EasyHttp.cancelSubscription(mHotListDisposable);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.searchhot_ranklist_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
        // Sends the same request with the current channel type; no loading state is shown first.
        loadHotList();
    }
}
