// Stand-in for the Google Places SDK's AutocompleteActivityMode (see Places.kt).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { OVERLAY }
