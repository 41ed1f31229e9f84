/*
 * Binds the history-track layout. Construction maps 21 slots, keeps the root frame and a label
 * text, and schedules a first pass. The two variables are only stored and executeBindings reads
 * neither of them. Its own view work is applying the "lbs" font face to tvLabel and
 * tvTotalDistance on a full refresh, then running the included title bar's pass. Bit 0x1 tracks
 * the title bar and 0x8 a full refresh.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.sjstudy.modules.ppx.BR;

public class ActivityHistoryTrackBindingImpl extends ActivityHistoryTrackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 slots are: 0 the root, 1 tvTotalDistance, 2 tvLabel, 3 the title bar included
        // directly in the root (slot 0), and 4 to 20 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {3},
            new int[] {com.ralmelor.sjstudy.modules.ppx.R.layout.layout_title_bar});
        // Each id maps to its slot; these views have no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.map, 4);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_location_time, 5);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_location, 6);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.ll_progress_contain, 7);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.iv_progress_play, 8);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_progress_start_time, 9);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.seek_bar, 10);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_progress_end_time, 11);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_play_speed, 12);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.ll_bottom, 13);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_month, 14);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.ll_quick_select, 15);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.list, 16);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_address_start, 17);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_time_start, 18);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_address_end, 19);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_time_end, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvLabel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHistoryTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, filling 21 slots from the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list, so slot numbers appear
        // out of order; for example, ivProgressPlay comes from slot 8 and tvTotalDistance from
        // slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (com.amap.api.maps.MapView) bindings[4]
            , (android.widget.SeekBar) bindings[10]
            , (com.ralmelor.sjstudy.modules.ppx.databinding.LayoutTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[2];
        this.tvLabel.setTag(null);
        // The superclass stores tvTotalDistance; only its tag is cleared here.
        this.tvTotalDistance.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings tests for its own views.
                mDirtyFlags = 0x8L;
        }
        // The title bar keeps its own flags and needs its own invalidation.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including 0x1 from the title bar, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts too, because executeBindings runs it.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter. A non-null value of the wrong type makes the
        // cast throw ClassCastException.
        if (com.ralmelor.sjstudy.modules.ppx.BR.item == variableId) {
            setItem((com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryDateInfo) variable);
        }
        else if (com.ralmelor.sjstudy.modules.ppx.BR.currDayItem == variableId) {
            setCurrDayItem((com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryInfo) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryDateInfo Item) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mItem = Item;
    }

    @Override
    public void setCurrDayItem(@Nullable com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryInfo CurrDayItem) {
        // Only stores the reference, the same as setItem.
        this.mCurrDayItem = CurrDayItem;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included title bar binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the contained title bar; any other id reports no change.
                return onChangeTitle((com.ralmelor.sjstudy.modules.ppx.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.ralmelor.sjstudy.modules.ppx.databinding.LayoutTitleBarBinding Title, int fieldId) {
        // Only a whole-binding change sets 0x1 and returns true to ask for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the lock with onChangeTitle, so a bit set meanwhile is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. With a title bar change alone (dirtyFlags 0x1), 0x1 & 0x8
        // = 0, so the fonts are not applied again.
        if ((dirtyFlags & 0x8L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvLabel, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvTotalDistance, "lbs");
        }
        // The title bar's pass always runs last, after the font settings.
        executeBindingsOn(title);
    }
}
