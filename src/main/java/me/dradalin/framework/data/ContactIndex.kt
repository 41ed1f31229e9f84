/*
 * Holds one page of contacts with a next cursor and hasMore flag, plus request and prompt
 * summaries of counts and avatars.
 */
package me.dradalin.framework.data

data class ContactIndex<T>(val next: Int, val hasMore: Boolean = false, val list: List<T>, val requestList: RequestInfo, val prompt: Prompt) {

    data class RequestInfo(val count: Int, val avatarList: List<String>)

    data class Prompt(val count: Int, val avatarList: List<String>, val nickname: String)

}
