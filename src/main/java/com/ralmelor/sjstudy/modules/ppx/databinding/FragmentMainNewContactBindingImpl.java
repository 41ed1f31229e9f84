/*
 * Concrete binding for the new-contact layout: the public constructor walks the view tree once to
 * collect views into an 11-slot array, then passes the id-mapped ones to the superclass fields. It
 * holds no variables, so setVariable, onFieldChange and executeBindings change no views, and the
 * dirty-flag field only records whether a rebind is still pending.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.R;

public class FragmentMainNewContactBindingImpl extends FragmentMainNewContactBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so ids
    // start at 1. For example R.id.tabs maps to 1, and bindings[1] is later cast to TabLayout for
    // the tabs field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 1);
    sViewsWithIds.put(R.id.iv_add_friend, 2);
    sViewsWithIds.put(R.id.pager, 3);
    sViewsWithIds.put(R.id.ll_friend_apply, 4);
    sViewsWithIds.put(R.id.iv_head_1, 5);
    sViewsWithIds.put(R.id.iv_head_2, 6);
    sViewsWithIds.put(R.id.iv_head_3, 7);
    sViewsWithIds.put(R.id.iv_head_4, 8);
    sViewsWithIds.put(R.id.iv_head_5, 9);
    sViewsWithIds.put(R.id.tv_request_desc, 10);
  }
  @NonNull
  private final android.widget.FrameLayout rootFrameLayout;

  public FragmentMainNewContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots are the root plus the ten id-mapped views; sIncludes is null because no layouts
    // are included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentMainNewContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then links this binding to the root
    // view.
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer runs after super returns and sets all bits; invalidateAll
    // narrows that to 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Nothing is stored and true is returned for any id.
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
    // Takes and clears the pending flags under the lock; no expressions are applied, and
    // hasPendingBindings returns false afterwards until invalidateAll runs again.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
