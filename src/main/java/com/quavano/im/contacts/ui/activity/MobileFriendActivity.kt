/*
 * Lists the phone-book contacts that the server has checked, 20 numbers per request, with add,
 * invite and profile actions on each row. Once READ_CONTACTS and READ_PHONE_STATE are both held,
 * readContacts scans the contacts provider on the IO dispatcher into phoneList and phoneNameMap,
 * then triggers the refresh layout. The refresh and load-more handlers cut phoneList into
 * 20-number windows tracked by loadedCount and pass each window to viewModel.loadMobileFriend. The
 * friendPage observer appends each answer to friendList, fills missing names from phoneNameMap,
 * and ends the refresh or load-more state. friendList is both the adapter's data and the list the
 * click handlers read from.
 */
package com.quavano.im.contacts.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.database.getStringOrNull
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.MyFriendViewModel
import com.quavano.im.contacts.ui.adapter.MyFriendAdapter
import com.quavano.im.databinding.ImActivityMobileFriendBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.FriendType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.req.MobileFriendReq
import com.quavano.model.contact.entity.resp.MobileFriendResp
import com.quavano.module.manager.BasePermissionDialogManager
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.setDebouncedOnClickListener
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.chat.notify.GroupDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.device2.PhoneValidator
import app.routes.ContactRoutes
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/contact/MobileFriendActivity")
class MobileFriendActivity : ImBaseActivity() , EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks{

    private val viewModel by viewModels<MyFriendViewModel>()

    private lateinit var binding:ImActivityMobileFriendBinding

    private lateinit var friendRecyclerView: RecyclerView

    private lateinit var friendAdapter: MyFriendAdapter<MobileFriendResp>

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Holds every page received since the last refresh. The adapter is given this same list and
     * the click handlers index it by adapter position, so both must stay in step.
     */
    private lateinit var friendList:ArrayList<MobileFriendResp>

    /**
     * Valid phone-book numbers with spaces removed, in raw-contact-id order; a repeated number is
     * kept more than once. readContacts clears and refills it on the IO dispatcher.
     */
    private val phoneList = ArrayList<String>()

    /**
     * Exclusive end index of the last requested window of phoneList, moved in steps of 20. It can
     * exceed phoneList.size: for example, it is 20 after a refresh of 7 numbers.
     */
    private var loadedCount = 0

    /**
     * Maps a space-free number to its display name; a repeated number keeps the name from its last
     * row.
     */
    private val phoneNameMap = HashMap<String, String>()

    override fun release2() {
        super.release2()
        // Injects the ARouter fields of this activity.
        ARouter.getInstance().inject(this)
    }

    /**
     * Without both permissions, the permission panel replaces the list and the rationale dialog
     * opens at once. Tapping the panel text reopens the dialog, at most once per 1000 ms, so the
     * user can retry after a plain denial.
     */
    override fun initData() {
        friendList = ArrayList()

        if (hasContactPermissions()) {
            lifecycleScope.launch {
                readContacts()
            }
        } else {
            binding.permissionLayout.setVisible()
            binding.permissionText.setDebouncedOnClickListener(1000) {
                BasePermissionDialogManager.showPhonePermissionDialog(this) {
                    // Only a positive answer in the app's dialog leads to the system request,
                    // whose result comes back through onRequestPermissionsResult.
                    if (it) {
                        // 检查并请求通讯录权限
                        EasyPermissions.requestPermissions(
                            this,
                            "通讯录权限",
                            MY_PERMISSIONS_REQUEST_READ_CONTACTS,
                            *CONTACT_PERMISSIONS
                        )
                    }
                }
            }
            binding.refreshLayout.setGone()
            BasePermissionDialogManager.showPhonePermissionDialog(this) {
                if (it) {
                    // 检查并请求通讯录权限
                    EasyPermissions.requestPermissions(
                        this,
                        "通讯录权限",
                        MY_PERMISSIONS_REQUEST_READ_CONTACTS,
                        *CONTACT_PERMISSIONS
                    )
                }
            }
        }
    }

    override fun isCloseAnimationEnabled(): Boolean {
        return super.isCloseAnimationEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_mobile_friend
    }

