/*
 * Adapter that renders followed-user avatar items through a single AvatarProvider, keyed by item
 * type.
 */
package com.jaldavan.home.attention.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.attention.adapter.provider.AvatarProvider;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;

import java.util.List;

public class ProviderFollowsAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public ProviderFollowsAdapter() {
        // 为了Provider，这一行是必须的
        addItemProvider(new AvatarProvider());
    }


    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Type 7 must equal AvatarProvider.getItemViewType. Any other model gets -1, for which no
        // provider is registered.
        if (data.get(position) instanceof AvatarViewModel)
            return 7;

        return -1;
    }
}
