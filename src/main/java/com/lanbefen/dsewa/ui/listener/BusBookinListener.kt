/*
 * A single callback that hands a chosen option to the implementer as a plain string.
 */
package com.lanbefen.dsewa.ui.listener

interface BusBookinListener {
    fun onOptionClicked(data: String)
}
