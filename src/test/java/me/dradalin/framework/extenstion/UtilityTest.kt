/*
 * Checks two extension helpers: setDataPage driving an EndlessAdapter's items and state, and
 * copying text to the clipboard and reading it back.
 */
package me.dradalin.framework.extenstion

import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingType
import me.dradalin.framework.data.DataPage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilityTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun setDataPageShowsHasMoreEndedAndEmpty() {
        // The binder does nothing; only states and item counts are checked.
        val adapter = EndlessAdapter(BindingType.of<String>(R.layout.item_goods_list) { _, _ -> })

        adapter.setDataPage(DataPage(2, true, listOf("a", "b")), true)
        assertEquals(EndlessAdapter.State.HAS_MORE, adapter.state)

        // With false, the page is added to the existing rows. An empty page whose second field is
        // false keeps the 2 rows and marks the list ENDED.
        adapter.setDataPage(DataPage(3, false, listOf<String>()), false)
        assertEquals(EndlessAdapter.State.ENDED, adapter.state)
        assertEquals(2, adapter.items.size)

        // With true, the page replaces the rows, so an empty page clears them and shows EMPTY.
        adapter.setDataPage(DataPage(1, false, listOf<String>()), true)
        assertEquals(EndlessAdapter.State.EMPTY, adapter.state)
        assertEquals(0, adapter.items.size)
    }

    @Test
    fun theClipboardReadsBackTheCopiedText() {
        val app = RuntimeEnvironment.getApplication()
        app.setPrimaryClip("A1B2C3")
        assertEquals("A1B2C3", app.getPrimaryClip())
    }
}
