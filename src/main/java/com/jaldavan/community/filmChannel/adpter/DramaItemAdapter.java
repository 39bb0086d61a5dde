/*
 * Shows DJX dramas as vertical cards that are sized to a third of the screen width. On a tap it
 * opens the drama detail route at a chosen episode. Binding sets the card size, cover, title, type
 * line and one badge chosen by potential or level. The click handler first reads the play record
 * for the drama, then picks an episode from that record or from the drama's own index, then
 * navigates from inside the record callback. setListData and getListData share the same list
 * reference.
 */
package com.jaldavan.community.filmChannel.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.PlayHistoryUtils;
import com.jaldavan.community.R;

import java.util.ArrayList;
import java.util.List;

public class DramaItemAdapter extends RecyclerView.Adapter<DramaItemAdapter.ViewHolder> {
    private Context mContext;
    private List<DJXDrama> mList = new ArrayList<>();
    private LayoutInflater inflater;

    public DramaItemAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the reference without notifying observers, so the caller must refresh the adapter
     * itself.
     */
    public void setListData(List<DJXDrama> list) {
        this.mList = list;
    }

    /**
     * Returns the live list that the adapter reads, not a copy, so changes to it show on the next
     * bind.
     */
    public List<DJXDrama> getListData() {
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.channel_vertical_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mList == null) return;

        // The width is a third of the screen minus 22dp, using integer division. For example, a
        // 1080px screen at density 3 gives (1080 - 66) / 3 = 338px, and the cover is then 338 * 3
        // / 2 = 507px tall.
        int itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(mContext, 22f)) / 3;
        // The size is set again on every bind because holders are reused and the width depends on
        // the current screen width.
        holder.root.getLayoutParams().width = itemWidth;
        holder.iv_video_cover.getLayoutParams().width = itemWidth;
        holder.iv_video_cover.getLayoutParams().height = itemWidth * 3 / 2;

        DJXDrama bean = mList.get(position);
        CommonBindingAdapters.loadImageCrop(holder.iv_video_cover, bean.coverImage);
        holder.tv_video_title.setText(bean.title);

        // The subtitle shows the drama type and is cleared when the type is empty, so recycled
        // cards don't keep old text.
        if (!TextUtils.isEmpty(bean.type)) {
            holder.tv_video_subtitle.setText(bean.type);
        } else {
            holder.tv_video_subtitle.setText("");
        }

        // The potential flag is checked first, so a drama that is potential and also has
        // levelLabel 1 shows only the red potential badge.
        if (bean.isPotential) {
            holder.tv_video_symbol.setText("潜力剧");
            holder.tv_video_symbol.setVisibility(View.VISIBLE);
            holder.tv_video_symbol.setBackgroundResource(R.drawable.block_item_symbol_bg_red);
            holder.tv_video_symbol.setTextColor(Color.WHITE);
        } else if (bean.levelLabel == 1) {
            holder.tv_video_symbol.setText("热播剧");
            holder.tv_video_symbol.setVisibility(View.VISIBLE);
            holder.tv_video_symbol.setTextColor(Color.parseColor("#7B3D0E"));
            holder.tv_video_symbol.setBackgroundResource(R.drawable.block_item_symbol_bg);
        } else {
            holder.tv_video_symbol.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The numeric ids are turned into strings by concatenation, for use as the record key
            // and the route extras.
            String dramaId = "" + bean.id;//drama id
            String groupId = "" + bean.groupId;

            //read record
            String[] episode = new String[]{"1"};
            // The record key is the drama id with a "d" prefix, for example id 42 gives "d42".
            PlayHistoryUtils.getPlayRecord("d" + dramaId, true, new PlayHistoryUtils.GetPlayRecordListener() {
                @Override
                public void onFinish(long position, String data) {
                    if (!TextUtils.isEmpty(data)) {
                        // The record is split on "_" and its second part is taken as the episode,
                        // so "x_5" gives "5". Data with no "_" keeps the default.
                        String[] historys = data.split("_");
                        if (historys.length > 1) {
                            episode[0] = historys[1];
                        }
                    }
                    // An index of 1 or less leaves the episode from the record or the default; any
                    // higher index replaces it.
                    if(bean.index > 1){
                        //the drama's own episode index takes precedence over the record
                        episode[0] = bean.index + "";
                    }
                    // Navigation happens inside onFinish, so it waits for the record lookup.
                    // Integer.parseInt needs episode[0] to be a decimal integer string, or it
                    // throws NumberFormatException.
                    ARouter.getInstance().build("/home/drama_detail_douyin")
                            .withString("dramaId", dramaId)
                            .withInt("episode", Integer.parseInt(episode[0]))
                            .withString("groupId", groupId + "")
                            .withSerializable("from", DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD)
                            .navigation();
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, matching the null guard in onBindViewHolder.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_video_cover;
        private TextView tv_video_title;
        private TextView tv_video_subtitle;
        private TextView tv_video_remark;
        private TextView tv_video_symbol;

        private View video_remark_bg;
        private RelativeLayout root;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root is the card layout whose width onBindViewHolder overwrites.
            this.root = itemView.findViewById(R.id.channel_vertical_card_layout);
            this.iv_video_cover = itemView.findViewById(R.id.iv_video_cover);
            this.tv_video_remark = itemView.findViewById(R.id.tv_video_remark);
            this.tv_video_symbol = itemView.findViewById(R.id.tv_video_symbol);
            this.tv_video_title = itemView.findViewById(R.id.tv_film_title);
            this.tv_video_subtitle = itemView.findViewById(R.id.tv_film_subtitle);
            this.video_remark_bg = itemView.findViewById(R.id.video_remark_bg);
        }
    }

}
