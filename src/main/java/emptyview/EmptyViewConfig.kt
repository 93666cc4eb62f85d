package emptyview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Texts and icons an empty view shows for no data, no network and a load error.
 */
data class EmptyViewConfig(
    @StringRes var emptyText: Int,
    @DrawableRes var emptyIcon: Int,
    @StringRes var noNetworkText: Int,
    @DrawableRes var noNetworkIcon: Int,
    @StringRes var errorText: Int,
    @DrawableRes var errorIcon: Int,
)
