/*
 * Two dialog actions: createMpin takes no input, and verifyMpin receives the entered mPin string.
 */
package com.lanbefen.dsewa.ui.listener

interface MPinDialogListener {
      fun createMpin()
    fun verifyMpin(mPin:String)
}
