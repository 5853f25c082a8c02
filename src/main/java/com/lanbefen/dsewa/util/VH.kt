/*
 * Bare RecyclerView.ViewHolder that only wraps the given view and adds no fields.
 */
package com.lanbefen.dsewa.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VH(view: View) : RecyclerView.ViewHolder(view) {
}
