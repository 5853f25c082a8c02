/*
 * Mutable record of one transaction; every field has a default, so no-argument construction works.
 */
package com.lanbefen.dsewa.data.requests

data class TransactionDetail(
    var order_id:String = "",
    var service_provider:String = "",
    var image:String = "",
    var date:String = "",
    var amount:String = "",
    var service_provider_name:String = "",
    var transaction_id:String = "",
    var number:String = "",
    var status:String = "",
    var invoice_url:String = "",
    var currency:String = "INR",
    var commision:Double = 0.0
)
