/*
 * Wraps one untyped value, which defaults to a new plain Any object.
 */
package com.lanbefen.dsewa.data.responses.remittanceuploaddocument

data class RemitanceCustomerRegistrationData(
    val any: Any = Any()
)
