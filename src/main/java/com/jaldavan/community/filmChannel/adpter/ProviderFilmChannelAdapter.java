/*
 * Builds a single feed list with several row layouts from a list of BaseCustomViewModel items. The
 * constructor registers six item providers. getItemType maps each row's model class to a
 * FilmChannelItemType code. The base library then hands each row to the registered provider for
 * that code. The order of the instanceof checks decides the code for any model that matches more
 * than one of them.
 */
package com.jaldavan.community.filmChannel.adpter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmChannel.adpter.provider.BlockProvider;
import com.jaldavan.community.filmChannel.adpter.provider.BlockTitleProvider;
import com.jaldavan.community.filmChannel.adpter.provider.DramaProvider;
import com.jaldavan.community.filmChannel.adpter.provider.MoreRecommandProvider;
import com.jaldavan.community.filmChannel.adpter.provider.SlideProvider;
import com.jaldavan.community.filmChannel.adpter.provider.SymbolProvider;
import com.jaldavan.community.filmChannel.bean.BlockTitleViewModel;
import com.jaldavan.community.filmChannel.bean.ChannelMoreRecommandCardModel;
import com.jaldavan.community.filmChannel.bean.DramaCardViewModel;
import com.jaldavan.community.filmChannel.bean.FilmCardViewModel;
import com.jaldavan.community.filmChannel.bean.FilmSlideViewModel;
import com.jaldavan.community.filmChannel.bean.SymbolViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ProviderFilmChannelAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public ProviderFilmChannelAdapter() {
        super();
        /**
         * 注册各个ItemProvider，对应getItemType()的类型
         * */
        addItemProvider(new SlideProvider());
        // Registration happens in the constructor, so all six providers exist before any data is
        // shown.
        addItemProvider(new BlockProvider());
        addItemProvider(new BlockTitleProvider());
        addItemProvider(new MoreRecommandProvider());
        addItemProvider(new SymbolProvider());
        addItemProvider(new DramaProvider());
    }


    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> data, int position) {
        //根据数据的类型返回对应的条目类型
        if (data.get(position) instanceof FilmSlideViewModel) {
            // The checks run in sequence and the first matching instanceof wins; later checks are
            // never reached for that row.
            return FilmChannelItemType.SLIDE_VIEW;
        }
        if (data.get(position) instanceof FilmCardViewModel) {
            return FilmChannelItemType.BLOCK_VIEW;
        }
        if (data.get(position) instanceof ChannelMoreRecommandCardModel) {
            return FilmChannelItemType.MORE_RECOMMAND_VIEW;
        }
        if (data.get(position) instanceof BlockTitleViewModel) {
            return FilmChannelItemType.TITLE_VIEW;
        }
        if (data.get(position) instanceof SymbolViewModel) {
            return FilmChannelItemType.SYMBOL_VIEW;
        }
        if (data.get(position) instanceof DramaCardViewModel) {
            return FilmChannelItemType.BLOCK_VERTIVAL_VIEW;
        }
        // Any other model class gets -1. That value equals none of the codes in
        // FilmChannelItemType.
        return -1;
    }
}
