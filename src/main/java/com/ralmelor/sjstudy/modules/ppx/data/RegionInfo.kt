/*
 * Nested region node for the picker; its children list may be null.
 */
package com.ralmelor.sjstudy.modules.ppx.data

import com.contrarywind.interfaces.IPickerViewData

data class RegionInfo(
    val code: String,
    val name: String,
    val children: List<RegionInfo>?
) : IPickerViewData {
    /**
     * The picker displays each region's name as its text.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
