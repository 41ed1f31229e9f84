/*
 * Holds share data where only desc and url are required; avatar and title default empty, with card
 * style and unselected.
 */
package me.dradalin.framework.data

data class ShareInfo(
        var avatar: String? = "",
        var title: String? = "",
        val desc: String,
        val url: String,
        var shareStyle: Int? = 1,//1.卡片形式， 2.链接
        var isSelect: Boolean? = false
) {

}
