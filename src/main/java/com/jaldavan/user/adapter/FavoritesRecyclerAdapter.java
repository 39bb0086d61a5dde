/*
 * Binds favourite cards and adds an edit mode with a select marker on each row. The title's
 * vertical position depends on whether the favourite has a vod_id. setEdit only stores a flag that
 * convert reads, so a row shows a change of mode only when it is bound again.
 */
package com.jaldavan.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserItemFavoritesCardViewBinding;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;

public class FavoritesRecyclerAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    /**
     * Defaults to false, so the select markers stay hidden until setEdit(true) is called and the
     * rows are rebound.
     */
    private boolean isEdit;

    public FavoritesRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

        // Binding the item view attaches the binding so that holder.getBinding() in convert can
        // find it.
        UserItemFavoritesCardViewBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        UserItemFavoritesCardViewBinding binding = ((UserItemFavoritesCardViewBinding) holder.getBinding());
        if (binding != null) {
            // Every item must be a FavoritesCardViewModel, or this cast throws.
            FavoritesCardViewModel viewModel = (FavoritesCardViewModel) baseCustomViewModel;
            binding.setViewModel(viewModel);

            // The marker shows only in edit mode, and its image follows isSelect, so a change of
            // selection appears only after a rebind.
            binding.goodsSelectImg.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            binding.goodsSelectImg.setImageResource(viewModel.isSelect ? R.mipmap.circle_checked : R.mipmap.circle_uncheck);
            // With a vod_id the title is centred vertically; without one it is pinned to the
            // parent's top. Each branch removes the other rule because recycled views keep the
            // layout params of their previous item, and a rule left from that item would stay in
            // force alongside the new one.
            if(!TextUtils.isEmpty(viewModel.vod_id)){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvFavItemTitle.getLayoutParams(); //取控件当前的布局参数
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);// 垂直居中
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                binding.tvFavItemTitle.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvFavItemTitle.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                binding.tvFavItemTitle.setLayoutParams(layoutParams);
            }

        }
    }
}
