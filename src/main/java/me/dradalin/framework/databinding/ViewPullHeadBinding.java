/*
 * Exposes the three Lottie animation views of the view_pull_head layout and offers inflate and
 * bind factories that create an instance for that layout. The layout declares no bindable
 * variables, so this class carries only view handles.
 */
package me.dradalin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ViewPullHeadBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieRefreshFail;

  @NonNull
  public final LottieAnimationView lottieRefreshRotate;

  @NonNull
  public final LottieAnimationView lottieRefreshSuccess;

  /**
   * Views are received already looked up by the subclass. The argument order is fail, rotate,
   * success, and the subclass must pass them in that order.
   */
  protected ViewPullHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieRefreshFail, LottieAnimationView lottieRefreshRotate,
      LottieAnimationView lottieRefreshSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieRefreshFail = lottieRefreshFail;
    this.lottieRefreshRotate = lottieRefreshRotate;
    this.lottieRefreshSuccess = lottieRefreshSuccess;
  }

  @NonNull
  public static ViewPullHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, since the overload that takes a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPullHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPullHeadBinding>inflateInternal(inflater, me.dradalin.framework.R.layout.view_pull_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPullHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPullHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given layout params.
    return ViewDataBinding.<ViewPullHeadBinding>inflateInternal(inflater, me.dradalin.framework.R.layout.view_pull_head, null, false, component);
  }

  public static ViewPullHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPullHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must match the view_pull_head tag known to DataBinderMapperImpl, or that
    // lookup throws IllegalArgumentException.
    return (ViewPullHeadBinding)bind(component, view, me.dradalin.framework.R.layout.view_pull_head);
  }
}
