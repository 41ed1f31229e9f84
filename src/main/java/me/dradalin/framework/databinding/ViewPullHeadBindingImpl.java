/*
 * Builds the view_pull_head binding from an inflated root. mapBindings fills a four-slot array,
 * with the root FrameLayout at index 0 and the three animation views at the indexes set in
 * sViewsWithIds. The layout has no variables, so the dirty-flag cycle has nothing to write, and
 * executeBindings only clears the flag that invalidateAll sets.
 */
package me.dradalin.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class ViewPullHeadBindingImpl extends ViewPullHeadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These indexes are the slots the private constructor reads: rotate is 1, success is 2 and
    // fail is 3.
    sViewsWithIds.put(me.dradalin.framework.R.id.lottie_refresh_rotate, 1);
    sViewsWithIds.put(me.dradalin.framework.R.id.lottie_refresh_success, 2);
    sViewsWithIds.put(me.dradalin.framework.R.id.lottie_refresh_fail, 3);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  // combined state variables
  private long mDirtyFlags = -1L;

  public ViewPullHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      ) {
    // 4 is the array length: the root plus the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewPullHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's order, fail first, so bindings[3] comes before bindings[1] and
    // bindings[2].
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[3]
        , (LottieAnimationView) bindings[1]
        , (LottieAnimationView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's binding tag once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag, so hasPendingBindings reports true until the next executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
