/*
 * Abstract holder for the goods-list layout's views: a RecyclerView, an included white title bar
 * binding and a title TextView. Its static factories either inflate R.layout.activity_goods_list
 * or attach to a view that is already inflated. Every route ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The object returned is a subclass
 * such as ActivityGoodsListBindingImpl, which fills these fields through the protected
 * constructor.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmelor.sjstudy.modules.ppx.R;

public abstract class ActivityGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LayoutTitleBarWhiteBinding title;

  @NonNull
  public final TextView tvTitle;

  protected ActivityGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LayoutTitleBarWhiteBinding title, TextView tvTitle) {
    // _localFieldCount sets the size of the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
    // Registers the title bar as a child binding, so a rebind the title bar requests goes through
    // this binding.
    setContainedBinding(this.title);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is
    // added to root or only takes its layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id with the given component.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view detached.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, null, false, component);
  }

  public static ActivityGoodsListBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_goods_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id that the base bind method matches.
    return (ActivityGoodsListBinding)bind(component, view, R.layout.activity_goods_list);
  }
}
