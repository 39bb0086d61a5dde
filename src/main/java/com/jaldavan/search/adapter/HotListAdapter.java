/*
 * Shows a numbered ranking of video titles in a RecyclerView, one card per item of a list the
 * caller supplies. Binding numbers each row from its position, gives the first three ranks their
 * own color, and wires a click that reports the item's workId (or its title when workId is empty)
 * to an optional listener and logs an analytics event through MobclickAgent.
 */
package com.jaldavan.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.search.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotListAdapter extends RecyclerView.Adapter<HotListAdapter.ViewHolder> {

    private List<BaseCustomViewModel> mList = new ArrayList<>();
    private Context mContext ;
    private LayoutInflater inflater;

    /**
     * item click listener
     */

    private OnItemClickListener onItemClickListener;

    public HotListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the list reference; the RecyclerView shows the new list after the caller
     * triggers a notify. A null list is allowed, since binding and counting treat it as empty.
     */
    public void setListData(List<BaseCustomViewModel> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public HotListAdapter.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        return new HotListAdapter.ViewHolder(inflater.inflate(R.layout.search_hotword_card, viewGroup , false));
    }

    @Override
    public void onBindViewHolder( HotListAdapter.ViewHolder holder, int position) {
        if (mList == null) {
            return;
        }

        // Every item must be a VideoCardViewModel; any other BaseCustomViewModel makes this cast
        // throw.
        VideoCardViewModel item = (VideoCardViewModel) mList.get(position);

        // Rank is one-based: position 0 shows "1", position 4 shows "5".
        holder.tv_video_order.setText((position + 1) + "");
        holder.tv_video_title.setText((item.title));

        // Positions 0, 1 and 2 (ranks 1 to 3) get the first color; every later rank gets the
        // second.
        if (position < 3) {
            holder.tv_video_order.setTextColor(Color.parseColor("#FE8402"));
        } else {
            holder.tv_video_order.setTextColor(Color.parseColor("#999999"));
        }

        holder.itemView.setOnClickListener(v -> {

            String workId = item.workId;
            // Items without a workId still report something usable, e.g. an empty workId with
            // title "X" reports "X".
            if (TextUtils.isEmpty(workId)) {
                workId = item.title;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(workId);
            }
            // The analytics event is sent whether or not a listener is set.
            Map<String, Object> map = new HashMap<>();
            map.put("Um_Key_VideoName", item.title);
            map.put("page", "搜索排行榜页");
            MobclickAgent.onEventObject(mContext, "searchhot_poster_click", map);
        });

    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_video_order; //热搜位序号
        private TextView tv_video_title; //视频标题

        ViewHolder(View itemView) {
            super(itemView);
            tv_video_order = (TextView) itemView.findViewById(R.id.tv_rank_order);
            tv_video_title = (TextView) itemView.findViewById(R.id.tv_video_title);
        }

    }


    /** 点击事件回调 */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String workId);
    }

}
