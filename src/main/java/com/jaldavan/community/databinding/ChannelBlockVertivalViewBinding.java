/*
 * Abstract binding that exposes the block's change label, list, "more" label and title as final
 * fields, and static ways to get an instance: inflate builds a tree from
 * channel_block_vertival_view, and bind wraps a tree already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on; the deprecated overloads take a
 * component and call the parent's inflateInternal or bind with this layout id.
 */
package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.community.R;

/**
 * Binding for R.layout.channel_block_vertival_view: a titled drama block with a change button.
 */
public abstract class ChannelBlockVertivalViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView rvBlockChange;

  @NonNull
  public final RecyclerView rvBlockView;

  @NonNull
  public final TextView tvBlockMore;

  @NonNull
  public final TextView tvBlockTitle;

  /**
   * Called by the subclass with the views it found in the tree; _localFieldCount is the number of
   * observed local fields.
   */
  protected ChannelBlockVertivalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rvBlockChange,
      RecyclerView rvBlockView,
      TextView tvBlockMore,
      TextView tvBlockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBlockChange = rvBlockChange;
    this.rvBlockView = rvBlockView;
    this.tvBlockMore = tvBlockMore;
    this.tvBlockTitle = tvBlockTitle;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters,
   * and root may be null.
   */
  @NonNull
  public static ChannelBlockVertivalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelBlockVertivalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelBlockVertivalViewBinding>inflateInternal(inflater, R.layout.channel_block_vertival_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view's layout_ attributes apply only once it is added to a
   * parent.
   */
  @NonNull
  public static ChannelBlockVertivalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelBlockVertivalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelBlockVertivalViewBinding>inflateInternal(inflater, R.layout.channel_block_vertival_view, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from channel_block_vertival_view; the result is
   * cast to this type.
   */
  public static ChannelBlockVertivalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelBlockVertivalViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChannelBlockVertivalViewBinding)bind(component, view, R.layout.channel_block_vertival_view);
  }
}
