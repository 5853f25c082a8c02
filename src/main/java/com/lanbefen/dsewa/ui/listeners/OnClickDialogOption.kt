/*
 * Single-method callback that implementers fill in to react to a yes choice.
 */
package com.lanbefen.dsewa.ui.listeners

interface OnClickDialogOption {
    fun onClickYes()
}
