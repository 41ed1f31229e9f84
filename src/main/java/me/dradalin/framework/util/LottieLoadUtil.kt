/*
 * Caches Lottie animations and images on external storage and plays them. A zip is downloaded on a
 * background thread into a folder named by an MD5 hash of its URL. It is later extracted into a
 * matching unzip folder, and its data.json is parsed and handed to a LottieAnimationView, whose
 * images come from the extracted images folder. The two zip entry points share lastDownloadTime,
 * so only one download starts per 60 seconds across both. A first call that finds no zip only
 * starts the download and returns false; playback happens on a later call once the file exists,
 * or, in preDownLoadZip, right after the download.
 */
package me.dradalin.framework.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.OnCompositionLoadedListener
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.concurrent.thread

object LottieLoadUtil {
    /**
     * Root of every cached file; deleteCache removes this whole tree.
     */
    private val FILE_ROOT_PATH: String =
        Environment.getExternalStorageDirectory().absolutePath + "/com.yqkj.dwxq"

    /**
     * Seconds since the epoch at which either entry point last started a zip download; the initial
     * 0 lets the first call download at once.
     */
    private var lastDownloadTime = 0L;
    /**
     * 从网络地址加载zip包中动画
     *
     * @param url           动画zip下载漏加载的地址
     * @param lottieView    lottie控件
     */
    fun loadJsonFromZipUrl(url: String,
                           lottieView: LottieAnimationView,
                           version: String): Boolean {
        val path = "$FILE_ROOT_PATH/dwxq"
        // The version is hashed together with the URL, so a new version gets a fresh zip and unzip
        // folder instead of reusing the old files.
        val name = MessageDigestUtil.md5(url + version) + ".zip"
        val filePath = path + File.separator + name
        val unzipFolderName = "$FILE_ROOT_PATH/dwxq_unzip"
        val unzipFolderChildName = MessageDigestUtil.md5(url + version)
        val unzipFilePath = unzipFolderName + File.separator + unzipFolderChildName
        if (File(filePath).exists()) {
            Log.e("hjx-->", "filePath exists()")
            // Returning early keeps an animation that is already running from being restarted when
            // this is called repeatedly.
            if(lottieView.isAnimating){
                return true
            }
            loadJsonAnim(filePath, unzipFilePath, lottieView)
            return true
        } else {
            Log.e("hjx-->",name)
            val currentTime = System.currentTimeMillis()/1000
            // Example: a download started at 1000 s and a call at 1030 s give 30 < 60, so nothing
            // is fetched and false is returned.
            if(currentTime - lastDownloadTime < 60) {
                Log.e("hjx-->",(currentTime - lastDownloadTime).toString())
                return false
            }
            lastDownloadTime = currentTime
            // The download runs off the calling thread and this call returns false at once; the
            // animation plays only on a later call that finds the zip.
            thread {
                try {
                    HttpDownloader().downloadZip(url, path, name)
                } catch (e: Exception) {
                    Log.e("hjx-->", e.message)
                }
            }
            return false
        }
    }

    fun preDownLoadZip(url: String,
                       lottieView: LottieAnimationView?): Boolean {
        Log.e("hjx-->", "preDownLoadZip is " + url)
        val path = "$FILE_ROOT_PATH/dwxq"
        val name = MessageDigestUtil.md5(url) + ".zip"
        val filePath = path + File.separator + name
        val unzipFolderName = "$FILE_ROOT_PATH/dwxq_unzip"
        val unzipFolderChildName = MessageDigestUtil.md5(url)
        val unzipFilePath = unzipFolderName + File.separator + unzipFolderChildName
        // Marks the unzip folder with .nomedia so extracted images stay out of media scans.
        addIgnore(unzipFolderName)
        if (File(filePath).exists()) {
            Log.e("hjx-->", "preDownLoadZip filePath exists()")
            lottieView?.let { loadJsonAnim(filePath, unzipFilePath, it) }
            return true
        } else {
            val currentTime = System.currentTimeMillis()/1000
            if(currentTime - lastDownloadTime < 60) {
                Log.e("hjx-->",(currentTime - lastDownloadTime).toString())
                return false
            }
            lastDownloadTime = currentTime
            thread {
                try {
                    HttpDownloader().downloadZip(url, path, name)
                    // Loading runs in the same thread right after downloadZip returns, so a
                    // download that throws skips loading through the catch.
                    lottieView?.let { loadJsonAnim(filePath, unzipFilePath, it) }
                } catch (e: Exception) {
                    Log.e("hjx-->",e.message)
                }
            }
            return false
        }
    }

