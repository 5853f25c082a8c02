package com.lanbefen.dsewa.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's key-value settings (token, flags, cached choices) in the default SharedPreferences.
 */
class PreferenceProvider(context: Context) {

    private val appContext = context.applicationContext

    private val preference: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(appContext)

    fun getStringValue(key: String): String? = preference.getString(key, null)

    fun setStringValue(key: String, value: String?) {
        preference.edit().putString(key, value).apply()
    }

    /** Removes every stored value, as on logout. */
    fun clearPrefrences() {
        preference.edit().clear().apply()
    }
}
