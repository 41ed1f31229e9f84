package com.ralmelor.sjstudy.modules.ppx.ui.user

import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.data.FriendApplyInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemFriendApplyBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

class FriendApplyBinder(private val fragment: FriendApplyFragment) : ItemHolderBinder<Any?, BindingHolder> {
    override fun bind(holder: BindingHolder, item: Any?) {
        // Throws if the adapter hands this binder any other item type.
        val apply = item as FriendApplyInfo
        val itemBinding: ItemFriendApplyBinding? = DataBindingUtil.getBinding(holder.itemView)
        itemBinding?.item = apply
        itemBinding?.tvRefuse?.click {
            // Action code 2 refuses, 1 agrees.
            fragment.handleFriendRequest(apply.id, 2) {
                UIUtil.showToast(fragment.context!!, "已拒绝")
                // The row is found by its item when the request finishes, so the right row is
                // removed even after rows shifted or the holder was recycled.
                fragment.removeItem(apply)
            }
        }

        itemBinding?.tvAgree?.click {
            fragment.handleFriendRequest(apply.id, 1) {
                UIUtil.showToast(fragment.context!!, "已同意")
                fragment.removeItem(apply)
            }
        }
    }


}
