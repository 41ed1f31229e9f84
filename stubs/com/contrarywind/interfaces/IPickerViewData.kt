// Stand-in for the PickerView library (not served): an item that gives its own wheel text.
package com.contrarywind.interfaces

interface IPickerViewData {
    fun getPickerViewText(): String
}
