/*
 * Wraps a no-argument action as an (Any) -> Unit callback and ignores the result.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

internal class FriendRequestCallback(private val onAction: () -> Unit) : (Any) -> Unit {

    override fun invoke(result: Any) {
        onAction()
    }
}
