/*
 * Gives typed access to four named views of the user_item_notice_manager_card_view layout and
 * keeps the NoticeManagerCardViewModel shown in that card. The inflate overloads funnel into
 * inflateInternal with that layout resource, and the bind overloads wrap a view already built from
 * it. Overloads without a component use DataBindingUtil.getDefaultComponent(). setViewModel is
 * left to a concrete subclass, which writes mViewModel; getViewModel reads it back.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

public abstract class UserItemNoticeManagerCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noticeLogo;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final ImageView redTip;

  @NonNull
  public final TextView timeTextView;

  /**
   * Set only through the subclass's setViewModel and null before that, so getViewModel may return
   * null.
   */
  @Bindable
  protected NoticeManagerCardViewModel mViewModel;

  /**
   * Stores each view once for the binding's lifetime and forwards the first three arguments to
   * ViewDataBinding unchanged.
   */
  protected UserItemNoticeManagerCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView noticeLogo, TextView noticeTv, ImageView redTip,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeLogo = noticeLogo;
    this.noticeTv = noticeTv;
    this.redTip = redTip;
    this.timeTextView = timeTextView;
  }

  public abstract void setViewModel(@Nullable NoticeManagerCardViewModel viewModel);

  @Nullable
  public NoticeManagerCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserItemNoticeManagerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemNoticeManagerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the card to root; with false, root contributes
    // only layout parameters.
    return ViewDataBinding.<UserItemNoticeManagerCardViewBinding>inflateInternal(inflater, R.layout.user_item_notice_manager_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemNoticeManagerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemNoticeManagerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the card is inflated detached and takes no layout parameters from a container.
    return ViewDataBinding.<UserItemNoticeManagerCardViewBinding>inflateInternal(inflater, R.layout.user_item_notice_manager_card_view, null, false, component);
  }

  public static UserItemNoticeManagerCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemNoticeManagerCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up against this layout id and casts the result, so the view must come from
    // user_item_notice_manager_card_view.
    return (UserItemNoticeManagerCardViewBinding)bind(component, view, R.layout.user_item_notice_manager_card_view);
  }
}
