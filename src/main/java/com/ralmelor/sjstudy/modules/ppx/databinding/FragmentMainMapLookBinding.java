/*
 * Declares typed view references and a bindable MapIndex item for the fragment_main_map_look
 * layout, with static helpers that inflate or bind it. Its views match those of
 * FragmentMainMapBinding, except that it holds a MapView from com.amap.api.maps in map and has no
 * flMapContain, ivAddFriend or lottieFindRedBag fields. A subclass supplies the views to the
 * protected constructor, which stores each one in a public final field; setItem is left abstract
 * for that subclass, and getItem returns whatever mItem holds. Each inflate and bind overload ends
 * in ViewDataBinding with R.layout.fragment_main_map_look, using DataBindingUtil's default
 * component unless one is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.MapView;
import com.ralmelor.sjstudy.modules.ppx.R;
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.widget.CircularProgressBar;
import ezy.ui.widget.RiseText;

public abstract class FragmentMainMapLookBinding extends ViewDataBinding {
    @NonNull
    public final CircularProgressBar circularGuideProgressBar;
    @NonNull
    public final FrameLayout flContain;
    @NonNull
    public final FrameLayout flEarth;
    @NonNull
    public final FrameLayout flGuideMencen;
    @NonNull
    public final FrameLayout flMessageCenter;
    @NonNull
    public final LinearLayout flRightMenu;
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
    public final LottieAnimationView lottieFlyCoinLess;
    @NonNull
    public final LottieAnimationView lottieFlyCoinMore;
    @NonNull
    public final LottieAnimationView lottieOneKeyGet;
    @NonNull
    public final MapView map;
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
     * Holds the bound item; it is null until a subclass's setItem stores one.
     */
    @Bindable
    protected MapIndex mItem;

    /**
     * The arguments must follow this parameter order exactly, because several neighbours share a
     * type (five ImageView parameters in a row), so a swapped pair would still compile.
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    protected FragmentMainMapLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircularProgressBar circularGuideProgressBar, FrameLayout flContain, FrameLayout flEarth,
        FrameLayout flGuideMencen, FrameLayout flMessageCenter, LinearLayout flRightMenu,
        ImageView ivEarth, CircleImageView ivGuideAvatar, ImageView ivGuideBigRedBag,
        ImageView ivGuideSmallRedBag, ImageView ivMapChangeMap, ImageView ivMapLocation,
        ImageView ivMessageCenter, LinearLayout llGuideBigRedBag, LinearLayout llTopMoney,
        LottieAnimationView lottieCoin, LottieAnimationView lottieEarthRedBag,
        LottieAnimationView lottieFlyCoinLess, LottieAnimationView lottieFlyCoinMore,
        LottieAnimationView lottieOneKeyGet, MapView map, TextView tvGuideTime, RiseText tvMoney,
        TextView tvRedBagCount, View viewGuideHead, View viewRedBag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularGuideProgressBar = circularGuideProgressBar;
        this.flContain = flContain;
        this.flEarth = flEarth;
        this.flGuideMencen = flGuideMencen;
        this.flMessageCenter = flMessageCenter;
        this.flRightMenu = flRightMenu;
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
        this.lottieFlyCoinLess = lottieFlyCoinLess;
        this.lottieFlyCoinMore = lottieFlyCoinMore;
        this.lottieOneKeyGet = lottieOneKeyGet;
        this.map = map;
        this.tvGuideTime = tvGuideTime;
        this.tvMoney = tvMoney;
        this.tvRedBagCount = tvRedBagCount;
        this.viewGuideHead = viewGuideHead;
        this.viewRedBag = viewRedBag;
    }

    /**
     * Left to a subclass; getItem sees the new value only after that implementation stores it in
     * mItem.
     */
    public abstract void setItem(@Nullable MapIndex item);

    @Nullable
    public MapIndex getItem() {
        return mItem;
    }

    /**
     * Inflates fragment_main_map_look with the default component; attachToRoot decides whether the
     * view is added to root or only takes its layout params.
     */
    @NonNull
    public static FragmentMainMapLookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form but with a caller-chosen component; inflateInternal returns
     * the typed binding.
     */
    @Deprecated
    @NonNull
    public static FragmentMainMapLookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMainMapLookBinding>inflateInternal(inflater, R.layout.fragment_main_map_look, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static FragmentMainMapLookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainMapLookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMainMapLookBinding>inflateInternal(inflater, R.layout.fragment_main_map_look, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view inflated from fragment_main_map_look, using the default component.
     */
    public static FragmentMainMapLookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form; the ViewDataBinding that bind returns is cast to this type.
     */
    @Deprecated
    public static FragmentMainMapLookBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentMainMapLookBinding)bind(bindingComponent, view, R.layout.fragment_main_map_look);
    }
}
