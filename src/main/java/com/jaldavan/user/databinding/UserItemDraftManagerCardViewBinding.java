/*
 * Gives typed access to the views of the draft card layout and holds the VideoManagerCardViewModel
 * that card displays. Callers get an instance through an inflate or bind factory, then hand a view
 * model to setViewModel. The subclass version of setViewModel stores the model and schedules a
 * rebind, and getViewModel returns the last value stored.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

/**
 * Binding for user_item_draft_manager_card_view: one draft.
 */
public abstract class UserItemDraftManagerCardViewBinding extends ViewDataBinding {
  /**
   * Exposed so callers can reach the delete and edit text views directly; the binding itself sets
   * no text or listener on either of them.
   */
  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView editTv;

  /**
   * Null until setViewModel is first called; the subclass writes it only in setViewModel, together
   * with dirty bit 0x1 and a BR.viewModel notification.
   */
  @Bindable
  protected VideoManagerCardViewModel mViewModel;

  protected UserItemDraftManagerCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deleteTv, TextView editTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTv = deleteTv;
    this.editTv = editTv;
  }

  public abstract void setViewModel(@Nullable VideoManagerCardViewModel viewModel);

  @Nullable
  public VideoManagerCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing the parent with attachToRoot false lets the inflater build the root's layout params
   * from that parent without adding the view to it.
   */
  @NonNull
  public static UserItemDraftManagerCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed to the binding adapters; the overloads without it pass
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static UserItemDraftManagerCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserItemDraftManagerCardViewBinding>inflateInternal(inflater, R.layout.user_item_draft_manager_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemDraftManagerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemDraftManagerCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserItemDraftManagerCardViewBinding>inflateInternal(inflater, R.layout.user_item_draft_manager_card_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one; the cast relies
   * on that layout id.
   */
  public static UserItemDraftManagerCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemDraftManagerCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserItemDraftManagerCardViewBinding)bind(component, view, R.layout.user_item_draft_manager_card_view);
  }
}
