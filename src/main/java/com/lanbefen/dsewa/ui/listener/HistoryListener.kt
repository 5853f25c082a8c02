/*
 * A single callback that reports a clicked static category by its integer position.
 */
package com.lanbefen.dsewa.ui.listener

interface HistoryListener {
   fun onStaticCategoryClick(position: Int)
}
