// Stand-in for the Google Places SDK's TypeFilter (see Places.kt): the kinds of place asked for.
package com.google.android.libraries.places.api.model

enum class TypeFilter { GEOCODE }
