package com.lanbefen.dsewa.ui.fragment

import android.content.DialogInterface

/**
 * Only closes the dialog, and a null dialog is ignored.
 */
private object RemittanceRegisterThreeFragmentOpenStoragePermission23 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}
