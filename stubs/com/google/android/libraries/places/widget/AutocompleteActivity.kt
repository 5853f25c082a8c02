// Stand-in for the Google Places SDK's AutocompleteActivity (see Places.kt): a text box for the
// address and two for its coordinates, as a user would mark the place on a map. The typed address
// comes back as the result (Autocomplete.getPlaceFromIntent reads it), with the typed latitude and
// longitude whenever the caller asked for LAT_LNG (then both are needed).
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place

class AutocompleteActivity : Activity() {
    private var submitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Places.isInitialized()) {
            setResult(
                RESULT_ERROR, Intent()
                    .putExtra(Autocomplete.EXTRA_STATUS_CODE, CommonStatusCodes.DEVELOPER_ERROR)
                    .putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "Places must be initialized first")
            )
            finish()
            return
        }
        val input = EditText(this).apply {
            hint = "Street, city, district, state, country, postal code"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        }
        val coordinate = { label: String ->
            EditText(this).apply {
                hint = label
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
        }
        val latitude = coordinate("Latitude")
        val longitude = coordinate("Longitude").apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) submit(input.text.toString(), latitude.text.toString(), text.toString())
                actionId == EditorInfo.IME_ACTION_DONE
            }
        }
        val done = Button(this).apply {
            text = "Use this place"
            setOnClickListener { submit(input.text.toString(), latitude.text.toString(), longitude.text.toString()) }
        }
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(input)
            addView(latitude)
            addView(longitude)
            addView(done)
        })
    }

    private fun submit(text: String, latitude: String, longitude: String) {
        val address = text.trim()
        val lat = latitude.trim().toDoubleOrNull()
        val lng = longitude.trim().toDoubleOrNull()
        val needsLatLng = Place.Field.LAT_LNG.name in intent.getStringArrayExtra(Autocomplete.EXTRA_FIELDS).orEmpty()
        if (address.isEmpty() || (needsLatLng && (lat == null || lng == null)) || submitted) return
        submitted = true
        val result = Intent()
            .putExtra(Autocomplete.EXTRA_FIELDS, intent.getStringArrayExtra(Autocomplete.EXTRA_FIELDS))
            .putExtra(Autocomplete.EXTRA_ADDRESS, address)
        if (needsLatLng) result.putExtra(Autocomplete.EXTRA_LATITUDE, lat!!).putExtra(Autocomplete.EXTRA_LONGITUDE, lng!!)
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        const val RESULT_ERROR = RESULT_FIRST_USER + 1
    }
}
