// Part of the MaterialFilePicker stand-in (nbsp MaterialFilePicker is not served by any registry):
// lets the user pick a document through the platform's ACTION_GET_CONTENT, copies it to the cache
// folder and returns its path as "result_file_path". A name the filter refuses returns no data.
package com.nbsp.materialfilepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

class FilePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val content = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            @Suppress("DEPRECATION")
            startActivityForResult(Intent.createChooser(content, intent.getCharSequenceExtra(EXTRA_TITLE)), PICK)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
        } else {
            val name = displayName(uri)
            val filter = intent.getStringExtra(EXTRA_FILTER)
            val hidden = name.startsWith(".") && !intent.getBooleanExtra(EXTRA_HIDDEN_FILES, false)
            if (hidden || (filter != null && !Regex(filter).matches(name))) {
                setResult(RESULT_CANCELED)
            } else {
                try {
                    val dir = File(cacheDir, "picked_files")
                    if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
                    // The library's own browser returns the path of the chosen file itself, but
                    // this stub returns a copy in the cache folder. A later pick with the same
                    // display name overwrites that copy.
                    val file = File(dir, name)
                    val input = contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
                    input.use { source -> file.outputStream().use { source.copyTo(it) } }
                    setResult(RESULT_OK, Intent().putExtra(RESULT_FILE_PATH, file.absolutePath))
                } catch (e: IOException) {
                    setResult(RESULT_CANCELED)
                }
            }
        }
        finish()
    }

    private fun displayName(uri: Uri): String {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return File(it.getString(0)).name
        }
        return File(uri.path ?: "file").name
    }

    companion object {
        const val RESULT_FILE_PATH = "result_file_path"
        internal const val EXTRA_FILTER = "filter"
        internal const val EXTRA_HIDDEN_FILES = "hidden_files"
        internal const val EXTRA_TITLE = "title"
        private const val PICK = 1
    }
}
