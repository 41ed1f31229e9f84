/*
 * Serves a small zip holding Lottie JSON from a loopback HTTP server and checks LottieLoadUtil's
 * two-step cache. The first preDownLoadZip call, without a view, returns false and downloads in
 * the background. Once the zip exists, a call with a view returns true, has unzipped data.json and
 * loads the composition.
 */
package me.dradalin.framework.util

import android.os.Environment
import com.airbnb.lottie.LottieAnimationView
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.waitUntil
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class LottieLoadUtilTest {
    @get:Rule
    val rule = AppRule()

    /**
     * A minimal animation: 100 by 100, 30 fps, frames 0 to 30, no layers.
     */
    private val animation = """{"v":"5.5.7","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}"""

    @Test
    fun downloadsUnzipsAndPlaysAZipServedFromThisMachine() {
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use {
                it.putNextEntry(ZipEntry("data.json"))
                it.write(animation.toByteArray())
                // A directory entry with no data, so the unzip must handle folder entries.
                it.putNextEntry(ZipEntry("images/"))
            }
        }.toByteArray()
        // Port 0 picks a free port, which is read back from the server's address to build the URL.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/coin.zip") { it.sendResponseHeaders(200, zip.size.toLong()); it.responseBody.use { out -> out.write(zip) } }
        http.start()
        try {
            val url = "http://127.0.0.1:${http.address.port}/coin.zip"
            // Files are named by the MD5 of the URL, as <name>.zip under dwxq and a folder <name>
            // under dwxq_unzip.
            val name = MessageDigestUtil.md5(url)
            val root = Environment.getExternalStorageDirectory().absolutePath + "/com.yqkj.dwxq"
            val view = LottieAnimationView(RuntimeEnvironment.getApplication())

            assertFalse(LottieLoadUtil.preDownLoadZip(url, null))
            waitUntil { File("$root/dwxq/$name.zip").exists() }
            assertTrue(LottieLoadUtil.preDownLoadZip(url, view))
            assertTrue(File("$root/dwxq_unzip/$name/data.json").exists())
            waitUntil { view.composition != null }
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            http.stop(0)
        }
    }
}
