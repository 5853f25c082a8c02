// Stand-in for the Google Places SDK's AddressComponents (see Places.kt).
package com.google.android.libraries.places.api.model

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}
