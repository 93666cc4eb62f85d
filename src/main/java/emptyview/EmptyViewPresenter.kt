package emptyview

import android.view.View.OnClickListener
import com.quavano.module.view.empty.EmptyLayout

/**
 * Puts an EmptyLayout in the state a page asks for.
 */
class EmptyViewPresenter {

    /**
     * The listener becomes the retry action of the error state.
     */
    fun showError(emptyView: EmptyLayout, listener: OnClickListener?) {
        emptyView.retryListener = listener
        emptyView.setErrorType(EmptyLayout.TYPE_ERROR)
    }

    /**
     * The listener becomes the refresh action of the empty state.
     */
    fun showEmptyWithListener(emptyView: EmptyLayout, listener: OnClickListener?) {
        emptyView.setOnRefreshListener(listener)
        emptyView.setErrorType(EmptyLayout.TYPE_DEFAULT)
    }

    fun hideEmpty(emptyView: EmptyLayout) {
        emptyView.setErrorType(EmptyLayout.TYPE_GONE)
    }
}
