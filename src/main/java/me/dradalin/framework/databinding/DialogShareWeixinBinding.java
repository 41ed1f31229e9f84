/*
 * Declares typed handles to the views of the dialog_share_weixin layout and one bindable ShareInfo
 * variable. Setting the item and updating the views are left to a subclass. Callers get an
 * instance through the inflate overloads, which inflate the layout and bind it, or through bind,
 * which wraps a view that is already inflated. Both routes end in the DataBinderMapper lookup for
 * this layout, and the overloads without a component use DataBindingUtil's default component.
 */
package me.dradalin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.ShareInfo;

public abstract class DialogShareWeixinBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnFriend;

  @NonNull
  public final TextView btnTimeline;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShareWechat;

  /**
   * Holds the last value given to setItem. getItem returns it unchanged, so it is null until
   * something is set.
   */
  @Bindable
  protected ShareInfo mItem;

  /**
   * The view handles arrive already resolved by the subclass. _localFieldCount is forwarded to
   * ViewDataBinding as given.
   */
  protected DialogShareWeixinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, TextView btnFriend, TextView btnTimeline, FrameLayout flItem,
      ImageView ivPost, ImageView ivQrCode, LinearLayout llBottom, LinearLayout llShareWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFriend = btnFriend;
    this.btnTimeline = btnTimeline;
    this.flItem = flItem;
    this.ivPost = ivPost;
    this.ivQrCode = ivQrCode;
    this.llBottom = llBottom;
    this.llShareWechat = llShareWechat;
  }

  public abstract void setItem(@Nullable ShareInfo item);

  @Nullable
  public ShareInfo getItem() {
    return mItem;
  }

  @NonNull
  public static DialogShareWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. When attachToRoot is true, the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareWeixinBinding>inflateInternal(inflater, me.dradalin.framework.R.layout.dialog_share_weixin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<DialogShareWeixinBinding>inflateInternal(inflater, me.dradalin.framework.R.layout.dialog_share_weixin, null, false, component);
  }

  public static DialogShareWeixinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareWeixinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be the one DataBinderMapperImpl expects for dialog_share_weixin, or that
    // lookup throws IllegalArgumentException.
    return (DialogShareWeixinBinding)bind(component, view, me.dradalin.framework.R.layout.dialog_share_weixin);
  }
}
