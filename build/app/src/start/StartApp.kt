import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.jpush.android.api.NotificationMessage
import com.ralmelor.sjstudy.JgReceiver
import me.dradalin.framework.UserData
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.RouteUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.io.File

/**
 * The README's start command: boots the app (App.onCreate with every initializer) against the
 * stand-in server, opens the launcher activity and each activity it starts, optionally routes to
 * -Droute=<path>, optionally hands the app's push receiver a tapped notification (-Dpush=<extras>),
 * then writes what the top screen shows to build/app/target/start/screen.txt (the visible views
 * with their ids and texts) and, where the machine can draw, screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {
    private val out = File(System.getProperty("start.out", "target/start"))

    @Test
    fun start() {
        val server = StandInServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The server's config: -DappVersion=<androidAppVersion>; the app's own handlers read it
            System.getProperty("appVersion")?.let { server.config["androidAppVersion"] = it }
            // Signed in as after a login: -Dphone=<phone>
            System.getProperty("phone")?.let {
                Session.login(server.signIn(it))
                UserData.refresh()
            }
            // The device's position: -Dlocation=<latitude>,<longitude>
            val (latitude, longitude) = System.getProperty("location", "22.541042,113.951542").split(",").map { it.toDouble() }
            val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
                it.latitude = latitude
                it.longitude = longitude
                it.time = System.currentTimeMillis()
            })
            var top = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            System.getProperty("route")?.takeIf { it.isNotBlank() }?.let {
                RouteUtil.route(top, it)
                top = follow(top)
            }
            // A push notification tapped, as JPush hands it to the app's receiver: -Dpush=<its extras, JSON>
            System.getProperty("push")?.let {
                JgReceiver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = it })
                top = follow(top)
            }
            show(top)
        } finally {
            server.stop()
        }
    }

    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        return follow(activity)
    }

    /** Lets the app work (network answers, posted tasks), then opens what the activity started. */
    private fun follow(activity: Activity): Activity {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
        return open(next)
    }

    private fun show(activity: Activity) {
        val dialog: Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) === activity }
        val root = dialog?.window?.decorView ?: activity.window.decorView
        val text = StringBuilder("${activity.javaClass.name}${if (dialog != null) " + dialog" else ""}\n")
        dump(root, 0, text)
        out.mkdirs()
        File(out, "screen.txt").writeText(text.toString())
        println(text)
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Throwable) {
            println("no picture on this machine: $e")
        }
    }

    private fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    private fun dump(view: View, depth: Int, text: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            null
        } else null
        val label = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id != null || label != null) {
            text.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            id?.let { text.append(" #").append(it) }
            label?.let { text.append(" \"").append(it).append('"') }
            text.append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, text)
    }
}
