/*
 * Handles the amount text once typing stops: non-empty text causes a balance check to be posted on
 * the fragment activity's UI thread.
 */
package com.lanbefen.dsewa.ui.fragment

import com.lanbefen.dsewa.util.printLog

import rx.functions.Action1

internal class SendTransactionAmountTypedAction(val fragment: SendTransactionFragment) : Action1<CharSequence?> {
    override fun call(text: CharSequence?) {

        printLog("TAG", "Stopped typing!")
        if (text.toString().isNotEmpty()) {
            if (fragment.activity != null) {
                fragment.activity?.runOnUiThread(SendTransactionCheckBalanceRunnable(this))
            }

        }
    }

}
