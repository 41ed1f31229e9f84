/*
 * Declares typed view references and a bindable MapIndex item for the fragment_main_map layout,
 * plus static entry points that inflate or bind that layout. A subclass finds the views and passes
 * them to the protected constructor, which stores each one in a public final field, so callers
 * reach widgets directly. Writing the item goes through the abstract setItem, which
 * FragmentMainMapBindingImpl implements; getItem just returns mItem. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.fragment_main_map, and uses DataBindingUtil's
 * default component unless the caller passes one.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralmelor.sjstudy.modules.ppx.R;
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.widget.CircularProgressBar;
import ezy.ui.widget.RiseText;

public abstract class FragmentMainMapBinding extends ViewDataBinding {
    @NonNull
    public final CircularProgressBar circularGuideProgressBar;
    @NonNull
    public final FrameLayout flContain;
    @NonNull
    public final FrameLayout flEarth;
    @NonNull
    public final FrameLayout flGuideMencen;
    @NonNull
    public final FrameLayout flMapContain;
    @NonNull
    public final FrameLayout flMessageCenter;
    @NonNull
    public final LinearLayout flRightMenu;
    @NonNull
    public final ImageView ivAddFriend;
    @NonNull
    public final ImageView ivEarth;
    @NonNull
    public final CircleImageView ivGuideAvatar;
    @NonNull
    public final ImageView ivGuideBigRedBag;
    @NonNull
    public final ImageView ivGuideSmallRedBag;
    @NonNull
    public final ImageView ivMapChangeMap;
    @NonNull
    public final ImageView ivMapLocation;
    @NonNull
    public final ImageView ivMessageCenter;
    @NonNull
    public final LinearLayout llGuideBigRedBag;
    @NonNull
    public final LinearLayout llTopMoney;
    @NonNull
    public final LottieAnimationView lottieCoin;
    @NonNull
    public final LottieAnimationView lottieEarthRedBag;
    @NonNull
    public final LottieAnimationView lottieFindRedBag;
    @NonNull
    public final LottieAnimationView lottieFlyCoinLess;
    @NonNull
    public final LottieAnimationView lottieFlyCoinMore;
    @NonNull
    public final LottieAnimationView lottieOneKeyGet;
    @NonNull
    public final TextView tvGuideTime;
    @NonNull
    public final RiseText tvMoney;
    @NonNull
    public final TextView tvRedBagCount;
    @NonNull
    public final View viewGuideHead;
    @NonNull
    public final View viewRedBag;
    /**
     * Holds the bound item; it is null until setItem stores one, so getItem may return null.
     */
    @Bindable
    protected MapIndex mItem;

    /**
     * _localFieldCount goes straight to ViewDataBinding; FragmentMainMapBindingImpl passes 0,
     * which matches its onFieldChange always returning false. The view arguments must come in this
     * exact order, because neighbours share types (five FrameLayouts in a row), so a swapped pair
     * would still compile.
     */
    protected FragmentMainMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircularProgressBar circularGuideProgressBar, FrameLayout flContain, FrameLayout flEarth,
        FrameLayout flGuideMencen, FrameLayout flMapContain, FrameLayout flMessageCenter,
        LinearLayout flRightMenu, ImageView ivAddFriend, ImageView ivEarth,
        CircleImageView ivGuideAvatar, ImageView ivGuideBigRedBag, ImageView ivGuideSmallRedBag,
        ImageView ivMapChangeMap, ImageView ivMapLocation, ImageView ivMessageCenter,
        LinearLayout llGuideBigRedBag, LinearLayout llTopMoney, LottieAnimationView lottieCoin,
        LottieAnimationView lottieEarthRedBag, LottieAnimationView lottieFindRedBag,
        LottieAnimationView lottieFlyCoinLess, LottieAnimationView lottieFlyCoinMore,
        LottieAnimationView lottieOneKeyGet, TextView tvGuideTime, RiseText tvMoney,
        TextView tvRedBagCount, View viewGuideHead, View viewRedBag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularGuideProgressBar = circularGuideProgressBar;
        this.flContain = flContain;
        this.flEarth = flEarth;
        this.flGuideMencen = flGuideMencen;
        this.flMapContain = flMapContain;
        this.flMessageCenter = flMessageCenter;
        this.flRightMenu = flRightMenu;
        this.ivAddFriend = ivAddFriend;
        this.ivEarth = ivEarth;
        this.ivGuideAvatar = ivGuideAvatar;
        this.ivGuideBigRedBag = ivGuideBigRedBag;
        this.ivGuideSmallRedBag = ivGuideSmallRedBag;
        this.ivMapChangeMap = ivMapChangeMap;
        this.ivMapLocation = ivMapLocation;
        this.ivMessageCenter = ivMessageCenter;
        this.llGuideBigRedBag = llGuideBigRedBag;
        this.llTopMoney = llTopMoney;
        this.lottieCoin = lottieCoin;
        this.lottieEarthRedBag = lottieEarthRedBag;
        this.lottieFindRedBag = lottieFindRedBag;
        this.lottieFlyCoinLess = lottieFlyCoinLess;
        this.lottieFlyCoinMore = lottieFlyCoinMore;
        this.lottieOneKeyGet = lottieOneKeyGet;
        this.tvGuideTime = tvGuideTime;
        this.tvMoney = tvMoney;
        this.tvRedBagCount = tvRedBagCount;
        this.viewGuideHead = viewGuideHead;
        this.viewRedBag = viewRedBag;
    }

    /**
     * In FragmentMainMapBindingImpl this stores the item, marks it dirty and requests a rebind.
     * The views change on the next executeBindings pass, not during this call.
     */
    public abstract void setItem(@Nullable MapIndex item);

    @Nullable
    public MapIndex getItem() {
        return mItem;
    }

    /**
     * Inflates fragment_main_map with the default component; attachToRoot decides whether the new
     * view is added to root or only takes its layout params.
     */
    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the form above but with an explicit component; inflateInternal inflates the layout
     * and returns the typed binding.
     */
    @Deprecated
    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMainMapBinding>inflateInternal(inflater, R.layout.fragment_main_map, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMainMapBinding>inflateInternal(inflater, R.layout.fragment_main_map, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentMainMapBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
     */
    @Deprecated
    public static FragmentMainMapBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentMainMapBinding)bind(bindingComponent, view, R.layout.fragment_main_map);
    }
}
