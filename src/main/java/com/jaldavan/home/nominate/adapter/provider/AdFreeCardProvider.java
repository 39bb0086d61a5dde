/*
 * Renders the ad-free card in the multi-type list: the item view is bound once when its holder is
 * created, and each convert hands the item to that binding as an AdFreeViewModel and wires the
 * button to a listener that can be set from outside.
 */
package com.jaldavan.home.nominate.adapter.provider;

import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeItemAdvertFreeViewBinding;
import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;

/**
 * 免广告
 */
public class AdFreeCardProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Optional; while it is null, button taps are only logged.
     */
    private AdFreeCardProviderListener mAdFreeCardProviderListener;

    public void setAdFreeCardProviderListener(AdFreeCardProviderListener adFreeCardProviderListener) {
        this.mAdFreeCardProviderListener = adFreeCardProviderListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_advert_free_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) return;
        HomeItemAdvertFreeViewBinding binding = (HomeItemAdvertFreeViewBinding) helper.getBinding();
        // The binding exists only because onViewHolderCreated bound the item view, and a null
        // binding leaves the item unbound.
        if (binding != null) {
            // The listener field is read at tap time, so a listener set after binding still
            // receives clicks.
            binding.adFreeButton.setOnClickListener(view -> {
                Log.e("lord-ting", "免广告点击了");
                if (null != mAdFreeCardProviderListener) {
                    mAdFreeCardProviderListener.onClick();
                }
            });
            // The cast relies on the adapter sending only AD_FREE_CARD_VIEW items here.
            binding.setViewModel((AdFreeViewModel) item);
            // Applies the bindings now rather than on the next frame, so a recycled view does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }
    }


    @Override
    public int getItemViewType() {
        return NominateItemType.AD_FREE_CARD_VIEW;
    }


    public interface AdFreeCardProviderListener {
        void onClick();
    }
}
