// Stand-in for the ezy recycleview library (not served): fills a row's holder H with its item T.
package ezy.ui.recycleview.itemtype

interface ItemHolderBinder<in T, in H : ItemHolder?> {
    fun bind(holder: H, item: T)
}
