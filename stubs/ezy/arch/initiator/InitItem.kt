// Stand-in for the ezy initiator library (not served): one entry of a generated InitLoader_<tag>.
package ezy.arch.initiator

import ezy.arch.initiator.annotation.InitProcess

/**
 * [flag1] and [flag2] are carried as the generated loaders pass them; nothing here reads them.
 */
class InitItem(
    val tag: String,
    val index: Int,
    val clazz: Class<out Initializer>,
    val flag1: Boolean,
    val flag2: Boolean,
    val process: InitProcess,
    val priority: Int,
    val extra: Any?
)
