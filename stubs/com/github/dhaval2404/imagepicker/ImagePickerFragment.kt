// Part of the ImagePicker stand-in (dhaval2404 ImagePicker is not served by any registry): a
// headless fragment that launches the platform picker and turns its answer into a cached file.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class ImagePickerFragment : Fragment() {

    private var options: ImagePicker.Builder? = null
    private var handler: ((Int, Intent?) -> Unit)? = null
    private var cameraFile: File? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val done = handler ?: return@registerForActivityResult
        val picked = options!!
        handler = null
        val shot = cameraFile?.takeIf { it.length() > 0 }
        val source = result.data?.data ?: shot?.let { Uri.fromFile(it) }
        if (result.resultCode != Activity.RESULT_OK || source == null) {
            done(Activity.RESULT_CANCELED, null)
            return@registerForActivityResult
        }
        try {
            val file = save(requireContext(), source, picked)
            done(
                Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(file)).putExtra(ImagePicker.EXTRA_FILE_PATH, file.absolutePath)
            )
        } catch (e: Exception) {
            done(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message ?: e.toString()))
        } finally {
            shot?.delete()
        }
    }

    internal fun pick(builder: ImagePicker.Builder, completionHandler: (Int, Intent?) -> Unit) {
        options = builder
        handler = completionHandler
        val context = requireContext()
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        if (builder.mimeTypes.isNotEmpty()) {
            gallery.putExtra(Intent.EXTRA_MIME_TYPES, builder.mimeTypes)
        }
        var camera: Intent? = null
        cameraFile = null
        if (builder.camera) {
            // The camera app writes the full-size photo through the app's FileProvider.
            val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "camera_${System.currentTimeMillis()}.jpg")
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            cameraFile = file
            camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // When both camera and gallery are allowed, this stub opens the system chooser with the
        // camera as one more entry, whereas the library shows its own dialog with Camera and
        // Gallery choices.
        launcher.launch(
            when {
                camera == null -> gallery
                !builder.gallery -> camera
                else -> Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
            }
        )
    }

    private fun open(context: Context, uri: Uri): InputStream =
        context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException("Cannot open $uri")

    /** Copies the image as it is, or rewritten within the size limits when the builder set any. */
    private fun save(context: Context, source: Uri, options: ImagePicker.Builder): File {
        val mime = context.contentResolver.getType(source)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(source.toString()))
            ?: "image/jpeg"
        val png = mime == "image/png"
        val rewrite = options.maxWidth > 0 || options.maxSizeKb > 0
        val extension = if (rewrite) (if (png) "png" else "jpg")
        else MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "jpg"
        val dir = File(context.cacheDir, "image_picker")
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
        val out = File(dir, "IMG_${System.currentTimeMillis()}.$extension")
        if (!rewrite) {
            open(context, source).use { input -> out.outputStream().use { input.copyTo(it) } }
            return out
        }

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, source).use { BitmapFactory.decodeStream(it, null, bounds) }
        val decode = BitmapFactory.Options().apply { inSampleSize = 1 }
        if (options.maxWidth > 0) {
            while (bounds.outWidth / (decode.inSampleSize * 2) >= options.maxWidth ||
                bounds.outHeight / (decode.inSampleSize * 2) >= options.maxHeight
            ) {
                decode.inSampleSize *= 2
            }
        }
        var bitmap = open(context, source).use { BitmapFactory.decodeStream(it, null, decode) }
            ?: throw IOException("Not an image")
        // The rewritten file keeps no EXIF, so the photo is turned upright here.
        val degrees = open(context, source).use { ExifInterface(it).rotationDegrees }
        if (degrees != 0) {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        if (options.maxWidth > 0 && (bitmap.width > options.maxWidth || bitmap.height > options.maxHeight)) {
            val scale = minOf(options.maxWidth / bitmap.width.toFloat(), options.maxHeight / bitmap.height.toFloat())
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                maxOf(1, (bitmap.width * scale).toInt()),
                maxOf(1, (bitmap.height * scale).toInt()),
                true
            )
        }
        var quality = 90
        var bytes: ByteArray
        do {
            val buffer = ByteArrayOutputStream()
            bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, buffer)
            bytes = buffer.toByteArray()
            quality -= 10
        } while (!png && options.maxSizeKb > 0 && bytes.size > options.maxSizeKb * 1024 && quality >= 10)
        out.writeBytes(bytes)
        return out
    }

    internal companion object {
        const val TAG = "image_picker"
    }
}
