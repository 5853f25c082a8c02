/*
 * Two download callbacks: the start reports the path and a Long id, and completion reports the
 * path.
 */
package com.lanbefen.dsewa.ui.listener

interface PDFDownloadListener {
   fun onDownLoadStart(path:String,id:Long)
   fun onPdfDownloaded(path: String)
}
