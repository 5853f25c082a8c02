// Stand-in for the Google Places SDK's Place (see Places.kt): the fields of a place that the
// autocomplete screen returns; a field that was not asked for is null.
package com.google.android.libraries.places.api.model

import android.location.Location

class Place(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: Location?,
    val addressComponents: AddressComponents?
) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }
}
