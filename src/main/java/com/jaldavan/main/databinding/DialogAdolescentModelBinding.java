/*
 * Binds the five views of the layout dialog_adolescent_model, which has a LinearLayout root. The
 * inflate overloads create the layout and hand its root to bind. bind checks the ids in order and
 * returns a binding only when all five are present; otherwise it throws, naming the first absent
 * id.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavan.main.R;

/**
 * getRoot returns the LinearLayout root, which a dialog can use as its content view while the
 * fields give direct access to the close, open, cancel and title views.
 */
public final class DialogAdolescentModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final FrameLayout streamNameLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after each of the five lookups returned a view.
   */
  private DialogAdolescentModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull FrameLayout streamNameLayout,
      @NonNull TextView tvClose, @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.streamNameLayout = streamNameLayout;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdolescentModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdolescentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the attach happens in the next step so
    // that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_adolescent_model, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdolescentModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break leaves it holding the id that had no view under
    // rootView.
    missingId: {
      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.stream_name_layout;
      FrameLayout streamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamNameLayout == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the bound view's root is of another
      // type.
      return new DialogAdolescentModelBinding((LinearLayout) rootView, dialogCancel,
          streamNameLayout, tvClose, tvOpen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example the entry tvOpen when only that view is
    // absent, since earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
