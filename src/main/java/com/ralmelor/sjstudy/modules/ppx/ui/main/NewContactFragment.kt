/*
 * Builds a two-tab contact screen. onSetupUI adds two custom tab headers and two
 * ContactChildFragment pages, and it links the ViewPager and the TabLayout so that swipes select
 * tabs and tab selection moves the pager. mCurrFragment tracks the page of the selected tab, and
 * every reload or cancelScrollItemBind call goes to it, so selectTab(0) must assign it before the
 * bus observer, the click handlers or the visibility callbacks run. Pages reload on tab switches
 * after the first, on ContactIndexRefresh and when this fragment becomes visible again. A
 * friend-request bubble shows up to five avatars, and Umeng page events follow visibility while
 * the fragment is resumed.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainNewContactBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.WidgetContactTabItemBinding
import com.ralmelor.sjstudy.modules.ppx.event.ContactIndexRefresh
import com.ralmelor.sjstudy.modules.ppx.util.CollectionUtil
import com.umeng.analytics.MobclickAgent
import ezy.ui.extension.click
import me.dradalin.framework.LiveBus
import me.dradalin.framework.data.ContactIndex
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter
import me.dradalin.framework.util.RouteUtil

class NewContactFragment : BindingFragment<FragmentMainNewContactBinding>(R.layout.fragment_main_new_contact) {

    private val TAG = "NewContactFragment"

    /**
     * Assigned only in setTab; reading it before the first selectTab(0) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurrFragment: ContactChildFragment

    /**
     * Makes the first visible=true hint skip the reload; every later one reloads the current page.
     */
    private var isFirstCreate = true
    /**
     * Lets the initial selectTab(0) pick a page without reloading it; later tab selections reload.
     */
    private var isFirstSetTab = true

    private var mFragmentList: ArrayList<Fragment> = arrayListOf()

    override fun onSetupUI() {
        addTab("红包好友", 0)
        addTab("亲密好友", 1)
        // List order must match addTab order, because setTab indexes this list by tab position:
        // position 0 is the page made with 1, and position 1 the page made with 2.
        mFragmentList.add(ContactChildFragment().with(1, this))
        mFragmentList.add(ContactChildFragment().with(2, this))
        // 预加载所有的页面
        binding.pager.offscreenPageLimit = 2
        // getItem returns the instances kept in mFragmentList instead of new ones, and this
        // behaviour lets only the shown page reach RESUMED.
        binding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = mFragmentList[position]

            override fun getCount(): Int = mFragmentList.size
        }
        // A swipe selects the tab, which runs onTabSelected → setTab, and that calls
        // setCurrentItem on the index the pager already shows.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Restores the 14sp normal style and hides the arrow on the tab being left.
                setTabNormal(tab!!.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Runs for taps and swipes alike, so both reload the new page and restyle its
                // header.
                setTab(tab!!.position)
            }
        })
        // setTab is also called directly, so mCurrFragment is set even if select() on an already
        // selected tab fires no onTabSelected.
        selectTab(0)
        // Registered once selectTab(0) has assigned mCurrFragment: LiveBus hands a new observer
        // the last event at once.
        LiveBus.with(ContactIndexRefresh::class.java).observeForever {
            mCurrFragment.onLoadData(true)
        }
        click()
    }

    /**
     * 选择Tab
     * @param index Index
     */
    private fun selectTab(index: Int) {
        val tab = binding.tabs.getTabAt(index)
        tab?.select()
        setTab(index)
    }

    /**
     * 设置Tab
     * @param index Index
     */
    private fun setTab(index: Int) {
        // The cast holds because onSetupUI fills the list only with ContactChildFragment.
        mCurrFragment = mFragmentList[index] as ContactChildFragment
        if (isFirstSetTab) {
            isFirstSetTab = false
        } else {
            // For example, moving from tab 0 to tab 1 reloads the page made with 2, with isRefresh
            // true.
            mCurrFragment.onLoadData(true)
        }
        binding.pager.setCurrentItem(index, true)
        setTabSelect(index)
    }


    private fun setTabSelect(position: Int) {
        // Tabs without a custom view are skipped. The 22sp bold style must stay in step with
        // addTab's style for position 0.
        val tabView = binding.tabs.getTabAt(position)?.customView
        if (tabView != null) {
            val title = tabView.findViewById<TextView>(R.id.tv_title)
            val arrow = tabView.findViewById<View>(R.id.view_arrow)
            title.textSize = 22f
            title.paint.isFakeBoldText = true
            arrow.visibility = View.VISIBLE
        }
    }

    private fun setTabNormal(position: Int) {
        val tabView = binding.tabs.getTabAt(position)?.customView
        if (tabView != null) {
            val title = tabView.findViewById<TextView>(R.id.tv_title)
            val arrow = tabView.findViewById<View>(R.id.view_arrow)
            title.textSize = 14f
            title.paint.isFakeBoldText = false
            arrow.visibility = View.INVISIBLE
        }
    }

    private fun addTab(title: String, position: Int) {
        // attachToParent is false because the view is attached through setCustomView on the new
        // tab.
        val tabTitleBinding = DataBindingUtil.inflate<WidgetContactTabItemBinding>(layoutInflater, R.layout.widget_contact_tab_item, binding.tabs, false)
        tabTitleBinding.tvTitle.text = title
        // Only the title style is set here; the arrow keeps its layout visibility until
        // setTabSelect or setTabNormal runs.
        if (position == 0) {
            tabTitleBinding.tvTitle.textSize = 22f
            tabTitleBinding.tvTitle.paint.isFakeBoldText = true
        } else {
            tabTitleBinding.tvTitle.textSize = 14f
            tabTitleBinding.tvTitle.paint.isFakeBoldText = false
        }
        binding.tabs.addTab(binding.tabs.newTab().setCustomView(tabTitleBinding.root))
    }

    private fun click() {
        binding.ivAddFriend.click {
            startMenuShowAnim()
        }
        binding.llFriendApply.click {
            // context!! throws if the fragment is detached when the bubble is tapped.
            RouteUtil.route(context!!, "user/message?type=1")
        }
        // Tapping empty space cancels the current page's scroll item bind.
        binding.root.click {
            mCurrFragment.cancelScrollItemBind()
        }
    }

    private fun startMenuShowAnim() {
        // Nothing happens without an activity; the host must be MainActivity or the cast throws.
        activity?.apply {
            (this as MainActivity).showContactAddFriendMenu()
        }
    }

    private fun startMenuHideAnim() {
        activity?.apply {
            (this as MainActivity).hideContactAddFriendMenu()
        }
    }

    fun hideFriendApplyBubble() {
        binding.llFriendApply.visibility = View.GONE
    }

    fun showFriendApplyBubble(info: ContactIndex.RequestInfo) {
        // The count comes from info.count, separate from how many avatars are shown.
        binding.tvRequestDesc.text = "有" + info.count + "名用户添加你为亲友，点击查看"
        info.avatarList.apply {
            // When isNotEmpty is false, the bubble is hidden instead of shown empty.
            if (CollectionUtil.isNotEmpty(this)) {
                binding.llFriendApply.visibility = View.VISIBLE
                // Slots this list leaves unused are hidden, so no earlier avatar stays.
                listOf(binding.ivHead1, binding.ivHead2, binding.ivHead3, binding.ivHead4, binding.ivHead5)
                    .forEach { it.visibility = View.GONE }
                // Sizes 1 to 4 fill that many slots, and anything larger uses else, so 7 avatars
                // show the first five.
                when (size) {
                    1 -> {
                        showHead(binding.ivHead1, this[0])
                    }
                    2 -> {
                        showHead(binding.ivHead1, this[0])
                        showHead(binding.ivHead2, this[1])
                    }
                    3 -> {
                        showHead(binding.ivHead1, this[0])
                        showHead(binding.ivHead2, this[1])
                        showHead(binding.ivHead3, this[2])
                    }
                    4 -> {
                        showHead(binding.ivHead1, this[0])
                        showHead(binding.ivHead2, this[1])
                        showHead(binding.ivHead3, this[2])
                        showHead(binding.ivHead4, this[3])
                    }
                    else -> {
                        showHead(binding.ivHead1, this[0])
                        showHead(binding.ivHead2, this[1])
                        showHead(binding.ivHead3, this[2])
                        showHead(binding.ivHead4, this[3])
                        showHead(binding.ivHead5, this[4])
                    }
                }
            } else {
                binding.llFriendApply.visibility = View.GONE
            }
        }
    }

    private fun showHead(imageView: ImageView, imgUrl: String) {
        imageView.visibility = View.VISIBLE
        ImageViewAdapter.adaptSrc(imageView, imgUrl)
    }

    /**
     * Left empty; each child page does its own loading.
     */
    override fun onLoadData(isRefresh: Boolean) {
    }

    /**
     * Hiding closes the add-friend menu and cancels scroll item binding on the current page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // 判断是否为第一次创建
            if (isFirstCreate) {
                isFirstCreate = false
            } else {
                mCurrFragment.onLoadData(true)
            }
        } else {
            startMenuHideAnim()
            mCurrFragment.cancelScrollItemBind()
        }
        // Reported here only while resumed; otherwise onResume and onPause send the matching
        // event.
        if (isResumed) {
            countFragmentDate(isVisibleToUser)
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            countFragmentDate(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            countFragmentDate(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Start and end use the same page name so Umeng can pair them.
     */
    private fun countFragmentDate(isVisiBle: Boolean) {
        if (isVisiBle) {
            MobclickAgent.onPageStart("通讯录首页")
        } else {
            MobclickAgent.onPageEnd("通讯录首页")
        }
    }
}
