/*
 * Shows a list of dialog menu rows, each an icon plus a name, and reports taps by row index to an
 * optional listener. The list comes either from the caller or from a fixed five-entry default
 * built by the one-argument constructor. The icon is chosen from the row position rather than from
 * the item, while the name comes from the item at that position. A listener can be set at any
 * time, because the click handler reads the field only when the tap happens.
 */
package com.jaldavan.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.R;
import com.jaldavan.common.bean.DialogItemBean;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {

  private Context mContext;
  private LayoutInflater inflater;
  private List<DialogItemBean> mList;
  private OnItemClickListener onItemClickListener;

  public DialogListAdapter(Context mContext, List<DialogItemBean> mList) {
    this.mList = mList;
    this.mContext = mContext;
    inflater = LayoutInflater.from(mContext);
  }

  /**
   * Builds the default list in a fixed order whose positions 0 to 4 match the icon cases in
   * onBindViewHolder, so reordering these entries means reordering those cases too.
   */
  public DialogListAdapter(Context mContext) {
    List<DialogItemBean> data = new ArrayList<>();
    DialogItemBean itemBean;
    itemBean = new DialogItemBean();
    itemBean.setName("微信好友");
    data.add(itemBean);
    itemBean = new DialogItemBean();
    itemBean.setName("朋友圈");
    data.add(itemBean);
    itemBean = new DialogItemBean();
    itemBean.setName("不感兴趣");
    data.add(itemBean);
    itemBean = new DialogItemBean();
    itemBean.setName("举报反馈");
    data.add(itemBean);
    itemBean = new DialogItemBean();
    itemBean.setName("投屏播放");
    data.add(itemBean);
    mList = data;
    this.mContext = mContext;
    inflater = LayoutInflater.from(mContext);
  }

  @NonNull @Override
  public DialogListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.item_dialog_more, parent, false));
  }

  @Override public void onBindViewHolder(@NonNull DialogListAdapter.ViewHolder holder,
      int position) {
    // Positions from 5 upward fall to default and set no icon on the row.
    switch (position) {
      case 0:
        holder.mIvIcon.setImageResource(R.mipmap.more_item_weixin_icon);
        break;
      case 1:
        holder.mIvIcon.setImageResource(R.mipmap.more_item_friends_icon);
        break;
      case 2:
        holder.mIvIcon.setImageResource(R.mipmap.more_item_dislike_icon);
        break;
      case 3:
        holder.mIvIcon.setImageResource(R.mipmap.more_item_feedback_icon);
        break;
      case 4:
        holder.mIvIcon.setImageResource(R.mipmap.more_item_dlna_icon);
        break;
      default:
        break;
    }
    DialogItemBean moreItemBean = mList.get(position);
    holder.mtvName.setText(moreItemBean.getName());
    // A new click listener replaces the one from the holder's previous row on every bind; it
    // captures this bind's position, so a tap reports the index the row was bound at.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Taps made before a listener is set are ignored rather than failing.
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(position);
        }
      }
    });
  }

  @Override public int getItemCount() {
    return mList.size();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    private ImageView mIvIcon;
    private TextView mtvName;

    ViewHolder(View itemView) {
      super(itemView);
      mtvName = itemView.findViewById(R.id.item_more_name);
      mIvIcon = itemView.findViewById(R.id.item_more_icon);
    }
  }

  /**
   * Receives the tapped row's index into the adapter's list, so callers look up the item
   * themselves.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
