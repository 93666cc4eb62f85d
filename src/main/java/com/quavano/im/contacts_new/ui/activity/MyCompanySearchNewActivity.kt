/*
 * Searches colleagues inside one tenant and lists them as tappable rows. Each text change trims
 * the input into keyword and calls viewModel.searchUser with tenantId. Results come back through
 * searchUserListLive, which observeDeptList forwards to showDeptList to replace the list's models.
 * Each row shows the avatar, the department names joined by commas, the name with its first
 * keyword match highlighted, and a horizontal tag list that starts with a leader label for
 * department leaders. The keyword field is shared by the text watcher, row binding and refresh, so
 * highlights always follow the last query sent.
 */
package com.quavano.im.contacts_new.ui.activity

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.contacts_new.request.ContactNewViewModel
import com.quavano.im.databinding.ImActivityMyCompanySearchBinding
import com.quavano.im.databinding.ImItemLabelText2Binding
import com.quavano.im.databinding.ImItemLabelText3Binding
import com.quavano.im.databinding.ImItemUserNewBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.resp.DeptUserResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ContactRoutes

/**
 * 我司同事搜索
 */
@Route(path = "/contact_new/MyCompanySearchNewActivity")
class MyCompanySearchNewActivity : ImBaseActivity() {
    lateinit var binding: ImActivityMyCompanySearchBinding
    /**
     * Filled by ARouter injection from the route extra named tenantId and passed unchanged with
     * every search, so it may be null.
     */
    @JvmField
    @Autowired(name = "tenantId")
    var tenantId:String? = null
    private val viewModel by viewModels<ContactNewViewModel>()
    /**
     * Holds the trimmed query last sent to the view model. Row binding reads it for highlighting,
     * and refresh reads it to repeat the search.
     */
    private var keyword = ""

    override fun getLayoutId() = R.layout.im_activity_my_company_search

    override fun initView(view: View) {
        binding = ImActivityMyCompanySearchBinding.bind(view)
        val sb = binding.searchBar
        sb.imSearchEt.isFocusable = true
        sb.imSearchEt.hint = "请输入用户名称"
        sb.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty here, so the clear icon stays hidden for
                // it.
                if (!s.isNullOrEmpty() && s.toString().trim().isNotEmpty()){
                    sb.imSearchIconClose.setVisible()
                }else{
                    sb.imSearchIconClose.setGone()
                }
                keyword = sb.imSearchEt.text.toString().trim()
                // The search fires on every edit, including when the keyword has become empty.
                viewModel.searchUser(keyword,tenantId)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        sb.imSearchIconClose.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which hides the icon and re-runs the
            // search with an empty keyword.
            sb.imSearchEt.setText("")
        }
        binding.searchRecycler.linear().setup{
            addType<DeptUserResp>(R.layout.im_item_user_new)
            onBind{
                val item = getModel<Any>() as DeptUserResp
                // Reuses the binding cached on the view holder. On the first bind it calls the
                // generated static bind method by reflection and caches the result.
                val binding = viewBinding as ImItemUserNewBinding? ?: (ImItemUserNewBinding::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as ImItemUserNewBinding).also { viewBinding = it }
                IMAvatarUtils.setAvatar(binding.logo, item.userName, item.avatar)
                var dept = ""
                // Builds a comma-joined string, with a null name becoming empty. For example,
                // "Sales", null and "Ops" give "Sales,,Ops". A null or empty list leaves dept
                // empty, which hides the view.
                item.deptList?.forEachIndexed { index, deptRespItem ->
                    dept = if (index == 0) {
                        deptRespItem.deptName ?: ""
                    } else {
                        dept + "," + (deptRespItem.deptName ?: "")
                    }
                }
                binding.dept.text = dept
                binding.dept.setVisibleOrGone(dept.isNotEmpty())
                val userName = item.userName?:""
                // Matching is case-sensitive, and only the first occurrence is coloured. For
                // example, userName "Zhang Wei" with keyword "Wei" gives startIndex 6, highlights
                // 6..9, and uses the default colour for 0..6 and for the empty range 9..9.
                if(keyword.isNotEmpty() && userName.contains(keyword)){
                    val startIndex = userName.indexOf(keyword)
                    if (startIndex != -1) {
                        val style = SpannableStringBuilder()
                        style.append(userName)
                        val defaultTextColor = context.resources.getColor(R.color.im_666666)
                        val highlightTextColor = context.resources.getColor(R.color.im_2A59F2)
                        // Three spans cover prefix, match and suffix, so the whole name is
                        // coloured explicitly.
                        style.setSpan(ForegroundColorSpan(defaultTextColor), 0, startIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        style.setSpan(ForegroundColorSpan(highlightTextColor), startIndex, startIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        style.setSpan(ForegroundColorSpan(defaultTextColor), startIndex + keyword.length, userName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        binding.name.text = style
                    }else{
                        binding.name.text = userName
                    }
                }else{
                    binding.name.text = userName
                }

                // The nested horizontal adapter is set up again on every bind of the outer row.
                // Boolean models use the leader label layout, and String models use the tag text
                // layout.
                binding.recyclerView.linear(RecyclerView.HORIZONTAL).setup {
                    addType<Boolean>(R.layout.im_item_label_text3)
                    addType<String>(R.layout.im_item_label_text2)
                    onBind{
                        when(val model = getModel<Any>()){
                            is Boolean->{
                                val itemBinding = viewBinding as ImItemLabelText3Binding? ?: (ImItemLabelText3Binding::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as ImItemLabelText3Binding).also { viewBinding = it }
                                itemBinding.root.setVisibleOrGone(model)
                            }
                            is String->{
                                val itemBinding = viewBinding as ImItemLabelText2Binding? ?: (ImItemLabelText2Binding::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as ImItemLabelText2Binding).also { viewBinding = it }
                                itemBinding.labelText.text = model
                            }
                        }
                    }
                }
                if (item.isDeptLeader.booleanOrFalse()) {
                    // The Boolean header is matched by the Boolean type above, so the leader label
                    // renders and is visible because its value is true.
                    binding.recyclerView.bindingAdapter.addHeader(true)
                }
                val userTag = item.userTag
                // The tag list, and with it any leader header, is hidden whenever userTag is null
                // or empty.
                binding.recyclerView.setVisibleOrGone(!userTag.isNullOrEmpty())
                binding.recyclerView.models = item.userTag
            }
            onClick(R.id.root) {
                val resp = getModel<Any>() as DeptUserResp
                // Opens the person card in CHECK mode on the chat channel for the tapped user's
                // id.
                ContactRoutes.CardPersonRoute.buildPostcard(InfoType.CHECK.name,null,null,ChannelType.CHAT.name,resp.userId).navigation()
            }
        }
        // Registered after the adapter is set up, so incoming results can be assigned to it.
        observeDeptList()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }


    override fun hasToolbar(): Boolean {
        // The left arrow closes the screen, and returning true keeps the toolbar shown.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_search)
        return true
    }

    private fun showDeptList(activity: MyCompanySearchNewActivity, deptUserResps: List<DeptUserResp>?) {
        // A null result leaves the current list unchanged rather than clearing it.
        if (deptUserResps == null) return
        val binding = activity.binding
        binding.searchRecycler.models = deptUserResps
    }

    private fun observeDeptList(){
        viewModel.searchUserListLive.observe(this){
            showDeptList(this, it)
        }
    }

    override fun refresh() {
        // Repeats the last search with the stored keyword and tenant.
        viewModel.searchUser(keyword,tenantId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun release2() {
        super.release2()
        // injects the @Autowired fields
        ARouter.getInstance().inject(this)
    }

}
