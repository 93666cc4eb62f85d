/*
 * Shows four visibility choices as a single-select list and returns the chosen one to the caller.
 * initData builds one WatchAuthResp row per entry in visibilityOptions and preselects the row
 * whose code equals the injected visibleType. Item clicks toggle the selection and enable or
 * disable the confirm button. Confirm sets the selected row as the result and finishes; back only
 * finishes. Both click listeners share the static ClickThrottle state for debouncing, and initData
 * needs authAdapter, which initView creates through initRecyclerView.
 */
package com.quavano.im.circle.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.ui.adapter.WatchAdapter
import com.quavano.im.databinding.ImActivityWatchAuthBinding
import com.quavano.model.circle.entity.resp.WatchAuthResp
import throttle.ClickThrottle
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/circle/WatchAuthActivity")
class WatchAuthActivity : ImBaseActivity() {
    companion object{
        /**
         * Gives the nested listener classes access to the private selectedAuth, which is null
         * until a row matches visibleType or is clicked.
         */
        fun getSelectedAuth(context: WatchAuthActivity) = context.selectedAuth
    }

    private lateinit var  binding : ImActivityWatchAuthBinding
    /**
     * The field is not private so the generated injector can assign it; the default of 0 is the
     * code of the first option.
     */
    @JvmField
    @Autowired(name = "visibleType")
    var visibleType: Int = 0

    private lateinit var authRecyclerView: RecyclerView
    private lateinit var authAdapter: WatchAdapter<WatchAuthResp>
    private lateinit var authList:ArrayList<WatchAuthResp>
    private var selectedAuth: WatchAuthResp? = null
    /**
     * Each Triple is (title, subtitle, visibility code); the codes run 0, 2, 3, 1, so a row's list
     * position is not its code.
     */
    private val visibilityOptions = arrayOf(
        Triple("所有人都可见","所有商云用户都可查看，请注意保护隐私",0),
        Triple("仅同事可见","同企业用户可查看",2),
        Triple("仅好友可见","同企业用户可查看",3),
        Triple("仅自己可见","",1)
    )

    override fun initView(rootView: View) {
        binding = ImActivityWatchAuthBinding.bind(rootView)
        binding.imWatchBackIv.setOnClickListener(BackClickListener(binding.imWatchBackIv, this))
        // Confirm ignores repeat clicks on the same view within 1000 ms.
        binding.imWatchConfirm.setOnClickListener(ConfirmClickListener(binding.imWatchConfirm, 1000L, this))
        // 初始化 RecyclerView
        initRecyclerView()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun initData() {
        authList = ArrayList()
        for ((index, option) in visibilityOptions.withIndex()) {
            // If visibleType matches no code, no row is marked and selectedAuth stays null.
            authList.add(WatchAuthResp(option.first, option.second, option.third, (option.third == visibleType)))
            if (option.third == visibleType) {
                // index is valid in authList because exactly one row is appended per option.
                selectedAuth = authList[index]
            }
        }
        authAdapter.setList(authList)
    }

    private fun initRecyclerView() {
        authRecyclerView = binding.imWatchRv
        val layoutManager = LinearLayoutManager(this)
        authRecyclerView.layoutManager = layoutManager

        // 初始化适配器并设置点击监听器
        authAdapter = WatchAdapter<WatchAuthResp>()
        authAdapter.setOnItemClickListener { adapter, view, position ->
            onAuthItemClick(adapter,view,position)
        }
        authRecyclerView.adapter = authAdapter
    }

    // 列表项点击：单选切换，并同步确认按钮的状态
    private fun onAuthItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clear every other row, then flip the clicked one, so at most one row is selected and
        // tapping the selected row deselects it.
        for (auth in authList) {
            if (auth != authList[position]) {
                auth.select = false
            }
        }
        authList[position].select = !authList[position].select
        if (authList[position].select) {
            // The else branch leaves selectedAuth pointing at the deselected row and disables
            // confirm instead.
            selectedAuth = authList[position]
            binding.imWatchConfirm.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
            binding.imWatchConfirm.setTextColor(resources.getColor(R.color.white))
            binding.imWatchConfirm.isEnabled = true
        } else {
            binding.imWatchConfirm.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
            binding.imWatchConfirm.setTextColor(resources.getColor(R.color.im_666666))
            binding.imWatchConfirm.isEnabled = false
        }
        // Up to two rows change state, so the whole list is redrawn.
        authAdapter.notifyDataSetChanged()
    }

    class ConfirmClickListener(private val view: View, val delayTime: Long, val reference: WatchAuthActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 防重复点击：同一视图在间隔时间内的再次点击被忽略
            if (view.hashCode() != ClickThrottle.lastViewId) {
                ClickThrottle.lastViewId = view.hashCode();
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayTime) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }
            }
            val data = Intent()
            // This can be null if no row ever matched or was selected.
            val authResp = WatchAuthActivity.getSelectedAuth(reference)
            data.putExtra("WatchAuth", authResp)
            // The caller reads the row under the key "WatchAuth" with result code 10025.
            reference.setResult(10025, data)
            reference.finish()
        }
    }

    class BackClickListener(private val view: View, val reference: WatchAuthActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 防重复点击：同一视图在间隔时间内的再次点击被忽略
            if (view.hashCode() != ClickThrottle.lastViewId) {
                ClickThrottle.lastViewId = view.hashCode();
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayTime) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }
            }
            reference.finish()
        }

        /**
         * Unlike ConfirmClickListener, the window here is fixed at 1000 ms and not passed in.
         */
        private var delayTime: Long = 1000L
    }

    override fun refresh() {}

    override fun getLayoutId(): Int {
        return R.layout.im_activity_watch_auth
    }

    override fun release2() {
        super.release2()
        // Runs ARouter injection again, which re-reads visibleType from the current intent.
        ARouter.getInstance().inject(this);
    }
}
