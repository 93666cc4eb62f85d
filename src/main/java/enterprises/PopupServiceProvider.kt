package enterprises

import android.content.Context
import app.popup2.ListPopup
import com.quavano.enterprise.view.createTenantSwitchPopup
import com.quavano.model.personal.Tenant
import com.quavano.module.arouter.enterprise.PopupService

/**
 * The "/enterprises/popupService" provider: the tenant switch popup that BaseActivity shows.
 */
class PopupServiceProvider : PopupService {

    override fun init(context: Context?) {}

    override fun createPopup(
        context: Context,
        currentTenantId: String,
        enterpriseList: List<Pair<Int, Tenant>>,
        switchAction: (String) -> Unit,
    ): ListPopup = createTenantSwitchPopup(context, currentTenantId, enterpriseList.toMutableList(), switchAction)
}
