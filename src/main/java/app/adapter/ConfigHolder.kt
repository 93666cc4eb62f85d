/*
 * Keeps one replaceable, process-wide FloatConfig, also exposed as a Java static field.
 */
package app.adapter

import kotlin.jvm.JvmStatic
import app.floatconfig.FloatConfig

object ConfigHolder {

    @JvmStatic
    var config: FloatConfig = FloatConfig()
}
