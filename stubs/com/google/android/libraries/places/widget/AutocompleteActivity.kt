// Stand-in for the Google Places SDK's AutocompleteActivity (see Places.kt): a text box for the
// address. The typed address comes back as the result (Autocomplete.getPlaceFromIntent reads it),
// with its coordinates when the platform's Geocoder finds them.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.libraries.places.api.Places
import java.io.IOException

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
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) submit(view.text.toString())
                actionId == EditorInfo.IME_ACTION_DONE
            }
        }
        val done = Button(this).apply {
            text = "Use this address"
            setOnClickListener { submit(input.text.toString()) }
        }
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(input)
            addView(done)
        })
    }

    private fun submit(text: String) {
        val address = text.trim()
        if (address.isEmpty() || submitted) return
        submitted = true
        val result = Intent()
            .putExtra(Autocomplete.EXTRA_FIELDS, intent.getStringArrayExtra(Autocomplete.EXTRA_FIELDS))
            .putExtra(Autocomplete.EXTRA_ADDRESS, address)
        val finishWith = { found: Address? ->
            if (found != null && found.hasLatitude() && found.hasLongitude()) {
                result.putExtra(Autocomplete.EXTRA_LATITUDE, found.latitude)
                    .putExtra(Autocomplete.EXTRA_LONGITUDE, found.longitude)
            }
            setResult(RESULT_OK, result)
            finish()
        }
        if (!Geocoder.isPresent()) {
            finishWith(null)
        } else if (Build.VERSION.SDK_INT >= 33) {
            Geocoder(this).getFromLocationName(address, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    runOnUiThread { finishWith(addresses.firstOrNull()) }
                }

                override fun onError(errorMessage: String?) {
                    runOnUiThread { finishWith(null) }
                }
            })
        } else {
            Thread {
                val found = try {
                    @Suppress("DEPRECATION")
                    Geocoder(this).getFromLocationName(address, 1)?.firstOrNull()
                } catch (e: IOException) {
                    null
                }
                runOnUiThread { finishWith(found) }
            }.start()
        }
    }

    companion object {
        const val RESULT_ERROR = RESULT_FIRST_USER + 1
    }
}
