/*
 * Four callbacks: start, a plain success, and two failure variants that each take a message
 * string.
 */
package com.lanbefen.dsewa.ui.listener

interface IntroListener {
    fun onFailure(message:String)
    fun onStarted()
    fun onSuccess()
    fun onFailureMessage(message: String)
}
