/*
 * A single callback that reports a yes-or-no registration result for a mobile check as a Boolean.
 */
package com.lanbefen.dsewa.ui.listener

interface CheckMobileListener {
    fun ongetMobileResponse(isRegistered: Boolean)
}
