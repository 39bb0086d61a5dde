/*
 * Lists cast target devices, marks the one ProjectScreenHelper is currently casting to, and starts
 * casting to a device when its row is tapped while a player exists. Rows come from a list of
 * BaseCustomViewModel that must hold DeviceViewModel entries, since each bind casts them.
 * setListData swaps the list without a refresh, whereas updateData swaps it and redraws. After a
 * tap, every row is redrawn so that the check mark follows the new cast target.
 */
package com.jaldavan.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.R;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.DeviceViewModel;
import com.jaldavan.common.manage.ProjectScreenHelper;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class DialogProjectScreenAdapter
    extends RecyclerView.Adapter<DialogProjectScreenAdapter.ViewHolder> {

  private Context mContext;
  private LayoutInflater inflater;
  List<BaseCustomViewModel> mList = new ArrayList<>();
  private boolean rewardFinish = false;

  public DialogProjectScreenAdapter(Context mContext) {
    this.mContext = mContext;
    inflater = LayoutInflater.from(mContext);
  }

  /**
   * Only replaces the list reference and does not tell RecyclerView, so use updateData once rows
   * are on screen.
   */
  public void setListData(List<BaseCustomViewModel> list) {
    mList = list;
  }

  public void updateData(List<BaseCustomViewModel> list) {
    mList = list;
    notifyDataSetChanged();
  }

  /**
   * 判断设备是否为正在连接中的设备
   *
   * @return true 为已连接，false 为未连接
   */
  private boolean isConnectingDevice(DeviceViewModel model) {
    if (model == null) {
      return false;
    }

    // The helper is asked on every call, so each bind reflects its current cast device rather than
    // a stored value.
    Device castDevice = ProjectScreenHelper.getInstance(mContext).getCastDevice();
    String connectedDeviceName = "";
    if (castDevice != null && castDevice.getDetails() != null) {
      connectedDeviceName = castDevice.getDetails().getFriendlyName();
    }

    // A null friendly name counts as not connected, which also keeps equals from being called on
    // null.
    if (connectedDeviceName == null) {
      return false;
    }
    // Devices are matched by display name only, so two devices with the same friendly name would
    // both show as connected.
    return connectedDeviceName.equals(model.deviceName);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.player_dialog_device_card, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // A null list is tolerated here and in getItemCount, which then reports zero rows.
    if (mList == null) return;

    // Unchecked cast: every entry must be a DeviceViewModel, or binding throws ClassCastException.
    DeviceViewModel model = (DeviceViewModel) mList.get(position);

    holder.tv_video_title.setText(model.deviceName);

    //是否连接中
    if (isConnectingDevice(model)) {
      holder.iv_check_device_status.setVisibility(View.VISIBLE);
    } else {
      holder.iv_check_device_status.setVisibility(View.GONE);
    }

    //最后一个index  不显示分割线
    if (position == mList.size() - 1) {
      holder.iv_line.setVisibility(View.GONE);
    } else {
      holder.iv_line.setVisibility(View.VISIBLE);
    }

    // 有播放器时才可点击投屏
    if (JzvdCustom.CURRENT_JZVD != null) {
      holder.itemView.setOnClickListener(view -> {
        ProjectScreenHelper.getInstance(mContext).playCast(model);
        // Redrawing all rows makes isConnectingDevice re-evaluate the check mark on every row
        // after the cast target changes.
        notifyDataSetChanged();
      });
    } else {
      // Clearing the listener is needed because recycled holders may still carry one from an
      // earlier bind.
      holder.itemView.setOnClickListener(null);
    }
  }

  @Override public int getItemCount() {
    if (mList == null) {
      return 0;
    }
    return mList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_video_title;
    private ImageView iv_check_device_status;
    private ImageView iv_line;
    private TextView tv_video_order;

    ViewHolder(View itemView) {
      super(itemView);
      tv_video_title = itemView.findViewById(R.id.tv_video_title);
      iv_check_device_status = itemView.findViewById(R.id.iv_check_device_status);
      iv_line = itemView.findViewById(R.id.line);
    }
  }
}
