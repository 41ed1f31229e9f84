/*
 * Downloads a URL synchronously into a file in a directory through HttpURLConnection. It writes to
 * a sibling .tmp file and gives the file its final name only after a full copy. downloadZip is the
 * same call under another name.
 */
package me.dradalin.framework.util

import android.util.Log
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * HTTP 下载 (同步, 在子线程调用)
 */
class HttpDownloader {

    /** 下载 zip 包到 dir/name, 成功返回 true */
    fun downloadZip(url: String, dir: String, name: String): Boolean = downloadFile(url, dir, name)

    /**
     * 下载文件到 dir/name, 成功返回 true。先写入 name.tmp, 完整下载后才改名, 所以
     * dir/name 存在即表示文件完整; 失败时只打日志。
     */
    fun downloadFile(url: String, dir: String, name: String): Boolean {
        val folder = File(dir)
        folder.mkdirs()
        val target = File(folder, name)
        val temp = File(folder, "$name.tmp")
        var conn: HttpURLConnection? = null
        return try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 15000
            conn.readTimeout = 30000
            // Any final status other than 200 throws into the catch, which deletes the temp file
            // and returns false.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${conn.responseCode}")
            conn.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
            // The result is renameTo's own boolean, so success means the file holds its final
            // name.
            temp.renameTo(target)
        } catch (e: IOException) {
            Log.e("HttpDownloader", "download $url failed", e)
            temp.delete()
            false
        } finally {
            conn?.disconnect()
        }
    }
}
