/*
 * Callback for fetched track dates that does nothing with them.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

internal object TraceDatesIgnore : (List<Int>)  -> Unit {
    override fun invoke(dates: List<Int>) {
        //NOOP
    }

}
