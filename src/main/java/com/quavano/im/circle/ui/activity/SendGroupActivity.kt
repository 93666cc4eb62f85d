/*
 * Shows the user's groups as a multi-select list and hands the picked group ids back to the caller
 * with result code 10026, adding the group name when exactly one is picked. refresh() creates the
 * two lists and asks the view model for the current page. The LiveData observer passes each answer
 * through handlePageResult, which fills the adapter and groupList and returns the value stored
 * back into page. Typing in the search box and pull-to-refresh both reset page, both lists and the
 * confirm button before asking again. selectList holds only ids, matched back to groupList entries
 * by imGroupId.
 */
package com.quavano.im.circle.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.ui.adapter.SendGroupAdapter
import com.quavano.im.contacts.request.MyGroupViewModel
import com.quavano.im.databinding.ImActivitySendGroupBinding
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.view.kotlinextension.clickNoRepeat
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.chat.format.handlePageResult
import com.alibaba.android.arouter.launcher.ARouter

//发送到圈子-选择群聊
@Route(path = "/circle/SendGroupActivity")
class SendGroupActivity : ImBaseActivity() {

    private lateinit var binding: ImActivitySendGroupBinding

    private lateinit var groupRecyclerView: RecyclerView

    private lateinit var groupAdapter: SendGroupAdapter<MyGroupResp>

    /**
     * Loaded groups in list order; the click handler indexes it by adapter position.
     */
    private lateinit var groupList: ArrayList<MyGroupResp>

    /**
     * Ids of the currently selected groups; it is sent as the "GroupIds" extra.
     */
    private lateinit var selectList: ArrayList<String>

    private val viewModel by viewModels<MyGroupViewModel>()

    /**
     * Page to request next; it is reset to 1 on a new search or refresh and otherwise set from
     * handlePageResult.
     */
    private var page = 1

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_send_group
    }

    private fun initGroupView() {
        groupRecyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(this)
        groupRecyclerView.layoutManager = layoutManager
        groupAdapter = SendGroupAdapter()


        // The item's select flag is flipped first, then its id is added or removed to match.
        // Tapping the same row twice adds and then removes its id, leaving selectList empty and
        // the button disabled again.
        groupAdapter.setOnItemClickListener { _, view, position ->
            groupList[position].select = !groupList[position].select//先改变数据源
            if (groupList[position].select) selectList.add(groupList[position].imGroupId)//拿到选中的
            else selectList.remove(groupList[position].imGroupId)
            //按钮是否可点击的变化
            if (selectList.size > 0) {
                binding.confirmTextView.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
                binding.confirmTextView.setTextColor(resources.getColor(R.color.white))
                binding.confirmTextView.isEnabled = true
            } else {
                binding.confirmTextView.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                binding.confirmTextView.setTextColor(resources.getColor(R.color.im_666666))
                binding.confirmTextView.isEnabled = false
            }
            // Redraws every row so the tapped row shows its new select state.
            groupAdapter.notifyDataSetChanged()

        }
        groupRecyclerView.adapter = groupAdapter
        binding.refreshLayout.apply {
            // Pull-to-refresh starts again at page 1 with the current trimmed search text,
            // dropping the old rows and any selection so no stale id can be confirmed.
            onRefresh {
                page = 1
                groupList.clear()
                selectList.clear()
                binding.confirmTextView.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                binding.confirmTextView.setTextColor(resources.getColor(R.color.im_666666))
                binding.confirmTextView.isEnabled = false
                viewModel.getGroupList(null, page = page, keywords = binding.mergeSearch.imSearchEt.text.toString().trim())
            }.onLoadMore {
                viewModel.getGroupList(null, page = page, keywords = binding.mergeSearch.imSearchEt.text.toString().trim())
            }.setEnableLoadMore(false)
        }
    }

    override fun initView(rootView: View) {
        binding = ImActivitySendGroupBinding.bind(rootView)

        binding.backLayout.clickNoRepeat {
            //返回
            finish()
        }

        binding.confirmTextView.clickNoRepeat {
            //确定按钮
            val intent = Intent()
            intent.putStringArrayListExtra("GroupIds", selectList)
            // A name is added only for a single selection. If no loaded group has that id, find
            // returns null and the "GroupName" extra is null.
            if (selectList.size==1){
              val myGroupResp =  groupList.find {
                    it.imGroupId==selectList[0]
                }
                intent.putExtra("GroupName",myGroupResp?.name)
            }
            setResult(10026, intent)
            finish()
        }

        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only when the text has something besides spaces.
                if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
//                    没有内容的时候
                    binding.mergeSearch.imSearchIconClose.setGone()
                } else binding.mergeSearch.imSearchIconClose.setVisible()

                page = 1
                groupList.clear()
                selectList.clear()
                // Pushing the cleared list to the adapter empties the screen before the filtered
                // results arrive.
                groupAdapter.setList(groupList)
                binding.confirmTextView.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                binding.confirmTextView.setTextColor(resources.getColor(R.color.im_666666))
                binding.confirmTextView.isEnabled = false
                //根据搜索条件重新load
                viewModel.getGroupList(null, page = page, keywords = s.toString().trim())
            }

        })

        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            // Setting empty text fires afterTextChanged, which reloads page 1 without a keyword.
            binding.mergeSearch.imSearchEt.setText("")
        }

        initGroupView()
        observeGroups()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Creates fresh lists and requests the current page with no keyword.
     */
    override fun refresh() {
        groupList = ArrayList()
        selectList=ArrayList()
        viewModel.getGroupList(null, page = page)
    }

    private fun observeGroups() {
        viewModel.getGroupListLiveData().observe(this) {
            // The returned value replaces page. When it is 1, a null answer or one with no records
            // shows the empty view. Any other value hides the empty view.
            page = binding.refreshLayout.handlePageResult(it, groupAdapter, groupList, page)
            if (page == 1) {
//                表示第一页
                if (it == null) {
                    binding.emptyViewStub.setVisible()
                } else {
                    if (it.records.isEmpty()) {
                        binding.emptyViewStub.setVisible()
                    } else {
                        binding.emptyViewStub.setGone()
                    }
                }

            } else {
                binding.emptyViewStub.setGone()
            }
        }
    }
}
