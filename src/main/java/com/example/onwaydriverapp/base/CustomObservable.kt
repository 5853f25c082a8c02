package com.example.onwaydriverapp.base

import android.app.ProgressDialog
import android.content.Context
import androidx.databinding.BaseObservable

/**
 * pDialog is replaced on each showDialog call, and any dialog shown earlier is dismissed
 * first.
 */
open class CustomObservable : BaseObservable() {

    var pDialog: ProgressDialog? = null


    fun showDialog(context: Context?, text: String?) {
        hideDialog()
        pDialog = ProgressDialog(context)
        pDialog!!.setTitle(text)
        pDialog!!.setCancelable(false)
        pDialog!!.show()
    }

    fun hideDialog() {
        if (pDialog != null) {
            if (pDialog!!.isShowing) {
                pDialog!!.dismiss()
            }
        }
    }
}
