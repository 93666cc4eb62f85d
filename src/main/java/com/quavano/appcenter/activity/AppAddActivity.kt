/*
 * Lets the user pick apps for a personal icon strip. A tab bar and a ViewPager2 page through icon
 * groups held by the IconTabManager singleton, and the two stay in step by selecting each other.
 * Tapping an icon sends the whole set of chosen menu ids, with the tap applied, to the view model
 * for saving. The saved icon comes back through iconLiveData, and onIconUpdated applies it to the
 * shared icons list and redraws one view or the whole strip. A "SETTING_APP_TAB" bus event clears
 * the added flag for one menu id on every page and rebuilds the strip.
 */
package com.quavano.appcenter.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.workbench.callback.WorkbenchIconListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.quavano.appcenter.AppCenterViemModel
import com.quavano.appcenter.R
import com.quavano.appcenter.adapter.ViewPagerAdapter
import com.quavano.appcenter.data.IconTabManager
import com.quavano.appcenter.databinding.ActivityAddApplicationBinding
import com.quavano.model.appcenter.body.SaveAppBody
import com.quavano.model.personal.event.MessageEvent
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.base.BaseActivity
import com.quavano.module.imageloader.load
import com.quavano.module.manager.WygUserManager
import events.CallEventReporter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.routes.AppCenterNavigator
import valrovex.util.DensityUtils

@Route(path = "/appcenter/addApplicationActivity")
class AppAddActivity : BaseActivity() {

    private lateinit var binding: ActivityAddApplicationBinding
    private lateinit var mAdapter: ViewPagerAdapter
    /**
     * Activity-scoped view model that both saves the selection and delivers the saved icon through
     * iconLiveData.
     */
    private val viewModel by viewModels<AppCenterViemModel>()


    override fun getLayoutId(): Int {
        return R.layout.activity_add_application
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun initView(rootView: View) {

        binding = ActivityAddApplicationBinding.bind(rootView)

        binding.oneBar.setNavigationOnClickListener {
            finish()
        }

        mAdapter = ViewPagerAdapter()
        // The same mutable list that onIconUpdated and onMessageEvent change later, so the strip
        // and the counter always read shared state.
        val dataList = IconTabManager.getInstance().icons
        addIconsToBar(dataList)
        // The count is size minus one, floored at zero: 4 entries show "3", and an empty list
        // shows "0" instead of "-1".
        binding.tvAddNumber.text = resources.getString(
            R.string.add_number,
            (if ((dataList.size - 1) > 0) (dataList.size - 1) else 0).toString()
        )
        //add tabs
        binding.tabLayout.run {
            IconTabManager.getInstance().tabTitles.forEach {
                // Blank titles get no tab.
                if (it.isNotEmpty()) {
                    val tab = newTab().setText(it)
                    addTab(tab)
                }
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the first page.
                    binding.vpMoreApp.setCurrentItem(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        }

        //setupViewPager
        binding.vpMoreApp.run {
            adapter = mAdapter
            // One pager page for each inner list of tabIcons.
            mAdapter.setList(IconTabManager.getInstance().tabIcons)
            mAdapter.setItemClickListener(object : WorkbenchIconListener {
                override fun onIconSelected(childPos: Int, data: WygIconVo) {
                    val menuIds = arrayListOf<Int>()
                    // The full selection is rebuilt from icons on every tap, skipping ids of 0 or
                    // less, and then the tapped change is applied. With saved ids 3 and 8 and an
                    // added icon 5, the body carries [3, 8, 5].
                    IconTabManager.getInstance().icons.filter { f -> f.menuId > 0 }.forEach {
                        menuIds.add(it.menuId)
                    }
                    if(data.isAdd == 1) {
                        menuIds.add(data.menuId)
                    } else {
                        // On a list of Int this removes by value, the first matching id, not by
                        // index.
                        menuIds.remove(data.menuId)
                    }
                    LogUtils.e(className, "menuIds is $menuIds and ${IconTabManager.getInstance().icons.size}")
                    // The outcome arrives later through iconLiveData and is handled in
                    // onIconUpdated.
                    viewModel.saveApplication(
                        SaveAppBody(
                            WygUserManager.getInstance().userId,
                            menuIds
                        ), data
                    )
                }

            })
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // This selects the matching tab; its listener then asks for the page already
                    // shown, so the pager and tabs don't call each other in a loop.
                    binding.tabLayout.getTabAt(position)?.select()
                }
            })
        }
        binding.tvSetting.setOnClickListener {
            AppCenterNavigator.AppSettingPostcard.buildPostcard().navigation()
        }
    }


    override fun refresh() {
        viewModel.iconLiveData.observe(this) {
            onIconUpdated(it)
        }
    }

