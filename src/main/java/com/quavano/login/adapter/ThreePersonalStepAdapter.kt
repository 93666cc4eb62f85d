/*
 * A RecyclerView adapter that lists one person's credential rows and project rows, each with a
 * checkbox for picking items. Each CedentialModel's type chooses the row. Type 0 uses the
 * credential layout and HeaderViewHolder, and any other type uses the project layout and
 * RecyclerViewHolder. Checkbox state lives in checkedStates, keyed by adapter position and seeded
 * to false for every index at construction. Checkbox changes and toggleChecked update that map,
 * and checkbox changes also report to the registered OnItemClickListener. The nameStr and
 * numberStr values passed in are shown on every row.
 */
package com.quavano.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavano.login.R
import com.quavano.model.login.dto.CedentialModel

/**
 * Positions in data are the keys of checkedStates, so a stored checked state stays tied to the
 * same item only while the list keeps its order and length.
 */
class ThreePersonalStepAdapter(private val context: Context, val nameStr: String, val numberStr: String,private val data: List<CedentialModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null
    private var selectMode = false
    private var headerViewType = 0
    private val recyclerItemType = 1
    /**
     * Maps a position to its checked flag. With three items, after init it holds {0=false,
     * 1=false, 2=false}. The setter is private, but callers can still change the map's contents.
     */
    var checkedStates = HashMap<Int, Boolean>()
        private set

    init {
        initCheckedStates()
    }

    /**
     * Sets every index of data to false without notifying the adapter, so rows already on screen
     * keep their old checkbox until they are rebound.
     */
    fun initCheckedStates() {
        for (i in data.indices) {
            checkedStates[i] = false
        }
    }

    /**
     * The position must already be a key, from 0 until data.size, or the !! throws
     * NullPointerException. For example, position 1 holding false becomes true, and
     * notifyItemChanged rebinds that row so its checkbox shows the new value.
     */
    fun toggleChecked(position: Int) {
        val isChecked = checkedStates[position]!!
        checkedStates[position] = !isChecked
        notifyItemChanged(position)
    }


    /**
     * Holds the views of a project row, looked up once when the holder is created and reused on
     * every bind.
     */
    inner class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var projectNameView: TextView = view.findViewById<View>(R.id.tv_project_name) as TextView
        var projectNumView: TextView = view.findViewById<View>(R.id.text_project_number) as TextView
        var projectTypeView: TextView = view.findViewById<View>(R.id.text_project_type) as TextView
        var muchView: TextView = view.findViewById<View>(R.id.tv_much) as TextView

        var nicknameView: TextView = view.findViewById<View>(R.id.tv_nickname) as TextView
        var sfContentView: TextView = view.findViewById<View>(R.id.tv_sf_content) as TextView
        var projectGetView: TextView = view.findViewById<View>(R.id.text_project_get) as TextView
        var checkBox: CheckBox = view.findViewById<View>(R.id.cb_multi_choose) as CheckBox
    }

    /**
     * Holds the views of a credential row. The class is nested rather than inner because it reads
     * no adapter state.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var jonInfoView: TextView = view.findViewById<View>(R.id.tv_jon_info) as TextView
        var nicknameView: TextView = view.findViewById<View>(R.id.tv_nickname) as TextView
        var sfContentView: TextView = view.findViewById<View>(R.id.tv_sf_content) as TextView
        var dwContentView: TextView = view.findViewById<View>(R.id.tv_dw_content) as TextView
        var checkBox: CheckBox = view.findViewById<View>(R.id.cb_multi_choose) as CheckBox
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.tag = position

        // This compares the same type value that getItemViewType returned. The is-checks below
        // skip binding when the holder class doesn't match that type.
        if (data[position].type == headerViewType) {
            if (holder is HeaderViewHolder) {
                holder.jonInfoView.text = "执业信息："+data[position].hrPersonCredentialDOListBean?.credentialName
                holder.nicknameView.text = nameStr
                holder.sfContentView.text = numberStr
                holder.dwContentView.text = data[position].hrPersonCredentialDOListBean?.registerCompany
                holder.itemView.tag = position
                // The listener is detached before isChecked is set from the map, so restoring a
                // recycled row's state doesn't write back to the map or call onItemClick.
                holder.checkBox.setOnCheckedChangeListener(null)
                holder.checkBox.isChecked = checkedStates[position] == true
                // The lambda captures position at bind time, so a user change is stored under that
                // index and reported with it.
                holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    checkedStates[position] = isChecked
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(holder.checkBox, position)
                    }
                }
                if (checkedStates[position] == null) {
                    checkedStates[position] = false
                }
                // Restore the stored state, because a recycled checkbox still shows the previous
                // row's state. The state was already set before the listener was attached, so this
                // assignment does not change it or call onItemClick.
                holder.checkBox.isChecked = checkedStates[position] == true
            }
        } else {
            if (holder is RecyclerViewHolder) {
                holder.nicknameView.text = nameStr
                holder.sfContentView.text = numberStr
                holder.projectNameView.text = "项目名称：" + data[position].hrPersonProjectDOListBean?.projectName
                holder.projectNumView.text = data[position].hrPersonProjectDOListBean?.projectNum
                holder.projectTypeView.text = data[position].hrPersonProjectDOListBean?.projectCate
                holder.muchView.text = data[position].hrPersonProjectDOListBean?.projectSize
                holder.projectGetView.text = data[position].hrPersonProjectDOListBean?.level
                holder.itemView.tag = position
                // Uses the same detach, set, reattach order as the credential branch, for the same
                // reason.
                holder.checkBox.setOnCheckedChangeListener(null)
                holder.checkBox.isChecked = checkedStates[position] == true
                holder.checkBox.setOnCheckedChangeListener { view, isChecked ->
                    checkedStates[position] = isChecked
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(holder.checkBox, position)
                    }
                }
                if (checkedStates[position] == null) {
                    checkedStates[position] = false
                }
                holder.checkBox.isChecked = checkedStates[position] == true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // The viewType comes from getItemViewType. Only 0 selects the credential layout, and every
        // other value selects the project layout.
        viewHolder = if (viewType == headerViewType) {
            val layoutView: View =
                LayoutInflater.from(context).inflate(R.layout.item_three_person_cedential, parent, false)
            layoutView.setOnClickListener(this)
            HeaderViewHolder(layoutView)
        } else {
            val layoutView: View = LayoutInflater.from(context).inflate(R.layout.item_three_ent_test, parent, false)
            layoutView.setOnClickListener(this)
            RecyclerViewHolder(layoutView)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    /**
     * Passing null clears the listener. The checkbox callbacks check for null before calling it.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onClick(v: View?) {

    }

    fun toggleSelectMode() {
        selectMode = !selectMode
    }
}
