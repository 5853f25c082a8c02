/*
 * Shared stateless listener that cancels the dialog whatever the button index i is.
 */
package com.lanbefen.dsewa.util

import android.content.DialogInterface

internal object ShowAlertMessageClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()

    }
}
