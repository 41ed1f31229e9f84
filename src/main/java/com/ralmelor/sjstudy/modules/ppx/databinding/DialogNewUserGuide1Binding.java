/*
 * Declares the typed binding for the dialog_new_user_guide_1 layout. It exposes three views by id
 * as final fields and holds two nullable FriendInfo values, a left one and a right one, whose
 * setters DialogNewUserGuide1BindingImpl implements. Callers get an instance from the static
 * inflate or bind methods and then set both items. Each set becomes a pending rebind of the
 * matching views.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.R;
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo;

/**
 * Abstract: DialogNewUserGuide1BindingImpl does the view wiring and the rebinding.
 */
public abstract class DialogNewUserGuide1Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContain;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final TextView tvLocation;

    /**
     * Backing value for the left item. setItemLeft writes it so that the dirty bit and the change
     * notification stay in step with the value.
     */
    @Bindable
    protected NewUserGuideInfo.FriendInfo mItemLeft;

    @Bindable
    protected NewUserGuideInfo.FriendInfo mItemRight;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected DialogNewUserGuide1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContain, ImageView ivOk, TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContain = flContain;
        this.ivOk = ivOk;
        this.tvLocation = tvLocation;
    }

    /**
     * Implementations store the value and schedule a rebind rather than updating views at once. On
     * the next bind, a null item passes null avatar and nickname to the view setters.
     */
    public abstract void setItemLeft(@Nullable NewUserGuideInfo.FriendInfo itemLeft);

    @Nullable
    public NewUserGuideInfo.FriendInfo getItemLeft() {
        return mItemLeft;
    }

    public abstract void setItemRight(@Nullable NewUserGuideInfo.FriendInfo itemRight);

    @Nullable
    public NewUserGuideInfo.FriendInfo getItemRight() {
        return mItemRight;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
     * layout params and the inflated view is not added to it.
     */
    @NonNull
    public static DialogNewUserGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNewUserGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.dialog_new_user_guide_1 and returns the binding
        // created for that layout, typed as this class.
        return ViewDataBinding.<DialogNewUserGuide1Binding>inflateInternal(inflater, R.layout.dialog_new_user_guide_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogNewUserGuide1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNewUserGuide1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent the root view gets no layout params from a container and is not attached
        // anywhere.
        return ViewDataBinding.<DialogNewUserGuide1Binding>inflateInternal(inflater, R.layout.dialog_new_user_guide_1, null, false, bindingComponent);
    }

    public static DialogNewUserGuide1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewUserGuide1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view already inflated from dialog_new_user_guide_1.
        // The cast assumes the view came from that layout.
        return (DialogNewUserGuide1Binding)bind(bindingComponent, view, R.layout.dialog_new_user_guide_1);
    }
}
