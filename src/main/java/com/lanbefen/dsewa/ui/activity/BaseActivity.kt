/*
 * Base activity that gives subclasses one shared progress dialog, helpers to dim a view group
 * through its overlay, and error and toast messages. The dialog is built lazily on the first
 * showProgress call and is then reused. The isShow value of that first call therefore decides
 * whether the progress text shows for every later call. hideProgress, showMessage and
 * showToastMessage close the dialog first. Showing and hiding both skip the dialog once the
 * activity is finishing.
 */
package com.lanbefen.dsewa.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.util.showErrorMessage

open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Set only in the two-argument onCreate below; the one-argument onCreate that the
         * subclasses override does not set it, and reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var baseActivity: BaseActivity
    }

    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        baseActivity = this@BaseActivity
    }

    fun showProgress(isShow: Boolean) {
        // Built only once, so the text visibility chosen inside this block sticks for the life of
        // the activity.
        if (mDialog == null) {
            mDialog = Dialog(this)
            mDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog!!.setContentView(R.layout.prograss_bar_dialog)
            if (mDialog!!.window != null) {
                val window = mDialog!!.window!!
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.clearFlags(0)
                val wlmp = window.getAttributes()
                wlmp.gravity = Gravity.CENTER
                // The dim-behind flag with a dim amount of zero keeps the screen behind the dialog
                // undarkened.
                wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                wlmp.dimAmount = 0.0f
                window.setAttributes(wlmp)

            }
            val progressBar = mDialog!!.findViewById<ProgressBar>(R.id.progress_bar)
            val progressText = mDialog!!.findViewById<TextView>(R.id.progress_text)
            progressBar.visibility = View.VISIBLE
            if (isShow) {
                progressText.visibility = View.VISIBLE
            } else {
                progressText.visibility = View.GONE
            }
            progressBar.isIndeterminate = true

            // The user cannot dismiss the dialog by pressing back or touching outside it, so only
            // hideProgress closes it.
            mDialog!!.setCancelable(false)
            mDialog!!.setCanceledOnTouchOutside(false)
        }
        if (!isFinishing) {
            if (mDialog != null) {
                // The isShowing check makes repeated calls harmless; a dialog that is already up
                // is not shown again.
                if (!mDialog!!.isShowing()) {
                    mDialog!!.show()
                }
            }
        }
    }

    open fun applyDim(parent: ViewGroup, dimAmount: Float) {
        val dim = ColorDrawable(Color.BLACK)
        // Bounds use the parent's current size, so a parent that has not been laid out yet (width
        // 0) gets an empty dim.
        dim.setBounds(0, 0, parent.width, parent.height)
        // For example, dimAmount 0.5 gives 255 * 0.5 = 127.5, which toInt truncates to alpha 127.
        dim.alpha = (255 * dimAmount).toInt()

        val overlay = parent.overlay
        overlay.add(dim)
    }

    open fun clearDim(parent: ViewGroup) {
        val overlay = parent.overlay
        // Clears every drawable on the overlay, not only the ones applyDim added.
        overlay.clear()
    }

    fun hideProgress() {
        if (!isFinishing) {
            if (mDialog != null) {
                if (mDialog!!.isShowing()) {
                    // The dialog is cancelled but kept, so the next showProgress reuses it without
                    // rebuilding.
                    mDialog!!.cancel()
                }
            }
        }
    }

    fun showMessage(message: String) {
        hideProgress()
        showErrorMessage(message, this@BaseActivity)
    }

    fun showToastMessage(message: String) {
        hideProgress()
        Toast.makeText(this@BaseActivity, message, Toast.LENGTH_SHORT).show()
    }
}
