/*
 * Adapter that renders recommended-user items through a single RecFollowProvider, keyed by item
 * type.
 */
package com.jaldavan.home.attention.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.attention.adapter.provider.RecFollowProvider;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;

import java.util.List;

public class ProviderRecFollowsAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public ProviderRecFollowsAdapter() {
        // 为了Provider，这一行是必须的
        addItemProvider(new RecFollowProvider());
    }


    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Type 8 must equal RecFollowProvider.getItemViewType. Any other model gets -1, for which
        // no provider is registered.
        if (data.get(position) instanceof RecFollowsViewModel)
            return 8;

        return -1;
    }
}
