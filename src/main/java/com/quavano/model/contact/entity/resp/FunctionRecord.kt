/*
 * Holds one function entry's icon, name, page path and type, each nullable.
 */
package com.quavano.model.contact.entity.resp

data class FunctionRecord(


        val iconUrl: String?,

        val name: String?,

        val pagePath: String?,

        val type: String?
)
