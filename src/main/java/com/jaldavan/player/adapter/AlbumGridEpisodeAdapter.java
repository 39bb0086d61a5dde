/*
 * Lists album episode cards through one horizontal grid provider, which is registered in the
 * constructor. Each position's item type decides which registered provider binds it, so only
 * AlbumEpisodeCardViewModel entries reach that provider.
 */
package com.jaldavan.player.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.player.adapter.provider.AlbumGridEpisodeHorizontalProvider;

import java.util.List;

public class AlbumGridEpisodeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    private AlbumGridEpisodeHorizontalProvider mGridEpisodeProvider=new AlbumGridEpisodeHorizontalProvider();
    public AlbumGridEpisodeAdapter() {
        addItemProvider(mGridEpisodeProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Type 7 must equal the type the grid provider declares, because the library picks a
        // provider by this value. Any other item gets -1.
        if (data.get(position) instanceof AlbumEpisodeCardViewModel) {
            return 7;
        }
        return -1;
    }
}
