// Stand-in for the ezy recycleview library (not served): how a list row of items T is made (layout and holder H) and filled.
package ezy.ui.recycleview.itemtype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class ItemType<T, H : ItemHolder>(
    @LayoutRes val layout: Int,
    private val creator: (View) -> H,
    private val binder: (H, T) -> Unit
) {
    fun create(parent: ViewGroup): H = creator(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    @Suppress("UNCHECKED_CAST")
    fun bind(holder: ItemHolder, item: Any?) = binder(holder as H, item as T)

    /** Makes the holder for an inflated row (BindingType is one). */
    interface HolderFactory<H : ItemHolder> {
        fun create(itemView: View): H
    }

    companion object {
        /** [holderClass] needs a (View) constructor. [itemClass] and [id] only name the row; a single-type list needs neither. */
        fun <H : ItemHolder, T> of(
            holderClass: Class<H>, @LayoutRes layout: Int, itemClass: Class<T>, id: Long = 0L, binder: ItemHolderBinder<T, H>
        ): ItemType<T, H> {
            val constructor = holderClass.getConstructor(View::class.java)
            return ItemType(layout, { constructor.newInstance(it) }, binder::bind)
        }

        fun <H : ItemHolder, T> of(factory: HolderFactory<H>, @LayoutRes layout: Int, binder: (H, T) -> Unit): ItemType<T, H> =
            ItemType(layout, factory::create, binder)
    }
}
