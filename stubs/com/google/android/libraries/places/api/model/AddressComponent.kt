// Stand-in for the Google Places SDK's AddressComponent (see Places.kt): one part of an address
// with its types, such as "locality" or "postal_code".
package com.google.android.libraries.places.api.model

class AddressComponent(val name: String, val types: MutableList<String>)
