/*
 * Wraps a mutable list of operator entries, empty by default.
 */
package com.lanbefen.dsewa.data.requests

import java.util.ArrayList

data class OperatorModel(var data: ArrayList<OperatorItemData> = arrayListOf())
