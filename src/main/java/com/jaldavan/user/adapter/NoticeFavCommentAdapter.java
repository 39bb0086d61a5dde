/*
 * Binds notification cards for comments, likes and favourites on the user's videos. convert
 * chooses the time line and the content text from msg_type. It then sets the sender's circular
 * avatar, name and verification badge, and makes the thumbnail open the related video on the
 * player page.
 */
package com.jaldavan.user.adapter;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.user.databinding.UserItemNoticeFavCommentBinding;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

public class NoticeFavCommentAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public NoticeFavCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Binding the item view attaches the binding so that convert can fetch it with
        // holder.getBinding().
        UserItemNoticeFavCommentBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        UserItemNoticeFavCommentBinding binding = ((UserItemNoticeFavCommentBinding) holder.getBinding());
        if (binding != null) {
            NoticeManagerCardViewModel viewModel = (NoticeManagerCardViewModel) baseCustomViewModel;
            binding.setViewModel(viewModel);

            // A comment notice puts the comment text in contentTv. With level "1" the time line is
            // create_time followed by a "replied to you" phrase; with any other level it is
            // followed by a "commented on your video" phrase.
            if (viewModel.msg_type == 2) {//评论

                if(!TextUtils.isEmpty(viewModel.level) && "1".equals(viewModel.level)){
                    binding.timeTv.setText(viewModel.create_time+" 回复了你");
                }else{
                    binding.timeTv.setText(viewModel.create_time+" 评论了你的视频");
                }
                binding.contentTv.setText(viewModel.content);
            } else if (viewModel.msg_type == 3) {//点赞
                // Like and favourite notices show the bare time and a fixed phrase; any other
                // msg_type sets neither text here.
                binding.timeTv.setText(viewModel.create_time);
                binding.contentTv.setText("点赞了你的视频");
            } else if (viewModel.msg_type == 5) {//收藏
                binding.timeTv.setText(viewModel.create_time);
                binding.contentTv.setText("收藏了你的视频");
            }

            // The sender's avatar is loaded as a circle from fromUserAvatar.
            GlideUtil.loadCircle(binding.userHeadImg, viewModel.fromUserAvatar);
            binding.userNameTv.setText(viewModel.fromUserName);
            // Tapping the thumbnail opens the player page with video_id, converted by
            // String.valueOf, as workId.
            binding.thumbImg.setOnClickListener(v -> {
                ARouter.getInstance().build("/video/VideoNoSmooth").
                        withString("workId", String.valueOf(viewModel.video_id)).
                        navigation();
            });

            //判断有没有加V
            UserUtils.setUserV(binding.userVImg, viewModel.is_qy, viewModel.is_sm);

        }
    }
}