    internal fun loadJsonAnim(filePath: String, unzipFilePath: String, lottieView: LottieAnimationView) {
        // An existing unzip folder is reused as is, so each hash is extracted only once.
        if (File(unzipFilePath).exists()) {
            Log.e("hjx-->", "unzipFile exists()")
        } else {
            ZipUtils.unZipFolder(filePath, unzipFilePath)
        }

        Log.e("hjx-->","//开始加载Lottie动画")
        // The archive must hold data.json and an images folder at its root; imagesPath ends with a
        // separator so asset file names can be appended directly.
        showSdcardLottieEffects(unzipFilePath + File.separator + "data.json", unzipFilePath + File.separator + "images" + File.separator,lottieView)
    }

    /**
     * @param jsonFile   json文件绝对路径
     * @param imagesPath 限定图片管理器的响应路径
     */
    private fun showSdcardLottieEffects(
            jsonFile: String,
            imagesPath: String,
            lottieView: LottieAnimationView
    ) {
        try {
            val br = BufferedReader(FileReader(jsonFile))//构造一个BufferedReader类来读取文件
            var s: String?
            val sb = StringBuilder()
            try {
                do {
                    // Lines are joined without newlines, which keeps JSON content valid.
                    s = br.readLine()//使用readLine方法，一次读一行
                    if (s != null) {
                        sb.append(s)
                    }
                } while (s != null)
            } finally {
                br.close()
            }
            // Parsing here makes malformed JSON throw into the catch before anything is set on the
            // view.
            val f = JSONObject(sb.toString())
            // Set before the composition loads, so each image asset is decoded from the extracted
            // images folder by its file name.
            lottieView.imageAssetDelegate = object : ImageAssetDelegate {
                override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                    return BitmapFactory.decodeFile(imagesPath + asset.fileName)
                }
            }
            lottieView.let {
                // Loading is asynchronous: the view gets the composition and starts playing only
                // in the callback, and a null result leaves the view unchanged.
                LottieComposition.Factory.fromJsonString(f.toString(), object : OnCompositionLoadedListener {
                    override fun onCompositionLoaded(composition: LottieComposition?) {
                        if (composition == null) return
                        it.setComposition(composition)
                        it.playAnimation()
                    }
                })
            }
        } catch (e: Exception) {
            // Any read or parse failure is only printed, leaving the view without a new animation.
            e.printStackTrace()
        }
    }

    /**
     * 生成文件名
     *
     * @param url 文件地址
     * @return 需要存储的文件地址
     */
    fun getFileNameByUrl(url: String): String {
        Log.e("hjx-->", "FileNameByUrl is " + url)
        // Uses the same folder and MD5 naming as preLoadImage, so it returns the path where that
        // method stores the image for the same URL.
        val path = "$FILE_ROOT_PATH/dwxqbossimg"
        val name = MessageDigestUtil.md5(url) + ".png"
        return path + File.separator + name
    }
    /**
     * 提前下载页面需要的图片
     *
     * @param url           图片地址
     */
    fun preLoadImage(url: String) {
        Log.e("hjx-->", "preLoadImage is " + url)
        val path = "$FILE_ROOT_PATH/dwxqbossimg"
        val name = MessageDigestUtil.md5(url) + ".png"
        val filePath = path + File.separator + name
        addIgnore(path)
        // A file already at the hashed path counts as downloaded; unlike the zip methods, there is
        // no 60-second limit here.
        if (File(filePath).exists()) {
            Log.e("hjx-->", "filePath exists()")
        } else {
            thread {
                HttpDownloader().downloadFile(url, path, name)
            }
        }
    }

    fun getAssetsJson(context: Context, filePath: String): String {
        val sb = StringBuilder()
        val inputStream = context.assets.open(filePath)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // use closes the reader and the asset stream even if reading throws; lines are
        // concatenated without separators.
        bufferedReader.use {
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                sb.append(line)
                line = bufferedReader.readLine()
            }
        }
        return sb.toString()
    }

    fun deleteCache() {
        // Removes zips, extracted folders and preloaded images together.
        FileUtil.deleteFolder(FILE_ROOT_PATH)
    }

    /**
     * 隐藏文件夹
     */
    fun addIgnore(filePath: String) {
        val folder = File(filePath)
        if (!folder.exists()) folder.mkdirs()

        // An empty .nomedia file is the Android marker that tells media scanning to skip the
        // folder; an existing marker is left alone.
        val fileNoMedia = File(filePath + "/" + ".nomedia")
        if (fileNoMedia.exists() && fileNoMedia.isFile) {
            Log.e("hjx-->", "addIgnore " + filePath + " exists")
            return
        }
        try {
            Log.e("hjx-->", "addIgnore " + filePath)
            // A failure to create the marker is only printed and does not reach the caller.
            fileNoMedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
