/*
 * Declares one process-wide singleton object that inherits everything from BaseClient.
 */
package app.api

import com.quavano.module.net.retrofit.BaseClient

object ApiClient : BaseClient()
