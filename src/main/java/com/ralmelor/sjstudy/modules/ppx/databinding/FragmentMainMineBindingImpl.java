/*
 * Binds a MineIndex item into a profile layout: an avatar, a VIP marker, a nickname, an "id:"
 * prefixed user id and a currency-prefixed balance. setItem sets bit 0x1 and schedules a rebind,
 * and invalidateAll sets bit 0x4 for the one-time font setup. executeBindings takes and clears the
 * flags, then reads the values from item and from item.getUserInfo(). It falls back to prefix-only
 * text when a source is null and writes all item views when bit 0x1 or 0x4 is set. The userInfo
 * variable is accepted and stored, but executeBindings reads user data only through item.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.sjstudy.modules.ppx.BR;
import com.ralmelor.sjstudy.modules.ppx.R;

public class FragmentMainMineBindingImpl extends FragmentMainMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids take slots 6 to 10, while the root and the five expression views take 0
        // to 5, which gives 11 slots.
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.ll_contain, 7);
        sViewsWithIds.put(R.id.tv_copy_invite_code, 8);
        sViewsWithIds.put(R.id.ll_cash, 9);
        sViewsWithIds.put(R.id.list, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentMainMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 0, the root, is the SmartRefreshLayout passed as refresh, and the avatar is
        // slot 1.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivAvatar.setTag(null);
        // The ImageView in slot 2 (the VIP marker) and the TextView in slot 5 (the balance) have
        // expressions but no id, so they are kept in private fields.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.refresh.setTag(null);
        this.tvId.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling the first pass, with item still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup bit, and the item mask 0x5 includes it, so the first pass also
                // writes the item views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.item and BR.userInfo and returns false for any other id; a value of the wrong
        // type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ralmelor.sjstudy.modules.ppx.data.MineIndex) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((me.dradalin.framework.data.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralmelor.sjstudy.modules.ppx.data.MineIndex Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the item property, then schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable me.dradalin.framework.data.UserInfo UserInfo) {
        // Only stores the value: it sets no dirty bit, sends no notification and schedules no
        // rebind.
        this.mUserInfo = UserInfo;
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
            // Copies and clears the flags under the lock, so a setItem during the pass sets bit
            // 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null: every text and the avatar stay null, and isVIP
        // stays null.
        java.lang.String idText = null;
        com.ralmelor.sjstudy.modules.ppx.data.MineIndex item = mItem;
        java.lang.String userInfoAvatar = null;
        String balanceText = null;
        java.lang.String itemTotalBalance = null;
        me.dradalin.framework.data.UserInfo userInfo = null;
        java.lang.Integer userInfoIsVIP = null;
        int itemVISIBLEGONE = 0;
        boolean userInfoIsVIPBoolean = false;
        java.lang.String userInfoNickname = null;
        boolean itemUserInfoJavaLangObjectNull = false;
        boolean itemTotalBalanceJavaLangObjectNull = false;

        // The mask 0x5 combines the item bit 0x1 and the setup bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.userInfo
                    userInfo = item.getUserInfo();
                    // read item.totalBalance
                    itemTotalBalance = item.getTotalBalance();
                }


                    // When item or its userInfo is null, isVIP, the nickname and the avatar all
                    // keep their null defaults.
                    if (userInfo != null) {
                            // read item.userInfo.isVIP
                            userInfoIsVIP = userInfo.isVIP();
                            // read item.userInfo.nickname
                            userInfoNickname = userInfo.getNickname();
                            // read item.userInfo.avatar
                            userInfoAvatar = userInfo.getAvatar();
                    }
                // The null checks are kept as booleans so the text fallbacks further down can pick
                // prefix-only text.
                itemUserInfoJavaLangObjectNull = userInfo==null;
                // read item.totalBalance == null
                itemTotalBalanceJavaLangObjectNull = itemTotalBalance==null;
            // A non-null userInfo sets 0x20, which builds "id:" plus the userId below; a null one
            // sets 0x40.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemUserInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A non-null balance sets 0x80, which builds the currency text below; a null one sets
            // 0x100.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemTotalBalanceJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                        // read item.userInfo.isVIP == 1
                        userInfoIsVIPBoolean = androidx.databinding.ViewDataBinding.safeUnbox(userInfoIsVIP) == 1;
                    // safeUnbox above turns a null isVIP into 0, so a missing item or userInfo
                    // hides the marker. For example, isVIP 1 gives VISIBLE, and 0 or null gives
                    // GONE.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(userInfoIsVIPBoolean) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    // read item.userInfo.isVIP == 1 ? View.VISIBLE : View.GONE
                    itemVISIBLEGONE = userInfoIsVIPBoolean ? View.VISIBLE : View.GONE;


        }
        // For example, a userId of 1024 gives "id:1024".
        if ((dirtyFlags & 0x20L) != 0) {

                    // read "id:" + item.userInfo.userId
                    idText = ("id:") + ((userInfo != null ? userInfo.getUserId() : null));
        }
        // For example, a totalBalance of "12.50" gives the currency sign followed by 12.50.
        if ((dirtyFlags & 0x80L) != 0) {

                    // read "¥" + item.totalBalance
                    balanceText = "\u00a5" + (itemTotalBalance);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null userInfo shows plain "id:" instead of "id:null".
            if (itemUserInfoJavaLangObjectNull) {
                    // read "id:"
                    idText = ("id:");
            }
            // A null balance shows only the currency sign.
            if (itemTotalBalanceJavaLangObjectNull) {
                    // read "¥"
                    balanceText = ("\u00a5");
            }
            // All five views are written in one block from the same item snapshot, and a null
            // avatar is passed unchanged to ImageViewAdapter.adaptAvatar.
            me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter.adaptAvatar(this.ivAvatar, userInfoAvatar);
            this.mboundView2.setVisibility(itemVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, balanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, idText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userInfoNickname);
        }
        // The font is applied only on the setup pass, and only to the balance TextView, with the
        // literal "lbs".
        if ((dirtyFlags & 0x4L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.fontFace(this.mboundView5, "lbs");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): item.userInfo.isVIP == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.userInfo.isVIP == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.userInfo == null
        flag 6 (0x40L): item.userInfo == null
        flag 7 (0x80L): item.totalBalance == null
        flag 8 (0x100L): item.totalBalance == null
    flag mapping end*/
}
