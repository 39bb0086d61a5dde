/*
 * Shows a user's videos through a single horizontal video card provider. getItemType routes every
 * UserCardSubVideoViewModel to type 7 and anything else to -1.
 */
package com.jaldavan.search.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.search.adapter.provider.SearchResultHorizntalVideoCardPrivider;
import com.jaldavan.search.bean.UserCardSubVideoViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserVideoItemAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public UserVideoItemAdapter(){
        addItemProvider(new SearchResultHorizntalVideoCardPrivider());
    }
    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> data, int position) {
        if(data.get(position) instanceof UserCardSubVideoViewModel){
            return 7;
        }
        return -1;
    }

}
