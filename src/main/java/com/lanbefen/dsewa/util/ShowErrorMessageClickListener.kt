/*
 * Same behavior as ShowAlertMessageClickListener: it cancels the dialog and ignores the clicked
 * button index.
 */
package com.lanbefen.dsewa.util

import android.content.DialogInterface

internal object ShowErrorMessageClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
