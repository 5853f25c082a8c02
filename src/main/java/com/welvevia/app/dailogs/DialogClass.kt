/*
 * Builds untitled, non-cancelable dialogs from a caller's layout and sends their button taps to a
 * DailogInterface, tagged with a key so one listener can serve several dialogs. It also keeps a
 * single progress dialog in a companion field shared by every instance.
 */
package com.welvevia.app.dailogs

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

class DialogClass {
    /**
     * The dialog is returned unshown. A button id of 0 leaves that button unwired, and a nonzero
     * id must name a TextView in the layout.
     */
    fun setCompleteCustomDialog( mContext:Context, mInterface:DailogInterface,  mKey:String,  mView:Int, cancelTxtView:Int,
                                 submitTxtView:Int, cancelString:String,  submitString:String,  isFullView:Boolean):Dialog {


        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(mView)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
         // Clears the window's default background so only the layout's own views are drawn.
         dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Height always wraps content; isFullView only switches the width between filling the
        // screen and wrapping.
        if (isFullView)
        {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        else
        {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (cancelTxtView != 0)
        {
            dialog.findViewById<TextView>(cancelTxtView).text = cancelString
            // The dialog is not dismissed here; the callback must do that itself.
            dialog.findViewById<View>(cancelTxtView).setOnClickListener {
                mInterface.onDialogCancelAction(it, mKey)

            }
        }

        if (submitTxtView != 0)
        {
            dialog.findViewById<TextView>(submitTxtView).text = submitString
            dialog.findViewById<View>(submitTxtView).setOnClickListener {
                mInterface.onDialogConfirmAction(it, mKey)
            }
        }
        return dialog
    }

    companion object {
        /**
         * Stays unset until the first showProgressDialog call.
         */
        private lateinit var progressDialog: ProgressDialog
    }

    fun dismissProgressDialog() {
        // Also absorbs the uninitialized-property error when this is called before any dialog has
        // been shown.
        try {
            progressDialog.dismiss()
        } catch (ignored: Exception) {
        }
    }
    fun showProgressDialog(con: Context) {
        // Closes the earlier dialog before its reference is replaced, so it is not left on screen.
        dismissProgressDialog()
        progressDialog = ProgressDialog.show(con, "", "Please wait...", true)
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

}
