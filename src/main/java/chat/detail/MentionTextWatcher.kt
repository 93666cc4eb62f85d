/*
 * Keeps @-mentions in an EditText as highlighted MentionSpans. insertMention writes the name at
 * the cursor, spans it and records the member by offset. beforeTextChanged catches edits that hit
 * a span, reports the member and drops its record and span. onTextChanged forwards every change to
 * the caller.
 */
package chat.detail

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.quavano.model.contact.entity.resp.GroupMemberResp

class MentionTextWatcher(
    private val editText: EditText,
    private val onTextChanged: (CharSequence, Int, Int, Int) -> Unit,
    private val onMentionRemoved: (/*memberId*/ String, /*memberName*/ String) -> Unit,
) : TextWatcher {

    /**
     * Keys are span start offsets taken at insertion time.
     */
    private val mentionedUsers = mutableMapOf<Int, GroupMemberResp>()

    fun insertMention(user: GroupMemberResp) {
        val name = if (user.memberRemark.isNullOrEmpty()) user.memberName else "${user.memberName}(${user.memberRemark})"
        var start = editText.selectionStart
        val mentionName: String
        // When an "@" was already typed, only the name is inserted and start moves back over the
        // @. For example, a cursor at 1 with name Tom gives span 0..5 over "@Tom ".
        if (editText.text.subSequence(0, start).toString().endsWith("@")) {
            editText.text.insert(start, "$name ")
            // 把已输入的 @ 也算进高亮范围
            start--
            mentionName = "@$name "
        } else {
            mentionName = "@$name "
            editText.text.insert(start, mentionName)
        }
        // 高亮
        val span = MentionSpan(user.imUserId.orEmpty(), name.orEmpty())
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays
        // unhighlighted.
        editText.text.setSpan(span, start, start + mentionName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mentionedUsers[start] = user
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Log.e("TAG", "beforeTextChanged: $start---${count}")
        // Only deletions or replacements of spanned text are handled.
        if (count > 0 && s is Spanned) {
            // start = 0   count = text.size   start + count = text.size
            val end = start + count
            val spans = s.getSpans(start, end, MentionSpan::class.java)
            
            // 处理全选删除的情况（所有文本即将被删除）
            val isCompleteDeletion = start == 0 && end == editText.text.length
            if (isCompleteDeletion) {
                // 清空所有@数据
                mentionedUsers.clear()
                return
            }
            
            for (span in spans) {
                // 判断是否真的删除了 span 的一部分（不仅仅是触碰）
                val spanStart = s.getSpanStart(span)
                val spanEnd = s.getSpanEnd(span)

                // A span counts only if the changed range overlaps it, not merely touches it. A
                // deletion ending at the span end also deletes the rest of the mention afterwards,
                // so one backspace after "@Tom " clears it all.
                if (start < spanEnd && end > spanStart) {
                    // 说明真正要删除或修改 span 的内容
                    if (end == spanEnd) {
                        // 整块被删
                        editText.post {
                            editText.text.delete(spanStart, start)
                        }
                    }
                    // 回调删除 @ 人
                    onMentionRemoved(span.imUserId, span.userName)
                    mentionedUsers.remove(spanStart)
                }

                // 移除本次触碰的 span，避免后续影响
                (s as? Spannable)?.removeSpan(span)
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}
}
