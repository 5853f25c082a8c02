// Stand-in for dhaval2404 ImagePicker (not served by any registry): picks an image through the
// platform's gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE), copies it to the cache
// folder, scaled within maxResultSize and compressed under the compress size when they are set, and
// hands the file to the caller's completion handler.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.io.File

class ImagePicker {

    companion object {
        const val RESULT_ERROR = 64
        internal const val EXTRA_FILE_PATH = "extra.file_path"
        internal const val EXTRA_ERROR = "extra.error"

        fun with(activity: Activity): Builder = Builder(activity)

        fun getFilePath(data: Intent?): String? = data?.getStringExtra(EXTRA_FILE_PATH)

        fun getFile(data: Intent?): File? = getFilePath(data)?.let { File(it) }

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Image pick failed"
    }

    class Builder(private val activity: Activity) {
        internal var maxSizeKb = 0
        internal var maxWidth = 0
        internal var maxHeight = 0
        internal var gallery = true
        internal var camera = true
        internal var mimeTypes: Array<String> = emptyArray()

        /** Keeps a written JPEG under this many kilobytes by lowering its quality. */
        fun compress(maxSize: Int): Builder {
            maxSizeKb = maxSize
            return this
        }

        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        fun galleryOnly(): Builder {
            gallery = true
            camera = false
            return this
        }

        fun cameraOnly(): Builder {
            gallery = false
            camera = true
            return this
        }

        fun galleryMimeTypes(types: Array<String>): Builder {
            mimeTypes = types
            return this
        }

        /** The handler gets RESULT_OK with the file, RESULT_CANCELED, or RESULT_ERROR with a message. */
        fun start(completionHandler: (resultCode: Int, data: Intent?) -> Unit) {
            val host = activity as? FragmentActivity
                ?: throw IllegalArgumentException("ImagePicker needs a FragmentActivity")
            val manager = host.supportFragmentManager
            val fragment = manager.findFragmentByTag(ImagePickerFragment.TAG) as? ImagePickerFragment
                ?: ImagePickerFragment().also {
                    manager.beginTransaction().add(it, ImagePickerFragment.TAG).commitNowAllowingStateLoss()
                }
            fragment.pick(this, completionHandler)
        }
    }
}
