// Stand-in for the ezy router library (not served): paths registered by the generated loaders are
// opened as activities (query parameters become string extras) or handed to a RouteHandler;
// a route's named interceptors may take the request over.
package ezy.arch.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

object Router {
    class Route(val target: Class<*>, val interceptors: Array<String>?)

    private val routes = HashMap<String, Route>()
    private val interceptors = HashMap<String, (Request) -> Boolean>()

    @JvmStatic
    fun addRoute(path: String, target: Class<*>, interceptors: Array<String>?) {
        routes[path] = Route(target, interceptors)
    }

    /** An interceptor returns true when it has taken the request over. */
    @JvmStatic
    fun addInterceptor(name: String, interceptor: (Request) -> Boolean) {
        interceptors[name] = interceptor
    }

    @JvmStatic
    fun of(url: String) = Request(Uri.parse(url))

    internal fun go(request: Request) {
        val path = request.uri.path?.trim('/') ?: ""
        val route = routes[path]
        if (route == null) {
            Log.w("Router", "no route for $path")
            return
        }
        if (route.interceptors?.any { interceptors[it]?.invoke(request) == true } == true) return
        if (RouteHandler::class.java.isAssignableFrom(route.target)) {
            (route.target.newInstance() as RouteHandler).handle(request)
            return
        }
        val intent = Intent(request.context, route.target).addFlags(request.flags)
        request.uri.queryParameterNames.forEach { intent.putExtra(it, request.uri.getQueryParameter(it)) }
        if (request.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        request.context.startActivity(intent)
    }
}

class Request(val uri: Uri) {
    lateinit var context: Context
    internal var flags = 0

    fun flags(flags: Int) = apply { this.flags = this.flags or flags }

    fun go(context: Context) {
        this.context = context
        Router.go(this)
    }
}

interface RouteHandler {
    fun handle(request: Request)
}
