/*
 * Wraps another RecyclerView adapter and adds a loading row at the end, at the start, or at both,
 * and asks a listener for more data when that row is bound. Two pairs of flags drive this.
 * keepOnAppendingAfter and keepOnAppendingBefore decide whether each loading row exists.
 * dataPendingAfter and dataPendingBefore block repeated requests until the caller answers with
 * onDataReadyAfter or onDataReadyBefore. While the leading row is shown, positions shift by one,
 * and every position passed to the wrapped adapter goes through getWrappedAdapterPosition. Load
 * requests are posted to the main thread rather than called during binding.
 */
package com.jaldavan.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class EndlessRecyclerViewAdapter extends RecyclerViewAdapterWrapper {
  /**
   * View type codes for the two loading rows; they must differ from every type the wrapped adapter
   * returns, or its rows would be built as loading rows.
   */
  public static final int TYPE_PENDING_AFTER = 999;
  public static final int TYPE_PENDING_BEFORE = 888;
  private final Context context;
  private final int pendingViewResId;
  private AtomicBoolean keepOnAppendingAfter;
  /**
   * Set from the moment a trailing load is requested until onDataReadyAfter or restartAppending
   * clears it, so rebinding the loading row does not request again.
   */
  private AtomicBoolean dataPendingAfter;
  private RequestToLoadMoreListener requestToLoadMoreListener;
  /**
   * Fixed loading-row height in pixels; zero or less leaves the inflated layout's own height.
   */
  private int pendingHeight;
  private AtomicBoolean keepOnAppendingBefore;
  private AtomicBoolean dataPendingBefore;

  public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrapped) {
    this(context, wrapped, R.layout.item_loading, false, false);
  }

  public EndlessRecyclerViewAdapter(Context context, int pendingViewResId,
      RecyclerView.Adapter wrapped) {
    this(context, wrapped, pendingViewResId, false, false);
  }

  /**
   * Both pending flags start cleared, so the first bind of any enabled loading row triggers a
   * request.
   */
  public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrapped,
      int pendingViewResId, boolean keepOnAppendingAfter, boolean keepOnAppendingBefore) {
    super(wrapped);
    this.context = context;
    this.pendingViewResId = pendingViewResId;
    this.keepOnAppendingAfter = new AtomicBoolean(keepOnAppendingAfter);
    this.keepOnAppendingBefore = new AtomicBoolean(keepOnAppendingBefore);
    this.dataPendingAfter = new AtomicBoolean(false);
    this.dataPendingBefore = new AtomicBoolean(false);
  }

  public void setRequestToLoadMoreListener(RequestToLoadMoreListener requestToLoadMoreListener) {
    this.requestToLoadMoreListener = requestToLoadMoreListener;
  }

  private void stopAppending() {
    setKeepOnAppendingAfter(false);
    setKeepOnAppendingBefore(false);
    getWrappedAdapter().notifyDataSetChanged();
  }

  /**
   * Call when a trailing load finishes, passing false when no more data exists. The pending flag
   * is cleared so the next bind of the loading row can request again. A notify is sent only when
   * the flag really changes, because that adds or removes the loading row.
   */
  public void onDataReadyAfter(final boolean keepOnAppending) {
    dataPendingAfter.set(false);
    final boolean needToNotify = this.keepOnAppendingAfter.get() != keepOnAppending;
    if (needToNotify) getWrappedAdapter().notifyDataSetChanged();
    setKeepOnAppendingAfter(keepOnAppending);
  }

  /**
   * Works like onDataReadyAfter, applied to the leading loading row.
   */
  public void onDataReadyBefore(final boolean keepOnAppending) {
    dataPendingBefore.set(false);
    final boolean needToNotify = this.keepOnAppendingBefore.get() != keepOnAppending;
    if (needToNotify) getWrappedAdapter().notifyDataSetChanged();
    setKeepOnAppendingBefore(keepOnAppending);
  }

  public void setPendingHeight(int height) {
    pendingHeight = height;
  }

  public void setKeepOnAppendingAfter(boolean newValue) {
    keepOnAppendingAfter.set(newValue);
  }

  public void setKeepOnAppendingBefore(boolean newValue) {
    keepOnAppendingBefore.set(newValue);
  }

  /**
   * Clears both pending flags and turns both loading rows back on, so the next bind of either row
   * asks for data again.
   */
  public void restartAppending() {
    dataPendingAfter.set(false);
    setKeepOnAppendingAfter(true);
    dataPendingBefore.set(false);
    setKeepOnAppendingBefore(true);
    getWrappedAdapter().notifyDataSetChanged();
  }

  private View getPendingView(ViewGroup parent) {
    return LayoutInflater.from(context).inflate(pendingViewResId, parent, false);
  }

  @Override
  public int getItemCount() {
    // For example, 10 wrapped items with both flags on give 12 rows, with the loading rows at
    // positions 0 and 11.
    return super.getItemCount() + (keepOnAppendingAfter.get() ? 1 : 0) + (
        keepOnAppendingBefore.get() ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    // The trailing check runs first, so with an empty wrapped adapter and only the after flag on,
    // position 0 is the trailing loading row.
    if (keepOnAppendingAfter.get() && position == getItemCount() - 1) {
      return TYPE_PENDING_AFTER;
    } else if (keepOnAppendingBefore.get() && position == 0) {
      return TYPE_PENDING_BEFORE;
    } else {
      return super.getItemViewType(getWrappedAdapterPosition(position));
    }
  }

  @Override
  public long getItemId(int position) {
    return super.getItemId(getWrappedAdapterPosition(position));
  }

  /**
   * With the leading row shown, position 1 maps to wrapped item 0; otherwise positions pass
   * through unchanged.
   */
  private int getWrappedAdapterPosition(int position) {
    if (keepOnAppendingBefore.get()) {
      position = position - 1;
    }
    return position;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_PENDING_AFTER || viewType == TYPE_PENDING_BEFORE) {
      return new PendingViewHolder(getPendingView(parent));
    } else {
      return super.onCreateViewHolder(parent, viewType);
    }
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // Binding a loading row is what triggers a load, so a request fires as soon as that row is
    // laid out.
    if (getItemViewType(position) == TYPE_PENDING_AFTER) {
      setPendingHeight(holder);
      // The flag is set before posting, so rebinds while waiting do nothing. It stays set even
      // with no listener, so a listener added later is not called until onDataReadyAfter or
      // restartAppending clears the flag.
      if (!dataPendingAfter.get()) {
        dataPendingAfter.set(true);
        if (requestToLoadMoreListener != null) {
          // Posting defers the callback past the current bind, so the listener can change data and
          // notify outside RecyclerView's layout pass.
          final Handler handler = new Handler(Looper.getMainLooper());
          handler.post(new Runnable() {
            @Override
            public void run() {
              requestToLoadMoreListener.onAfterLoadMoreRequested();
            }
          });
        }
      }
    } else if (getItemViewType(position) == TYPE_PENDING_BEFORE) {
      setPendingHeight(holder);
      if (!dataPendingBefore.get()) {
        dataPendingBefore.set(true);
        if (requestToLoadMoreListener != null) {
          final Handler handler = new Handler(Looper.getMainLooper());
          handler.post(new Runnable() {
            @Override
            public void run() {
              requestToLoadMoreListener.onBeforeLoadMoreRequested();
            }
          });
        }
      }
    } else {
      // Wrapped rows are bound with the shifted position, so the wrapped adapter sees its own
      // indexes.
      super.onBindViewHolder(holder, getWrappedAdapterPosition(position));
    }
  }

  /**
   * Replaces the row's layout params with wrap_content width and the stored height, and only when
   * a positive height was set.
   */
  private void setPendingHeight(RecyclerView.ViewHolder holder) {
    if (pendingHeight > 0) {
      RecyclerView.LayoutParams layoutParams =
          new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pendingHeight);
      holder.itemView.setLayoutParams(layoutParams);
    }
  }

  public boolean getBeforeAble() {
    return keepOnAppendingBefore.get();
  }

  public boolean getAfterAble() {
    return keepOnAppendingAfter.get();
  }

  public interface RequestToLoadMoreListener {
    void onAfterLoadMoreRequested();

    void onBeforeLoadMoreRequested();
  }

  /**
   * Holder for loading rows; it needs no binding, so it only wraps the inflated view.
   */
  static class PendingViewHolder extends BaseViewHolder {
    public PendingViewHolder(View view) {
      super(view);
    }
  }
}
