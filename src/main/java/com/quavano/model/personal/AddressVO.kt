package com.quavano.model.personal

/**
 * 收货地址
 */
class AddressVO {
    /**
     * One address row; the adapter joins country to location with no separator.
     */
    data class Record(
        val country: String? = null,
        val province: String? = null,
        val city: String? = null,
        val area: String? = null,
        val location: String? = null,
        val name: String? = null,
        val mobile: String? = null,
        val isChecked: Boolean = false
    )
}
