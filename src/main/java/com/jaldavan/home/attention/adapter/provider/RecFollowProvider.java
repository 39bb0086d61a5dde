/*
 * Binds recommended-user items into a row with avatar, fan and video counts, and a follow button.
 * Tapping the avatar opens the author page with the user's uid. The button calls IUserService
 * through ARouter, and on success it flips vm.isFollow and the icon. Because the state lives on
 * the view model, rebinding a recycled row shows the updated icon. Type 8 pairs this provider with
 * ProviderRecFollowsAdapter.
 */
package com.jaldavan.home.attention.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.home.R;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.jaldavan.home.databinding.HomeRecFollowsItemViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecFollowProvider extends BaseItemProvider<BaseCustomViewModel>{
    private boolean isFollow = false;

    @Override
    public int getLayoutId() {
        return R.layout.home_rec_follows_item_view;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // Attaches data binding so that convert can fetch it through helper.getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseCustomViewModel item) {
        if (item == null) {
            return;
        }

        HomeRecFollowsItemViewBinding  binding  = helper.getBinding();

        if (binding == null) {
            return;
        }
        // The cast relies on the adapter routing only RecFollowsViewModel items to type 8.
        final  RecFollowsViewModel  vm = (RecFollowsViewModel) item;

        Glide.with(getContext())
                .load(GlideUtil.getGliderUrl(vm.avatarUrl))
                .placeholder(getContext().getDrawable(R.mipmap.avatar))
                .error(getContext().getDrawable(R.mipmap.avatar))
                .into(binding.attentionAvatar);

        // The avatar tap passes the recommended user's uid as user_id.
        binding.attentionAvatar.setOnClickListener(view -> {
            ARouter.getInstance().build("/home/Author")
                    .withString("user_id", vm.uid)
                    .navigation();
        });

        // The counts are shown raw, after fixed labels.
        binding.tvFansCount.setText("粉丝："+ vm.fansCount);
        binding.tvVideosCount.setText("视频："+ vm.videoCount);
        // Captured at bind time for the initial icon. The click handler reads vm.isFollow when
        // tapped.
        final boolean isFollow = vm.isFollow;
        if(isFollow)
            binding.btnAttention.setImageResource(R.mipmap.myfollow_add_select);
        else
            binding.btnAttention.setImageResource(R.mipmap.myfollow_add_normal);

        // Requests the opposite of the current state. For example, a current value of false sends a
        // follow request.
        binding.btnAttention.setOnClickListener(view -> {
            // The state is read at tap time rather than from the captured value, so taps
            // alternate. For example, a row bound as false sends follow; after success the state
            // is true, and the next tap sends unfollow.
            final boolean current = vm.isFollow;
            ARouter.getInstance().navigation(IUserService.class).
                    onAttentionRequest(vm.uid, !current, new UserActionResultListener() {
                        @Override
                        public void onUserActionResult(Boolean s) {
                            // The icon switches only when the service reports success; on failure
                            // it keeps showing the current state.
                            if(s) {
                            // The model is updated first, so later taps and rebinds see the new
                            // state.
                            vm.isFollow = !current;
                            // The icon is chosen from the new state, which is !current.
                            if(!current)
                                binding.btnAttention.setImageResource(R.mipmap.myfollow_add_select);
                            else
                                binding.btnAttention.setImageResource(R.mipmap.myfollow_add_normal);
                            }
                        }
                    });
        });

        // The model is handed to the layout after the manual view setup above.
        binding.setViewModel(vm);

        binding.executePendingBindings();
    }
    @Override
    public int getItemViewType() {
        // Must equal 8 in ProviderRecFollowsAdapter.getItemType.
        return 8;
    }
}
