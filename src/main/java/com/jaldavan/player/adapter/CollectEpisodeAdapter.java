/*
 * Shows collected videos through one horizontal provider and passes its clicks outward. The
 * constructor hooks the provider's click callback before registering the provider. That callback
 * redraws every row, then calls the listener last given to setOnItemClickListener, if there is
 * one.
 */
package com.jaldavan.player.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.player.adapter.provider.CollectEpisodeHorizontalVideoProvider;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

import java.util.List;

public class CollectEpisodeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    private CollectEpisodeHorizontalVideoProvider mCollectProvider = new CollectEpisodeHorizontalVideoProvider();
    private CollectItemClickListener mListener;

    public CollectEpisodeAdapter() {
        // All rows are refreshed before the click is forwarded, so every card rebinds after a
        // click. The outer listener is optional and may be set after construction, hence the null
        // check.
        mCollectProvider.setOnItemClickListener(new CollectEpisodeHorizontalVideoProvider.CollectItemClickListener() {
            @Override
            public void onItemClick(BaseCustomViewModel viewModel) {
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(viewModel);
                }
            }
        });
        addItemProvider(mCollectProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Only VideoCollectViewModel items get type 5, the value the provider has to declare.
        // Others get -1.
        if (data.get(position) instanceof VideoCollectViewModel) {
            return 5;
        }
        return -1;
    }

    /**
     * 点击回调
     * @param listener
     */
    public void setOnItemClickListener(CollectItemClickListener listener) {
        this.mListener = listener;
    }

    public interface CollectItemClickListener {

        /**
         * 点击
         */
        void onItemClick(BaseCustomViewModel viewModel);

    }

}
