/*
 * Declares the typed binding for the dialog_new_user_guide_reward layout. Seven views with ids are
 * exposed as final fields, and one nullable String item is held for
 * DialogNewUserGuideRewardBindingImpl to bind. Instances come from the static inflate and bind
 * methods, and each of them resolves to ViewDataBinding's inflation or lookup for that single
 * layout resource.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.R;

/**
 * Abstract: the subclass supplies setItem and writes the item into a text view.
 */
public abstract class DialogNewUserGuideRewardBinding extends ViewDataBinding {
    /**
     * Despite the name, this flContain is a LinearLayout, not the FrameLayout of the same name in
     * DialogNewUserGuide1Binding.
     */
    @NonNull
    public final LinearLayout flContain;

    @NonNull
    public final ImageView ivCash;

    @NonNull
    public final ImageView ivOpen;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llOpenRedBagAfter;

    @NonNull
    public final LinearLayout llOpenRedBagBefore;

    @NonNull
    public final LinearLayout llSingleRedBagHead;

    /**
     * Holds the last value passed to setItem. getItem returns it as-is, whether or not a bind has
     * run since.
     */
    @Bindable
    protected String mItem;

    /**
     * The view parameters come in alphabetical order of the field names, not layout order. The
     * subclass takes each one from a different bindings slot.
     */
    protected DialogNewUserGuideRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout flContain, ImageView ivCash, ImageView ivOpen, LinearLayout llItem,
        LinearLayout llOpenRedBagAfter, LinearLayout llOpenRedBagBefore, LinearLayout llSingleRedBagHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContain = flContain;
        this.ivCash = ivCash;
        this.ivOpen = ivOpen;
        this.llItem = llItem;
        this.llOpenRedBagAfter = llOpenRedBagAfter;
        this.llOpenRedBagBefore = llOpenRedBagBefore;
        this.llSingleRedBagHead = llSingleRedBagHead;
    }

    /**
     * Implementations store the value and schedule a rebind rather than writing the view at once.
     */
    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static DialogNewUserGuideRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component. When attachToRoot is false, the view is
        // not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNewUserGuideRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.dialog_new_user_guide_reward and returns its binding
        // typed as this class.
        return ViewDataBinding.<DialogNewUserGuideRewardBinding>inflateInternal(inflater, R.layout.dialog_new_user_guide_reward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogNewUserGuideRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNewUserGuideRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated root is returned unattached and
        // without container layout params.
        return ViewDataBinding.<DialogNewUserGuideRewardBinding>inflateInternal(inflater, R.layout.dialog_new_user_guide_reward, null, false, bindingComponent);
    }

    public static DialogNewUserGuideRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewUserGuideRewardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from dialog_new_user_guide_reward.
        return (DialogNewUserGuideRewardBinding)bind(bindingComponent, view, R.layout.dialog_new_user_guide_reward);
    }
}
