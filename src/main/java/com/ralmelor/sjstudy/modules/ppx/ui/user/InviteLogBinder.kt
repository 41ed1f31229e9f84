/*
 * Binds one invite log row. The generic bind receives a plain ItemHolder, casts it to
 * BindingHolder, and hands off to the typed overload. That overload gives the row's data binding
 * its item and attaches the shared InviteItemClickListener to the row root.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviteLog
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemInviteFriendBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

class InviteLogBinder: ItemHolderBinder<Any?, ItemHolder>{
    /**
     * Precondition: the row must be built with a BindingHolder, or this cast throws
     * ClassCastException.
     */
    override fun bind(holder: ItemHolder, item: Any?) = bind(holder as BindingHolder, item)

    fun bind(holder: BindingHolder, item: Any?) {
        // This is a nullable cast, so a null item passes through as null, while a non-null item of
        // any other type throws.
        val log = item as UnionInviteLog?
        DataBindingUtil.getBinding<ItemInviteFriendBinding>(holder.itemView)?.let {
            it.item = log
            it.root.click(InviteItemClickListener)
        }
    }
}
