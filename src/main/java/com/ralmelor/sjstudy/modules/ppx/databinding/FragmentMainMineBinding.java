/*
 * Declares the public view fields and the two bindable variables of the fragment_main_mine layout,
 * plus static factories that inflate or bind it. The constructor stores the nine views it is
 * given. A subclass implements setItem and setUserInfo, and the getters return the stored mItem
 * and mUserInfo. Each overload without a component passes DataBindingUtil.getDefaultComponent() to
 * its deprecated counterpart. That counterpart calls inflateInternal or bind with
 * R.layout.fragment_main_mine.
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

public abstract class FragmentMainMineBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.LinearLayout llCash;
    @NonNull
    public final android.widget.LinearLayout llContain;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvCopyInviteCode;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvUserName;
    @Bindable
    protected com.ralmelor.sjstudy.modules.ppx.data.MineIndex mItem;
    /**
     * A bindable variable separate from item; this class only stores it and returns it.
     */
    @Bindable
    protected me.dradalin.framework.data.UserInfo mUserInfo;

    protected FragmentMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivAvatar
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout llCash
        , android.widget.LinearLayout llContain
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tvCopyInviteCode
        , android.widget.TextView tvId
        , android.widget.TextView tvUserName
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; it is passed
        // unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.list = list;
        this.llCash = llCash;
        this.llContain = llContain;
        this.refresh = refresh;
        this.scrollView = scrollView;
        this.tvCopyInviteCode = tvCopyInviteCode;
        this.tvId = tvId;
        this.tvUserName = tvUserName;
    }
    /**
     * Left abstract so the implementation decides which dirty bit to set and whether to schedule a
     * rebind.
     */
    public abstract void setItem(@Nullable com.ralmelor.sjstudy.modules.ppx.data.MineIndex item);
    @Nullable
    public com.ralmelor.sjstudy.modules.ppx.data.MineIndex getItem() {
        return mItem;
    }
    public abstract void setUserInfo(@Nullable me.dradalin.framework.data.UserInfo userInfo);
    @Nullable
    public me.dradalin.framework.data.UserInfo getUserInfo() {
        return mUserInfo;
    }
    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot work as in LayoutInflater.inflate: when attachToRoot is false,
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout through DataBindingUtil and returns the binding
        // created for it, typed by the explicit type argument.
        return ViewDataBinding.<FragmentMainMineBinding>inflateInternal(inflater, R.layout.fragment_main_mine, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return ViewDataBinding.<FragmentMainMineBinding>inflateInternal(inflater, R.layout.fragment_main_mine, null, false, component);
    }
    /**
     * Attaches a binding to a view that is already inflated from this layout, instead of inflating
     * a new one.
     */
    public static FragmentMainMineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainMineBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast to this type because ViewDataBinding.bind returns the general binding type.
        return (FragmentMainMineBinding)bind(component, view, R.layout.fragment_main_mine);
    }
}
