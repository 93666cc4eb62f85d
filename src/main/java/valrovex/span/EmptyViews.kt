package valrovex.span

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quavano.module.R

/**
 * Builds the view a list shows when it has no rows.
 */
object EmptyViews {
    fun createEmptyView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.default_empty, null)
}
