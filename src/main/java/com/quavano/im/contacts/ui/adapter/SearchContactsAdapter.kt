/*
 * Shows contact search results grouped by tenant, one row per group, with each group's contacts
 * listed in a nested SelectFriendAdapter. When a group is bound, its contacts are pre-marked as
 * selected from the id lists in CommonStatusManager, and the nested adapter's child clicks are
 * routed back to onItemChildClick. Depending on the organization type, a click toggles a contact's
 * selection, opens a chat, or just reports the contact to the SelectListener. setSearchKey stores
 * a key that is handed to every nested adapter at bind time. A throttled "more" label reports the
 * group's tenant through onTenantSelected.
 */
package com.quavano.im.contacts.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.resp.SearchContactsListResp
import com.quavano.model.contact.entity.resp.SearchContactsResultResp

import throttle.ClickThrottle
import app.routes.ImRoutes

/**
 * In FORWARD mode, a selectModule of 0 means contact clicks are reported without toggling the
 * contact's selection.
 */
class SearchContactsAdapter<T>(var type: OrganizationType, val selectModule: Int, var select: SelectListener) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_search_contacts) {
    /**
     * The listener stored here is shared by every instance. Each bind in convert replaces it, so
     * it holds the listener of whichever adapter bound a group most recently.
     */
    companion object SelectStore {
        /**
         * This is lateinit, so calling getSharedListener before any group has been bound throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mSelect: SelectListener
        fun getSharedListener(): SelectListener {return mSelect}
        fun setSharedListener(selectListener: SelectListener) {
            mSelect = selectListener
        }
    }
    /**
     * These ids are registered for child clicks on this adapter's own group rows, not on the
     * nested contact rows.
     */
    init {
        addChildClickViewIds(R.id.item_my_friend_select_bt)
        addChildClickViewIds(R.id.item_my_friend_cl)
    }

    /**
     * Only the nested adapter's listener calls this. Item is the whole group and position is an
     * index into its userList, so both must come from the same bind.
     */
    fun onItemChildClick(helper: BaseViewHolder, item: Any?, contactsListAdapter: SelectFriendAdapter<T>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_select_friend_select_bt){
            when (type) {
                OrganizationType.COMMON -> {
                    
                }

                OrganizationType.SELECT, OrganizationType.CREATE, OrganizationType.AT -> {
                    // The checkbox has already flipped by the time this runs, so its checked state
                    // is copied into the contact before the row is redrawn and reported.
                    val checkBox = view as CheckBox
                    val searchContactsResultResp = item as SearchContactsResultResp
                    searchContactsResultResp.userList?.get(position)?.select = checkBox.isChecked
                    contactsListAdapter.notifyItemChanged(position)
                    select.onItemSelected(searchContactsResultResp.userList!![position])
                }
                OrganizationType.FORWARD -> {
                    // When selectModule is 0 in FORWARD mode, checkbox clicks are ignored
                    // entirely.
                    if (selectModule!=0){
                        val checkBox = view as CheckBox
                        val searchContactsResultResp = item as SearchContactsResultResp
                        searchContactsResultResp.userList?.get(position)?.select = checkBox.isChecked
                        contactsListAdapter.notifyItemChanged(position)
                        select.onItemSelected(searchContactsResultResp.userList!![position])
                    }
                }
            }
        }else if (view.id == R.id.item_select_friend_cl) {
            when (type) {
                OrganizationType.COMMON -> {
                    val searchContactsResultResp = item as SearchContactsResultResp
                    // In COMMON mode, a row click opens a chat using the contact's imUserId and
                    // chatType, with an empty string as the third argument.
                    ImRoutes.ChatRoute.buildPostcard(
                        (searchContactsResultResp.userList?.get(position)?.imUserId),
                        (searchContactsResultResp.userList?.get(position)?.chatType),
                        ""
                    ).navigation()
                }
                OrganizationType.SELECT,OrganizationType.CREATE, OrganizationType.AT -> {
                    val searchContactsResultResp = item as SearchContactsResultResp
                    // Flips the contact's current select flag, so clicking the same row twice
                    // returns it to its original state.
                    searchContactsResultResp.userList?.get(position)
                        ?.run { this.select = !searchContactsResultResp.userList?.get(position)?.select!! }
                    contactsListAdapter.notifyItemChanged(position)
                    select.onItemSelected(searchContactsResultResp.userList!![position])

                }
                OrganizationType.FORWARD -> {
                    if (selectModule != 0) {
                        val searchContactsResultResp = item as SearchContactsResultResp
                        searchContactsResultResp.userList?.get(position)
                            ?.run { this.select = !searchContactsResultResp.userList?.get(position)?.select!! }
                        contactsListAdapter.notifyItemChanged(position)
                        select.onItemSelected(searchContactsResultResp.userList!![position])
                    }else{
                        val searchContactsResultResp = item as SearchContactsResultResp
                        select.onItemSelected(searchContactsResultResp.userList!![position])

                    }
                }
            }
        }
    }
    private var searchKey: String = ""

