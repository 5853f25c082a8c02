/*
 * PIN callbacks; onPinCreated is overloaded, with and without a pin string, and an implementer
 * must override both.
 */
package com.lanbefen.dsewa.ui.listener

interface PinViewListener {
    fun onStarted()
    fun onFailure(message: String)
    fun onPinCreated(picode:String)
    fun onPinCreated()
    fun onLogOutError(message: String)
    fun onPinConfirMation(picode: String)
    fun onFailureMessage(message: String)
}
