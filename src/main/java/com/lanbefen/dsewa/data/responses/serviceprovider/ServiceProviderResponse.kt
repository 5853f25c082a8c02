/*
 * Carries a success flag, a message and the provider data, defaulting to false or empty.
 */
package com.lanbefen.dsewa.data.responses.serviceprovider

data class ServiceProviderResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: ServiceProviderData = ServiceProviderData()
)
