package emptyview

import android.view.View.OnClickListener
import com.quavano.module.view.empty.EmptyLayout

/**
 * A page that shows its states in an EmptyLayout; a null view means the page's own one.
 */
interface EmptyViewContract {
    fun showError(extEmptyView: EmptyLayout?, listener: OnClickListener?)

    fun showEmptyWithListener(extEmptyView: EmptyLayout?, listener: OnClickListener?)

    fun hideEmpty(extEmptyView: EmptyLayout?)
}
