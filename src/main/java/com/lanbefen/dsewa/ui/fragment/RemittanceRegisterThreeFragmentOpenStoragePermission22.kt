package com.lanbefen.dsewa.ui.fragment

import android.content.DialogInterface

import com.github.florent37.runtimepermission.PermissionResult

/**
 * A dialog button handler that asks for the permission again through the held result.
 */
private class RemittanceRegisterThreeFragmentOpenStoragePermission22(private val result: PermissionResult) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.askAgain()
    }

}
