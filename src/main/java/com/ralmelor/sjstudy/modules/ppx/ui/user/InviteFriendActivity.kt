/*
 * Shows two tabs, each backed by an InviteFriendFragment of type "1" or "2" inside a ViewPager.
 * The pager and tabs stay in sync both ways: a swipe selects the tab, and a tab selection calls
 * setTab, which records the current fragment, reloads it, moves the pager and switches the arrow.
 * The starting tab comes from the type argument. Page-view analytics are recorded between onResume
 * and onPause.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityInviteFriendBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.WidgetPpxTabItemBinding
import com.umeng.analytics.MobclickAgent
import ezy.handy.argument.ArgumentInt
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.Env
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * description:邀请好友页面
 */
class InviteFriendActivity : BindingActivity<ActivityInviteFriendBinding>(R.layout.activity_invite_friend) {
    private lateinit var mCurrFragment: InviteFriendFragment
    /**
     * Index 0 holds the type "1" fragment and index 1 the type "2" one, matching the tab order.
     */
    private var mFragmentList = ArrayList<Fragment>()
    /**
     * Used as the starting tab index, so it must be 0 or 1. Any other value makes
     * mFragmentList[index] in setTab throw.
     */
    private var type by ArgumentInt()

    /**
     * Only the first setTab call skips the reload. With type 1, select() fires onTabSelected,
     * whose setTab uses up the flag, so the direct setTab that follows reloads that fragment once.
     * With type 0 the first tab is already selected, so only the direct call runs and nothing
     * reloads.
     */
    private var isFirstCreate = true

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(false).color(Color.TRANSPARENT)
        addTab("我的好友")
        addTab("扩散好友")
        mFragmentList.add(InviteFriendFragment().with("1"))
        mFragmentList.add(InviteFriendFragment().with("2"))

        binding.pager.offscreenPageLimit = 2
        // With this behaviour, only the visible page reaches the resumed state.
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = mFragmentList[position]
            override fun getCount(): Int = mFragmentList.size
            // A re-created activity gets back the restored pages, which setTab then uses.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                super.instantiateItem(container, position).also { mFragmentList[position] = it as Fragment }
        }
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        // A tab selection drives setTab, and setTab moves the pager. The page listener above then
        // selects a tab that is already selected, so the two do not loop.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTab(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        selectTab(type)
        click()
    }



    /**
     * description:事件监听
     */
    private fun click() {
        binding.ivBack.click {
            finish()
        }
        // The analytics event is sent before the route opens the invitation page.
        binding.tvInviteFriend.click {
            MobclickAgent.onEvent(Env.application, "friendswhobuy_invite")
            RouteUtil.route(this, "user/invitation")
        }

    }



    /**
     * description:选择被选中指定位置pager
     */
    private fun selectTab(index: Int) {
        binding.tabs.getTabAt(index)?.select()
        setTab(index)
    }

    /**
     * description:设置当前item
     */
    private fun setTab(index: Int) {
        // The cast holds because the list contains only InviteFriendFragment instances.
        mCurrFragment = mFragmentList[index] as InviteFriendFragment
        if (isFirstCreate)
            isFirstCreate = false
        else
            mCurrFragment.run {
                onLoadData(true)
            }

        binding.pager.setCurrentItem(index, true)

        setViewArrow(index)
    }

    /**
     * description:根据当前位置显示箭头
     */
    private fun setViewArrow(index: Int) {
        // Index 0 shows the left marker and every other index shows the right one.
        if (index == 0) {
            binding.viewLeft.visibility = View.VISIBLE
            binding.viewRight.visibility = View.INVISIBLE
        } else {
            binding.viewLeft.visibility = View.INVISIBLE
            binding.viewRight.visibility = View.VISIBLE
        }
    }


    /**
     * description:添加标签
     */
    private fun addTab(title: String) {
        // The view is inflated without attaching (false), because addTab attaches the custom view
        // itself.
        val tabItem = DataBindingUtil.inflate<WidgetPpxTabItemBinding>(
            layoutInflater,
            R.layout.widget_ppx_tab_item,
            binding.tabs,
            false
        )
        tabItem.tvTitle.text = title
        binding.tabs.addTab(binding.tabs.newTab().setCustomView(tabItem.root))

    }

    private fun share() {


    }
    override fun onLoadData(isRefresh: Boolean) {

    }
    override fun onResume() {
        super.onResume()
        // The page name matches the one in onPageEnd, so each resume and pause pair forms one
        // tracked page visit.
        MobclickAgent.onPageStart("好友奖励明细页")
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("好友奖励明细页")
    }
}
