/*
 * Immutable holder for a person's profile and tenantId. As a data class it gets equals, hashCode,
 * copy and componentN functions built from all sixteen properties.
 */
package app.person.model

data class PersonTenantInfo(
    val tenantId: String,
    val mobile: String,
    val username: String,
    val nickname: String,
    val avatar: String,
    val sex: String,
    val country: String,
    val province: String,
    val city: String,
    val area: String,
    val location: String,
    val authStatus: String,
    val xmail: String,
    val maxNameUpdateNum: Int,
    val nameUpdateNum: Int,
    val init: Boolean
)
