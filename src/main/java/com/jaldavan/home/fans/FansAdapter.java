/*
 * Binds rows of users who followed this account, each with avatar, name, a fixed "followed you"
 * line, a verification badge and a follow-back toggle. A tap flips the row's isAttention at once,
 * updates the icon and sends the new state through IUserService. It then copies the state to every
 * loaded row with the same from_id before redrawing the whole list.
 */
package com.jaldavan.home.fans;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeRecFansItemViewBinding;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

public class FansAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public FansAdapter() {
        super(R.layout.home_rec_fans_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

        // As in AttentionAdapter, bind ties the binding to the item view, and convert reads it
        // back via holder.getBinding().
        HomeRecFansItemViewBinding binding =
                DataBindingUtil.bind(viewHolder.itemView);


    }


    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel item) {

        if (item == null) {
            return;
        }
        HomeRecFansItemViewBinding binding = (HomeRecFansItemViewBinding) holder.getBinding();
        if (binding != null) {
            // Rows must be NoticeManagerCardViewModel instances; the click loop below casts every
            // item in getData() the same way.
            NoticeManagerCardViewModel cardViewModel =(NoticeManagerCardViewModel) item;
            GlideUtil.loadCircle(binding.attentionAvatar,R.mipmap.avatar,cardViewModel.fromUserAvatar);
            binding.tvTitle.setText(cardViewModel.fromUserName);
            binding.tvFansCount.setText("关注了你");

            binding.btnAttention.setImageResource(cardViewModel.isAttention?R.mipmap.myfollow_add_select:R.mipmap.myfollow_add_normal);
            binding.btnAttention.setOnClickListener(view -> {
                // The flag and icon change before the request is sent, and the listener ignores
                // its result, so the row shows the new state whatever the request returns.
                cardViewModel.isAttention = !cardViewModel.isAttention;
                binding.btnAttention.setImageResource(cardViewModel.isAttention?R.mipmap.myfollow_add_select:R.mipmap.myfollow_add_normal);
                ARouter.getInstance().navigation(IUserService.class).onAttentionRequest(cardViewModel.from_id +"",cardViewModel.isAttention, new UserActionResultListener() {
                    @Override
                    public void onUserActionResult(Boolean result) {
                    }
                });

                // keep every item from the same user in sync
                for(BaseCustomViewModel baseCustomViewModel:getData()){
                    NoticeManagerCardViewModel cardViewModel1=(NoticeManagerCardViewModel) baseCustomViewModel;
                    if(cardViewModel1.from_id==cardViewModel.from_id){
                        cardViewModel1.isAttention=cardViewModel.isAttention;
                    }
                }
                // A full redraw is needed because the loop may have changed rows other than the
                // one tapped, e.g. two notices from the same user both switch icons.
                notifyDataSetChanged();

            });
            UserUtils.setUserV(binding.userVImg,cardViewModel.is_qy,cardViewModel.is_sm);

        }

    }



}
