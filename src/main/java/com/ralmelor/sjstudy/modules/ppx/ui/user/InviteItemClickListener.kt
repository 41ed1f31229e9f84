/*
 * Shared click handler that InviteLogBinder attaches to every invite row's root view.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.view.View

internal val InviteItemClickListener : (view: View) -> Unit = {

}
