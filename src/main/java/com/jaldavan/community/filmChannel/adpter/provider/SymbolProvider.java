/*
 * Wires the four ranking shortcut buttons so each opens the rank list screen with its own type
 * code: 1 for film, 2 for TV series, 7 and 6 for the two regional series lists. The listeners are
 * set again on every bind, replacing the ones left on a recycled row.
 */
package com.jaldavan.community.filmChannel.adpter.provider;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ChannelSymbolViewBinding;
import com.jaldavan.community.filmChannel.bean.SymbolViewModel;

/**
 * 排行榜入口按钮
 *
 */
public class SymbolProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.channel_symbol_view;
    }


    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        // Attaches the binding to the item view once per holder so convert can retrieve it with
        // getBinding.
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        SymbolViewModel viewModel = (SymbolViewModel) data;
        ChannelSymbolViewBinding binding = (ChannelSymbolViewBinding) helper.getBinding();

        //电影排行
        binding.tvChartFilm.setOnClickListener(v -> {
            ARouter.getInstance().build("/community/ranklist")
                    .withInt("type", 1).navigation();
        });
        //电视剧排行
        binding.tvChartTv.setOnClickListener(v -> {
            ARouter.getInstance().build("/community/ranklist")
                    .withInt("type", 2).navigation();
        });

        //韩剧
        binding.tvChartHanju.setOnClickListener(v -> {
            // The type codes do not follow button order: this button passes 7 and the next passes
            // 6.
            ARouter.getInstance().build("/community/ranklist")
                    .withInt("type", 7).navigation();
        });

        //美剧
        binding.tvChartMeiju.setOnClickListener(v -> {
            ARouter.getInstance().build("/community/ranklist")
                    .withInt("type", 6).navigation();
        });
    }

    @Override
    public int getItemViewType() {
        // Must match the view type the multi-type adapter assigns to symbol rows, or convert would
        // receive another model and the cast would fail.
        return 5;
    }
}
