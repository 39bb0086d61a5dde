/*
 * Binds the layout dialog_adolescent_tips: a LinearLayout root containing a button, a title image,
 * a nested LinearLayout and two text views. inflate creates the layout and passes its root to
 * bind. bind finds each child in a fixed order and builds the binding, or throws with the name of
 * the first id it could not find.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavan.main.R;

/**
 * The nested layoutContent and the root are separate LinearLayout objects; getRoot returns the
 * outer one.
 */
public final class DialogAdolescentTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCenter;

  @NonNull
  public final ImageView ivTitleImg;

  /**
   * Found by id beneath the root, so this is the inner container, never the root itself, even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all five views already resolved.
   */
  private DialogAdolescentTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCenter, @NonNull ImageView ivTitleImg,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonCenter = buttonCenter;
    this.ivTitleImg = ivTitleImg;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdolescentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdolescentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root, which bind needs.
    // The parent, when given, only shapes layout parameters.
    View root = inflater.inflate(R.layout.dialog_adolescent_tips, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdolescentTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw below only when
    // some lookup came back null.
    missingId: {
      id = R.id.button_center;
      Button buttonCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCenter == null) {
        break missingId;
      }

      id = R.id.ivTitleImg;
      ImageView ivTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after the child lookups, so a wrong root type shows up as a
      // ClassCastException, not a missing-view error.
      return new DialogAdolescentTipsBinding((LinearLayout) rootView, buttonCenter, ivTitleImg,
          layoutContent, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported; for example, if both tv_content and tv_title are
    // absent, the message names tv_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
