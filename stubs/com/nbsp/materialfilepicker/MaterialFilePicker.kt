// Stand-in for nbsp MaterialFilePicker (not served by any registry): starts FilePickerActivity for
// the fragment's result under the request code; the result carries "result_file_path".
package com.nbsp.materialfilepicker

import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.regex.Pattern

class MaterialFilePicker {
    private var fragment: Fragment? = null
    private var filter: Pattern? = null
    private var hiddenFiles = false
    private var title: CharSequence? = null
    private var requestCode = 0

    fun withSupportFragment(fragment: Fragment): MaterialFilePicker {
        this.fragment = fragment
        return this
    }

    /** The platform picker brings its own way back, so there is no menu to change. */
    fun withCloseMenu(closeable: Boolean): MaterialFilePicker = this

    fun withHiddenFiles(show: Boolean): MaterialFilePicker {
        hiddenFiles = show
        return this
    }

    /** The file name must match the whole pattern. */
    fun withFilter(pattern: Pattern): MaterialFilePicker {
        filter = pattern
        return this
    }

    /** The platform picker always lets the user browse folders, so there is nothing to filter. */
    fun withFilterDirectories(directoriesFilter: Boolean): MaterialFilePicker = this

    fun withTitle(title: CharSequence): MaterialFilePicker {
        this.title = title
        return this
    }

    fun withRequestCode(requestCode: Int): MaterialFilePicker {
        this.requestCode = requestCode
        return this
    }

    @Suppress("DEPRECATION")
    fun start() {
        val host = fragment ?: throw IllegalStateException("withSupportFragment was not called")
        val intent = Intent(host.requireContext(), FilePickerActivity::class.java)
            .putExtra(FilePickerActivity.EXTRA_FILTER, filter?.pattern())
            .putExtra(FilePickerActivity.EXTRA_HIDDEN_FILES, hiddenFiles)
            .putExtra(FilePickerActivity.EXTRA_TITLE, title)
        host.startActivityForResult(intent, requestCode)
    }
}
