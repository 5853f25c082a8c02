// Stand-in for the Google Places SDK's Autocomplete (see Places.kt): builds the intent for
// AutocompleteActivity and reads its answer. The typed address is split at its commas into
// address components, read from the end: country, state, district, city, as far as there are
// parts (with fewer than four, district and then state are left out and the first part is the
// city); a number of 4 to 10 digits ending a part is the postal code.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import java.util.UUID

object Autocomplete {
    internal const val EXTRA_FIELDS = "places_fields"
    internal const val EXTRA_ADDRESS = "places_address"
    internal const val EXTRA_LATITUDE = "places_latitude"
    internal const val EXTRA_LONGITUDE = "places_longitude"
    internal const val EXTRA_STATUS_CODE = "places_status_code"
    internal const val EXTRA_STATUS_MESSAGE = "places_status_message"

    /** The screen is the same in every mode, and a typed address is always a geocode. */
    class IntentBuilder(mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun setTypeFilter(filter: TypeFilter): IntentBuilder = this

        fun build(context: Context): Intent =
            Intent(context, AutocompleteActivity::class.java)
                .putExtra(EXTRA_FIELDS, fields.map { it.name }.toTypedArray())
    }

    fun getPlaceFromIntent(intent: Intent): Place {
        val fields = intent.getStringArrayExtra(EXTRA_FIELDS).orEmpty().map { Place.Field.valueOf(it) }
        val address = intent.getStringExtra(EXTRA_ADDRESS).orEmpty()
        val location = if (intent.hasExtra(EXTRA_LATITUDE)) Location("geocoder").apply {
            latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)
            longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
        } else null
        return Place(
            if (Place.Field.ID in fields) UUID.nameUUIDFromBytes(address.toByteArray()).toString() else null,
            if (Place.Field.NAME in fields) address.substringBefore(',').trim() else null,
            if (Place.Field.ADDRESS in fields) address else null,
            if (Place.Field.LAT_LNG in fields) location else null,
            if (Place.Field.ADDRESS_COMPONENTS in fields) AddressComponents(components(address)) else null
        )
    }

    fun getStatusFromIntent(intent: Intent): Status =
        Status(
            intent.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR),
            intent.getStringExtra(EXTRA_STATUS_MESSAGE)
        )

    private fun components(address: String): List<AddressComponent> {
        val names = address.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
        val postal = Regex("^(.*?)\\s*\\b(\\d{4,10})$")
        var postalCode: String? = null
        val index = names.indexOfLast { postal.matches(it) }
        if (index >= 0) {
            val match = postal.find(names[index])!!
            postalCode = match.groupValues[2]
            if (match.groupValues[1].isEmpty()) names.removeAt(index) else names[index] = match.groupValues[1]
        }
        val tail = when (names.size) {
            0 -> emptyList()
            1 -> listOf("locality")
            2 -> listOf("locality", "country")
            3 -> listOf("locality", "administrative_area_level_1", "country")
            else -> listOf("locality", "administrative_area_level_2", "administrative_area_level_1", "country")
        }
        val lead = names.size - tail.size
        val result = names.mapIndexed { i, name ->
            AddressComponent(name, mutableListOf(if (i < lead) "street_address" else tail[i - lead]))
        }
        return if (postalCode == null) result else result + AddressComponent(postalCode, mutableListOf("postal_code"))
    }
}
