/*
 * Draws a recommended album card with cover and name, and reports recommendation events for it.
 * Each bind sends an expose event and each tap a click event through submitRecEvent, which builds
 * the payload for MobRecAgent.onRecEvent. A tap then finishes the hosting Activity, releases all
 * videos, and opens "/video/VideoNoSmooth" through ARouter with the card's albumId.
 */
package com.jaldavan.player.adapter.provider;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.player.R;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendCardViewModel;
import com.jaldavan.player.databinding.PlayItemAlbumRecommendItemCardBinding;

import java.util.HashMap;
import java.util.Map;

public class AlbumRecommendItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.play_item_album_recommend_item_card;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Binds once per holder; convert reads the binding back and draws nothing if it is
        // missing.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) {
            return;
        }
        PlayItemAlbumRecommendItemCardBinding dataBinding = (PlayItemAlbumRecommendItemCardBinding) helper.getBinding();
        if (dataBinding == null) {
            return;
        }
        final AlbumRecommendCardViewModel videoRecItemViewModel = (AlbumRecommendCardViewModel) item;

        CommonBindingAdapters.loadImageCrop(dataBinding.ivVideoCover, videoRecItemViewModel.vod_pic);
        dataBinding.tvVideoTitle.setText(videoRecItemViewModel.vod_name);
        // Sent on every bind, so a card scrolled back into view or redrawn reports another
        // exposure.
        submitRecEvent(videoRecItemViewModel, MobRecAgent.BHV_EVT_TYPE.expose, helper.getAdapterPosition());
        dataBinding.albumVideoItemCardLayout.setOnClickListener(v -> {
            // The position is read at tap time, so it reflects where the card sits when tapped.
            submitRecEvent(videoRecItemViewModel, MobRecAgent.BHV_EVT_TYPE.click, helper.getAdapterPosition());

            // Only an Activity context is finished and its videos released; with any other context
            // the navigation still happens and both steps are skipped.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
                JzvdCustom.releaseAllVideos();
            }
            ARouter.getInstance()
                    .build("/video/VideoNoSmooth")
                    .withString("albumId", videoRecItemViewModel.albumId)
                    .withTransition(R.anim.user_dialog_slide_in, R.anim.user_dialog_slide_out)
                    .navigation();
        });

        dataBinding.executePendingBindings();

    }

    /**
     * Reports one recommendation event; nothing is sent for a null item or an empty trace_info.
     * The work id is the albumId prefixed with "vod", so albumId "12" becomes "vod12", and the
     * position goes into the map as text.
     */
    private void submitRecEvent(AlbumRecommendCardViewModel videoItemViewModel, MobRecAgent.BHV_EVT_TYPE evt_type, int index) {
        if (null == videoItemViewModel) {
            return;
        }
        if (TextUtils.isEmpty(videoItemViewModel.trace_info)) {
            return;
        }
        String workId = "vod" + videoItemViewModel.albumId;
        String pageId = "AlbumRecommendItemProvider";
        String moduleId = "module-player";
        String workType = "item";
        String uvTest = "1";
        String appId = "103";
        Map map = new HashMap();
        map.put("page_id", pageId);
        map.put("module_id", moduleId);
        map.put("work_id", workId);
        map.put("work_name", videoItemViewModel.vod_name);
        map.put("position_id", "" + index);
        // An empty trace_id or scene_id falls back to fixed defaults, so the event always carries
        // both values.
        String traceId = TextUtils.isEmpty(videoItemViewModel.trace_id) ? "Alibaba" : videoItemViewModel.trace_id;
        String sceneId = TextUtils.isEmpty(videoItemViewModel.scene_id) ? "a1001" : videoItemViewModel.scene_id;
        MobRecAgent.onRecEvent(getContext(), traceId, videoItemViewModel.trace_info, workId, workType, map, evt_type, uvTest, appId, sceneId);
    }

    @Override
    public int getItemViewType() {
        // View type 10 routes recommended album cards to this provider.
        return 10;
    }
}
