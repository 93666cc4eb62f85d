/*
 * Pairs a message type string, empty by default, with an optional payload.
 */
package app.webbridge

data class WebBusMessage<T>(var messageType: String = "", var data: T? = null)
