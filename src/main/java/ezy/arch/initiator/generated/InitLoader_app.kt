/*
 * Builds the startup task list for the "app" module: load appends one InitItem per initializer
 * class to a list the caller owns. Each item gets the module name, the caller's index, two
 * booleans, the process constant MAIN and an integer that is 0 except for four classes.
 */
package ezy.arch.initiator.generated

import com.ralmelor.sjstudy.init.BaseInit
import com.ralmelor.sjstudy.init.BuglyInit
import com.ralmelor.sjstudy.init.JgInit
import com.ralmelor.sjstudy.init.KoinInit
import com.ralmelor.sjstudy.init.QiyuInit
import com.ralmelor.sjstudy.init.RouterInit
import com.ralmelor.sjstudy.init.SessionInit
import com.ralmelor.sjstudy.init.SocialInit
import com.ralmelor.sjstudy.init.TTAdInit
import com.ralmelor.sjstudy.init.TencentAdInit
import com.ralmelor.sjstudy.init.UMengInit
import com.ralmelor.sjstudy.init.ViewInit

import ezy.arch.initiator.InitItem
import ezy.arch.initiator.annotation.InitProcess

import java.util.ArrayList

/**
 * 生成的启动器加载器（请勿修改）
 */
class InitLoader_app {

    /**
     * Appends exactly twelve items and never clears or checks the list, so calling it twice adds
     * each class twice; index is copied unchanged into every item.
     */
    fun load(items: ArrayList<InitItem>, index: Int) {
        // Entries follow class-name order, not the seventh argument, so BaseInit (-100) and
        // KoinInit (-99) are not adjacent here, and list position alone does not reflect those
        // values.
        items.add(InitItem("app", index, BaseInit::class.java, false, false, InitProcess.MAIN, -100, null));
		items.add(InitItem("app", index, BuglyInit::class.java, false, false, InitProcess.MAIN, 0, null));
		// JgInit, QiyuInit, SocialInit, UMengInit and ViewInit are the five entries whose first
		// boolean is true.
		items.add(InitItem("app", index, JgInit::class.java, true, false, InitProcess.MAIN, 0, null));
		items.add(InitItem("app", index, KoinInit::class.java, false, false, InitProcess.MAIN, -99, null));
		items.add(InitItem("app", index, QiyuInit::class.java, true, false, InitProcess.MAIN, 0, null));
		items.add(InitItem("app", index, RouterInit::class.java, false, false, InitProcess.MAIN, 2, null));
		items.add(InitItem("app", index, SessionInit::class.java, false, false, InitProcess.MAIN, 1, null));
		items.add(InitItem("app", index, SocialInit::class.java, true, false, InitProcess.MAIN, 0, null));
		items.add(InitItem("app", index, TencentAdInit::class.java, false, false, InitProcess.MAIN, 0, null));
		items.add(InitItem("app", index, TTAdInit::class.java, false, false, InitProcess.MAIN, 0, null));
		items.add(InitItem("app", index, UMengInit::class.java, true, false, InitProcess.MAIN, 0, null));
		items.add(InitItem("app", index, ViewInit::class.java, true, false, InitProcess.MAIN, 0, null));
    }

}
