/*
 * Binds the String item of the reward dialog into one text view as that string prefixed with ¥. It
 * also applies a font face to the same view, but only on a full invalidation. setItem records bit
 * 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock, writes the
 * text when either bit is set, and sets the font only when bit 0x2 is set.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.BR;
import com.ralmelor.sjstudy.modules.ppx.R;

import me.dradalin.framework.ui.databinding.adapters.ViewAdapter;

public class DialogNewUserGuideRewardBindingImpl extends DialogNewUserGuideRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 hold the views found by id. Slot 0 is the root and slot 1 is the bound text
        // view, found through its binding tag.
        sViewsWithIds.put(R.id.fl_contain, 2);
        sViewsWithIds.put(R.id.ll_item, 3);
        sViewsWithIds.put(R.id.ll_single_red_bag_head, 4);
        sViewsWithIds.put(R.id.ll_open_red_bag_before, 5);
        sViewsWithIds.put(R.id.iv_open, 6);
        sViewsWithIds.put(R.id.ll_open_red_bag_after, 7);
        sViewsWithIds.put(R.id.iv_cash, 8);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView itemText;

    public DialogNewUserGuideRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogNewUserGuideRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot; for example, ivOpen comes from slot 6, which is mapped
        // from R.id.iv_open.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemText = (android.widget.TextView) bindings[1];
        this.itemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. The mask 0x3 contains it, so this applies both
                // the text and the font.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and any other id returns false. A value that is not a String
        // fails the cast.
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks only the text. OR keeps a pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String item = mItem;
        java.lang.String javaLangStringItem = null;

        // Example: setItem("5") alone leaves the flags at 0x1, and 0x1 & 0x3 is 1, which gives the
        // text ¥5. A null item gives ¥null, because string concatenation renders null as the word
        // null.
        if ((dirtyFlags & 0x3L) != 0) {




                        // read "¥"+item
                        javaLangStringItem = "¥"+item;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, javaLangStringItem);
        }
        // After setItem alone, 0x2 is clear and the font is not reapplied. It is set after
        // construction and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewAdapter.fontFace(this.itemText, "lbs");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
