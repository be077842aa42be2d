/*
 * Stores the user as one Gson JSON string in private SharedPreferences and reads it back. get()
 * gives null when nothing is stored, and saving null removes the key, because putString with null
 * removes it.
 */
package com.belnerel.lib_core.util

import android.content.Context
import com.belnerel.lib_core.BaseApplication
import com.belnerel.lib_core.bean.UserBean

/**
 * The signed-in user, kept in SharedPreferences.
 */
object UserInfoUtil {
    private const val PREFS = "lib_core_user"
    private const val KEY_USER = "user"

    fun get(): UserBean? = JsonUtil.fromJson(prefs().getString(KEY_USER, null), UserBean::class.java)

    fun save(user: UserBean?) {
        prefs().edit().putString(KEY_USER, user?.let { JsonUtil.toJson(it) }).apply()
    }

    private fun prefs() = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
