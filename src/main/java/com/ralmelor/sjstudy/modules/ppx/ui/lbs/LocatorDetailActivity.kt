/*
 * Shows a locator detail screen around an embedded map view and passes each activity lifecycle
 * step on to that map. Menu rows open dialogs, and the back button closes the screen. The file
 * also holds a recursive fibonacci helper and a binary search that finds the last match in a
 * sorted array.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.graphics.Color
import android.os.Bundle
import com.amap.api.maps.AMap
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLocatorDetailBinding
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.LocatorCheckQuestionDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.LocatorDetailDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.LocatorShutdownDialog
import com.ralmelor.sjstudy.modules.ppx.util.LogUtil
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.ui.databinding.BindingActivity

class LocatorDetailActivity : BindingActivity<ActivityLocatorDetailBinding>(R.layout.activity_locator_detail) {

    private val TAG = "LocatorDetailActivity"
    /**
     * Set in onCreate from the map view. Reading it before that throws, because it is lateinit.
     */
    private lateinit var mAMap: AMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must get onCreate with the saved state before its map object is read on the
        // next line.
        binding.map.onCreate(savedInstanceState)
        mAMap=binding.map.map
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        // Pause and destroy reach the map before the superclass call, the reverse of create and
        // resume.
        binding.map.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.map.onDestroy()
        super.onDestroy()
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(false).color(Color.TRANSPARENT)
        click()

    }

    private fun click() {
        binding.ivBack.click {
            finish()
        }
        binding.llLocatorDetail.click {
            LocatorDetailDialog(this).show(this)
        }
        binding.llShutdown.click {
            LocatorShutdownDialog(this).show(this)
        }
        binding.llSoundRecord.click {
        }
        binding.llHistoryTravel.click {
        }
        binding.llCheckQuestion.click {
            LocatorCheckQuestionDialog(this).show(this)
        }
    }

    /**
     * Example: fibonacci(3)=3, fibonacci(4)=5, fibonacci(5)=8; each call recurses twice.
     */
    private fun fibonacci(n: Int): Int{
        // n must be at least 1. Smaller values never reach either base case.
        return if(n==1){
            1
        }else if(n==2){
            2
        }else{
            fibonacci(n-1)+fibonacci(n-2)
        }
    }

    private fun test(){
        for (i in 1..20) {

        }
        // For this array and v = 5, the search returns 4, the last of the three 5s.
        LogUtil.debug("hjx-->bSearch",""+bSearch(arrayOf(0,1,5,5,5,7,9,10),5))

    }

    /**
     * Returns the index of the last element equal to v in an ascending array, or -1 if v is
     * absent. Tracing [0,1,5,5,5,7,9,10] with v = 5: m = 3 matches, but index 4 is also 5, so
     * start = 4. Then m = 5 holds 7, so end = 4. Then m = 4 matches and index 5 differs, so it
     * returns 4.
     */
    private fun bSearch(array: Array<Int>, v: Int): Int {
        var start = 0
        var end = array.size-1

        while (start <= end) {
            val m = (start+end)/2
            if (array[m] < v) {
                start = m+1
            } else if (array[m] > v) {
                end = m-1
            } else {
                //查看是否是最后一个等于v的元素
                if (m == array.size-1) {
                    //如果找到的是最后一个索引 则直接返回
                    return m
                } else {
                    if (array[m+1] != v) {
                        return m
                    } else {
                        // A match whose right neighbour also equals v is not the last one, so the
                        // search continues to the right.
                        start = m+1
                    }
                }
            }
        }
        return -1
    }
}
