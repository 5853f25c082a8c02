// Stand-in for the Google Places SDK's Places entry point (no served version has the API the app
// calls, and the place search itself is the maker's server): remembers that it was initialised and
// makes clients. The key is kept but nothing checks it, since no server is asked.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    fun isInitialized(): Boolean = apiKey != null

    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first" }
        return PlacesClient(context.applicationContext)
    }
}
