/*
 * Shows a "you may like" row of dramas from the DJX SDK in a three-column grid, with a change
 * button that fetches the next recommendation page and swaps the grid contents. Each grid child
 * that attaches to the window reports a show event to the SDK once per position, tracked in
 * exposedItems, which is reset when new data arrives. recContents and currentRecPage hold the
 * paging state shared by the button handler and the SDK callback.
 */
package com.jaldavan.community.filmChannel.adpter.provider;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXDramaLog;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ChannelBlockVertivalViewBinding;
import com.jaldavan.community.filmChannel.FilmChannelModel;
import com.jaldavan.community.filmChannel.adpter.DramaItemAdapter;
import com.jaldavan.community.filmChannel.bean.DramaCardViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DramaProvider extends BaseItemProvider<BaseCustomViewModel> {
    private DramaItemAdapter mAdapter;
    /**
     * Reused buffer: each successful request clears and refills it, and this same list object is
     * handed to the adapter.
     */
    public List<DJXDrama> recContents = new ArrayList<>();
    /**
     * Starts at 1 and is incremented before each request, so the first tap on change asks for page
     * 2, the next for page 3.
     */
    public int currentRecPage = 1;
    /**
     * Grid positions already reported; keyed by position rather than by drama, so it has to be
     * cleared whenever the list is replaced.
     */
    private Set<Integer> exposedItems = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.channel_block_vertival_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        DramaCardViewModel viewModel = (DramaCardViewModel) data;
        ChannelBlockVertivalViewBinding binding = (ChannelBlockVertivalViewBinding) helper.getBinding();
        binding.tvBlockTitle.setText("猜你喜欢");
        binding.tvBlockMore.setVisibility(View.GONE);
        binding.rvBlockChange.setOnClickListener(v -> changeRecdata());
        // 设置RecyclerView的布局管理器为GridLayoutManager，列数为3
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用内部滚动
            }
        };
        binding.rvBlockView.setLayoutManager(gridLayoutManager);
        mAdapter = new DramaItemAdapter(getContext());
        mAdapter.setListData(viewModel.contents);
        binding.rvBlockView.setAdapter(mAdapter);


        // Removing earlier listeners first keeps a rebound holder from stacking one listener per
        // bind and reporting each exposure several times.
        binding.rvBlockView.clearOnChildAttachStateChangeListeners();
        binding.rvBlockView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                int position = binding.rvBlockView.getChildAdapterPosition(view);
                // The bounds check skips views whose position is unknown or lies outside the
                // current list, as can happen during a data swap.
                if (position != RecyclerView.NO_POSITION && position < mAdapter.getListData().size()) {
                    DJXDrama item = (DJXDrama) mAdapter.getListData().get(position);
                    //单个元素曝光
                    trackExposure( position, item);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Only a result that BaseTypeUtils.isListEmpty reports as non-empty replaces the grid; an
     * unstarted SDK, a failed request or an empty page leaves the current dramas shown, though
     * currentRecPage has still advanced.
     */
    private void changeRecdata() {
        currentRecPage ++;
        requestAllDramaByRecommend(new FilmChannelModel.onRecResultListener() {
            @Override
            public void onComplete(List<DJXDrama> dramas) {
                if (mAdapter != null) {
                    if (!BaseTypeUtils.isListEmpty(dramas)) {
                        // Cleared before the swap so the new dramas at positions 0 to 2 are
                        // reported again as they reattach.
                        exposedItems.clear();
                        mAdapter.setListData(dramas);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }


    /**
     * Answers through the listener on every path: null when the SDK has not started or the request
     * fails, otherwise recContents.
     */
    private void requestAllDramaByRecommend(FilmChannelModel.onRecResultListener onResultListener) {
        if (!DJXSdk.isStartSuccess()) {
            if (onResultListener != null) {
                onResultListener.onComplete(null);
            }
            return;
        }
        IDJXService.IDJXCallback<List<DJXDrama>> listener = new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override
            public void onSuccess(List<DJXDrama> data, DJXOthers others) {
                Log.d("drama", "request success, drama size = " + (data != null ? data.size() : 0));

                // A null success payload leaves recContents as it was, so the listener then
                // receives the previous page's dramas again.
                if (data != null) {
                    recContents.clear();
                    for (DJXDrama drama : data) {
                        Log.d("drama", "drama:" + drama);
                        recContents.add(drama);
                    }
                }
                if (onResultListener != null) {
                    onResultListener.onComplete(recContents);
                }
            }

            @Override
            public void onError(DJXError djxError) {
                Log.e("drama", "request failed, msg = " + djxError.msg);
                if (onResultListener != null) {
                    onResultListener.onComplete(null);
                }
            }
        };
        // Asks for three dramas per page, exactly one row of the three-column grid.
        DJXSdk.service().requestAllDramaByRecommend(currentRecPage, 3, listener);
    }

    /**
     * The position is marked even when the SDK is not ready to upload, so that item is not
     * reported later at that position until the list is replaced.
     */
    private void trackExposure(int position, DJXDrama item) {
        if (!exposedItems.contains(position)) {
            exposedItems.add(position);
            // 上报曝光事件
            if (DJXSdk.isStartSuccess() && DJXSdk.service() != null) {
                DJXDramaLog log = DJXDramaLog.obtain(DJXDramaLog.DramaEvent.CLIENT_SHOW);
                log.setDrama(item);
                DJXSdk.service().uploadDramaHomeLog(log);
            }
        }
    }


    @Override
    public int getItemViewType() {
        return 6;
    }
}