    fun onIconUpdated(data: WygIconVo) {
        dismissLoadingDialog()
        val dataList = IconTabManager.getInstance().icons
        // Other screens are told to refresh their tab before the local list changes.
        CallEventReporter.getDefault().post(MessageEvent("UPDATE_APP_TAB", "修改MyTab"))
        if (data.isAdd == 1) {
            // New icons go in just before the last entry: a list of 5 gets the icon at index 4 and
            // grows to 6.
            dataList.add(dataList.size - 1, data)
            // Sizes up to 6 after insertion append the icon itself. Exactly 7 appends the add
            // button instead, as addIconsToBar does at index 6.
            if (dataList.size in 1..6) {
                addIconView(data.mipmap, data.iconUrl)
            } else if (dataList.size == 7) {
                addIconView(R.mipmap.add_app)
            }
        } else {
            if (dataList.size in 1..7) {
                // An index of 4 or less means a shown icon went away, so every titled entry is
                // redrawn. Otherwise only the view at position 5 is dropped.
                if (removeIconIndex(dataList, data) <= 4) {
                    binding.llMyselfApp.removeAllViews()
                    dataList.forEach {
                        if (!TextUtils.isEmpty(it.title)) {
                            addIconView(it.mipmap, it.iconUrl)
                        }
                    }
                } else {
                    binding.llMyselfApp.removeViewAt(5)
                }
            } else {
                // Lists longer than 7 redraw the capped strip only when the removed index was 5 or
                // less.
                if (removeIconIndex(dataList, data) <= 5) {
                    binding.llMyselfApp.removeAllViews()
                    addIconsToBar(dataList)
                }
            }
        }
        binding.tvAddNumber.text = resources.getString(
            R.string.add_number,
            (if ((dataList.size - 1) > 0) (dataList.size - 1) else 0).toString()
        )
        // INVISIBLE keeps the layout space while there are no real entries.
        binding.tvSetting.visibility = if ((dataList.size - 1) > 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Matches by title, not by menuId. Returns the removed index, or 0 when nothing matched, so a
     * miss leads to a full redraw in onIconUpdated.
     */
    private fun removeIconIndex(dataList: MutableList<WygIconVo>, data: WygIconVo): Int {
        dataList.forEachIndexed { index, wygIconVo ->
            if (wygIconVo.title == data.title) {
                // The return leaves removeIconIndex itself, so the loop never goes on over the
                // shortened list.
                dataList.removeAt(index)
                return index
            }
        }
        return 0
    }

    /**
     * Delivered on the main thread because the handler changes views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (TextUtils.equals(event.type, "SETTING_APP_TAB")) {
            if (!TextUtils.isEmpty(event.data)) {
                val wygIconVoLists: List<MutableList<WygIconVo>> =
                    IconTabManager.getInstance().tabIcons
                LogUtils.e(className, "event.data is ${event.data} and wygIconVoLists size is ${wygIconVoLists.size}")
                for (i in wygIconVoLists.indices) {
                    val listList = wygIconVoLists[i]
                    for (j in listList.indices) {
                        // event.data carries a menu id as decimal text. The break only leaves the
                        // inner loop, so each page holding that id is reset and refreshed.
                        if (listList[j].menuId == event.data.toInt()) {
                            listList[j].isAdd = 0
                            LogUtils.e(className,"i is $i and j is $j")
                            // Hands the changed list for page i back to the adapter.
                            mAdapter.setData(i, listList)
                            break
                        }
                    }
                }
            }
            IconTabManager.getInstance().icons.forEach {
                LogUtils.d(className,"it title is ${JSON.toJSONString(it)}")
            }
            // Cleared first so the rebuild does not stack duplicate views.
            binding.llMyselfApp.removeAllViews()
            addIconsToBar(IconTabManager.getInstance().icons)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Shows the first five icons; the add button follows once the list reaches index 6.
    private fun addIconsToBar(dataList: List<WygIconVo>) {
        dataList.forEachIndexed { index, wygIconVo ->
            if (index < 5) {
                if (!TextUtils.isEmpty(wygIconVo.title)) {
                    addIconView(wygIconVo.mipmap, wygIconVo.iconUrl)
                }
            } else if (index == 6) {
                addIconView(R.mipmap.add_app)
                return
            }
        }
    }

    private fun addIconView(mipmap: Int, iconUrl: String? = "") {
        val iconView = ImageView(this).apply {
            // A resource id wins over the URL. An icon with neither gets an empty ImageView that
            // still takes up its slot.
            if (mipmap > 0) {
                setBackgroundResource(mipmap)
            } else if (iconUrl != "") load(iconUrl)
        }
        val layoutParams =
            LinearLayout.LayoutParams(DensityUtils.dp2px(32f), DensityUtils.dp2px(32f)).apply {
                leftMargin = DensityUtils.dp2px(4f)
            }
        binding.llMyselfApp.addView(iconView, layoutParams)
    }

}
