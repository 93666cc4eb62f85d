package enterprises

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.routes.RoutePaths
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.model.personal.Tenant
import com.quavano.module.arouter.enterprise.PopupService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** C1: the switch popup served at /enterprises/popupService switches to the tenant the user picks and confirms. */
@RunWith(RobolectricTestRunner::class)
class EnterpriseSwitchPopupTest {

    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun confirmingAnotherTenantSwitchesToIt() {
        AppDriver()
        val service = ARouter.getInstance().build(RoutePaths.EnterprisesRoutes.popupService).navigation() as PopupService
        val switched = mutableListOf<String>()
        val tenants = listOf(0 to Tenant(tenantId = "t1"), 0 to Tenant(tenantId = "t2"))
        val popup = service.createPopup(RuntimeEnvironment.getApplication(), "t1", tenants) { switched += it }

        val list = findList(popup.popupWindow.contentView)!!
        list.performItemClick(null, 1, 1L)   // pick the second enterprise
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2L)   // the confirm row, as the list draws it

        assertEquals(listOf("t2"), switched)
    }
}
