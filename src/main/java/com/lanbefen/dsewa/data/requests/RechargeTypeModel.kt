/*
 * Pairs a name with a type string; neither has a default.
 */
package com.lanbefen.dsewa.data.requests

data class RechargeTypeModel(var name: String, var type: String)
