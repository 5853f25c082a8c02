// Stand-in for the Google Places SDK's PlacesClient (see Places.kt): the app only holds one.
package com.google.android.libraries.places.api.net

import android.content.Context

class PlacesClient internal constructor(val context: Context)
