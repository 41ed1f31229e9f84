// Stand-in for the ezy initiator library (not served): loads the generated InitLoader_<tag> classes and runs their initializers by ascending priority in the processes they ask for.
package ezy.arch.initiator

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import ezy.arch.initiator.annotation.InitProcess

object Initiator {

    @JvmStatic
    fun init(app: Application, vararg tags: String) {
        val items = ArrayList<InitItem>()
        tags.forEachIndexed { index, tag ->
            val loader = try {
                Class.forName("ezy.arch.initiator.generated.InitLoader_$tag")
            } catch (e: ClassNotFoundException) {
                return@forEachIndexed
            }
            loader.getMethod("load", ArrayList::class.java, Int::class.javaPrimitiveType)
                .invoke(loader.getDeclaredConstructor().newInstance(), items, index)
        }
        val isMain = processName(app) == app.packageName
        items.sortedBy { it.priority }
            .distinctBy { it.clazz }
            .filter { when (it.process) { InitProcess.MAIN -> isMain } }
            .forEach {
                Log.d("Initiator", it.clazz.simpleName)
                it.clazz.getDeclaredConstructor().newInstance().init(app)
            }
    }

    private fun processName(app: Application): String? {
        if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()?.let { return it }
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
