/*
 * Renders one user card in a search result list and drives its follow button. The adapter
 * framework calls getLayoutId and onViewHolderCreated to inflate each row and attach a data
 * binding to it, then calls convert for each item. convert casts the item to UserCardViewModel,
 * fills in the fan count and follow state, and installs a click listener. A click flips isFollow
 * on the shared model before the request is sent. The result callback then either repaints the
 * button to match or flips the flag back, so the model and the button stay in step.
 */
package com.jaldavan.search.adapter.provider;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.search.R;
import com.jaldavan.search.bean.UserCardViewModel;
import com.jaldavan.search.databinding.ItemSearchUserItemBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SearchResultUserTabProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_search_user_item;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Attaches a data binding to the row view once, so convert can fetch it through getBinding
        // instead of binding again on every reuse.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data == null) return;
        ItemSearchUserItemBinding binding = viewHolder.getBinding();
        // Returns without drawing anything if no binding is attached to the holder's view.
        if (binding == null) return;
        ILoginService mILoginService = ARouter.getInstance().navigation(ILoginService.class);
        IUserService mIUserService = ARouter.getInstance().navigation(IUserService.class);
        // The cast assumes this provider only receives UserCardViewModel items; any other
        // BaseCustomViewModel subtype throws ClassCastException here.
        UserCardViewModel cardViewModel = (UserCardViewModel) data;
        binding.tvUserFanscount.setText("粉丝：" + cardViewModel.fansCount);
        // The selected state mirrors isFollow. The label and text color below switch with it: grey
        // when followed, white otherwise.
        binding.btnAttention.setSelected(cardViewModel.isFollow);
        if (cardViewModel.isFollow) {
            binding.btnAttention.setText("已关注");
            binding.btnAttention.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.btnAttention.setText("关注");
            binding.btnAttention.setTextColor(Color.parseColor("#ffffff"));
        }
        binding.btnAttention.setOnClickListener(v -> {
            // Logged-out users are sent to one-key login from the current activity, and the follow
            // state is left untouched.
            if (!UserUtils.isUserLogin()) {
                mILoginService.oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            // The flag is flipped before the request so onAttentionRequest receives the target
            // state: true asks to follow, false asks to unfollow.
            cardViewModel.isFollow = !cardViewModel.isFollow;
            mIUserService.onAttentionRequest(cardViewModel.userId, cardViewModel.isFollow, new UserActionResultListener() {
                @Override
                public void onUserActionResult(Boolean isSuccess) {
                    // On success the button is repainted from the already flipped flag. An
                    // analytics event is sent only for a new follow, not for an unfollow.
                    if (isSuccess) {
                        //添加关注
                        if (cardViewModel.isFollow)
                            addAttentionEvent(cardViewModel.userId, cardViewModel.user_nickname);
                        if (cardViewModel.isFollow) {
                            binding.btnAttention.setSelected(true);
                            binding.btnAttention.setText("已关注");
                            binding.btnAttention.setTextColor(Color.parseColor("#999999"));
                        } else {
                            binding.btnAttention.setSelected(false);
                            binding.btnAttention.setText("关注");
                            binding.btnAttention.setTextColor(Color.parseColor("#ffffff"));
                        }
                    } else {
                        // On failure the flag is flipped back. The button was never changed, so it
                        // still shows the old state.
                        cardViewModel.isFollow = !cardViewModel.isFollow;
                    }
                }
            });
        });

        // Sets the verification badge from the enterprise and real-person flags before the model
        // is handed to the layout.
        UserUtils.setUserV(binding.userVImg, cardViewModel.is_qy, cardViewModel.is_sm);
        binding.setViewModel(cardViewModel);
        // Runs pending bindings now, so a recycled row shows this item's data immediately rather
        // than on the next frame.
        binding.executePendingBindings();
    }


    /**
     * Reports a follow to Umeng analytics, with the followed user's id and nickname in the event's
     * key map.
     */
    private void addAttentionEvent(String userId, String userName) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_PublisherID", userId);
        map.put("Um_Key_PublisherName", userName);
        map.put("Um_Key_PublisherType", userName);
        MobclickAgent.onEventObject(getContext(), "Um_Event_Follow", map);
    }


    @Override
    public int getItemViewType() {
        // The multi-type adapter uses view type 8 to route items to this provider, so it must not
        // clash with another provider's type.
        return 8;
    }

}
