/*
 * Describes one operator by id, name and code, each defaulting to empty.
 */
package com.lanbefen.dsewa.data.requests

data class OperatorItemData(
    var id: String = "", var name: String = "", var code: String = ""
)
