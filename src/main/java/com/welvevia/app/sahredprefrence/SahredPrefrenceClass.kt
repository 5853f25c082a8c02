/*
 * Stores and reads a token string in the private "userData" preferences file. The preferences and
 * editor live in the companion, so every instance shares them, and each construction rebinds them
 * to its own context.
 */
package com.welvevia.app.sahredprefrence

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class SahredPrefrenceClass (context: Context) {
    var context: Context = context

    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences = this.context.getSharedPreferences(userData, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    companion object {
        lateinit var sharedPreferences: SharedPreferences
        lateinit var editor: SharedPreferences.Editor

        var userData = "userData"
        val token = "Token"
    }

    /**
     * Removes only the token key and leaves any other entries in the file.
     */
    fun clearPrefrences() {
        editor.remove(token)
        editor.commit()

    }
    /**
     * Returns an empty string when no token is stored.
     */
    fun getToken(): String {
        return sharedPreferences.getString(token, "").toString()
    }
    fun setToken(name:String?) {
        editor.putString(token, name).commit()
        editor.commit()
    }

}
