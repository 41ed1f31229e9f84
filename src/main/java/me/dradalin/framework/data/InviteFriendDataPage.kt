/*
 * Generic page of items, with hasMore defaulting to false.
 */
package me.dradalin.framework.data

data class InviteFriendDataPage<T>(val hasMore: Boolean = false, val items: List<T>)
