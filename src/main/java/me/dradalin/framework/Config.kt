/*
 * Holds app settings as a mutable map behind typed getters; each getter looks its key up and casts
 * on every read, so values merged in later through putAll are seen at once.
 */
package me.dradalin.framework

object Config {
    val userAgreement get() = items["userAgreement"] as String
    val privacyPolicy get() = items["privacyPolicy"] as String
    val openRobotInShuntMode get() = items["openRobotInShuntMode"] as Boolean
    val androidAppVersion get() = items["androidAppVersion"] as String

    private val items = hashMapOf<String, Any>(
        "userAgreement" to "https://h5.app.example/userProtocol.html",
        "privacyPolicy" to "https://h5.app.example/userPrivacy.html",
        "openRobotInShuntMode" to false,
        "androidAppVersion" to "",
    )

    /**
     * Entries with existing keys replace the defaults, and keys can't be removed, so every getter
     * still finds its key; a value of the wrong type only fails when its getter is read.
     */
    fun putAll(from: Map<String, Any>) {
        items.putAll(from)
    }
}
