/*
 * Declares the six public view fields and the bindable item of the fragment_main_mine_look layout,
 * plus static inflate and bind factories. The constructor stores the views, and a subclass
 * implements setItem. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls inflateInternal
 * or bind with R.layout.fragment_main_mine_look.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.R;

public abstract class FragmentMainMineLookBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout llContain;
    @NonNull
    public final android.widget.LinearLayout llHelp;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvUserName;
    @Bindable
    protected com.ralmelor.sjstudy.modules.ppx.data.MineIndex mItem;

    protected FragmentMainMineLookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivAvatar
        , android.widget.LinearLayout llContain
        , android.widget.LinearLayout llHelp
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tvId
        , android.widget.TextView tvUserName
    ) {
        // _localFieldCount is passed unchanged to ViewDataBinding as the number of tracked
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llContain = llContain;
        this.llHelp = llHelp;
        this.scrollView = scrollView;
        this.tvId = tvId;
        this.tvUserName = tvUserName;
    }
    /**
     * Left abstract so the implementation chooses its dirty bits and rebind behaviour.
     */
    public abstract void setItem(@Nullable com.ralmelor.sjstudy.modules.ppx.data.MineIndex item);
    @Nullable
    public com.ralmelor.sjstudy.modules.ppx.data.MineIndex getItem() {
        return mItem;
    }
    @NonNull
    public static FragmentMainMineLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params, as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainMineLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout through DataBindingUtil and returns the binding made for it.
        return ViewDataBinding.<FragmentMainMineLookBinding>inflateInternal(inflater, R.layout.fragment_main_mine_look, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainMineLookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainMineLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentMainMineLookBinding>inflateInternal(inflater, R.layout.fragment_main_mine_look, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentMainMineLookBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainMineLookBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMainMineLookBinding)bind(component, view, R.layout.fragment_main_mine_look);
    }
}
