/*
 * Renders group rows from two response types in one layout. MyGroupResp rows show the title with
 * its member count, a group-type tag, a relationship tag and an avatar. SearchContactsListResp
 * rows show the same title with the search keyword coloured, hide the type tag and add a line
 * listing the matched keywords. Setting keyword rebinds every row, so convert always reads the
 * current search term. Items of any other type bind nothing.
 */
package com.quavano.im.contacts.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.contact.entity.resp.SearchContactsListResp
import com.quavano.view.ued.WygTagView
import app.chat.format.TagStyler

class MyGroupAdapter<T : Any> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_my_group) {

    /**
     * Search term used for highlighting. An empty value turns highlighting off and leaves the
     * keyword line without text. Assigning it calls notifyDataSetChanged, so each visible row is
     * rebound.
     */
    var keyword: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Used as the title and as the avatar name whenever name is null or empty, so such rows
        // read as 群聊 with the count appended.
        val fallbackTitle = "群聊"
        when (item) {
            is MyGroupResp -> {
                val title = if (item.name.isNullOrEmpty()) fallbackTitle else item.name.toString()
                holder.setText(R.id.item_my_group_title, "$title(${item.total})")
                val type = holder.getView<WygTagView>(R.id.item_my_group_type)
                TagStyler.styleGroupTypeTag(type, item.groupType)
                val relationship = holder.getView<WygTagView>(R.id.item_my_group_relationship)
                TagStyler.styleRelationshipTag(relationship, item.groupAttr)
                val avatar = holder.getView<IMAvatarImageView>(R.id.item_my_group_logo)
                IMAvatarUtils.setAvatar(avatar, if (item.name.isNullOrEmpty()) fallbackTitle else item.name.toString(), item.avatar)
            }

            is SearchContactsListResp -> {
                val title = if (item.name.isNullOrEmpty()) fallbackTitle else item.name.toString()
                val newTitle = "$title(${item.total})"
                // Only the first occurrence of keyword is coloured. The count suffix is part of
                // the searched text, so a keyword such as a digit can match inside the
                // parentheses.
                if (keyword.isNotEmpty() && newTitle.contains(keyword)) {
                    val index = newTitle.indexOf(keyword)
                    if (index != -1) {
                        val ss = SpannableStringBuilder()
                        ss.append(newTitle)
                        val normalColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.im_666666))
                        // Three spans split the text: grey before the match, blue for the match
                        // and grey after it. For Dev(5) with keyword ev, index is 1, so 0..1 is
                        // grey, 1..3 is blue and 3..6 is grey.
                        ss.setSpan(normalColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        val keywordColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2))
                        ss.setSpan(keywordColorSpan, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        val normalColorSpan1 = ForegroundColorSpan(context.resources.getColor(R.color.im_666666))
                        ss.setSpan(normalColorSpan1, index + keyword.length, newTitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        holder.setText(R.id.item_my_group_title, ss)
                    } else {
                        holder.setText(R.id.item_my_group_title, newTitle)
                    }
                } else {
                    holder.setText(R.id.item_my_group_title, newTitle)
                }

                // Search rows hide the type tag and show the keyword line. The relationship tag is
                // not touched here.
                holder.setVisible(R.id.item_my_group_type, false)
                holder.setVisible(R.id.item_my_group_search_tv, true)

                val avatar = holder.getView<IMAvatarImageView>(R.id.item_my_group_logo)
                IMAvatarUtils.setAvatar(avatar, if (item.name.isNullOrEmpty()) fallbackTitle else item.name.toString(), item.avatar)
                // With no keyword the method stops here, before the keyword line is given any
                // text.
                if (keyword.isEmpty()) return
                // The keyword line is 包含： followed by the item's keywords, or empty when there are
                // none. In that case indexOf finds nothing and the empty text is set.
                val searchTitle = if (item.keywords.isNullOrEmpty()) "" else "包含：${item.keywords ?: ""}"
                val index = searchTitle.indexOf(keyword)
                // Applies the same three-span colouring as the title to the first match in the
                // keyword line. Both branches leave the line visible.
                if (index != -1) {
                    val ss = SpannableStringBuilder()
                    ss.append(searchTitle)
                    val normalColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.im_666666))
                    ss.setSpan(normalColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    val keywordColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2))
                    ss.setSpan(keywordColorSpan, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    val normalColorSpan1 = ForegroundColorSpan(context.resources.getColor(R.color.im_666666))
                    ss.setSpan(normalColorSpan1, index + keyword.length, searchTitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    holder.setText(R.id.item_my_group_search_tv, ss)
                    holder.setVisible(R.id.item_my_group_search_tv, true)
                } else {
                    holder.setText(R.id.item_my_group_search_tv, searchTitle)
                    holder.setVisible(R.id.item_my_group_search_tv, true)
                }
            }

        }
    }
}
