/*
 * Binds a ShareInfo to the dialog_share_weixin views. The avatar goes to a circular image view,
 * the title and description go to two text views, and a fixed font face is applied to btnTimeline.
 * Setters only mark bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose inputs are flagged. Bit
 * 0x1 marks a new item and bit 0x2 marks a full refresh.
 */
package me.dradalin.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.BR;
import me.dradalin.framework.data.ShareInfo;

public class DialogShareWeixinBindingImpl extends DialogShareWeixinBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are indexes into the bindings array that mapBindings fills. Views with ids get 5 to
    // 11. Indexes 0 to 4 hold the views that carry binding expressions, which are found by their
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(me.dradalin.framework.R.id.fl_item, 5);
    sViewsWithIds.put(me.dradalin.framework.R.id.iv_post, 6);
    sViewsWithIds.put(me.dradalin.framework.R.id.ll_bottom, 7);
    sViewsWithIds.put(me.dradalin.framework.R.id.iv_qr_code, 8);
    sViewsWithIds.put(me.dradalin.framework.R.id.ll_share_wechat, 9);
    sViewsWithIds.put(me.dradalin.framework.R.id.btn_friend, 10);
    sViewsWithIds.put(me.dradalin.framework.R.id.btn_close, 11);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final de.hdodenhof.circleimageview.CircleImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  // combined state variables
  private long mDirtyFlags = -1L;

  public DialogShareWeixinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the length of the bindings array, covering indexes 0 to 11 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogShareWeixinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[9]
        );
    // Binding tags that identified the bound views are cleared once mapping is done, so they do
    // not stay on the views.
    this.btnTimeline.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Schedules the first bind. It applies the font and, because 0x2 falls inside the 0x3 mask,
    // also writes the views while the item is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so a pending 0x1 is dropped. That is harmless, because
        // 0x2 alone passes both tests in executeBindings.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted. Any other id returns false and changes nothing, and a value of the
    // wrong type throws ClassCastException.
    if (BR.item == variableId) {
      setItem((ShareInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ShareInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are told of the change before the rebind is requested.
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
    synchronized(this) {
      // Bits are copied and cleared under the lock, so a setItem that arrives while the views are
      // being updated sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemDesc = null;
    String itemAvatar = null;
    String itemTitle = null;
    ShareInfo Item = mItem;

    // Mask 0x3 covers a new item or a full refresh. With a null item the three strings stay null
    // and the views receive nulls.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Item != null) {
            // read Item.avatar
            itemAvatar = Item.getAvatar();
            // read Item.title
            itemTitle = Item.getTitle();
            // read Item.desc
            itemDesc = Item.getDesc();
        }
    }
    // The font depends on no variable, so it is applied only on a full refresh (0x2) and not on
    // each item change.
    if ((dirtyFlags & 0x2L) != 0) {

        me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.btnTimeline, "xb");
    }
    if ((dirtyFlags & 0x3L) != 0) {

        me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter.adaptSrc(this.mboundView1, itemAvatar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDesc);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Item
      flag 1 (0x2L): null
    flag mapping end*/
}
