/*
 * Renders one ranking-list entry as a card by binding an AlbumDetailCardViewModel's cover, title,
 * category, blurb and score into a data-bound layout. The entry's 1-based list position is shown
 * as its rank badge. Tapping the card stops any playing video, then opens the item's jump URL in a
 * web page or routes to the video page by album id. The video-page path also reports the click to
 * two analytics services.
 */
package com.jaldavan.community.rankList.adapter.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ItemRanklistCardBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RankListItemCardProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.item_ranklist_card;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Binds once per holder so convert can read the binding back from the holder instead of
        // inflating or binding again on every bind.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        // Assumes every item routed to this provider is an AlbumDetailCardViewModel; any other
        // model type here throws ClassCastException.
        AlbumDetailCardViewModel model = (AlbumDetailCardViewModel) baseCustomViewModel;
        ItemRanklistCardBinding binding = (ItemRanklistCardBinding) baseViewHolder.getBinding();
        CommonBindingAdapters.loadImageCrop(binding.ivVideoCover, model.vod_pic);
        binding.tvFilmTitle.setText(model.vod_name);
        String vodClass = model.vod_class;
        // Both branches set the text so a recycled holder never keeps the previous item's
        // category.
        if (!TextUtils.isEmpty(vodClass)) {
            binding.tvFilmCategory.setText(vodClass);
        }else {
            binding.tvFilmCategory.setText("");
        }
        binding.tvFilmDesc.setText(model.vod_blurb);
        // Rank number shown on the card is the 1-based list position
        int textNum = baseViewHolder.getAbsoluteAdapterPosition() + 1;
        binding.tvVideoRemark.setText("" + textNum);
        // The top three ranks get their own badge backgrounds, e.g. position 0 shows "1" on the
        // first-place background, while position 5 shows "6" on the normal one.
        if (textNum == 1) {
            binding.tvVideoRemark.setBackgroundResource(R.drawable.bg_ranklist_card_first);
        } else if (textNum == 2) {
            binding.tvVideoRemark.setBackgroundResource(R.drawable.bg_ranklist_card_second);
        } else if (textNum == 3) {
            binding.tvVideoRemark.setBackgroundResource(R.drawable.bg_ranklist_card_third);
        } else {
            binding.tvVideoRemark.setBackgroundResource(R.drawable.bg_ranklist_card_normal);
        }
        // The score is shown only when present and converted to a value above zero, e.g. "8.5" is
        // shown but "0" hides the view.
        if (!TextUtils.isEmpty(model.vod_score) && BaseTypeUtils.stof(model.vod_score) > 0) {
            binding.tvFilmScore.setText(model.vod_score);
            binding.tvFilmScore.setVisibility(View.VISIBLE);
        } else {
            binding.tvFilmScore.setVisibility(View.GONE);
        }
        baseViewHolder.itemView.setOnClickListener(v -> {
            String albumId = model.albumId;
            boolean jump = model.isJump;
            // Stops any playing video before leaving the list for another page.
            JzvdCustom.releaseAllVideos();
            if (jump) {
                WebViewActivity.start(getContext(), model.vod_jumpurl);
            } else {
                ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withString("albumId", albumId)
                        .navigation();
                playPosterClickStatistic(getContext(), model.vod_name);
                String traceInfo = !TextUtils.isEmpty(model.trace_info) ? model.trace_info : "1";
                if (TextUtils.isEmpty(traceInfo)) return;
                // The tracked work id is "vod" followed by the album id, e.g. album 123 becomes
                // "vod123".
                String workId = "vod" + model.albumId;
                Map ext = new HashMap<>();
                ext.put("page_id", "FilterAlbumCardProvider");
                ext.put("module_id", "module-community");
                ext.put("work_id", workId);
                ext.put("work_name", model.vod_name);
                // The position is read when the click happens, so it reflects the card's current
                // place in the list.
                ext.put("position_id", baseViewHolder.getAdapterPosition() + "");
                // Falls back to a fixed trace id when the model has none.
                String traceId = TextUtils.isEmpty(model.trace_id) ? "Alibaba" : model.trace_id;
                MobRecAgent.onRecEvent(getContext(), traceId, model.trace_info, workId, "item", ext, MobRecAgent.BHV_EVT_TYPE.click, "1", "101", model.scene_id);
            }
        });
    }

    /**
     * Sends a poster-click event with the video name and a fixed ranking-page label.
     */
    private void playPosterClickStatistic(Context context, String videoName) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", videoName);
        map.put("page", "排行榜页");
        MobclickAgent.onEventObject(context, "album_poster_click", map);
    }

    /**
     * Returns the view type the multi-type adapter uses to route items to this provider.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }
}
