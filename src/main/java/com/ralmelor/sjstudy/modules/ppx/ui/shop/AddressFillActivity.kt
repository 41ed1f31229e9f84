/*
 * Edits the shipping address: the region comes from a three-level picker over the bundled
 * area.json tree, the other fields from text inputs. The chosen region is held as three indices
 * (mOptions1 to mOptions3) into areas plus the composed selectText. Save reads the indices back to
 * send the district code and the three names. On load, the region is prefilled from the saved
 * server address, or from the current location reported on the bus while nothing is selected. The
 * save button is enabled only while every text field and selectText are non-empty.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.RegionInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityAddressFillBinding
import com.ralmelor.sjstudy.modules.ppx.event.MyLocation
import com.ralmelor.sjstudy.modules.ppx.event.SaveAddress
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 收货地址: 收货人, 手机号码, 所在地区 (省市区选择), 详细地址
 */
class AddressFillActivity : BindingActivity<ActivityAddressFillBinding>(R.layout.activity_address_fill) {

    /**
     * Assigned only when the picker is first shown. AreaPickerLayoutListener reads it to dismiss
     * the picker.
     */
    lateinit var pvOptions: OptionsPickerView<RegionInfo>
    /**
     * Empty means no region has been chosen; showBtState and the location prefill both test for
     * this.
     */
    var selectText: String = ""
    var mOptions1: Int = 0
    var mOptions2: Int = 0
    var mOptions3: Int = 0

    /** 省 → 市 → 区 (assets/area.json) */
    private val areas: List<RegionInfo> by lazy {
        // Parsed once, on first access. The `!!` requires the file to yield a non-null list.
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter<List<RegionInfo>>(Types.newParameterizedType(List::class.java, RegionInfo::class.java))
            .fromJson(assets.open("area.json").reader().readText())!!
    }

    override fun onSetupUI() {
        binding.title.tvTitle.text = "收货地址"
        binding.title.ivBack.click {
            finish()
        }
        binding.etName.doAfterTextChanged { showBtState() }
        binding.etPhone.doAfterTextChanged { showBtState() }
        binding.etDetail.doAfterTextChanged { showBtState() }
        binding.tvArea.click {
            showPickData()
        }
        binding.tvSave.click {
            // The indices are read at click time. Save is enabled only after selectText is set,
            // which happens together with the indices in selectArea or on picker confirm.
            val province = areas[mOptions1]
            val city = province.children!![mOptions2]
            val district = city.children!![mOptions3]
            API.get<LbsService>().userAddressSave(binding.etName.stringValue, binding.etPhone.stringValue, district.code,
                province.name, city.name, district.name, binding.etDetail.stringValue).asResult(this) {
                LiveBus.with(SaveAddress::class.java).postValue(SaveAddress())
                finish()
            }
        }
        // 当前位置的省市区 (未选地区时)
        LiveBus.with(MyLocation::class.java).observe(this) {
            if (selectText.isEmpty()) selectArea(it.province, it.city, it.district)
        }
        // Posts GetMyLocation so that a listener holding a fix can reply with MyLocation.
        RequestMyLocationRunnable.run()
        showBtState()
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<LbsService>().userAddress().asResult(this) {
            // A null or 0 addressId means no saved address, and the fields stay untouched.
            if ((it.addressId ?: 0) == 0) return@asResult
            binding.etName.setText(it.name)
            binding.etPhone.setText(it.phone)
            binding.etDetail.setText(it.detail)
            selectArea(it.province, it.city, it.district)
        }
    }

    private fun showPickData() {
        // The same handler serves the final pick and every wheel change, so the indices follow the
        // wheels live.
        val onSelect = { o1: Int, o2: Int, o3: Int ->
            mOptions1 = o1
            mOptions2 = o2
            mOptions3 = o3
        }
        pvOptions = OptionsPickerBuilder(this) { o1, o2, o3, _ -> onSelect(o1, o2, o3) }
            .setOptionsSelectChangeListener { o1, o2, o3 -> onSelect(o1, o2, o3) }
            .setLayoutRes(R.layout.dialog_area_select, AreaPickerLayoutListener(this))
            .build<RegionInfo>()
        // Three parallel lists for the cascading picker: provinces, each province's cities, and
        // each city's districts. A null children list becomes an empty list.
        pvOptions.setPicker(areas, areas.map { it.children.orEmpty() }, areas.map { p -> p.children.orEmpty().map { it.children.orEmpty() } })
        // The picker reopens at the last indices; these start at 0,0,0.
        pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3)
        pvOptions.show()
    }

    fun getAreaText(o1: Int, o2: Int, o3: Int): String {
        val province = areas[o1]
        val city = province.children!![o2]
        // The three names are joined with no separator.
        return province.name + city.name + city.children!![o3].name
    }

    /** 按名称选中地区; 不在地区表中的不选 */
    private fun selectArea(province: String?, city: String?, district: String?) {
        // If any name is not found, the method returns without changing the current indices or
        // text. For example, a matched province with an unknown city leaves everything as it was.
        val o1 = areas.indexOfFirst { it.name == province }.takeIf { it >= 0 } ?: return
        val o2 = areas[o1].children!!.indexOfFirst { it.name == city }.takeIf { it >= 0 } ?: return
        val o3 = areas[o1].children!![o2].children!!.indexOfFirst { it.name == district }.takeIf { it >= 0 } ?: return
        mOptions1 = o1
        mOptions2 = o2
        mOptions3 = o3
        selectText = getAreaText(o1, o2, o3)
        binding.tvArea.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        // Only the label drops "市辖区"; selectText keeps the full string for the filled check.
        binding.tvArea.text = selectText.replace("市辖区", "")
        showBtState()
    }

    /** 全部填写后才能保存 */
    fun showBtState() {
        // Phone content is only tested for being non-empty.
        val filled = binding.etName.stringValue.isNotEmpty() && binding.etPhone.stringValue.isNotEmpty() &&
            selectText.isNotEmpty() && binding.etDetail.stringValue.isNotEmpty()
        binding.tvSave.isEnabled = filled
        binding.tvSave.setBackgroundColor(ContextCompat.getColor(this, if (filled) R.color.color_537ef6 else R.color.color_bebebe))
    }
}
