package navigation

import com.quavano.enterprise.create.CreateOrJoinEnterprisePageEnum

/** The activity that hosts the create-or-join enterprise pages and switches between them. */
interface CreateOrJoinEnterpriseHost {
    fun openPage(page: CreateOrJoinEnterprisePageEnum)
}
