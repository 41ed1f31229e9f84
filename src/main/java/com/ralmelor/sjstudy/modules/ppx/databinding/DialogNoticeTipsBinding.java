/*
 * Declares the typed binding for dialog_notice_tips, which exposes one TextView by id and holds no
 * bound variables. The static inflate and bind overloads each come down to inflating or looking up
 * that one layout resource.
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

import com.ralmelor.sjstudy.modules.ppx.R;

public abstract class DialogNoticeTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOk;

    /**
     * Stores the tv_ok view that the subclass takes from its bindings array.
     */
    protected DialogNoticeTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOk = tvOk;
    }

    @NonNull
    public static DialogNoticeTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNoticeTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogNoticeTipsBinding>inflateInternal(inflater, R.layout.dialog_notice_tips, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogNoticeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNoticeTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated root is returned unattached.
        return ViewDataBinding.<DialogNoticeTipsBinding>inflateInternal(inflater, R.layout.dialog_notice_tips, null, false, bindingComponent);
    }

    public static DialogNoticeTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNoticeTipsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from dialog_notice_tips.
        return (DialogNoticeTipsBinding)bind(bindingComponent, view, R.layout.dialog_notice_tips);
    }
}
