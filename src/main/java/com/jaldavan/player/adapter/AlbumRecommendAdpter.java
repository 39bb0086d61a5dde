/*
 * Shows album recommendations with one provider. Every position reports type 10 whatever its
 * model, so all items go to AlbumRecommendItemProvider, and its declared type must be 10.
 */
package com.jaldavan.player.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.player.adapter.provider.AlbumRecommendItemProvider;

import java.util.List;

public class AlbumRecommendAdpter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public AlbumRecommendAdpter() {
        addItemProvider(new AlbumRecommendItemProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        return 10;
    }
}
