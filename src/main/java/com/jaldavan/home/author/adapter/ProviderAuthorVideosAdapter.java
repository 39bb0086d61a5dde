/*
 * Shows a mixed author video list by sending each item to a card provider chosen by the item's
 * runtime class.
 */
package com.jaldavan.home.author.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.home.author.adapter.provider.AuthorVideoCardProvider;
import com.jaldavan.home.author.adapter.provider.VerticalCardProvider;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * @desc : 作者主页视图数据容器
 */
public class ProviderAuthorVideosAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public ProviderAuthorVideosAdapter() {
        super();
        addItemProvider(new VerticalCardProvider());
        addItemProvider(new AuthorVideoCardProvider());

    }

    /**
     * Returned codes must equal a registered provider's getItemViewType: 6 selects
     * VerticalCardProvider and 9 selects AuthorVideoCardProvider. The vertical check runs first,
     * and any other model class gets -1, which matches no registered provider.
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> list, int i) {
        if (list.get(i) instanceof VerticalVideoCardViewModel) {
            return 6;
        } else if (list.get(i) instanceof VideoCardViewModel) {
            return 9;
        }
        return -1;
    }
}
