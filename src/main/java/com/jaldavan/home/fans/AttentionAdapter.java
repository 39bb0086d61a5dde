/*
 * Binds each follow-relation row: avatar, nickname, fan and video counts, a verification badge and
 * a follow toggle. The toggle sends the opposite of the row's current isFollow through
 * IUserService and flips the stored flag and icon only when the result is true. Tapping the avatar
 * opens the author page for that row's uid.
 */
package com.jaldavan.home.fans;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeRecAttentionItemViewBinding;
import com.jaldavan.user.model.AttentionViewModel;

public class AttentionAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public AttentionAdapter() {
        super(R.layout.home_rec_attention_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

        // DataBindingUtil.bind attaches the binding to the item view, and convert later finds it
        // through holder.getBinding(); the local variable itself is not read.
        HomeRecAttentionItemViewBinding binding =
                DataBindingUtil.bind(viewHolder.itemView);

    }


    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel item) {

        if (item == null) {
            return;
        }
        HomeRecAttentionItemViewBinding binding = (HomeRecAttentionItemViewBinding) holder.getBinding();
        if (binding != null) {
            // Every row must be an AttentionViewModel; any other BaseCustomViewModel subtype would
            // fail this cast.
            AttentionViewModel cardViewModel =(AttentionViewModel) item;
            Glide.with(getContext())
                    .load(GlideUtil.getGliderUrl(cardViewModel.avatar))
                    .placeholder(getContext().getDrawable(R.mipmap.avatar))
                    .error(getContext().getDrawable(R.mipmap.avatar))
                    .into(binding.attentionAvatar);
            binding.tvTitle.setText(cardViewModel.nickName);
            binding.tvFansCount.setText("粉丝："+cardViewModel.fansCount);
            binding.tvVideosCount.setText("视频："+cardViewModel.videoCount);

            boolean isFollow = cardViewModel.isFollow;
            binding.btnAttention.setImageResource(isFollow?R.mipmap.myfollow_add_select:R.mipmap.myfollow_add_normal);
            binding.btnAttention.setOnClickListener(view -> {
                // The request reads cardViewModel.isFollow at click time rather than the captured
                // local, so after a successful toggle the next tap asks for the reverse.
                ARouter.getInstance().navigation(IUserService.class).onAttentionRequest(cardViewModel.uid +"",!cardViewModel.isFollow, new UserActionResultListener() {
                    @Override
                    public void onUserActionResult(Boolean result) {
                        // On a false result the flag and the icon both keep their previous state.
                        if(result){
                            cardViewModel.isFollow = !cardViewModel.isFollow;
                            binding.btnAttention.setImageResource(cardViewModel.isFollow?R.mipmap.myfollow_add_select:R.mipmap.myfollow_add_normal);
                        }

                    }
                });

            });
            UserUtils.setUserV(binding.userVImg,cardViewModel.is_qy,cardViewModel.is_sm);
            binding.attentionAvatar.setOnClickListener(view -> {
                ARouter.getInstance().build("/home/Author").withString("user_id",cardViewModel.uid).navigation();

            });



        }

    }



}
