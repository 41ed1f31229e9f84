/*
 * Connects the goods-detail layout's views to one GoodsDetailInfo item and keeps them current
 * through a bit set of dirty flags. Construction maps the inflated view tree into a 13-slot array
 * and keeps references to the views that the superclass does not hold. It then calls invalidateAll
 * to schedule the first pass. setItem, and whole-binding changes reported by the included title
 * bar, set bits in mDirtyFlags under the instance lock. executeBindings later takes a snapshot of
 * those bits, clears them, and updates only the views whose bits are set, then runs the title
 * bar's own binding. Bit 0x1 tracks the title bar, 0x2 the item and 0x4 a full refresh.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.sjstudy.modules.ppx.BR;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot array has 13 entries. Slots 0 to 8 hold views found through their binding tags,
        // slot 9 holds the included title bar binding, and slots 10 to 12 hold the views found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Registers layout_title_bar as included inside the view in slot 1. Mapping stores its
        // child binding in slot 9, which the constructor passes to the superclass as the title
        // binding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar"},
            new int[] {9},
            new int[] {com.ralmelor.sjstudy.modules.ppx.R.layout.layout_title_bar});
        // Views that have ids but no binding expressions are looked up by id and put in the slot
        // given for each id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.banner, 10);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.ll_bottom_contain, 11);
        sViewsWithIds.put(com.ralmelor.sjstudy.modules.ppx.R.id.tv_buy, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.TextView tvLabel;
    @NonNull
    private final android.widget.TextView tvSalePrice;
    @NonNull
    private final android.widget.TextView tvPrice;
    @NonNull
    private final android.widget.TextView tvSales;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvSalePriceWithSymbol;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills the 13-slot array using the two static tables; the
     * private constructor then takes the views out of that array.
     */
    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Local field 0 is the included title bar,
        // which onFieldChange handles; the slots passed here become the superclass's view fields.
        super(bindingComponent, root, 1
            , (ezy.ui.view.BannerView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ralmelor.sjstudy.modules.ppx.databinding.LayoutTitleBarBinding) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag the binding library used to locate this view during mapping; the same is
        // done for every tagged view below.
        this.ivBanner.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[3];
        this.tvLabel.setTag(null);
        this.tvSalePrice = (android.widget.TextView) bindings[4];
        this.tvSalePrice.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvPrice.setTag(null);
        this.tvSales = (android.widget.TextView) bindings[6];
        this.tvSales.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[7];
        this.tvTitle.setTag(null);
        this.tvSalePriceWithSymbol = (android.widget.TextView) bindings[8];
        this.tvSalePriceWithSymbol.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass, so the font settings are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x4 is enough: 0x4 passes both the 0x6 and the 0x4 tests in
                // executeBindings, so every view is written.
                mDirtyFlags = 0x4L;
        }
        // The included title bar keeps its own flags, so it has to be invalidated separately.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x1, which executeBindings never tests
            // for its own views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, because executeBindings runs that
        // binding too.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is recognised. Any other id leaves the binding unchanged and returns
        // false so the caller can tell the value was ignored.
        if (com.ralmelor.sjstudy.modules.ppx.BR.item == variableId) {
            setItem((com.ralmelor.sjstudy.modules.ppx.data.GoodsDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralmelor.sjstudy.modules.ppx.data.GoodsDetailInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 selects the item-driven view updates without repeating the 0x4 font
            // settings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralmelor.sjstudy.modules.ppx.BR.item);
        // Schedules the pass instead of running it, so several setter calls made together are
        // applied in one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar is a separate binding and needs the same lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar registered by setContainedBinding; any other id
                // reports no change.
                return onChangeTitle((com.ralmelor.sjstudy.modules.ppx.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.ralmelor.sjstudy.modules.ppx.databinding.LayoutTitleBarBinding Title, int fieldId) {
        // Only a whole-binding change of the title bar sets bit 0x1. The true result tells the
        // base class a rebind is needed.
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
        com.ralmelor.sjstudy.modules.ppx.data.GoodsDetailInfo item = mItem;

        java.lang.String itemSalePrice = null;
        java.lang.String itemTitle = null;
        java.lang.String itemMainImg = null;
        java.lang.String itemSales = null;
        java.lang.String javaLangStringItemSalePrice = null;
        java.lang.String javaLangStringItemSales = null;
        java.lang.String itemPrice = null;
        java.lang.String javaLangStringItemPrice = null;

        // Taking and clearing the flags under the lock means a setItem on another thread either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs when the item changed (0x2) or after invalidateAll (0x4). For example, with
        // dirtyFlags 0x2, 0x2 & 0x6 = 0x2, so the texts and image are refreshed while the 0x4
        // branch below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item every read value stays null. Java string concatenation then
                // renders each prefixed text as its prefix followed by "null".
                if (item != null) {
                    // read item.salePrice
                    itemSalePrice = item.getSalePrice();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.mainImg
                    itemMainImg = item.getMainImg();
                    // read item.sales
                    itemSales = item.getSales();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read ("¥") + (item.salePrice)
                javaLangStringItemSalePrice = ("¥") + (itemSalePrice);


                // read ("销量:") + (item.sales)
                javaLangStringItemSales = ("销量:") + (itemSales);
                // read ("¥") + (item.price)
                javaLangStringItemPrice = ("¥") + (itemPrice);
        }
        // Tests the same mask again so the views are written only with the values computed above;
        // with a null item, adaptSrc and the plain setText calls receive null.
        if ((dirtyFlags & 0x6L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter.adaptSrc(this.ivBanner, itemMainImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalePrice, itemSalePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, javaLangStringItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, javaLangStringItemSales);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalePriceWithSymbol, javaLangStringItemSalePrice);
        }
        // Only a full refresh reaches this branch, so the "lbs" font faces and the tvPrice flag
        // are applied once per invalidateAll and not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvLabel, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvSalePrice, "lbs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.setTextFlag(this.tvPrice, true);
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.tvSalePriceWithSymbol, "lbs");
        }
        // The title bar's pending bindings run after this binding's own views, whatever bits were
        // set.
        executeBindingsOn(title);
    }
}
