package util

import json.GsonHolder

/** Turns objects into JSON and back, with the app's one Gson. */
object JsonUtils {

    @JvmStatic
    fun toJson(src: Any?): String = GsonHolder.gson.toJson(src)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = GsonHolder.gson.fromJson(json, type)

    @JvmStatic
    fun <T> parse(json: String?, type: Class<T>): T = fromJson(json, type)
}
