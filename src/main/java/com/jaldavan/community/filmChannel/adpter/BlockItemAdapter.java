/*
 * Shows a list of album entries as cards in channel_block_card and routes a tap to the right
 * screen. The list comes from setListData. onBindViewHolder fills the cover, title, subtitle,
 * remark badge and version badge, then sets a click handler. The handler calls
 * JzvdCustom.releaseAllVideos and opens either a web page, a collection detail route or a video
 * route. On the in-app paths it also records analytics events. A null list is treated as empty by
 * both the count and the bind.
 */
package com.jaldavan.community.filmChannel.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.community.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockItemAdapter extends RecyclerView.Adapter<BlockItemAdapter.ViewHolder> {
    /**
     * Used to inflate cards, to start WebViewActivity and as the context for both analytics calls.
     */
    private Context mContext;
    /**
     * Starts empty, but setListData may replace it with null, so every reader checks for null
     * first.
     */
    private List<AlbumDetailDataBean> mList = new ArrayList<>();
    private LayoutInflater inflater;

    public BlockItemAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only swaps the list reference; no change notification is sent here, so the caller triggers
     * any redraw.
     */
    public void setListData(List<AlbumDetailDataBean> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.channel_block_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // Returns before any view is touched, so a null list leaves the holder as it was.
        if (mList == null) return;

        AlbumDetailDataBean bean = mList.get(position);
        // The slide picture is preferred; vod_pic is used only when the slide value is null or
        // empty.
        if (!TextUtils.isEmpty(bean.getVod_pic_slide()))
            CommonBindingAdapters.loadImageCrop(holder.iv_video_cover, bean.getVod_pic_slide());
        else
            CommonBindingAdapters.loadImageCrop(holder.iv_video_cover, bean.getVod_pic());
        holder.tv_video_title.setText(bean.getVod_name());

        // The subtitle is set on both branches because holders are recycled, so an empty subtitle
        // must overwrite the text left by an earlier item.
        if (!TextUtils.isEmpty(bean.getVod_sub())) {
            holder.tv_video_subtitle.setText(bean.getVod_sub());
        } else {
            holder.tv_video_subtitle.setText("");
        }

        // The remark text and its background view are always shown or hidden together.
        if (!TextUtils.isEmpty(bean.getVod_remarks())) {
            holder.tv_video_remark.setText(bean.getVod_remarks());
            holder.tv_video_remark.setVisibility(View.VISIBLE);
            holder.video_remark_bg.setVisibility(View.VISIBLE);
        } else {
            holder.tv_video_remark.setVisibility(View.GONE);
            holder.video_remark_bg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getVod_version())) {
            holder.tv_video_symbol.setText(bean.getVod_version());
            holder.tv_video_symbol.setVisibility(View.VISIBLE);
            // Only the two exact version labels listed here get the brown text on the
            // block_item_symbol_bg badge; any other non-empty version gets the red badge with
            // white text. Both branches set colour and background, so a recycled view cannot keep
            // the other style.
            if ("抢先版".equals(bean.getVod_version()) || "1080P".equals(bean.getVod_version())) {
                holder.tv_video_symbol.setTextColor(Color.parseColor("#7B3D0E"));
                holder.tv_video_symbol.setBackgroundResource(R.drawable.block_item_symbol_bg);
            } else {
                holder.tv_video_symbol.setBackgroundResource(R.drawable.block_item_symbol_bg_red);
                holder.tv_video_symbol.setTextColor(Color.WHITE);
            }
        } else {
            holder.tv_video_symbol.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            String id = bean.getVod_id();
            // Any positive vod_copyright value sends the tap to a web page (for example 1), while
            // 0 or a negative value uses the in-app routes below.
            boolean isCopyright = (bean.getVod_copyright() > 0);

            // Runs before either branch, so releaseAllVideos is called for web and in-app taps
            // alike.
            JzvdCustom.releaseAllVideos();

            if (isCopyright) {
                WebViewActivity.start(mContext, bean.getVod_jumpurl());
            } else {
                // Types 3 and 4 open collection details with an empty playVideoId; every other
                // type opens the video page keyed by albumId.
                if (bean.getType() == 3 || bean.getType() == 4) {
                    ARouter.getInstance().build("/home/CollectFeaturedDetails").withString("collectId", id).withString("playVideoId", "").navigation();
                } else {
                    ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", id).navigation();
                }

                playPosterClickStatistic(mContext, bean.getVod_name());

                // The recommendation click event is sent only when trace_info is non-empty.
                if (!TextUtils.isEmpty(bean.getTrace_info())) {
                    // The work id is the vod id with a "vod" prefix, so id "123" becomes "vod123".
                    String workId = "vod" + bean.getVod_id();
                    Map<String, String> originData = new HashMap<>();
                    originData.put("page_id", "BlockItemAdapter");
                    originData.put("module_id", "module-community");
                    originData.put("work_id", workId);
                    originData.put("work_name", bean.getVod_name());
                    // This is the adapter position captured when the card was bound, stored as a
                    // string such as "4".
                    originData.put("position_id", position + "");
                    // A fixed default label is used when trace_id is empty; the same value is
                    // passed as both the first and the last argument.
                    String dataType = TextUtils.isEmpty(bean.getTrace_id()) ? "Alibaba" : bean.getTrace_id();
                    MobRecAgent.onRecEvent(mContext, dataType, bean.getTrace_info(), workId, "item", originData, MobRecAgent.BHV_EVT_TYPE.click, "1", "101", dataType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_video_cover;
        private TextView tv_video_title;
        private TextView tv_video_subtitle;
        private TextView tv_video_remark;
        private TextView tv_video_symbol;

        private View video_remark_bg;

        /**
         * The title and subtitle fields are looked up by the tv_film_* ids, not by the tv_video_*
         * names of the fields.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iv_video_cover = itemView.findViewById(R.id.iv_video_cover);
            this.tv_video_remark = itemView.findViewById(R.id.tv_video_remark);
            this.tv_video_symbol = itemView.findViewById(R.id.tv_video_symbol);
            this.tv_video_title = itemView.findViewById(R.id.tv_film_title);
            this.tv_video_subtitle = itemView.findViewById(R.id.tv_film_subtitle);
            this.video_remark_bg = itemView.findViewById(R.id.video_remark_bg);
        }
    }

    //放映厅海报点击统计
    private void playPosterClickStatistic(Context context, String videoName) {
        // Sends an album_poster_click event with the video name and a fixed page label through
        // MobclickAgent.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", videoName);
        map.put("page", "放映厅");
        MobclickAgent.onEventObject(context, "album_poster_click", map);
    }

}