    /**
     * notifyDataSetChanged rebinds every group, which is how each nested adapter picks up the new
     * key.
     */
    fun setSearchKey(key: String) {
        this.searchKey = key
        notifyDataSetChanged()
    }

    /**
     * Items that are not SearchContactsResultResp are left unbound. Each bind builds a fresh
     * layout manager and a fresh nested adapter for the row.
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        if (item is SearchContactsResultResp) {
            setSharedListener(select)
            val contactsRv = helper.getView<RecyclerView>(R.id.im_search_contacts_contact_rv)
            contactsRv.layoutManager = LinearLayoutManager(context)
            val contactsListAdapter = SelectFriendAdapter<T>(type,selectModule)
            // In AT mode contacts are matched by bpUserId, otherwise by imUserId. A match only
            // ever sets select to true and never clears it; for example, a contact whose imUserId
            // is in getImUserIds is shown as already selected.
            item.userList?.forEach { friendInfo ->
            if (type == OrganizationType.AT) {
                CommonStatusManager.instance.getBpUserIds()?.forEach {
                    if (friendInfo?.bpUserId == it) {
                        friendInfo.select = true
                    }
                }
            } else {
                CommonStatusManager.instance.getImUserIds()?.forEach {
                    if (friendInfo?.imUserId == it) {
                        friendInfo.select = true
                    }
                }
            }
            }
            contactsListAdapter.setList(item.userList as List<T>?)
            contactsListAdapter.searchKey = searchKey
            // The lambda captures this bind's item and nested adapter, so a click position always
            // indexes into this group's userList.
            contactsListAdapter.setOnItemChildClickListener{ adapter1, view1, position ->
                onItemChildClick(helper,item, contactsListAdapter, adapter1,view1,position)
            }
            contactsRv.adapter = contactsListAdapter
            helper.getView<View>(R.id.im_search_contacts_contact_more_tv).apply{
                setOnClickListener {
                    // Ignore repeated clicks on the same view within 1000 ms
                    if (hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        // A null tenant id or name is passed on as an empty string.
                        select.onTenantSelected(item.tenantId ?: "",item.tenantName ?: "")
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        select.onTenantSelected(item.tenantId ?: "",item.tenantName ?: "")
                    }
                }
            }
            if (item.hasMore){
                helper.getView<TextView>(R.id.im_search_contacts_contact_more_tv).visibility = View.VISIBLE
            }else{
                helper.getView<TextView>(R.id.im_search_contacts_contact_more_tv).visibility = View.GONE
            }
            // Uses a fixed label when the group has no tenantName.
            helper.getView<TextView>(R.id.im_search_contacts_contact_tv).text = item.tenantName ?: "联系人"
        }

    }

    /**
     * onItemSelected receives a single contact after a click; onTenantSelected receives the
     * group's tenant after a click on the "more" label.
     */
    interface SelectListener {
        fun onItemSelected(item: SearchContactsListResp)
        fun onTenantSelected(tenantId:String,tenantName:String)
    }
}
