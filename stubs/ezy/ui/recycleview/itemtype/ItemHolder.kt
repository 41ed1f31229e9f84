// Stand-in for the ezy recycleview library (not served): the view holder of one list row.
package ezy.ui.recycleview.itemtype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
