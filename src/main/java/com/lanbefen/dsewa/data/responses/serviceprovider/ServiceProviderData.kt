/*
 * Wraps the provider list, which stays empty when none is supplied.
 */
package com.lanbefen.dsewa.data.responses.serviceprovider

data class ServiceProviderData(
    val providers: ArrayList<ProviderItem> = arrayListOf()
)
