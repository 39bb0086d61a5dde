/*
 * Item provider that draws one vertical video card in the recommend feed and opens a bottom "more"
 * dialog for it. convert sizes the cover to a 3:4 box half the screen wide and loads it with
 * Glide. It binds the view model and wires click routes through ARouter: author page, vertical
 * video list and report. showMoreDialog builds a four-column action grid whose item position picks
 * the action: share, a hint toast, report, or casting the current player to another screen through
 * ProjectScreenHelper. The listener field is stored by its setter but not called here.
 */
package com.jaldavan.community.recommend.adapter.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.adapter.DialogListAdapter;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.manage.ProjectScreenHelper;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.common.views.GridSpaceItemDecoration;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.CommunityItemCommunityViewBinding;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;

public class CommunityCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Callback supplied from outside through the setter below; it stays null until the setter is
     * called.
     */
    private CommunityCardProviderLisenter mCommunityCardLisenter;
    public void setCommunityLisenterCardAdapterLisenter(final CommunityCardProviderLisenter lisenter) {
        this.mCommunityCardLisenter = lisenter;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Creates the data binding once per view holder so helper.getBinding() in convert can
        // return it; if the layout has no binding, convert finds null and draws nothing.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * viewType if you're using setMultiTypeDelegate
     * if use addItemProvider, return provider.getItemViewType()
     */
    @Override
    public int getItemViewType() {
        // Must equal the 2 that ProviderRecommendAdapter.getItemType returns for vertical video
        // cards, or those items never reach this provider.
        return IRecommendItemType.COMMUNITY_CARD_VIEW;
    }

    /**
     * 每个viewType对应的布局 layout resource
     */
    @Override
    public int getLayoutId() {
        return R.layout.community_item_community_view;
    }

    /**
     * convert data to view
     */
    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        CommunityItemCommunityViewBinding binding = helper.getBinding();
        if (binding != null) {
            // The cast holds because the adapter gives this view type only to
            // VerticalVideoCardViewModel items; any other model here would throw
            // ClassCastException.
            VerticalVideoCardViewModel cardViewModel = (VerticalVideoCardViewModel) data;
            // Half the screen minus 15dp, with height at 4/3 of width. With a 1080px screen at
            // density 3: 540 - 45 = 495px wide, then 495 * 4 / 3 = 660px high, using integer
            // division.
            int width = ScreenUtils.getScreenWidth() / 2 - DensityUtils.dip2px(getContext(), 15);
            int height = width * 4 / 3;
            ViewGroup.LayoutParams layoutParams = binding.ivCoverBg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            binding.ivCoverBg.setLayoutParams(layoutParams);
            Glide.with(getContext()).load(GlideUtil.getGliderUrl(cardViewModel.coverUrl))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
                    .placeholder(getContext().getDrawable(R.mipmap.default_vertical_placeholder))
                    .error(getContext().getDrawable(R.mipmap.default_vertical_placeholder))
                    .into(binding.ivCoverBg);
            // Listeners are set again on every bind, so a recycled view always acts on the model
            // it is showing now.
            binding.ivAvatar.setOnClickListener(v -> {
                ARouter.getInstance().build("/home/Author")
                        .withString("user_id", cardViewModel.authorId)
                        .navigation();
            });
            binding.ivCoverBg.setOnClickListener(v -> {
                // getAdapterPosition() is read when the click happens, not when the view was
                // bound, so the list opens at the item's position at that moment, together with
                // its page number and work id.
                ARouter.getInstance().build("/aliyunListPlayer/verticalVideoList")
                        .withInt("currentPosition", helper.getAdapterPosition())
                        .withInt("currentPage", cardViewModel.curPage)
                        .withString("workId", cardViewModel.id)
                        .withString("thumb", cardViewModel.coverUrl)
                        .navigation();
            });
            UserUtils.setUserV(binding.userVImg, cardViewModel.is_qy, cardViewModel.is_sm);
            //显示更多
            binding.more.setOnClickListener(v -> {
                showMoreDialog(cardViewModel);
            });
            // executePendingBindings applies the new model at once, so a recycled view does not
            // show the old item's text for a frame.
            binding.setViewModel(cardViewModel);
            binding.executePendingBindings();
        }
    }

    /**
     * Takes the foreground activity from AppManager and casts it to FragmentActivity to reach its
     * fragment manager; a null or non-FragmentActivity current activity makes this throw.
     */
    private void showMoreDialog(VerticalVideoCardViewModel cardViewModel) {
        final BottomDialogFragment dialog = new BottomDialogFragment();
        FragmentActivity activity = (FragmentActivity) AppManager.getInstance().currentActivity();
        dialog.setFragmentManager(activity.getSupportFragmentManager());
        // bindView runs after the dialog inflates dialog_video_item_more, so the ids looked up
        // below must exist in that layout.
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.more_recyclerview);
                // Four columns, with 25dp and 20dp passed to the grid spacing decoration.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, DensityUtils.dip2px(getContext(), 25), DensityUtils.dip2px(getContext(), 20)));
                DialogListAdapter adapter = new DialogListAdapter(getContext());
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new DialogListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        //dialog dismiss
                        dialog.dismissDialogFragment();
                        // Positions 0 and 1 both open the share card screen with the card's id,
                        // author avatar, nickname, title and cover.
                        switch (position) {
                            case 0:
                            case 1:
                                ShareCardActivity.start(context, cardViewModel.id, cardViewModel.authorUrl
                                        , cardViewModel.nickName, cardViewModel.title, cardViewModel.coverUrl);
                                break;
                            case 2:
                                // Shows a toast telling the user that similar recommendations will
                                // be reduced and that logging in makes this more accurate; no
                                // other action is taken.
                                ToastUtil.show("减少类似推荐内容，登录更准确");
                                break;

                            case 3:
                                ARouter.getInstance()
                                        .build("/user/jubao")
                                        .withString("video_id", String.valueOf(cardViewModel.videoId))
                                        .navigation();
                                break;
                            case 4:
                                // Casting acts only while a player is current: it pauses it and
                                // keeps the reference in player, so the connect callback switches
                                // projection mode on this same player even if CURRENT_JZVD changes
                                // later.
                                if (JzvdCustom.CURRENT_JZVD != null) {
                                    JzvdCustom.CURRENT_JZVD.onStatePause();
                                    final Object player = JzvdCustom.CURRENT_JZVD;
                                    final ProjectScreenHelper projectScreenHelper = ProjectScreenHelper.getInstance(activity);
                                    // Inside this case position is always 4; it is passed with two
                                    // empty strings and the card's play URL.
                                    projectScreenHelper.initParams("", "", cardViewModel.playerUrl, position);
                                    projectScreenHelper.showProjectScreenDialog();
                                    projectScreenHelper.startSearchDevice();
                                    projectScreenHelper.setOnstateListener(new ProjectScreenHelper.OnStateListener() {
                                        @Override
                                        public void onConnectDevice(boolean state) {
                                            ((JzvdCustom) player).changeProjectScreenMode(state);
                                        }
                                    });
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialogFragment();
                    }
                });
            }
        });
        // Dim behind at 50%, a tap outside closes it, and the tag names the fragment when it is
        // shown.
        dialog.setLayoutRes(R.layout.dialog_video_item_more)
                .setDimAmount(0.5f)
                .setTag("BottomDialog")
                .setCancelOutside(true)
                .show();
    }

    /**
     * Callback contract with the card's model and a play position; nothing in this provider calls
     * it.
     */
    public interface CommunityCardProviderLisenter {
        void onPlay(final VerticalVideoCardViewModel cardViewModel, int playPos);
    }
}
