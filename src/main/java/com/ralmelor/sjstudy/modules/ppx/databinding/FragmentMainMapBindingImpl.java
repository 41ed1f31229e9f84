/*
 * Connects the fragment_main_map views to a MapIndex item. It collects 30 views into
 * FragmentMainMapBinding, then on each rebind it copies the item's red packet count into
 * tvRedBagCount and its new-message flag into viewRedBag's visibility. State moves through
 * mDirtyFlags: bit 0x1 means the item changed and bit 0x2 means a full invalidation. setItem and
 * invalidateAll set bits under this object's lock and request a rebind; executeBindings takes and
 * clears the bits and does only the work they call for. The font calls on four text views run only
 * on a full-invalidation pass.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.BR;
import com.ralmelor.sjstudy.modules.ppx.R;

public class FragmentMainMapBindingImpl extends FragmentMainMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 29 are found by id. Slots 1 to 5 are not in this map; they hold the five
        // views whose tags the constructor clears, for example bindings[4], which becomes
        // tvRedBagCount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_map_contain, 6);
        sViewsWithIds.put(R.id.fl_contain, 7);
        sViewsWithIds.put(R.id.ll_top_money, 8);
        sViewsWithIds.put(R.id.lottie_coin, 9);
        sViewsWithIds.put(R.id.fl_right_menu, 10);
        sViewsWithIds.put(R.id.iv_add_friend, 11);
        sViewsWithIds.put(R.id.fl_message_center, 12);
        sViewsWithIds.put(R.id.iv_message_center, 13);
        sViewsWithIds.put(R.id.iv_map_change_map, 14);
        sViewsWithIds.put(R.id.iv_map_location, 15);
        sViewsWithIds.put(R.id.fl_earth, 16);
        sViewsWithIds.put(R.id.iv_earth, 17);
        sViewsWithIds.put(R.id.lottie_earth_red_bag, 18);
        sViewsWithIds.put(R.id.lottie_one_key_get, 19);
        sViewsWithIds.put(R.id.fl_guide_mencen, 20);
        sViewsWithIds.put(R.id.iv_guide_avatar, 21);
        sViewsWithIds.put(R.id.circular_guide_progress_bar, 22);
        sViewsWithIds.put(R.id.iv_guide_small_red_bag, 23);
        sViewsWithIds.put(R.id.view_guide_head, 24);
        sViewsWithIds.put(R.id.ll_guide_big_red_bag, 25);
        sViewsWithIds.put(R.id.iv_guide_big_red_bag, 26);
        sViewsWithIds.put(R.id.lottie_fly_coin_more, 27);
        sViewsWithIds.put(R.id.lottie_fly_coin_less, 28);
        sViewsWithIds.put(R.id.lottie_find_red_bag, 29);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentMainMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 here is the array size: the root at 0, five views that executeBindings writes at
        // 1 to 5, and 24 id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMainMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable objects are tracked and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (ezy.ui.widget.CircularProgressBar) bindings[22]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (ezy.ui.widget.RiseText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view taken from slots 0 to 5 has its tag cleared once captured; afterwards the root
        // is tied to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGuideTime.setTag(null);
        this.tvMoney.setTag(null);
        this.tvRedBagCount.setTag(null);
        this.viewRedBag.setTag(null);
        setRootTag(root);
        // Sets the 0x2 full-invalidation bit in place of the all-ones start value. The first pass
        // therefore applies the fonts and the item-based values even if no item was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setItem or invalidateAll call and the
     * next executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted, and its value is cast to MapIndex; any other id returns false and
     * changes nothing. A non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ralmelor.sjstudy.modules.ppx.data.MapIndex) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before raising bit 0x1 so that the rebind reads the new value, and
     * notifyPropertyChanged tells listeners on the item property. Null is allowed: it later sets
     * the count text to "0" and hides viewRedBag.
     */
    @Override
    public void setItem(@Nullable com.ralmelor.sjstudy.modules.ppx.data.MapIndex Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setItem arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mItem once so the whole pass works from one item reference.
        com.ralmelor.sjstudy.modules.ppx.data.MapIndex item = mItem;
        boolean itemIsNewMsg = false;
        java.lang.String javaLangStringItemTotalRedPacketCount = null;
        int itemTotalRedPacketCount = 0;

        // Item-derived values are computed when bit 0x1 or bit 0x2 is set; with a null item they
        // stay at false and 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.totalRedPacketCount
                    itemTotalRedPacketCount = item.getTotalRedPacketCount();
                    // read item.newMsg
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
                    // For example, a totalRedPacketCount of 7 gives the text "7", and a null item
                    // gives "0".
                    javaLangStringItemTotalRedPacketCount = "" + itemTotalRedPacketCount;

        }
        // Only on a full invalidation: passes the same name to ViewAdapter.fontFace for four text
        // views, so a setItem call alone does not repeat it.
        if ((dirtyFlags & 0x2L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.mboundView1, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvGuideTime, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvMoney, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvRedBagCount, "lbs");
        }
        // For example, an item with newMsg true makes viewRedBag VISIBLE, while false or a null
        // item makes it GONE and takes it out of the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedBagCount, javaLangStringItemTotalRedPacketCount);
            this.viewRedBag.setVisibility(((itemIsNewMsg) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
