// Stand-in for the ezy recycleview library (not served): a single-type list with a load-more footer; when the footer is shown while more items exist, the load-more listener is asked for the next page.
package ezy.ui.recycleview.adapter.endless

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemType

class EndlessAdapter(private val itemType: ItemType<*, *>) : RecyclerView.Adapter<ItemHolder>() {

    enum class State { IDLE, HAS_MORE, ENDED, EMPTY }

    val items = ArrayList<Any>()

    /** IDLE (no footer) until setHasMore, showEnded or showEmpty. */
    var state = State.IDLE
        private set

    var loadMorePresenter: LoadMorePresenter? = null

    private var listener: LoadMoreListener? = null
    private var loading = false

    @JvmName("setLoadMorePresenterTo")
    fun setLoadMorePresenter(presenter: LoadMorePresenter?) {
        loadMorePresenter = presenter
    }

    fun seLoadMoreListener(listener: LoadMoreListener?) {
        this.listener = listener
    }

    fun setHasMore() = changeState(State.HAS_MORE)

    fun showEnded() = changeState(State.ENDED)

    fun showEmpty() = changeState(State.EMPTY)

    private fun changeState(state: State) {
        this.state = state
        loading = false
    }

    private val hasFooter get() = loadMorePresenter != null && state != State.IDLE

    override fun getItemCount() = items.size + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) TYPE_ITEM else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        if (viewType == TYPE_FOOTER) ItemHolder(loadMorePresenter!!.onCreateView(parent)) else itemType.create(parent)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if (position < items.size) {
            itemType.bind(holder, items[position])
            return
        }
        loadMorePresenter?.onBindView(holder.itemView)
        if (state == State.HAS_MORE && !loading) {
            loading = true
            holder.itemView.post { listener?.onLoadMore() }
        }
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }
}
