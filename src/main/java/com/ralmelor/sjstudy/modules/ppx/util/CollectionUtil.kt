/*
 * Null-safe emptiness checks: null counts as empty, and isNotEmpty is simply the negation.
 */
package com.ralmelor.sjstudy.modules.ppx.util

/**
 * 集合判空 (null 视为空)
 */
object CollectionUtil {

    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    fun isNotEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)
}
