package json

import com.google.gson.Gson

/** The app's one Gson instance. */
object GsonHolder {

    @JvmField
    val gson: Gson = Gson()

    fun gson(): Gson = gson

    fun get(): Gson = gson

    @JvmName("gsonInstance")
    fun getGson(): Gson = gson

    fun jsonConverter(): Gson = gson
}
