/*
 * Binds a UserCardViewModel for a user search result: highlighted nickname, fan count,
 * verification badge, a follow button and a horizontal list of the user's videos. With nobody
 * logged in, the follow button calls the login service's oneKeyLogin with the current activity.
 * Otherwise it flips isFollow at once and asks the user service to apply it. On success it
 * restyles the button and, for a new follow, logs an analytics event; on failure it flips isFollow
 * back. The all-videos link opens the author page.
 */
package com.jaldavan.search.adapter.provider;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.search.R;
import com.jaldavan.search.adapter.UserVideoItemAdapter;
import com.jaldavan.search.bean.UserCardViewModel;
import com.jaldavan.search.databinding.ItemSearchComplexUserItemBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SearchResultUserProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Replaced on every convert, so it only refers to the adapter of the most recently bound item.
     */
    private UserVideoItemAdapter mVideoItemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.item_search_complex_user_item;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        ItemSearchComplexUserItemBinding binding = (ItemSearchComplexUserItemBinding) holder.getBinding();
        if (binding != null) {
            // Both services are looked up through ARouter on each bind and captured by the click
            // listener.
            ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
            IUserService userService = ARouter.getInstance().navigation(IUserService.class);
            UserCardViewModel viewModel = (UserCardViewModel) data;
            DensityUtils.handleTextHighlightColor(binding.tvUserName, viewModel.user_nickname, viewModel.commonWord);
            binding.tvUserFanscount.setText("粉丝：" + viewModel.fansCount);
            // Selected state, label and text color all follow isFollow: gray text when followed,
            // white when not.
            binding.btnAttention.setSelected(viewModel.isFollow);
            if (viewModel.isFollow) {
                binding.btnAttention.setText("已关注");
                binding.btnAttention.setTextColor(Color.parseColor("#999999"));
            } else {
                binding.btnAttention.setText("关注");
                binding.btnAttention.setTextColor(Color.parseColor("#ffffff"));
            }
            binding.btnAttention.setOnClickListener(v -> {
                if (!UserUtils.isUserLogin()) {
                    loginService.oneKeyLogin(AppManager.getInstance().currentActivity());
                    return;
                } else {
                    // isFollow changes before the request so the request carries the new wanted
                    // state. For example, a followed user becomes false and an unfollow is sent.
                    viewModel.isFollow = !viewModel.isFollow;
                    userService.onAttentionRequest(viewModel.userId, viewModel.isFollow, new UserActionResultListener() {
                        @Override
                        public void onUserActionResult(Boolean send) {
                            // The button is restyled only after the service reports success. Until
                            // then it keeps the old look, though the model already holds the new
                            // value.
                            if (send) {
                                if (viewModel.isFollow) {
                                    addAttentionEvent(viewModel.userId, viewModel.user_nickname);
                                }
                                if (viewModel.isFollow) {
                                    binding.btnAttention.setSelected(true);
                                    binding.btnAttention.setText("已关注");
                                    binding.btnAttention.setTextColor(Color.parseColor("#999999"));
                                } else {
                                    binding.btnAttention.setSelected(false);
                                    binding.btnAttention.setText("关注");
                                    binding.btnAttention.setTextColor(Color.parseColor("#ffffff"));
                                }
                            } else {
                                // Undoes the early flip so the model again matches the button.
                                viewModel.isFollow = !viewModel.isFollow;
                            }
                        }
                    });
                }
            });
            UserUtils.setUserV(binding.userVImg, viewModel.is_qy, viewModel.is_sm);
            // A new horizontal layout manager and adapter are made on every bind, replacing
            // whatever a reused holder had.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.itemRecyclerView.setLayoutManager(manager);
            mVideoItemAdapter = new UserVideoItemAdapter();
            binding.itemRecyclerView.setAdapter(mVideoItemAdapter);
            mVideoItemAdapter.setNewInstance(viewModel.videoList);
            binding.tvUserAllvideo.setOnClickListener(view -> {
                // Playback stops before the author page opens.
                Jzvd.releaseAllVideos();
                ARouter.getInstance().build("/home/Author")
                        .withString("user_id", viewModel.userId)
                        .navigation();
            });
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

    }

    /**
     * Builds the follow event with the publisher id and name and sends it as Um_Event_Follow.
     */
    private void addAttentionEvent(String userId, String userName) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("Um_Key_PublisherID", userId);
        stringMap.put("Um_Key_PublisherName", userName);
        stringMap.put("Um_Key_PublisherType", userName);
        MobclickAgent.onEventObject(getContext(), "Um_Event_Follow", stringMap);
    }


    @Override
    public int getItemViewType() {
        return SearchItemType.SEARCH_RESULT_USER_VIEW;
    }


}