    /**
     * Sets the back arrow and the title as a side effect before reporting that a toolbar is used.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow){
            finish()
        }
        setToolbarTitle(R.string.im_mobile_friend)
        return true

    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Starts the contact scan for any request code and any granted list, without checking which
     * permissions perms holds.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        lifecycleScope.launch {
            readContacts()
        }

    }

    /**
     * Only a permanent denial gets a response: a dialog that can open this app's system settings
     * page. After an ordinary denial, the permission panel stays in place for another try.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) {
                if (it) {
                    // 【用户选择去设置】
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Both rationale callbacks are empty, so accepting or refusing the rationale has no further
     * effect here.
     */
    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun initView(rootView: View) {
        binding = ImActivityMobileFriendBinding.bind(rootView)

        // Restarts paging at the first window. With 45 numbers, it sends 0..20 and sets
        // loadedCount to 20. With 7 numbers, it sends all 7 and still sets loadedCount to 20, so
        // the short answer ends paging.
        binding.refreshLayout.onRefresh{

            friendList.clear()

            loadedCount = 0

            if (phoneList.size>=20){
                val subList = phoneList.subList(0, 20)
                viewModel.loadMobileFriend(MobileFriendReq(subList))
            }else{
                viewModel.loadMobileFriend(MobileFriendReq(phoneList))
            }
            loadedCount+=20


        }.onLoadMore {

            // Advances the window before sending, and the friendPage observer undoes the step on
            // failure. With 45 numbers, loadedCount going from 20 to 40 sends 20..40, then going
            // from 40 to 60 sends 40..45 through the else branch.
            loadedCount += 20

            Log.e(className, "initView: ${phoneList.size}--$loadedCount", )

            if (phoneList.size>=loadedCount){
                val subList = phoneList.subList(loadedCount - 20, loadedCount)
                viewModel.loadMobileFriend(MobileFriendReq(subList))
            }else{
                val subList = phoneList.subList(loadedCount - 20, phoneList.size)
                viewModel.loadMobileFriend(MobileFriendReq(subList))
            }

        }.setEnableOverScrollDrag(false)

        //初始化recyclerView
        initFriendView()

        //监听vm
        observeViewModel()

    }

    /**
     * 设置recyclerView
     */
    private fun initFriendView() {
        //布局管理器
        friendRecyclerView = binding.friendAddRecycler
        layoutManager = LinearLayoutManager(this)
        friendRecyclerView.layoutManager = layoutManager

        //设置适配器
        friendAdapter = MyFriendAdapter(FriendType.MOBILE, 0, false)
        friendRecyclerView.adapter = friendAdapter
        // Each row is found in friendList by adapter position. Add and profile navigation need a
        // non-null imUserId and do nothing otherwise.
        friendAdapter.setOnItemChildClickListener { _, v, position ->
            when(v.id){
                R.id.item_my_friend_add_iv ->{
                    val bpImUserId = friendList[position].imUserId
                    if (bpImUserId != null) {
                        ContactRoutes.AddFriendMessageRoute.buildPostcard(bpImUserId,ChannelType.ADDRESS_BOOK).navigation()
                    }
                }
                R.id.item_my_friend_invite_iv ->{
                    // The dialog's callback posts to inviteResult, whose observer shows the
                    // success toast.
                    val smsInviteDialog = GroupDialogs.createSmsInviteDialog(this,friendList[position].userName) {
                        viewModel.inviteResult.postValue("success")
                    }
                    smsInviteDialog.show()
                }
                R.id.item_my_friend_cl -> {
                    val bpImUserId = friendList[position].imUserId
                    if (bpImUserId != null) {
                        ContactRoutes.CardPersonRoute.buildPostcard(InfoType.CHECK.name,bpImUserId,null,ChannelType.ADDRESS_BOOK.name).navigation()
                    }
                }
            }
        }
    }

    /**
     * 监听vm
     */
    private fun observeViewModel() {
        // Dismisses the loading dialog shown by readContacts, whether the request succeeded or
        // failed.
        viewModel.friendPage.observe(this) {
            dismissLoadingDialog()
            // A null page means the request failed, so the current list is drawn again. During
            // load-more, loadedCount moves back by 20 (for example from 60 to 40), so the next
            // pull repeats the same window.
            if (it == null){
                friendAdapter.setList(friendList)

                if (binding.refreshLayout.isLoading) {
                    loadedCount -= 20
                    binding.refreshLayout.finishLoadMore(false)
                }
                binding.refreshLayout.finishRefresh(false)
                return@observe
            }

            // A name from the server is used first. When it is null, the name comes from
            // phoneNameMap keyed by resp.phone, which matches only if the server returns the
            // number in the same space-free form; otherwise userName stays null.
            it.phoneFriendshipRespList.forEach { resp->
                var userName = resp.userName

                if (resp.userName ==null ){
                    userName = phoneNameMap[resp.phone]
                }

                // Builds the row from the server entry's fields, using the resolved userName.
                val mobileFriendResp = MobileFriendResp(
                    bpUserId = resp.bpUserId,
                    imGroupId = resp.imGroupId,
                    imUserId = resp.imUserId,
                    isFriend =  resp.isFriend,
                    isRegistered =  resp.isRegistered,
                    labelList = resp.labelList,
                    phone =  resp.phone,
                    tenantName = resp.tenantName,
                    userName = userName,
                    groupMemberInnerExistResp = resp.groupMemberInnerExistResp,
                    userStatusResp = resp.userStatusResp
                )

                friendList.add(mobileFriendResp)
            }

            friendAdapter.setList(friendList)
            binding.refreshLayout.finishRefresh()

            // A page shorter than 20 is the only end signal, so a full final page leads to one
            // more load-more. That request returns an empty list and takes the finishLoadMoreWithNoMoreData branch.
            if (it.phoneFriendshipRespList.size<20){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                binding.refreshLayout.finishLoadMore()
            }
        }

        // Any non-null value, such as the "success" posted by the invite dialog, shows the toast.
        viewModel.inviteResult.observe(this){
            if (it !=null){
                ToastUtils.showShort("邀请成功")
            }
        }

    }




