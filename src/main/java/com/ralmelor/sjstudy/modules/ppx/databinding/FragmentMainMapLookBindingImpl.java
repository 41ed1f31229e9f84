/*
 * Binds a MapIndex item into a map-page layout that holds 28 views. The constructor looks up every
 * view by slot, clears the lookup tags and calls invalidateAll to schedule the first pass.
 * mDirtyFlags gets bit 0x1 from setItem and bit 0x2 from invalidateAll for the one-time setup.
 * executeBindings takes and clears those bits under the lock. It applies font faces only on bit
 * 0x2, and it writes the red-packet count text and the new-message marker's visibility on bit 0x1
 * or 0x2. No observable fields are registered, so a change made inside the same MapIndex shows
 * only after another setItem or invalidateAll.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.sjstudy.modules.ppx.BR;
import com.ralmelor.sjstudy.modules.ppx.R;

public class FragmentMainMapLookBindingImpl extends FragmentMainMapLookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each layout id that has no binding expression to its slot in the bindings array.
        // Slots 0 to 5 go to the root and the views with expressions, and ids take 6 to 27, so the
        // array needs 28 entries.
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.fl_contain, 7);
        sViewsWithIds.put(R.id.ll_top_money, 8);
        sViewsWithIds.put(R.id.lottie_coin, 9);
        sViewsWithIds.put(R.id.fl_right_menu, 10);
        sViewsWithIds.put(R.id.fl_message_center, 11);
        sViewsWithIds.put(R.id.iv_message_center, 12);
        sViewsWithIds.put(R.id.iv_map_change_map, 13);
        sViewsWithIds.put(R.id.iv_map_location, 14);
        sViewsWithIds.put(R.id.lottie_one_key_get, 15);
        sViewsWithIds.put(R.id.fl_earth, 16);
        sViewsWithIds.put(R.id.iv_earth, 17);
        sViewsWithIds.put(R.id.lottie_earth_red_bag, 18);
        sViewsWithIds.put(R.id.fl_guide_mencen, 19);
        sViewsWithIds.put(R.id.iv_guide_avatar, 20);
        sViewsWithIds.put(R.id.circular_guide_progress_bar, 21);
        sViewsWithIds.put(R.id.iv_guide_small_red_bag, 22);
        sViewsWithIds.put(R.id.view_guide_head, 23);
        sViewsWithIds.put(R.id.ll_guide_big_red_bag, 24);
        sViewsWithIds.put(R.id.iv_guide_big_red_bag, 25);
        sViewsWithIds.put(R.id.lottie_fly_coin_more, 26);
        sViewsWithIds.put(R.id.lottie_fly_coin_less, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentMainMapLookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 28 slots. It puts views with ids at
        // the indexes from sViewsWithIds and puts expression views at the index in their binding
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMainMapLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The casts must follow the parameter
        // order of the FragmentMainMapLookBinding constructor; reordering either side puts views
        // in the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (ezy.ui.widget.CircularProgressBar) bindings[21]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.amap.api.maps.MapView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (ezy.ui.widget.RiseText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[3]
            );
        // The root FrameLayout and the TextView in slot 1 carry expressions but have no id, so
        // they are kept in private fields instead of public ones.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, which leaves the view's
        // tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGuideTime.setTag(null);
        this.tvMoney.setTag(null);
        this.tvRedBagCount.setTag(null);
        this.viewRedBag.setTag(null);
        // Links the root view to this binding so later binding lookups on the root return this
        // instance.
        setRootTag(root);
        // The first pass runs with mItem still null, so the count shows "0" and the marker is GONE
        // until setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the initial all-ones value. Because the
                // item views are checked with mask 0x3, bit 0x2 alone also refreshes the item
                // values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false so the caller can see that this
        // layout lacks the variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.item == variableId) {
            setItem((com.ralmelor.sjstudy.modules.ppx.data.MapIndex) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralmelor.sjstudy.modules.ppx.data.MapIndex Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed under the lock, so a pass running at the same time either sees it or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // First notifies listeners of the item property, then schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so no change inside
        // item triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null: a count of 0 gives the text "0", and a false
        // isNewMsg gives GONE.
        java.lang.String itemTotalRedPacketCountJavaLangString = null;
        com.ralmelor.sjstudy.modules.ppx.data.MapIndex item = mItem;
        int itemTotalRedPacketCount = 0;
        int itemNewMsgViewVISIBLEViewGONE = 0;
        boolean itemIsNewMsg = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.totalRedPacketCount
                    itemTotalRedPacketCount = item.getTotalRedPacketCount();
                    // read item.isNewMsg()
                    itemIsNewMsg = item.isNewMsg();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsNewMsg) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (item.totalRedPacketCount)
                itemTotalRedPacketCountJavaLangString = (itemTotalRedPacketCount) + ("");


                // read item.isNewMsg() ? View.VISIBLE : View.GONE
                itemNewMsgViewVISIBLEViewGONE = (itemIsNewMsg) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Fonts are applied only on the setup pass from invalidateAll, not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            // Four text views get the literal "lbs" through ViewAdapter.fontFace.
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.mboundView1, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvGuideTime, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvMoney, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvRedBagCount, "lbs");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so an
            // unchanged count causes no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedBagCount, itemTotalRedPacketCountJavaLangString);
            this.viewRedBag.setVisibility(itemNewMsgViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isNewMsg() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.isNewMsg() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
