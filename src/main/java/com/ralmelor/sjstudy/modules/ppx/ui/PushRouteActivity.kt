/*
 * Turns the "routePath" extra of the launching intent into navigation, then closes itself at once.
 * An absent or empty path, or any path that contains "main", opens MainActivity with a "tab"
 * extra. Every other path goes to RouteUtil.
 */
package com.ralmelor.sjstudy.modules.ppx.ui

import android.content.Intent
import android.net.Uri

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityPushRouteBinding
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity

import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 接收推送消息的路由，跳转到负载中的指定路由
 */
class PushRouteActivity : BindingActivity<ActivityPushRouteBinding>(R.layout.activity_push_route) {

    override fun onSetupUI() {
        intent?.let {
            val routePath: String? = it.getStringExtra("routePath")
            // A null or empty path becomes "main", which has no tab query, so the tab falls back
            // to "track".
            if (routePath.isNullOrEmpty()) {
                routeMain("main")
            } else if(routePath.contains("main")){
                routeMain(routePath)
            } else {
                RouteUtil.route(this, routePath)
            }
        }
        // This runs even when the intent is null, so the activity never stays on screen.
        finish()
    }

    /**
     * 路由到主界面
     * @param routePath String
     */
    private fun routeMain(routePath: String) {
        // For example, "main?tab=mine" yields "mine", while "main" yields null and so "track".
        val tab = Uri.parse(routePath).getQueryParameter("tab")
        val destTab = if (tab.isNullOrEmpty()) "track" else tab
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("tab", destTab)
        startActivity(intent)
    }
}
