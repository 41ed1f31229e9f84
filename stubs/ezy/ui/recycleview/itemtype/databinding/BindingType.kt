// Stand-in for the ezy recycleview library (not served): item types whose rows are data binding layouts.
package ezy.ui.recycleview.itemtype.databinding

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import ezy.ui.recycleview.itemtype.ItemType

object BindingType : ItemType.HolderFactory<BindingHolder> {
    override fun create(itemView: View) = BindingHolder(itemView)

    fun <T> of(@LayoutRes layout: Int, binder: (BindingHolder, T) -> Unit): ItemType<T, BindingHolder> =
        ItemType.of(this, layout, binder)

    @Suppress("UNCHECKED_CAST")
    fun <H : BindingHolder, T, B : ViewDataBinding> of(@LayoutRes layout: Int, binder: (H, T, B) -> Unit): ItemType<T, H> =
        ItemType(layout, { BindingHolder(it) as H }) { holder, item -> binder(holder, item, holder.binding as B) }
}
