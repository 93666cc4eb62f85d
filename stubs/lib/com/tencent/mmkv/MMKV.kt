// Stand-in for Tencent MMKV: the served artifact needs its native library, which a JVM host cannot load.
// Written from this app's calls; each MMKV id is kept in the SharedPreferences file of that name.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * getAll and change listeners work here through SharedPreferences; MMKV itself throws
 * UnsupportedOperationException for getAll and for registering listeners.
 */
class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs, SharedPreferences.Editor {

    override fun putString(key: String?, value: String?) = apply { prefs.edit().putString(key, value).apply() }
    override fun putStringSet(key: String?, values: MutableSet<String>?) = apply { prefs.edit().putStringSet(key, values).apply() }
    override fun putInt(key: String?, value: Int) = apply { prefs.edit().putInt(key, value).apply() }
    override fun putLong(key: String?, value: Long) = apply { prefs.edit().putLong(key, value).apply() }
    override fun putFloat(key: String?, value: Float) = apply { prefs.edit().putFloat(key, value).apply() }
    override fun putBoolean(key: String?, value: Boolean) = apply { prefs.edit().putBoolean(key, value).apply() }
    override fun remove(key: String?) = apply { prefs.edit().remove(key).apply() }
    override fun clear() = apply { prefs.edit().clear().apply() }
    override fun commit() = true
    override fun apply() = Unit
    override fun edit(): SharedPreferences.Editor = this

    fun removeValueForKey(key: String?) {
        remove(key)
    }

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2
        private const val DEFAULT_ID = "mmkv.default"
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        /**
         * mode is ignored here, so MULTI_PROCESS_MODE shares nothing across processes, unlike
         * MMKV.
         */
        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int = SINGLE_PROCESS_MODE): MMKV =
            MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE))

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)
    }
}
