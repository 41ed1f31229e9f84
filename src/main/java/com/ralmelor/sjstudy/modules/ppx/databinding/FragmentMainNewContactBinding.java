/*
 * Exposes typed references to the ten id-carrying views of the fragment_main_new_contact layout,
 * plus static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_main_new_contact, which returns the concrete subclass whose constructor fills
 * these final fields. No bindable variables are declared here, so the binding only locates views.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralmelor.sjstudy.modules.ppx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMainNewContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddFriend;

  /**
   * ivHead1 to ivHead5 are five separate fields rather than a collection, so code that handles all
   * the round images has to name each one.
   */
  @NonNull
  public final CircleImageView ivHead1;

  @NonNull
  public final CircleImageView ivHead2;

  @NonNull
  public final CircleImageView ivHead3;

  @NonNull
  public final CircleImageView ivHead4;

  @NonNull
  public final CircleImageView ivHead5;

  @NonNull
  public final LinearLayout llFriendApply;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvRequestDesc;

  /**
   * Protected, so only subclasses build it; the views arrive already found and cast, and the
   * constructor only stores them after passing the component, root and observable field count up
   * to ViewDataBinding.
   */
  protected FragmentMainNewContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddFriend, CircleImageView ivHead1, CircleImageView ivHead2,
      CircleImageView ivHead3, CircleImageView ivHead4, CircleImageView ivHead5,
      LinearLayout llFriendApply, ViewPager pager, TabLayout tabs, TextView tvRequestDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddFriend = ivAddFriend;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHead4 = ivHead4;
    this.ivHead5 = ivHead5;
    this.llFriendApply = llFriendApply;
    this.pager = pager;
    this.tabs = tabs;
    this.tvRequestDesc = tvRequestDesc;
  }

  @NonNull
  public static FragmentMainNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, which inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainNewContactBinding>inflateInternal(inflater, R.layout.fragment_main_new_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentMainNewContactBinding>inflateInternal(inflater, R.layout.fragment_main_new_contact, null, false, component);
  }

  public static FragmentMainNewContactBinding bind(@NonNull View view) {
    // Wraps an existing root view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainNewContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentMainNewContactBinding)bind(component, view, R.layout.fragment_main_new_contact);
  }
}
