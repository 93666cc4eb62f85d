/*
 * Each constant carries a service name string in the mutable showContent.
 */
package com.quavano.model.file

enum class ServiceEnum(var showContent:String = "") {
    APP("wygtech-app-api"),
    CHAT("wygtech-chat"),
    IM("wygtech-im"),
    SOCIAL("wygtech-social"),
    CRM("wygtech-crm"),
    AVATER("base-platform")
}
