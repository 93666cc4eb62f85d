/*
 * Holds a pair of resource ids and a selection flag, returning res[0] when selected and res[1]
 * otherwise. Equality and hashing compare the array's contents, not its identity.
 */
package app.arrows

data class EditImageToolsBean(val res: IntArray = IntArray(2), var isSelected: Boolean = false) {
    // 选中时用 res[0]，未选中时用 res[1]
    fun getCurrentResId(): Int = if (isSelected) res[0] else res[1]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EditImageToolsBean
        if (!res.contentEquals(other.res)) return false
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        // Toggling isSelected changes this hash, so a bean stored in a hash set no longer matches
        // after the change.
        return res.contentHashCode() * 31 + isSelected.hashCode()
    }
}
