/*
 * Callbacks for a dialog's cancel and confirm taps, each passed the tapped view and the dialog's
 * key.
 */
package com.welvevia.app.dailogs

import android.view.View

interface DailogInterface {
    fun onDialogConfirmAction(mView: View,  mKey: String)
    fun onDialogCancelAction(mView: View, mKey: String)
}
