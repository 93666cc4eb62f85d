package itemtouch

/** Told when the user swipes an item out of a list or drags it to another place. */
interface ItemDragSwipeCallback {
    fun onItemRemoved(position: Int)

    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
