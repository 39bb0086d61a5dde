/*
 * Recycler adapter for the recommend feed that draws each item through a registered item provider,
 * here only CommunityCardProvider, and takes load-more paging from LoadMoreModule.
 */
package com.jaldavan.community.recommend.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.community.recommend.adapter.provider.CommunityCardProvider;

import java.util.List;

public class ProviderRecommendAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> implements LoadMoreModule {

    public ProviderRecommendAdapter mAdapter = this;

    public ProviderRecommendAdapter() {
        addItemProvider(new CommunityCardProvider());
    }

    /**
     * 再次重写getItemType(),实现多 item 类型；
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Vertical video cards get 2, the same value CommunityCardProvider returns from
        // getItemViewType, so the base adapter sends them to that provider; every other item gets
        // 0.
        if (data.get(position) instanceof VerticalVideoCardViewModel) {
            return 2;
        }
        return 0;
    }
}
