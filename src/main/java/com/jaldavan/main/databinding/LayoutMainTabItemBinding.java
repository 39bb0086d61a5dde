/*
 * Binds the icon, message badge and title of the layout layout_main_tab_item, whose views are
 * inflated directly into a caller-supplied parent. There is no standalone inflate: the parent
 * becomes the binding's root. bind checks the three ids in order and throws, naming the first
 * missing one.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavan.main.R;

import java.util.Objects;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public final class LayoutMainTabItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root here is whatever parent was passed to inflate, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundMessageView messages;

  @NonNull
  public final TextView title;

  private LayoutMainTabItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RoundMessageView messages, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.messages = messages;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since the two-argument inflate
    // attaches to the parent and this class cannot work without one.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this call attaches the inflated views to the parent; its return value
    // is not needed because the next step binds the parent.
    inflater.inflate(R.layout.layout_main_tab_item, parent);
    // Binds the parent, so the three lookups search all of the parent's descendants, including any
    // views that were in the parent before this layout was added.
    return bind(parent);
  }

  @NonNull
  public static LayoutMainTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View.
      return new LayoutMainTabItemBinding(rootView, icon, messages, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
