/*
 * Declares the typed binding for dialog_open_vip_tips. It exposes two TextViews by id and holds a
 * nullable String item whose setter a concrete subclass implements. The static inflate and bind
 * overloads all resolve to that single layout resource, and the shorter ones fill in
 * DataBindingUtil's default component.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.R;

public abstract class DialogOpenVipTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * getItem returns this as-is. Changing it through setItem lets an implementation schedule the
     * rebind along with the new value.
     */
    @Bindable
    protected String mItem;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. tvCancel and tvOk
     * are the views resolved by id.
     */
    protected DialogOpenVipTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCancel, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static DialogOpenVipTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component. When attachToRoot is false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOpenVipTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.dialog_open_vip_tips and returns its binding typed as
        // this class.
        return ViewDataBinding.<DialogOpenVipTipsBinding>inflateInternal(inflater, R.layout.dialog_open_vip_tips, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogOpenVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOpenVipTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the root view is returned unattached and without container layout
        // params.
        return ViewDataBinding.<DialogOpenVipTipsBinding>inflateInternal(inflater, R.layout.dialog_open_vip_tips, null, false, bindingComponent);
    }

    public static DialogOpenVipTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOpenVipTipsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from dialog_open_vip_tips.
        return (DialogOpenVipTipsBinding)bind(bindingComponent, view, R.layout.dialog_open_vip_tips);
    }
}
