/*
 * Follows the grid adapter's pattern with the periods provider: one provider is registered in the
 * constructor, and album episode cards are routed to it by item type.
 */
package com.jaldavan.player.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.player.adapter.provider.AlbumPeriodsEpisodeHorizontalProvider;

import java.util.List;

public class AlbumPeriodsEpisodeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public AlbumPeriodsEpisodeAdapter() {
        addItemProvider(new AlbumPeriodsEpisodeHorizontalProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Type 8 has to match the periods provider's declared type for the library to select it.
        // Other items get -1.
        if (data.get(position) instanceof AlbumEpisodeCardViewModel) {
            return 8;
        }
        return -1;
    }
}
