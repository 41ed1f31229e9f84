/*
 * Wires the dialog_new_user_guide_1 view tree to the left and right FriendInfo values and writes
 * each one's avatar and nickname into a pair of views. Each setter records a bit in mDirtyFlags
 * under the object's lock and requests a rebind. executeBindings later takes and clears the bits
 * in one step, reads both items once, and updates only the pair whose bit, or the full-invalidate
 * bit, is set. The constructor maps the views, clears their tags, and then forces a full first
 * bind through invalidateAll.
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

import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter;

public class DialogNewUserGuide1BindingImpl extends DialogNewUserGuide1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slot 0 is the root, and slots
        // 1 to 4, which have no entry here, are the bound avatar and nickname views found through
        // the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_contain, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.iv_ok, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView avatarLeftView;
    @NonNull
    private final android.widget.TextView nicknameLeftView;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView avatarRightView;
    @NonNull
    private final android.widget.TextView nicknameRightView;

    public DialogNewUserGuide1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, which covers the highest id slot, 7,
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNewUserGuide1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each tag removes the binding marker the layout placed there, so it does not
        // stay on the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarLeftView = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarLeftView.setTag(null);
        this.nicknameLeftView = (android.widget.TextView) bindings[2];
        this.nicknameLeftView.setTag(null);
        this.avatarRightView = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.avatarRightView.setTag(null);
        this.nicknameRightView = (android.widget.TextView) bindings[4];
        this.nicknameRightView.setTag(null);
        // Registers this binding on the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Makes the first bind pending, so the views are filled even if neither item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. The masks 0x5 and 0x6 in executeBindings both
                // contain it, so both view pairs rebind.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than itemLeft and itemRight. A value of another type
        // throws ClassCastException at the cast.
        if (BR.itemLeft == variableId) {
            setItemLeft((com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo.FriendInfo) variable);
        }
        else if (BR.itemRight == variableId) {
            setItemRight((com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo.FriendInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemLeft(@Nullable com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo.FriendInfo ItemLeft) {
        this.mItemLeft = ItemLeft;
        synchronized(this) {
            // 0x1 marks only the left pair. OR keeps any bits still pending from other setters.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the itemLeft property before the view update is scheduled.
        notifyPropertyChanged(BR.itemLeft);
        super.requestRebind();
    }
    public void setItemRight(@Nullable com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo.FriendInfo ItemRight) {
        this.mItemRight = ItemRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemRight);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so this never reports a change that
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock. A setter that runs after this point sets its
        // bit again and gets its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemLeftNickname = null;
        com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo.FriendInfo itemLeft = mItemLeft;
        com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo.FriendInfo itemRight = mItemRight;
        java.lang.String itemRightAvatar = null;
        java.lang.String itemLeftAvatar = null;
        java.lang.String itemRightNickname = null;

        // Example: after setItemRight alone the flags are 0x2. 0x2 & 0x5 is 0, so the left views
        // keep their content, while 0x2 & 0x6 is 2 and the right pair rebinds.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null left item leaves both strings null, and those nulls are what get written
                // to the left views below.
                if (itemLeft != null) {
                    // read itemLeft.nickname
                    itemLeftNickname = itemLeft.getNickname();
                    // read itemLeft.avatar
                    itemLeftAvatar = itemLeft.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemRight != null) {
                    // read itemRight.avatar
                    itemRightAvatar = itemRight.getAvatar();
                    // read itemRight.nickname
                    itemRightNickname = itemRight.getNickname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // All reads finish before any view is written, so one pass applies values from a
            // single snapshot of both items.
            ImageViewAdapter.adaptSrc(this.avatarLeftView, itemLeftAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameLeftView, itemLeftNickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewAdapter.adaptSrc(this.avatarRightView, itemRightAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameRightView, itemRightNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemLeft
        flag 1 (0x2L): itemRight
        flag 2 (0x4L): null
    flag mapping end*/
}
