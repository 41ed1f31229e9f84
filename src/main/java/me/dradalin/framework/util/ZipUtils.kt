/*
 * Extracts a zip stream into a canonical output root, creating directories as needed and copying
 * each file entry's bytes straight from the ZipInputStream.
 */
package me.dradalin.framework.util

import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream

/**
 * 解压工具
 */
object ZipUtils {

    /**
     * 把 zip 文件解压到 outDir (保留目录结构); 指向 outDir 之外的条目被跳过。
     * 文件不存在或不是 zip 时抛出 IOException。
     */
    fun unZipFolder(zipFile: String, outDir: String) {
        val root = File(outDir).canonicalFile
        root.mkdirs()
        ZipInputStream(FileInputStream(zipFile)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(root, entry.name).canonicalFile
                // Comparing canonical paths against root plus a separator drops entries such as
                // ../x that resolve outside root, and also an entry that resolves to root itself.
                if (file.path.startsWith(root.path + File.separator)) {
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { zip.copyTo(it) }
                    }
                }
                entry = zip.nextEntry
            }
        }
    }
}
