/*
 * Wraps an optional RechargeData, which stays null when none is supplied.
 */
package com.lanbefen.dsewa.data.responses

data class IndiaDthRechargeData  (
   val recharge: RechargeData? = null
)
