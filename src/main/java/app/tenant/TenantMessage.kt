/*
 * Holds a tenant ID and a form value, both empty strings by default.
 */
package app.tenant

data class TenantMessage<T>(
    var tenantId: String = "",
    var tenantForm: String = ""
) {
    override fun toString(): String {
        return "EpopuMessage(tenantId=$tenantId, tenantForm=$tenantForm)"
    }
}
