/*
 * A page of untyped items, with hasMore defaulting to false.
 */
package me.dradalin.framework.data

data class XbMyWordBookInfo(val hasMore: Boolean = false, val items: List<Any>)
