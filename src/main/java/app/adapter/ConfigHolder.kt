package app.adapter

import kotlin.jvm.JvmStatic
import app.config.DefaultFloatConfig
import app.config.FloatConfigBase

object ConfigHolder {

    @JvmStatic
    var config: FloatConfigBase = DefaultFloatConfig()
}
