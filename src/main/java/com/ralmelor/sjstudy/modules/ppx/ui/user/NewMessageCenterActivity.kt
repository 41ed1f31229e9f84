/*
 * Message screen with two tabs that have custom title views, backed by two fragments in a
 * ViewPager; the starting tab comes from the type argument. Tab selection and pager swipes both
 * end in setTab. Swipes reach it through TabLayoutOnPageChangeListener, which selects the tab and
 * fires onTabSelected. setTab records the current fragment, reloads it on every call except the
 * first, moves the pager and switches the arrow views. onResume and onPause report page start and
 * end to MobclickAgent.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityNewMessageCenterBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.WidgetMessageTabItemBinding
import com.umeng.analytics.MobclickAgent
import ezy.handy.argument.ArgumentInt
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.ui.ArchFragment
import me.dradalin.framework.ui.databinding.BindingActivity

class NewMessageCenterActivity : BindingActivity<ActivityNewMessageCenterBinding>(R.layout.activity_new_message_center) {
    /**
     * Starting tab index read from the arguments. Only 0 and 1 have fragments; any other value
     * makes mFragmentList[index] in setTab throw.
     */
    private var type: Int by ArgumentInt()
    /**
     * The order must match the addTab calls, since tab positions index this list directly.
     */
    private var mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Assigned in setTab. The cast there requires every page fragment to be an ArchFragment.
     */
    private lateinit var mCurrFragment: ArchFragment
    /**
     * Makes the first setTab call skip onLoadData(true), leaving the fragment's own first load as
     * the only one at startup.
     */
    private var isFirstCreate = true

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        addTab("\u6d88\u606f\u4e2d\u5fc3")
        addTab("\u597d\u53cb\u7533\u8bf7")
        mFragmentList.add(MessageCenterFragment().with(0))
        mFragmentList.add(FriendApplyFragment().with(1))
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        binding.pager.offscreenPageLimit = 2
        // With this behavior, only the visible page fragment is moved to the resumed state.
        binding.pager.adapter = object: FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = mFragmentList[position]
            override fun getCount(): Int = mFragmentList.size
        }
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTab(tab!!.position)
            }
        })
        // The tab listener is already attached here. When select() changes the selection,
        // onTabSelected runs setTab first, and the direct setTab call that follows then reloads
        // the fragment.
        selectTab(type)
        click()
    }

    private fun click(){
        binding.ivBack.click {
            finish()
        }
    }


    /**
     * Selects the tab and also calls setTab directly, so the initial page is set even when
     * select() fires no onTabSelected.
     */
    private fun selectTab(index: Int) {
        binding.tabs.getTabAt(index)?.select()
        setTab(index)
    }

    private fun setTab(index: Int){
        mCurrFragment = mFragmentList[index] as ArchFragment
        if (isFirstCreate) {
            isFirstCreate = false
        } else {
            mCurrFragment.onLoadData(true)
        }
        binding.pager.setCurrentItem(index, true)
        setViewArrow(index)
    }

    private fun setTextSelectSize(index: Int) {
        val customView = binding.tabs.getTabAt(index)?.customView
        if (customView != null) {
            customView.findViewById<TextView>(R.id.tv_title).setTextSize(18f)
        }
    }

    private fun setTextNormalSize(index: Int) {
        val customView = binding.tabs.getTabAt(index)?.customView
        if (customView != null) {
            customView.findViewById<TextView>(R.id.tv_title).setTextSize(16f)
        }
    }


    /**
     * Index 0 shows the left view; any other index shows the right one. The hidden view is
     * INVISIBLE, so it still takes up layout space.
     */
    private fun setViewArrow(index: Int) {
        if(index == 0){
            binding.viewLeft.visibility = View.VISIBLE
            binding.viewRight.visibility = View.INVISIBLE
        }else{
            binding.viewLeft.visibility = View.INVISIBLE
            binding.viewRight.visibility = View.VISIBLE
        }
    }

    private fun addTab(title: String) {
        // attachToRoot is false because setCustomView below places the view inside the tab.
        val itemBinding = DataBindingUtil.inflate<WidgetMessageTabItemBinding>(layoutInflater, R.layout.widget_message_tab_item, binding.tabs, false)
        itemBinding.tvTitle.text = title
        binding.tabs.addTab(binding.tabs.newTab().setCustomView(itemBinding.root))
    }

    override fun onResume() {
        super.onResume()
        // The name must match the onPageEnd call in onPause so both are counted as one page.
        MobclickAgent.onPageStart("\u6d88\u606f\u4e2d\u5fc3")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("\u6d88\u606f\u4e2d\u5fc3")

    }

    override fun onLoadData(isRefresh: Boolean) {

    }
}
