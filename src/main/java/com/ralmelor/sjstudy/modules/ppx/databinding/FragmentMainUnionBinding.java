/*
 * Declares the eighteen view fields and two bindable values of the fragment_main_union layout,
 * with factories that inflate that layout or bind an existing view. The bindable values are a
 * PpxUnionIndex item and an int placeholder; both setters are abstract, so a concrete subclass
 * decides how changes are recorded and when views refresh, while the getters only read the
 * protected fields. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_main_union, which returns the subclass that fills the final fields.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.R;
import com.ralmelor.sjstudy.modules.ppx.data.PpxUnionIndex;

public abstract class FragmentMainUnionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFriend2;

  @NonNull
  public final FrameLayout flFriend3;

  /**
   * Typed TextView, so only TextView and View methods apply to it.
   */
  @NonNull
  public final TextView ivShareInvite;

  @NonNull
  public final LinearLayout llChannelGray;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llInviteFriend;

  @NonNull
  public final LinearLayout llMyIncome;

  @NonNull
  public final LinearLayout llMyInviter;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTodayMyIncome;

  @NonNull
  public final ProgressBar progressLevel;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed LinearLayout, not TextView, so code using it can call only LinearLayout and View
   * methods.
   */
  @NonNull
  public final LinearLayout tvNotRealName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSpeedTwo;

  @NonNull
  public final TextView tvTodayMyIncomeDesc;

  /**
   * Plain View fields; only View methods such as visibility and click listeners apply to them.
   */
  @NonNull
  public final View viewChannelQuestion;

  @NonNull
  public final View viewNotRealName;

  @Bindable
  protected PpxUnionIndex mItem;

  /**
   * An int, so it holds 0 until setPlaceholder runs; getPlaceholder cannot tell an unset value
   * from an explicit 0.
   */
  @Bindable
  protected int mPlaceholder;

  /**
   * Receives all eighteen views already found and cast, and only stores them after the superclass
   * call.
   */
  protected FragmentMainUnionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFriend2, FrameLayout flFriend3, TextView ivShareInvite,
      LinearLayout llChannelGray, LinearLayout llContain, LinearLayout llInviteFriend,
      LinearLayout llMyIncome, LinearLayout llMyInviter, LinearLayout llSpeed,
      LinearLayout llTodayMyIncome, ProgressBar progressLevel, NestedScrollView scrollView,
      LinearLayout tvNotRealName, TextView tvRule, TextView tvSpeedTwo,
      TextView tvTodayMyIncomeDesc, View viewChannelQuestion, View viewNotRealName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFriend2 = flFriend2;
    this.flFriend3 = flFriend3;
    this.ivShareInvite = ivShareInvite;
    this.llChannelGray = llChannelGray;
    this.llContain = llContain;
    this.llInviteFriend = llInviteFriend;
    this.llMyIncome = llMyIncome;
    this.llMyInviter = llMyInviter;
    this.llSpeed = llSpeed;
    this.llTodayMyIncome = llTodayMyIncome;
    this.progressLevel = progressLevel;
    this.scrollView = scrollView;
    this.tvNotRealName = tvNotRealName;
    this.tvRule = tvRule;
    this.tvSpeedTwo = tvSpeedTwo;
    this.tvTodayMyIncomeDesc = tvTodayMyIncomeDesc;
    this.viewChannelQuestion = viewChannelQuestion;
    this.viewNotRealName = viewNotRealName;
  }

  /**
   * getItem returns mItem, so an implementation has to store the argument there for the getter to
   * see it.
   */
  public abstract void setItem(@Nullable PpxUnionIndex item);

  /**
   * Likewise getPlaceholder reads mPlaceholder, so an implementation has to write that field.
   */
  public abstract void setPlaceholder(int placeholder);

  @Nullable
  public PpxUnionIndex getItem() {
    // Null until setItem runs, and null again after setItem(null).
    return mItem;
  }

  public int getPlaceholder() {
    return mPlaceholder;
  }

  @NonNull
  public static FragmentMainUnionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainUnionBinding>inflateInternal(inflater, R.layout.fragment_main_union, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root has no parent and no layout params from one.
    return ViewDataBinding.<FragmentMainUnionBinding>inflateInternal(inflater, R.layout.fragment_main_union, null, false, component);
  }

  public static FragmentMainUnionBinding bind(@NonNull View view) {
    // Wraps an existing root view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainUnionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentMainUnionBinding)bind(component, view, R.layout.fragment_main_union);
  }
}
