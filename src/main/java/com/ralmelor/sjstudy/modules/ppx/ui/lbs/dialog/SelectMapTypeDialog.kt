/*
 * Shows a full-screen map-type picker over an AMap, with icons for types 1, 2 and 3. The
 * constructor inflates the layout and stretches the window and the flContain area to the whole
 * display. show then wires the clicks and opens the dialog. Each pick goes through selectMapType,
 * which stores the type in Prefs under "mapType", marks the chosen icon and applies the type to
 * the map, so the choice is restored on the next show.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.amap.api.maps.AMap
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogSelectMapTypeBinding
import com.ralmelor.sjstudy.modules.ppx.util.LbsUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.Prefs

class SelectMapTypeDialog(context: Context) : CustomDialog(context, 0) {

    private val binding: DialogSelectMapTypeBinding =
        DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_select_map_type,
            vRoot,
            false
        )

    init {
        window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            // 设置窗口背景色透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
        // 设置窗口的大小
        val params = binding.flContain.layoutParams  as LinearLayout.LayoutParams
        // flContain is sized to the display's pixel width and height so that it fills the screen
        // around the panel, and its click handler in show dismisses the dialog.
        params.width  = context.resources.displayMetrics.widthPixels
        params.height   = context.resources.displayMetrics.heightPixels
        binding.flContain.layoutParams = params
        setView(binding.root)
        setCancelable(true)
    }

    fun show(context: Context, aMap: AMap, onAction: (() -> Unit) = {}) {

        // This is set on every call, so the onAction from the latest show is the one run when the
        // dialog is dismissed, by any means.
        setOnDismissListener { onAction() }

        // This restores the stored type, defaulting to 1 when none is saved, and writes it back to
        // Prefs.
        selectMapType(aMap,Prefs.get("mapType",1))

        binding.ivNormal.click{
            selectMapType(aMap,1)
        }
        binding.ivSatellite.click{
            selectMapType(aMap,2)
        }
        binding.ivNight.click{
            selectMapType(aMap,3)
        }
        binding.flContain.click {
            dismiss()
        }
        binding.llRightContain.click {
            // 消费点击事件
        }
        show()
    }

    /**
     * 选择地图样式
     */
    private fun selectMapType(aMap:AMap,type:Int){
        // The type is saved before the when, so a value other than 1, 2 or 3 is still stored but
        // leaves the icons and the map unchanged.
        Prefs.apply("mapType",type)
        when(type){
            1 ->{
                binding.ivNormal.setImageResource(R.mipmap.ic_lbs_map_type_select)
                binding.ivSatellite.setImageBitmap(null)
                binding.ivNight.setImageBitmap(null)
                // Types 1 and 3 both call LbsUtil.setMapStyle, and only type 2 sets mapType
                // directly.
                LbsUtil.setMapStyle(context,aMap)
            }
            2 ->{
                binding.ivNormal.setImageBitmap(null)
                binding.ivSatellite.setImageResource(R.mipmap.ic_lbs_map_type_select)
                binding.ivNight.setImageBitmap(null)
                aMap.mapType = AMap.MAP_TYPE_SATELLITE
            }
            3 ->{
                binding.ivNormal.setImageBitmap(null)
                binding.ivSatellite.setImageBitmap(null)
                binding.ivNight.setImageResource(R.mipmap.ic_lbs_map_type_select)
                LbsUtil.setMapStyle(context,aMap)
            }
        }

    }
}
