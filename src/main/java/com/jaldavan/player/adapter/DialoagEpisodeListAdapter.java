/*
 * Fills a dialog list with the current page of collected videos and lets the user switch the
 * running player to another episode. Rows come from viewModel.currentPageVideoList, which
 * setViewModel replaces without notifying, so the caller has to refresh the adapter afterwards.
 * Binding compares each row's workId with the workId of the global current JzvdCustom player to
 * highlight the playing row. A click on another row swaps the player's source, reports the workId
 * to the listener, and rebinds all rows so the highlight moves.
 */
package com.jaldavan.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.player.R;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

import java.util.LinkedHashMap;

public class DialoagEpisodeListAdapter extends RecyclerView.Adapter<DialoagEpisodeListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the rows to show; while it is null the list is empty.
     */
    private CollectEpisodeViewModel viewModel;
    private Context mContext;

    public DialoagEpisodeListAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setViewModel(CollectEpisodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.player_item_collect_expand_video_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // These guards cover the same cases in which getItemCount reports zero rows.
        if(this.viewModel == null){
            return;
        }

        if(BaseTypeUtils.isListEmpty(this.viewModel.currentPageVideoList)){
            return;
        }

        // Every entry is treated as a VideoCollectViewModel, so any other type throws
        // ClassCastException here.
        VideoCollectViewModel model = (VideoCollectViewModel) this.viewModel.currentPageVideoList.get(position);
        CommonBindingAdapters.loadImageCrop(holder.iv_video_cover, model.coverUrl);
        // The order shown starts at one: position 0 displays "1".
        holder.tv_video_order.setText(position + 1 + "");
        holder.tv_video_title.setText(model.title);
        // A time of zero or less clears the view's text.
        if (model.videoTime > 0) {
            holder.tv_video_time.setText(DateTimeUtils.format(model.videoTime));
        } else {
            holder.tv_video_time.setText("");
        }

        //选中处理
        if (JzvdCustom.CURRENT_JZVD != null) {
            // CURRENT_JZVD is cast to JzvdCustom, so the current player must be that subclass for
            // the workId lookup to work.
            String workIdPlay = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
            // A row with an empty workId is never marked as playing, even when the player's id is
            // empty as well.
            boolean isSelect = (!TextUtils.isEmpty(model.workId) && model.workId.equals(workIdPlay));

            if (isSelect) {
                holder.tv_video_title.setTextColor(Color.parseColor("#FE8402"));
                holder.tv_playing_btn.setVisibility(View.VISIBLE);
            } else {
                holder.tv_video_title.setTextColor(Color.parseColor("#333333"));
                holder.tv_playing_btn.setVisibility(View.GONE);
            }

            // The flag is fixed at bind time. The notifyDataSetChanged after a switch rebinds
            // every row, so each click listener gets the new state.
            final boolean finalIsSelect = isSelect;
            holder.itemView.setOnClickListener(v -> {
                // Tapping the row that is already playing does nothing.
                if (finalIsSelect) {
                    return;
                }
                JzvdCustom jzvd = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                // src_bak takes precedence over playerUrl when it is non-empty, but only the
                // plain-URL branch below uses it.
                String url = TextUtils.isEmpty(model.src_bak) ?model.playerUrl:model.src_bak;
                String aliVideoId = model.ali_video_id;
                // A non-empty ali_video_id takes precedence over any URL: the source becomes a map
                // holding it under "vid". In both branches saved progress is looked up by
                // playerUrl. The workId is set before changeUrl, so the rebind below highlights
                // the new row.
                if(!TextUtils.isEmpty(aliVideoId)){
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("vid", aliVideoId);
                    JZDataSource jzDataSource = new JZDataSource(map, model.title);
                    jzvd.setWorkId(model.workId);
                    jzvd.changeUrl(jzDataSource, JZUtils.getSavedProgress(mContext, model.playerUrl));
                }else{
                    JZDataSource jzDataSource = new JZDataSource(url, model.title);
                    jzvd.setWorkId(model.workId);
                    jzvd.changeUrl(jzDataSource, JZUtils.getSavedProgress(mContext, model.playerUrl));
                }

                // The listener receives the workId only after the player has already switched.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(model.workId);
                }

                notifyDataSetChanged();

            });
        } else {
            // Without a current player, rows are not clickable. Clearing the listener stops a
            // recycled holder from firing a click that was bound for an earlier row.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // There are zero rows when no model is set or its current page list is empty.
        if (this.viewModel == null) {
            return 0;
        }

        if(BaseTypeUtils.isListEmpty(this.viewModel.currentPageVideoList)){
            return 0;
        }

        return this.viewModel.currentPageVideoList.size();
    }

    /**
     * Looks up the card's child views once per inflated row, so binding reuses them instead of
     * searching again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_video_cover;
        private TextView tv_video_time;
        private TextView tv_video_order;
        private TextView tv_video_title;
        private TextView tv_playing_btn;
        private RelativeLayout video_cover_layout;

        ViewHolder(View itemView) {
            super(itemView);
            iv_video_cover = itemView.findViewById(R.id.iv_video_cover);
            tv_video_time = itemView.findViewById(R.id.tv_video_time);
            tv_video_order = itemView.findViewById(R.id.tv_video_order);
            tv_video_title = itemView.findViewById(R.id.tv_video_title);
            tv_playing_btn = itemView.findViewById(R.id.tv_playing_btn);
        }
    }

    /**
     * This listener is optional: when it is unset, clicks still switch the player but report
     * nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(String workId);
    }
}
