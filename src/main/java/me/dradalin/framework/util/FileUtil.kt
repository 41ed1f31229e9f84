package me.dradalin.framework.util

import java.io.File

/**
 * 文件工具
 */
object FileUtil {

    /** 删除文件夹及其中所有内容, 全部删掉 (或本来就不存在) 时返回 true */
    fun deleteFolder(path: String): Boolean = File(path).deleteRecursively()
}
