package start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavano.im.chat.detail.ChatActivity

/** In the chat screen: the message row (the chat list's item) that shows [text]. */
fun AppDriver.messageRow(text: String): View {
    var row = find("text:$text")
    while (row.parent !is RecyclerView) row = row.parent as View
    return row
}

/** In the chat screen: long-presses the message that shows [text] and gives the menu that opens. */
fun AppDriver.pressMessage(text: String): View {
    messageRow(text).performLongClick()
    return (settle().current() as ChatActivity).actionPop.popupWindow.contentView
}

/** The clickable item labelled [label] in a message's menu. */
fun menuItem(menu: View, label: String): View {
    var item = ArrayList<View>().also { menu.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.single()
    while (!item.isClickable) item = item.parent as View
    return item
}