    /**
     * 读取通讯录列表
     */
    @SuppressLint("Range")
    suspend fun readContacts() {
        // A missing or unknown SIM state closes the screen before any contact is read; a null
        // TelephonyManager skips this check.
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telephonyManager != null && (telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT || telephonyManager.simState == TelephonyManager.SIM_STATE_UNKNOWN)) {
            // 没有手机SIM卡，直接返回
            ToastUtils.showShort("您没有SIM卡,无法使用该功能")
            finish()
            return
        }

        // Runs on the main thread from lifecycleScope, so the panel swap and the loading dialog
        // happen before the scan starts.
        binding.permissionLayout.setGone()
        binding.refreshLayout.setVisible()
        showLoadingDialog(this)

        // The provider query runs off the main thread; phoneList and phoneNameMap are read again
        // only after withContext returns.
        withContext(Dispatchers.IO) {
            phoneList.clear()
            phoneNameMap.clear()
            queryContacts()
        }

        // A non-empty list starts the refresh handler, whose answer dismisses the loading dialog.
        // An empty phone book leaves the list blank, and the dialog is dismissed here instead.
        if (phoneList.isNotEmpty())binding.refreshLayout.refresh() else dismissLoadingDialog()

    }


    /**
     * 获取通讯录
     */
    private fun queryContacts() {
        // Reads every row of ContactsContract.Data with no selection, so rows of all MIME types
        // come back sorted by raw contact id; only phone rows are used below.
        val cursor = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts.Data.RAW_CONTACT_ID,
                ContactsContract.Contacts.Data.MIMETYPE,
                Phone.NUMBER,
                Phone.TYPE,
                Phone.LABEL,
                ContactsContract.Data.DATA4,
                ContactsContract.Data.DATA5,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Data.DATA15,
            ), null, null, "${ContactsContract.Contacts.Data.RAW_CONTACT_ID} ASC"
        )
        var contactId = ""
        Log.e(className, "queryContactData: $cursor", )
        if (cursor != null) {

            while (cursor.moveToNext()) {
                val newContactID = cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.Contacts.Data.RAW_CONTACT_ID)) ?: ""
                contactId = newContactID

                Log.e(className, "queryContactData1: $cursor", )
                val mimetype = cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE))

                when (mimetype) {
                    Phone.CONTENT_ITEM_TYPE -> {
                        val phoneNumber =
                            cursor.getStringOrNull(cursor.getColumnIndex(Phone.NUMBER))
                        val displayName =
                            cursor.getStringOrNull(cursor.getColumnIndex(Phone.DISPLAY_NAME))
                        // A number is kept only if it is non-empty and passes
                        // PhoneValidator.isValidPhone in its original form. Spaces are stripped
                        // afterwards, for both phoneList and the phoneNameMap key, and a missing
                        // name is stored as an empty string.
                        if (phoneNumber != null && phoneNumber.isNotEmpty() && PhoneValidator.isValidPhone(phoneNumber)) {
                            phoneList.add(phoneNumber.replace(" ", ""))
                            phoneNameMap[phoneNumber.replace(" ", "")] = displayName ?: ""
                        }
                    }
                }

                if (cursor.isLast) {
                    Log.e(className, "queryContactData2: $cursor", )
                }
            }
            Log.e(className, "queryContactData3: $cursor", )

            cursor.close()
        }
        Log.e(className, "queryContactData4: $cursor", )
    }


    // the list loads once the phone book is read (initView, permission result)
    override fun refresh() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for request code 16061 closes the screen; any other result
        // leaves it open.
        if (resultCode == RESULT_CANCELED && requestCode == 16061){
            finish()
        }
    }

    companion object {
        /**
         * hasContactPermissions requires both permissions, and the same array is passed to every
         * system request.
         */
        val CONTACT_PERMISSIONS = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE
        )
        /**
         * Request code passed to EasyPermissions; onPermissionsGranted and onPermissionsDenied do
         * not check it.
         */
        private const val MY_PERMISSIONS_REQUEST_READ_CONTACTS = 3
    }


    /**
     * 检查是否拥有所有通讯录权限
     *
     * @return 如果所有通讯录权限都已授予，则返回true；否则返回false。
     */
    private fun hasContactPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, *CONTACT_PERMISSIONS)
    }
}
