/*
 * Binds AvatarViewModel items into the avatar layout. onViewHolderCreated attaches data binding to
 * each new row, and convert later fetches that binding to load the avatar, wire a tap that opens
 * the author page, set the verified badge and push the model into the layout. The type value 7
 * pairs this provider with ProviderFollowsAdapter.
 */
package com.jaldavan.home.attention.adapter.provider;

import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.jaldavan.home.databinding.AttentionItemAvatarViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AvatarProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.attention_item_avatar_view;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // convert depends on this binding being attached to the row; it returns early when
        // getBinding yields null.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseCustomViewModel item) {
        if (item == null) {
            return;
        }

        AttentionItemAvatarViewBinding dataBinding = helper.getBinding();
        if (dataBinding == null) {
            return;
        }
        // The cast relies on the adapter routing only AvatarViewModel items to type 7.
        final  AvatarViewModel  vm = (AvatarViewModel) item;

        // The same default avatar is shown while loading and when the load fails.
        Glide.with(getContext())
                .load(GlideUtil.getGliderUrl(vm.avatarUrl))
                .placeholder(getContext().getDrawable(R.mipmap.avatar))
                .error(getContext().getDrawable(R.mipmap.avatar))
                .into(dataBinding.attentionAvatar);

        dataBinding.attentionAvatar.setOnClickListener(view -> {
            // Any playing video is stopped before the author page opens.
            Jzvd.releaseAllVideos();
            ARouter.getInstance().build("/home/Author")
                    .withString("user_id", vm.userId)
                    .navigation();
        });

        //是否是V作者
        UserUtils.setUserV(dataBinding.userVImg,vm.is_qy,vm.is_sm);

        dataBinding.setViewModel(vm);

        // Applies the bindings now, so a recycled row does not briefly show the previous item's
        // values.
        dataBinding.executePendingBindings();
    }
    @Override
    public int getItemViewType() {
        return 7;
    }
}
