/*
 * Groups six const string labels in one object; each is inlined wherever FragmentConstant.NAME is
 * used.
 */
package com.lanbefen.dsewa.util

object FragmentConstant {
    const val ChequeDeposit = "Cheque Deposit"
    const val CashDeposit = "Cash Deposit"
    const val RTGS = "RTGS/NEFT"
    const val Addmony = "Add Money"
    const val MyOrders = "MyOders"
    const val callFragment = "CallFragment"
}
