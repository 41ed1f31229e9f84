/*
 * Concrete binding for the shop layout that shows today's, this month's and total income from a
 * ShopIndex in three text views that have no ids. setItem or setVariable records a dirty bit and
 * asks for a rebind; executeBindings later takes the bits under the lock, builds the currency
 * texts and writes them, and on the first pass also applies a font face to the same three views.
 * Two bits are used: 0x1 for a changed item and 0x2 for the initial pass, which only invalidateAll
 * sets.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.BR;
import com.ralmelor.sjstudy.modules.ppx.R;
import com.ralmelor.sjstudy.modules.ppx.data.ShopIndex;

public class FragmentMainShopBindingImpl extends FragmentMainShopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 are not listed because those three text views have no id and are found during
    // mapping; slot 0 is the refresh root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.tv_rule, 5);
    sViewsWithIds.put(R.id.ll_buy_before, 6);
    sViewsWithIds.put(R.id.list_before, 7);
    sViewsWithIds.put(R.id.tv_open_vip, 8);
    sViewsWithIds.put(R.id.ll_buy_after, 9);
    sViewsWithIds.put(R.id.ll_invite_friend_reward, 10);
    sViewsWithIds.put(R.id.ll_order, 11);
    sViewsWithIds.put(R.id.ll_shop, 12);
    sViewsWithIds.put(R.id.iv_share, 13);
    sViewsWithIds.put(R.id.list_rank, 14);
  }
  /**
   * executeBindings writes today's income to slot 1, the month's to slot 2 and the total to slot
   * 3.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public FragmentMainShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots are the root, the three text views without ids and the eleven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentMainShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // refresh is the root from slot 0, so its tag is cleared like the three text views before
    // setRootTag links this binding to root.
    this.refresh.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 0x2, so the first executeBindings both sets the
    // texts and applies the font.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.item is accepted; any other id leaves state untouched and returns false.
    if (BR.item == variableId) {
      setItem((com.ralmelor.sjstudy.modules.ppx.data.ShopIndex) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable ShopIndex Item) {
    // The field is written before the dirty bit is set, so the pass that sees the bit also reads
    // the new value; the lock keeps the OR from racing the copy-and-clear in executeBindings.
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // requestRebind schedules a pass instead of running one, and because the bits are ORed,
    // several setItem calls before that pass collapse into a single rebind with the latest item.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing together means a setItem arriving during the pass sets a fresh bit and
    // triggers another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemTodayIncome = null;
    com.ralmelor.sjstudy.modules.ppx.data.ShopIndex item = mItem;
    java.lang.String itemMonthIncome = null;
    java.lang.String totalIncomeText = null;
    java.lang.String itemTotalIncome = null;
    java.lang.String todayIncomeText = null;
    java.lang.String monthIncomeText = null;

    // Either bit rebuilds the texts, so the first pass sets them even if no item was ever
    // supplied.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the getters are skipped and the three strings stay null, so each text
        // becomes the ¥ prefix followed by the word null; a todayIncome of 12.50 gives ¥12.50.
        if (item != null) {
            // read item.totalIncome
            itemTotalIncome = item.getTotalIncome();
            // read item.monthIncome
            itemMonthIncome = item.getMonthIncome();
            // read item.todayIncome
            itemTodayIncome = item.getTodayIncome();
        }


        // read ("¥") + (itemTotalIncome)
        totalIncomeText = ("¥") + (itemTotalIncome);
        // read ("¥") + (itemMonthIncome)
        monthIncomeText = ("¥") + (itemMonthIncome);
        // read ("¥") + (itemTodayIncome)
        todayIncomeText = ("¥") + (itemTodayIncome);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, todayIncomeText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, monthIncomeText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalIncomeText);
    }
    // Fonts are applied only on the initial pass, since setItem sets only 0x1; after setItem, 0x1
    // & 0x2 is 0 and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

        me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.mboundView1, "lbs");
        me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.mboundView2, "lbs");
        me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.mboundView3, "lbs");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
