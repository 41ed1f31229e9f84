/*
 * Declares the view fields and the single bindable item of the fragment_main_shop layout, plus
 * static factories that inflate that layout or bind an existing view. The item is a ShopIndex
 * whose setter is abstract so the concrete subclass can mark it dirty and schedule a rebind, while
 * getItem only reads the stored field. Factories end in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_main_shop, which supplies the subclass that fills the final view fields.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelor.sjstudy.modules.ppx.R;
import com.ralmelor.sjstudy.modules.ppx.data.ShopIndex;

public abstract class FragmentMainShopBinding extends ViewDataBinding {
  /**
   * Typed TextView, so only TextView and View methods apply to it.
   */
  @NonNull
  public final TextView ivShare;

  @NonNull
  public final RecyclerView listBefore;

  @NonNull
  public final RecyclerView listRank;

  @NonNull
  public final LinearLayout llBuyAfter;

  @NonNull
  public final LinearLayout llBuyBefore;

  @NonNull
  public final LinearLayout llInviteFriendReward;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llShop;

  /**
   * This is the layout's root view; the subclass passes it in from slot 0 of its bindings array.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvRule;

  @Bindable
  protected ShopIndex mItem;

  /**
   * Receives views already found and cast, and only stores them after the superclass call.
   */
  protected FragmentMainShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivShare, RecyclerView listBefore, RecyclerView listRank, LinearLayout llBuyAfter,
      LinearLayout llBuyBefore, LinearLayout llInviteFriendReward, LinearLayout llOrder,
      LinearLayout llShop, SmartRefreshLayout refresh, NestedScrollView scrollView,
      TextView tvOpenVip, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.listBefore = listBefore;
    this.listRank = listRank;
    this.llBuyAfter = llBuyAfter;
    this.llBuyBefore = llBuyBefore;
    this.llInviteFriendReward = llInviteFriendReward;
    this.llOrder = llOrder;
    this.llShop = llShop;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.tvOpenVip = tvOpenVip;
    this.tvRule = tvRule;
  }

  /**
   * getItem returns mItem, so an implementation has to store the argument there for the getter to
   * see it.
   */
  public abstract void setItem(@Nullable ShopIndex item);

  @Nullable
  public ShopIndex getItem() {
    // Null until setItem runs, and null again after setItem(null).
    return mItem;
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainShopBinding>inflateInternal(inflater, R.layout.fragment_main_shop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root has no parent and no layout params from one.
    return ViewDataBinding.<FragmentMainShopBinding>inflateInternal(inflater, R.layout.fragment_main_shop, null, false, component);
  }

  public static FragmentMainShopBinding bind(@NonNull View view) {
    // Wraps an existing root view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentMainShopBinding)bind(component, view, R.layout.fragment_main_shop);
  }
}
