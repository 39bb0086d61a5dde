/*
 * Exposes typed references to the twenty-eight views of the user_fragment_layout layout along with
 * one bindable UserBean value. The views cover a user info block with avatar and badge images,
 * rows of linear and relative layouts, several text views, a RecyclerView and two small tip
 * images. The static inflate overloads create the tree from R.layout.user_fragment_layout, and
 * bind wraps an existing one; in either case ViewDataBinding builds the concrete binding, which
 * stores every view through the protected constructor. Writing the UserBean goes through the
 * abstract setUserBean, and getUserBean reads back whatever that setter last stored in mUserBean.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.R;

public abstract class UserFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTool;

  @NonNull
  public final ImageView arrowDownload;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final RelativeLayout cacheLayout;

  /**
   * The only text view in the layout whose name ties it to a count; other text views are adTool
   * and tvWetTest.
   */
  @NonNull
  public final TextView cacheNumTextview;

  @NonNull
  public final ImageView collectionImageView;

  @NonNull
  public final LinearLayout creativeCenterLayout;

  @NonNull
  public final LinearLayout creativeMotivationLayout;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final RelativeLayout favoritesLaLayout;

  @NonNull
  public final ImageView feedbackImageView;

  @NonNull
  public final RelativeLayout feedbackLayout;

  /**
   * One of two ImageView fields named as red tips, alongside msgRedTip; code showing or hiding one
   * must pick the right field.
   */
  @NonNull
  public final ImageView feedbackMsgRedTip;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final ImageView msgRedTip;

  @NonNull
  public final LinearLayout myCertificationLayout;

  @NonNull
  public final RelativeLayout noticeCenterLayout;

  /**
   * The single list in this layout, unlike the sibling bindings, which pair their list with a
   * refresh layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settingImageView;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final TextView tvWetTest;

  @NonNull
  public final RelativeLayout userAdLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final ImageView userVImg;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final LinearLayout videoManagerLayout;

  @Bindable
  protected UserBean mUserBean;

  /**
   * Views are passed in alphabetical order of field name; many share a type such as LinearLayout,
   * RelativeLayout or ImageView, so a reordered argument list would still compile yet wire the
   * wrong views.
   */
  protected UserFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adTool, ImageView arrowDownload, LinearLayout attentionLayout,
      ImageView avatarImageView, RelativeLayout cacheLayout, TextView cacheNumTextview,
      ImageView collectionImageView, LinearLayout creativeCenterLayout,
      LinearLayout creativeMotivationLayout, LinearLayout fansLayout,
      RelativeLayout favoritesLaLayout, ImageView feedbackImageView, RelativeLayout feedbackLayout,
      ImageView feedbackMsgRedTip, LinearLayout followLayout, RelativeLayout historyLayout,
      ImageView msgRedTip, LinearLayout myCertificationLayout, RelativeLayout noticeCenterLayout,
      RecyclerView recyclerView, ImageView settingImageView, RelativeLayout settingLayout,
      TextView tvWetTest, RelativeLayout userAdLayout, LinearLayout userInfoLayout,
      ImageView userVImg, LinearLayout videoLayout, LinearLayout videoManagerLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTool = adTool;
    this.arrowDownload = arrowDownload;
    this.attentionLayout = attentionLayout;
    this.avatarImageView = avatarImageView;
    this.cacheLayout = cacheLayout;
    this.cacheNumTextview = cacheNumTextview;
    this.collectionImageView = collectionImageView;
    this.creativeCenterLayout = creativeCenterLayout;
    this.creativeMotivationLayout = creativeMotivationLayout;
    this.fansLayout = fansLayout;
    this.favoritesLaLayout = favoritesLaLayout;
    this.feedbackImageView = feedbackImageView;
    this.feedbackLayout = feedbackLayout;
    this.feedbackMsgRedTip = feedbackMsgRedTip;
    this.followLayout = followLayout;
    this.historyLayout = historyLayout;
    this.msgRedTip = msgRedTip;
    this.myCertificationLayout = myCertificationLayout;
    this.noticeCenterLayout = noticeCenterLayout;
    this.recyclerView = recyclerView;
    this.settingImageView = settingImageView;
    this.settingLayout = settingLayout;
    this.tvWetTest = tvWetTest;
    this.userAdLayout = userAdLayout;
    this.userInfoLayout = userInfoLayout;
    this.userVImg = userVImg;
    this.videoLayout = videoLayout;
    this.videoManagerLayout = videoManagerLayout;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the bean in mUserBean so that
   * getUserBean returns it.
   */
  public abstract void setUserBean(@Nullable UserBean userBean);

  @Nullable
  public UserBean getUserBean() {
    // Returns the stored reference, so it is null before any call to setUserBean and after
    // setUserBean(null).
    return mUserBean;
  }

  @NonNull
  public static UserFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree is added to root right
    // away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentLayoutBinding>inflateInternal(inflater, R.layout.user_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned tree to a parent itself.
    return ViewDataBinding.<UserFragmentLayoutBinding>inflateInternal(inflater, R.layout.user_fragment_layout, null, false, component);
  }

  public static UserFragmentLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component; view must already be the top view of an inflated
    // user_fragment_layout tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a UserFragmentLayoutBinding.
    return (UserFragmentLayoutBinding)bind(component, view, R.layout.user_fragment_layout);
  }
}
