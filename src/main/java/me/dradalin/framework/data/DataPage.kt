/*
 * Holds a generic page of items with a next cursor; hasMore defaults to false when not supplied.
 */
package me.dradalin.framework.data

data class DataPage<ItemType>(val next: Int, val hasMore: Boolean = false, val list: List<ItemType>)
