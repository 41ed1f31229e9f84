// Stand-in for the ezy recycleview library (not served): a list adapter whose rows all share one item type.
package ezy.ui.recycleview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemType

class SingleTypeAdapter<T, H : ItemHolder>(private val itemType: ItemType<T, H>) : RecyclerView.Adapter<H>() {
    val items = ArrayList<T>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H = itemType.create(parent)

    override fun onBindViewHolder(holder: H, position: Int) = itemType.bind(holder, items[position])
}
