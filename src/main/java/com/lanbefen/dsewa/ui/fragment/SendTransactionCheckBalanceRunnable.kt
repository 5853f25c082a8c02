/*
 * Runs on the UI thread: the first run only clears the fragment's isFirstTime flag, and every
 * later run calls checkBalance.
 */
package com.lanbefen.dsewa.ui.fragment

internal class SendTransactionCheckBalanceRunnable(private val owner: SendTransactionAmountTypedAction) :
    Runnable {
    override fun run() {

            if (!owner.fragment.isFirstTime) {
                owner.fragment.checkBalance()
            } else {
                owner.fragment.isFirstTime = false
            }
    }

}
