/*
 * Top-level helpers shared across the app's screens: view visibility extensions, toasts, snackbars
 * and dialogs, activity navigation with a single string extra, date and relative-time formatting,
 * input checks, bitmap resizing, rotation, saving and Base64 encoding, image and file picking,
 * downloads, date and time pickers, and fixed option lists for forms. The functions keep no shared
 * state; each call works only from its arguments and the passed Context. Several flows chain these
 * helpers. The camera launchers get a placeholder file from createDiectory and return its content
 * URI. The pickers report through DateImageListener and fall back to showAppErrorMessage on error.
 * The save helpers shrink images with getResizedBitmap before writing. Many failures are caught
 * and printed, so callers often get an empty string, 0, -1 or null instead of an exception.
 */
package com.lanbefen.dsewa.util

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.ClipboardManager
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.Time
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.nbsp.materialfilepicker.MaterialFilePicker
import com.lanbefen.dsewa.IconPojo
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.IntroScreenItem
import com.lanbefen.dsewa.data.responses.remittancestatic.DataOptions
import com.lanbefen.dsewa.ui.activity.MPinActivity
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.MPinDialogListener
import com.lanbefen.dsewa.ui.listener.PDFDownloadListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

val EMAIL_REGEX = "^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})"

/**
 * Long-duration toast; like any Toast it needs to be shown from the main thread.
 */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Returns trimmed text, so input made only of spaces becomes an empty string.
 */
fun EditText.toText(): String {
    return text.toString().trim()
}

/**
 * Kotlin picks this overload for ProgressBar receivers because it is the most specific receiver
 * type; the effect is the same as View.show.
 */
fun ProgressBar.show() {
    visibility = View.VISIBLE
}

fun ProgressBar.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Unlike hide, the view keeps its layout space while it is not drawn.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Returns ANDROID_ID, or "" when the setting is null. The setting is read twice: once for the null
 * check and once for the result.
 */
fun getDeviceId(mContext: Context): String {
    var deviceId = ""
    if (Settings.Secure.getString(
            mContext.contentResolver,
            Settings.Secure.ANDROID_ID
        ) != null

    ) {
        deviceId = Settings.Secure.getString(
            mContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }
    return deviceId
}

/**
 * Also rejects the four-character text "null". Whitespace-only strings pass because nothing is
 * trimmed.
 */
fun isValidString(str: String?): Boolean {
    return str != null && str.isNotEmpty() && str != "null"
}

fun View.snackbar(message: String) {
    val snackbar = Snackbar
        .make(this, message, Snackbar.LENGTH_LONG)

    // The snackbar reference is captured so the Ok action closes this same instance; the action
    // does nothing else.
    snackbar
        .setAction("Ok") {
            snackbar.dismiss()
        }
    snackbar.show()
}

/**
 * Starts clazz with the payload stored under AppConstants.DATA. The receiving screen must read
 * that same key.
 */
fun Context.navigate(clazz: Class<*>, data: String) {
    val util = Intent(this, clazz)
    util.putExtra(AppConstants.DATA, data)
    startActivity(util)
}

fun Context.navigateWithCurrentFinish(clazz: Class<*>, data: String) {
    val util = Intent(this, clazz)
    // FLAG_ACTIVITY_NO_HISTORY applies to the activity being started: it is not kept in the back
    // stack once the user leaves it.
    util.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    util.putExtra(AppConstants.DATA, data)
    startActivity(util)
}

fun Context.navigateWithAllFinish(clazz: Class<*>, data: String) {
    val util = Intent(this, clazz)
    // Assigning flags replaces any existing ones, and NEW_TASK is then added. CLEAR_TASK only
    // works together with NEW_TASK; it empties the task before the new activity starts, so back
    // leaves the app instead of returning to earlier screens.
    util.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
    util.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    util.putExtra(AppConstants.DATA, data)
    startActivity(util)
}

/**
 * TextView receivers resolve to this overload and the next one instead of the View versions; the
 * visibility change is the same.
 */
fun TextView.hide() {
    visibility = View.GONE
}


fun TextView.show() {
    visibility = View.VISIBLE
}

/**
 * Writes the bitmap as JPEG at quality 90 into a fixed subfolder of the app's external files
 * directory. The file name uses a random number from 0 to 9999, so a repeated number overwrites
 * the earlier file. The directory lookup is asserted non-null and throws when external storage is
 * unavailable. Write errors are only printed, and the File is returned whether or not the write
 * worked.
 */
fun getBitmapImage(finalBitmap: Bitmap, mContext: Context): File {
    val root = mContext.getExternalFilesDir(null)!!.absolutePath.toString()
    val myDir = File("$root/GogoFood")
    myDir.mkdirs()
    val fname = "Image-" + Random().nextInt(10000) + ".jpg"
    val file = File(myDir, fname)
    try {
        val out = FileOutputStream(file)
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        out.flush()
        out.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return file
}

/**
 * Every call site's logging ends here. Its arguments are still evaluated before this empty body
 * runs.
 */
fun printLog(s: String, toString: String) {
    // Logging is disabled
}

/**
 * Parses body into an instance of java with Gson and logs it under the class's simple name. Gson
 * returns null for empty input, and the !! turns that into a NullPointerException. Malformed JSON
 * throws from fromJson itself. Callers must cast the Any result.
 */
fun getModelValuesFromString(body: String, java: Class<*>): Any {
    val modelValues = Gson().fromJson(body, java)
    Log.d(java.simpleName, " : $modelValues")
    return modelValues!!
}

/**
 * Reformats a 24-hour "yyyy-MM-dd HH:mm:ss" timestamp to 12-hour form with an AM/PM marker. For
 * example, a time part of 13:05:00 becomes 01:05 PM, and the date part is unchanged. Unparsable
 * input leaves fromDate null, and the function returns "".
 */
fun getActualDateTime(date: String): String {
    try {
        val fromFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var fromDate: Date? = null
        try {
            fromDate = fromFormat.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val toFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aa")
        return if (fromDate != null) {
            toFormat.format(fromDate)
        } else {
            ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Parses the same way as getActualDateTime, but the output is short weekday, two-digit day, short
 * month name, year and 12-hour time with the marker attached. There is no null check here:
 * unparsable input makes format(null) throw, and the outer catch returns "".
 */
fun getActualDateTimeWithDay(date: String): String {
    try {
        val fromFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var fromDate: Date? = null
        try {
            fromDate = fromFormat.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val toFormat = SimpleDateFormat("E dd MMM yyyy hh:mma")
        return toFormat.format(fromDate)

    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Returns only the 12-hour clock part with its marker. Parse failures end in "" through the outer
 * catch, as in getActualDateTimeWithDay.
 */
fun getActualTime(date: String): String {
    try {
        val fromFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var fromDate: Date? = null
        try {
            fromDate = fromFormat.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val toFormat = SimpleDateFormat("hh:mm aa")
        return toFormat.format(fromDate)

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}


/**
 * Gives a compact elapsed-time label for a timestamp taken as UTC. Parse failures leave time as
 * "".
 */
fun getDayTime(date: String): String {
    var time = ""
    try {
        val toUpdated: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val tz: TimeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID())
        tz.getDisplayName(
            /* DaylightTime? */false,
            TimeZone.SHORT
        )
        // Parsing in UTC makes the input's wall-clock text count as UTC. The difference from
        // Date() is then measured in absolute milliseconds, whatever the device time zone.
        toUpdated.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val toUTCString: Date = toUpdated.parse(date)
            val diff: Long = Date().time - toUTCString.time
            val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff)
            val diffHours = TimeUnit.MILLISECONDS.toHours(diff)
            val diffDays = TimeUnit.MILLISECONDS.toDays(diff)

            // Thresholds are tested in order, each with a truncated whole-unit count: 45 s gives
            // "45s", 90 s gives "1m", 5 h gives "5h", 3 days gives "3d", and 45 days gives "45d+".
            // Every branch of the seven-days-or-more case produces the same "d+" form. A timestamp
            // in the future gives a negative diff, which passes the first test, for example
            // "-30s".
            time = when {
                diffSeconds < 60 -> {
                    diffSeconds.toString() + "s"
                }
                diffMinutes < 60 -> {
                    diffMinutes.toString() + "m"
                }
                diffHours < 24 -> {
                    diffHours.toString() + "h"
                }
                diffDays >= 7 -> {
                    if (diffDays > 360)
                        (diffDays).toString() + "d+"
                    else if (diffDays > 30)
                        (diffDays).toString() + "d+"
                    else
                        (diffDays).toString() + "d+"
                }
                diffDays < 7 -> {
                    (diffDays).toString() + "d"
                }
                else -> {
                    ""
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return time
}


/**
 * Gives a wordier relative time such as "5 Min ago". Unlike getDayTime, the input is parsed in the
 * device's default time zone. With addSuffix false, a trailing space stays after the unit, for
 * example "5 Min ".
 */
fun getDayAgoTime(date: String, addSuffix: Boolean): String {
    var time = ""
    try {

        val toUpdated: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val postFix = if (addSuffix) {
            "ago"
        } else {
            ""
        }
        try {
            val toUTCString: Date = toUpdated.parse(date)
            val diff: Long = Date().time - toUTCString.time
            val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff)
            val diffHours = TimeUnit.MILLISECONDS.toHours(diff)
            val diffDays = TimeUnit.MILLISECONDS.toDays(diff)


            time = when {
                diffSeconds < 60 -> {
                    diffSeconds.toString() + " Sec " + postFix
                }
                diffMinutes < 60 -> {
                    diffMinutes.toString() + " Min " + postFix
                }
                diffHours < 24 -> {
                    diffHours.toString() + " Hr " + postFix
                }
                // From seven days on, the count is coarsened by integer division with 360-day
                // years and 30-day months: 10 days gives "1 Week", 45 days gives "1 Month", 400
                // days gives "1 Yr". Exactly 360 days is not above 360, so it gives 360/30, which
                // is "12 Month".
                diffDays >= 7 -> {
                    if (diffDays > 360)
                        (diffDays / 360).toString() + " Yr " + postFix
                    else if (diffDays > 30)
                        (diffDays / 30).toString() + " Month " + postFix
                    else
                        (diffDays / 7).toString() + " Week " + postFix
                }
                diffDays < 7 -> {
                    (diffDays).toString() + " Days " + postFix
                }
                else -> {
                    ""
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return time
}


/**
 * Returns only the yyyy-MM-dd date part. Unparsable input ends in "" through the outer catch.
 */
fun getActualDate(date: String): String {
    try {
        val fromFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var fromDate: Date? = null
        try {
            fromDate = fromFormat.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val toFormat = SimpleDateFormat("yyyy-MM-dd")
        return toFormat.format(fromDate)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}


/**
 * Parses a yyyy-MM-dd string and formats it as short weekday, short month, day with an English
 * ordinal suffix, and year. Parse failures reach the outer catch and return "".
 */
fun getDayFormatTime(date: String): String {
    try {
        val fromFormat = SimpleDateFormat("yyyy-MM-dd")
        var fromDate: Date? = null
        try {
            fromDate = fromFormat.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val timeFormat = SimpleDateFormat("hh:mm aa")
        // The suffix is chosen from the trailing characters of the input text, which works because
        // the day is its last field. Days ending in 11, 12 or 13 get "th", 01 and 31 get "st", 22
        // gets "nd", and 23 gets "rd".
        val dayWithSuffix = if (date.endsWith("1") && !date.endsWith("11")) {
            SimpleDateFormat("EE, MMM d'st', yyyy")
        } else if (date.endsWith("21")) {
            SimpleDateFormat("EE, MMM d'st', yyyy")
        } else if (date.endsWith("2") && !date.endsWith("12")) {
            SimpleDateFormat("EE, MMM d'nd', yyyy")
        } else if (date.endsWith("3") && !date.endsWith("13")) {
            SimpleDateFormat("EE, MMM d'rd', yyyy")
        } else {
            SimpleDateFormat("EE, MMM d'th', yyyy")
        }

        return dayWithSuffix.format(fromDate)

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Returns epoch milliseconds for a "yyyy-MM-dd HH:mm:ss" string in the default time zone. An
 * unparsable string makes the !! throw, and the outer catch turns that into 0, so 0 signals
 * failure.
 */
fun getDateinMilliSeconds(date: String): Long {
    try {
        val fromFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var fromDate: Date? = null
        try {
            fromDate = fromFormat.parse(date)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val timeFormat = SimpleDateFormat("hh:mma")
        return fromDate!!.time

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

/**
 * Needs a whole-string match and does no trimming, so leading or trailing spaces make it fail.
 */
fun isEmailValid(email: String): Boolean {
    return EMAIL_REGEX.toRegex().matches(email)
}

/**
 * Uses the platform Patterns.PHONE expression, which allows an optional leading plus, bracketed
 * groups, and spaces, dashes or dots between digits. Empty text is rejected before the pattern
 * runs.
 */
fun isValidPhoneNumber(phoneNumber: String): Boolean {
    return if (!TextUtils.isEmpty(phoneNumber)) {
        Patterns.PHONE.matcher(phoneNumber).matches()
    } else {
        false
    }
}

/**
 * Toggles masking on editText and swaps the eye icon. The branch depends only on whether inputType
 * equals the literal 144; any other value takes the show branch.
 */
fun isVisibleOrNot(editText: EditText, imageView: ImageView) {
    Log.e("Check : ", editText.inputType.toString())
    val input = 144;


    if (editText.inputType == input) {
        /*Hiding password*/
        editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.transformationMethod = PasswordTransformationMethod()
        // Puts the cursor back at the end of the current text after the input type and
        // transformation change.
        editText.setSelection(editText.text.length)
        imageView.setImageResource(R.drawable.eyes)
    } else {
        /*Showing Password*/
        editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        editText.transformationMethod = null
        editText.setSelection(editText.text.length)
        imageView.setImageResource(R.drawable.close_eyes)

    }
}


/**
 * Modal alert that back presses cannot close; only the Ok button dismisses it.
 */
fun showAlertMessage(mContext: Context, message: String) {
    val builder = AlertDialog.Builder(mContext)
    builder.setMessage(message).setCancelable(false)
        .setPositiveButton(
            "Ok"
        ) { dialog, _ -> dialog.dismiss() }
    val alert = builder.create()
    alert.setTitle("Alert")
    alert.show()
}


/**
 * Maps address components to fixed keys: locality to city, administrative_area_level_2 to
 * district, administrative_area_level_1 to state, country to country, and postal_code to pincode,
 * each holding the component's name. One component with several types can fill several keys. When
 * several components share a type, the later one wins. Keys with no matching component are left
 * out, so an empty list gives an empty map.
 */
fun getNameFromAddress(addressList: List<AddressComponent>): HashMap<String, Any> {
    val hashMap: HashMap<String, Any> = HashMap()
    val componentCount = addressList.size
    var component: AddressComponent
    var types: MutableList<String>
    var typeCount: Int
    var item: String
    for (o in 0 until componentCount) {
        component = addressList.get(o)
        if (component.types != null && !component.types.isEmpty()) {
            typeCount = component.types.size
            for (i in 0 until typeCount) {
                types = component.types
                item = types.get(i)


                if (item == "locality") {
                    hashMap["city"] = component.name
                }

                if (item == "administrative_area_level_2") {
                    hashMap["district"] = component.name
                }


                if (item == "administrative_area_level_1") {
                    hashMap["state"] = component.name
                }


                if (item == "country") {
                    hashMap["country"] = component.name
                }


                if (item == "postal_code") {
                    hashMap["pincode"] = component.name
                }
            }

        }
    }
    return hashMap

}

/**
 * Draws the view's current content into a new ARGB_8888 bitmap of the view's size. The view must
 * already be laid out, because a zero width or height makes createBitmap throw. Filling with
 * defaultColor first gives transparent parts of the view that colour.
 */
fun convertToBitmap(view: View, defaultColor: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap) // now it is linked with bitmap & draws into it
    canvas.drawColor(defaultColor)
    view.draw(canvas)
    return bitmap
}

/**
 * Scales the bitmap so its longer side is AppConstants.MAX_SIZE and compresses it in memory as
 * JPEG at quality 60. It then writes the result under the external files directory, with
 * AppConstants.APPDIRECTORY appended to the path text with no separator added, using a millisecond
 * timestamp as the name. The file goes to the media scanner, a toast shows its path, and the
 * absolute path is returned. An IOException returns "". Two saves in the same millisecond would
 * get the same name.
 */
fun saveBitmapImage(mContext: Context, myBitmapImage: Bitmap): String {
    val resized = getResizedBitmap(myBitmapImage, AppConstants.MAX_SIZE)
    val bos = ByteArrayOutputStream()
    resized.compress(Bitmap.CompressFormat.JPEG, 60, bos)
    var pictureFile: File
    val mediaStorageDir =
        File(mContext.getExternalFilesDir(null)!!.absolutePath.toString() + AppConstants.APPDIRECTORY)
    Log.d("fee", mediaStorageDir.toString())
    if (!mediaStorageDir.exists()) {
        mediaStorageDir.mkdirs()
    }
    try {
        Log.d("heel", mediaStorageDir.toString())
        pictureFile = File(mediaStorageDir, Calendar.getInstance().timeInMillis.toString() + ".jpg")
        pictureFile.createNewFile()
        val fo = FileOutputStream(pictureFile)
        fo.use { it.write(bos.toByteArray()) }
        MediaScannerConnection.scanFile(
            mContext,
            arrayOf(pictureFile.path),
            arrayOf("image/jpeg"),
            null
        )
        mContext.toast("File Saved::--->" + pictureFile.absolutePath)
        Log.d("TAG", "File Saved::--->" + pictureFile.absolutePath)
        return pictureFile.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ""
}


/**
 * Same pipeline as saveBitmapImage, but at JPEG quality 100 and under the app's cache directory,
 * which the system may clear.
 */
fun saveImage(myBitmapImage: Bitmap, mContext: Context): String {
    val resized = getResizedBitmap(myBitmapImage, AppConstants.MAX_SIZE)
    val bos = ByteArrayOutputStream()
    resized.compress(Bitmap.CompressFormat.JPEG, 100, bos)
    var pictureFile: File
    val mediaStorageDir =
        File(mContext.cacheDir.toString() + AppConstants.APPDIRECTORY)
    Log.d("fee", mediaStorageDir.toString())
    if (!mediaStorageDir.exists()) {
        mediaStorageDir.mkdirs()
    }
    try {
        Log.d("heel", mediaStorageDir.toString())
        pictureFile = File(mediaStorageDir, Calendar.getInstance().timeInMillis.toString() + ".jpg")
        pictureFile.createNewFile()
        val fo = FileOutputStream(pictureFile)
        fo.use { it.write(bos.toByteArray()) }
        MediaScannerConnection.scanFile(
            mContext, arrayOf(pictureFile.path),
            arrayOf("image/jpeg"), null
        )
        mContext.toast("File Saved::--->" + pictureFile.absolutePath)
        Log.d("TAG", "File Saved::--->" + pictureFile.absolutePath)
        return pictureFile.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Shares one file through a chooser as a one-element ACTION_SEND_MULTIPLE stream. The FileProvider
 * authority is packageName plus ".provider", which must match a provider declared by the app. The
 * path must lie inside that provider's configured paths, or getUriForFile throws
 * IllegalArgumentException.
 */
fun openShareIntent(imageUri: String, text: CharSequence, mContext: Context) {
    val f: File = File(imageUri)
    val apkURI = FileProvider.getUriForFile(
        mContext,
        mContext.packageName + ".provider", f
    )
    val uris = arrayListOf<Uri>(apkURI)
    val sharingIntent = Intent()
    sharingIntent.action = Intent.ACTION_SEND_MULTIPLE
    sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    sharingIntent.type = "image/*"
    val shareIntent = Intent.createChooser(sharingIntent, "Share Via...")
    mContext.startActivity(shareIntent)

}


/**
 * Opens the system image picker. The result arrives in the activity's onActivityResult with
 * request code code.
 */
fun openGalleryActivity(mContext: Context, code: Int, fragment: AppCompatActivity) {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    fragment.startActivityForResult(intent, code)
}


/**
 * Creates an empty placeholder file through createDiectory, exposes it through the FileProvider,
 * and asks the camera app to write the full-size photo there. The caller must keep the returned
 * URI: with EXTRA_OUTPUT set, the result intent may carry no image, so the photo has to be read
 * back from this URI.
 */
fun openCameraActivity(mContext: Context, code: Int, fragment: AppCompatActivity): Uri {
    val file = File(createDiectory(mContext))
    // for creating file
    val apkURI = FileProvider.getUriForFile(
        mContext,
        mContext.applicationContext.packageName + ".provider", file
    )
    // sending image stream
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI)
    fragment.startActivityForResult(intent, code)
    return apkURI
}

/**
 * Fragment version of openGalleryActivity; the result goes to the fragment's onActivityResult.
 */
fun openGallery(mContext: Context, code: Int, fragment: Fragment) {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    fragment.startActivityForResult(intent, code)
}

/**
 * Fragment version of openCameraActivity, with the same placeholder file and returned URI.
 */
fun openCamera(mContext: Context, code: Int, fragment: Fragment): Uri {
    val file = File(createDiectory(mContext))
    // for creating file
    val apkURI = FileProvider.getUriForFile(
        mContext,
        mContext.applicationContext.packageName + ".provider", file
    )
    // sending image stream
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI)
    fragment.startActivityForResult(intent, code)
    return apkURI
}


/**
 * Gets a bitmap from a picker or camera result. With no data URI it takes the "data" extra, which
 * camera apps fill with a small thumbnail; otherwise it loads the full image through the content
 * resolver. A result code other than RESULT_OK, a missing extra or an IOException leads to a throw
 * at the final !!, so call this only for successful results.
 */
fun getImageFromResult(context: Context, resultCode: Int, imageReturnedIntent: Intent): Bitmap {
    Log.e("APPUTIL", "getImageFromResult, resultCode: $resultCode  data = $imageReturnedIntent")
    var bm: Bitmap? = null
    if (resultCode == AppCompatActivity.RESULT_OK) {
        if (imageReturnedIntent.data == null) {
            bm = imageReturnedIntent.extras!!.get("data") as Bitmap
        } else {
            try {
                bm = MediaStore.Images.Media.getBitmap(context.contentResolver, imageReturnedIntent.data)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
    return bm!!
}


/**
 * Shows the bitmap in an AlertDialog built from show_image_layout. The dialog has no buttons and
 * closes on back or an outside touch.
 */
fun showImageFullSize(bitmap: Bitmap, mContext: Activity) {
    val dialogBuilder = android.app.AlertDialog.Builder(mContext)
    val inflater = mContext.layoutInflater
    val dialogView = inflater.inflate(R.layout.show_image_layout, null)
    dialogBuilder.setView(dialogView)
    val image = dialogView.findViewById<ImageView>(R.id.image_full_size)

    image.setImageBitmap(bitmap)


    val b = dialogBuilder.create()
    b.show()
}

/**
 * Loads a path or URL into the full-size dialog with Glide, showing the logo placeholder while
 * loading. The Context is cast to AppCompatActivity to reach its inflater, so any other Context
 * throws ClassCastException. An empty string skips Glide, and the image view keeps whatever the
 * layout defines.
 */
fun showImageFullSizeString(bitmap: String, mContext: Context) {
    val dialogBuilder = android.app.AlertDialog.Builder(mContext)
    val inflater = (mContext as AppCompatActivity).layoutInflater
    val dialogView = inflater.inflate(R.layout.show_image_layout, null)
    dialogBuilder.setView(dialogView)
    val image = dialogView.findViewById<ImageView>(R.id.image_full_size)
    val placeHolder = RequestOptions()
        .placeholder(R.drawable.ic_assets_logo)
    if (bitmap.isNotEmpty()) {
        Glide.with(mContext)
            .load(bitmap)
            .apply(placeHolder)
            .into(image)
    }
    val b = dialogBuilder.create()
    b.show()
}

/**
 * Version for drawable resource ids, loaded through Glide. Any exception during setup is caught
 * and printed, and then no dialog appears.
 */
fun showImageFullSizeDrawable(bitmap: Int, mContext: Activity) {

    try {
        val dialogBuilder = android.app.AlertDialog.Builder(mContext)
        val inflater = mContext.layoutInflater
        val dialogView = inflater.inflate(R.layout.show_image_layout, null)
        dialogBuilder.setView(dialogView)
        val image = dialogView.findViewById<ImageView>(R.id.image_full_size)
        val placeHolder = RequestOptions()
            .placeholder(R.drawable.ic_assets_logo)
        Glide.with(mContext)
            .load(bitmap)
            .apply(placeHolder)
            .into(image)


        val b = dialogBuilder.create()
        b.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same modal dialog as showAlertMessage, but with the platform's localized Ok and alert-title
 * strings.
 */
fun showErrorMessage(message: String, context: Context) {
    val builder = AlertDialog.Builder(context)
    builder.setMessage(message).setCancelable(false)
        .setPositiveButton(
            android.R.string.ok
        ) { dialog, _ -> dialog.dismiss() }
    val alert = builder.create()
    alert.setTitle(android.R.string.dialog_alert_title)
    alert.show()
}

/**
 * Shares plain text through a chooser, with the app name as the subject. A null text is put into
 * the extra as null.
 */
fun share(text: String?, context: Context) {
    val intent = Intent(android.content.Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
    intent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, "Share via"))
}

/**
 * Copies text to the clipboard. Devices below HONEYCOMB (API 11) use the deprecated text
 * clipboard; later ones set a ClipData labelled "Reciept Detail".
 */
fun setClipboard(context: Context, text: String) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        @Suppress("DEPRECATION")
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        @Suppress("DEPRECATION")
        clipboard.text = text
        printLog("clipboard.text", clipboard.text.toString())

    } else {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clip = ClipData
            .newPlainText("Reciept Detail", text)
        clipboard.setPrimaryClip(clip)
        printLog("clipboard", clipboard.primaryClip!!.toString())
    }
}

fun openCustomWebIntent(mContext: Context, url: String) {

    try {
        var loadUrl = url
        if (!loadUrl.startsWith("http")) {
            loadUrl = "http://$loadUrl"
        }
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(
            ContextCompat.getColor(mContext, R.color.colorAccent)
        )

        val customTabsIntent: CustomTabsIntent = builder.build()

        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(mContext, Uri.parse(loadUrl))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Tries the market: URI first. If no app handles it, startActivity throws
 * ActivityNotFoundException and the web store page opens instead. An exception from that fallback
 * is not caught.
 */
fun rateApp(mContext: Context) {
    try {
        val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.packageName))
        mContext.startActivity(rateIntent)
    } catch (e: Exception) {
        val rateIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.packageName)
        )
        mContext.startActivity(rateIntent)
    }
}

/**
 * Makes sure the external files directory plus AppConstants.APPDIRECTORY exists. It then creates,
 * or empties, a file named "photo_" plus a yyyyMMdd_HHmmss timestamp plus ".jpg.nomedia", and
 * returns its path. Two calls within the same second return the same path, and the file is
 * truncated again.
 */
fun createDiectory(mContext: Context): String {
    val path = mContext.getExternalFilesDir(null)!!.absolutePath.toString() + AppConstants.APPDIRECTORY
    val imageFileName = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

    val mediaStorageDir = File(path)
    if (!mediaStorageDir.exists()) {
        mediaStorageDir.mkdirs()
    }
    val outputFile = File(
        mediaStorageDir, "/photo_" + imageFileName +
                ".jpg.nomedia"
    )
    try {
        FileOutputStream(outputFile).close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }

    Log.e("outputPAth : ", "  " + outputFile.path)
    return outputFile.path
}

/**
 * Turns substrings of the current text into clickable links, each calling its listener with the
 * TextView. Only the first occurrence of each string is linked, and the string must be present:
 * otherwise indexOf returns -1 and setSpan rejects that range. Call this after the final text is
 * set, because a later setText drops the spans.
 */
inline fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            // Draws the span in the theme's link colour with an underline.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Clearing the selection removes the highlight that LinkMovementMethod leaves on
                // the tapped span.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod the spans are drawn, but taps are not passed to them.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Reports only whether touch exploration is on, not whether any accessibility service is enabled.
 */
fun isAccessibilityEnabled(mContext: Context): Boolean {
    val am = mContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return am.isTouchExplorationEnabled
}

/**
 * Shows message in the app's dialog_alert layout with the alert title and a single Ok button; the
 * cancel button is hidden. Back presses and outside touches do not close it. The window is
 * transparent, centred, and dims the screen behind it by 0.2. Any exception, such as one from a
 * Context that cannot show windows, is caught and printed.
 */
fun showAppErrorMessage(message: String, mContext: Context) {
    try {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlp = dialog.window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags =
                wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window!!.attributes = wlp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val no = dialog.findViewById(R.id.tv_cancel) as TextView
        no.visibility = View.GONE
        val ok = dialog.findViewById(R.id.tv_yes) as TextView
        ok.setText(android.R.string.ok)
        val title = dialog.findViewById(R.id.tv_title) as TextView
        title.text = mContext.getString(R.string.alert)
        val messageView = dialog.findViewById(R.id.tv_message) as TextView
        messageView.text = message
        ok.setOnClickListener { dialog.dismiss() }
        if (!dialog.isShowing) {
            dialog.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Asks for the MPIN in a dialog that cannot be cancelled, with a stronger 0.8 dim. Confirm passes
 * the trimmed input to listener.verifyMpin only when it has exactly four characters, and dismisses
 * the dialog first. Otherwise an error dialog opens on top and this one stays open. The character
 * types are not checked here.
 */
fun showVerifyMpinDialog(mContext: Context, listener: MPinDialogListener) {
    val dialog = Dialog(mContext)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_verify_mpin_alert)
    if (dialog.window != null) {
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.clearFlags(0)
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.flags =
            wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wlp.dimAmount = 0.8f
        dialog.window!!.attributes = wlp
    }
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    val confirm = dialog.findViewById(R.id.tv_confirm) as TextView

    confirm.setOnClickListener {
        val editText = dialog.findViewById<EditText>(R.id.et_mpin)
        val mpin = editText.text.toString().trim()
        if (mpin.isNotEmpty() && mpin.length == 4) {
            dialog.dismiss()
            listener.verifyMpin(mpin)
        } else {
            val message = mContext.getString(R.string.please_enter_vali_mpin)
            showAppErrorMessage(message, mContext)
        }
    }

    // Create MPIN closes the dialog and opens MPinActivity with the extra "from" set to "login".
    val createMpin = dialog.findViewById<TextView>(R.id.tv_create_mpin)
    createMpin.setOnClickListener {
        dialog.dismiss()
        val mPiNIntent = Intent(mContext, MPinActivity::class.java)
        mPiNIntent.putExtra("from", "login")
        mContext.startActivity(mPiNIntent)
    }

    // The eye icon switches masking through isVisibleOrNot.
    val img_eyes = dialog.findViewById<ImageView>(R.id.iv_eye)
    img_eyes.setOnClickListener {
        val editText = dialog.findViewById<EditText>(R.id.et_mpin)
        val imgEye = dialog.findViewById<ImageView>(R.id.iv_eye)
        isVisibleOrNot(editText, imgEye)
    }

    // Close dismisses the dialog without calling the listener.
    val close = dialog.findViewById<ImageView>(R.id.iv_close)
    close.setOnClickListener {
        dialog.dismiss()
    }

    if (!dialog.isShowing) {
        dialog.show()
    }


}

/**
 * Like saveImage (quality 100, cache directory), but the name ends in ".jpg.nomedia" and no toast
 * is shown. The path still goes to the media scanner with an image/jpeg type.
 */
fun saveImageWithName(myBitmapImage: Bitmap, mContext: Context): String {
    val resized = getResizedBitmap(myBitmapImage, AppConstants.MAX_SIZE)
    val bos = ByteArrayOutputStream()
    resized.compress(Bitmap.CompressFormat.JPEG, 100, bos)
    var pictureFile: File
    val mediaStorageDir =
        File(mContext.cacheDir.toString() + AppConstants.APPDIRECTORY)
    Log.d("fee", mediaStorageDir.toString())
    if (!mediaStorageDir.exists()) {
        mediaStorageDir.mkdirs()
    }
    try {
        Log.d("heel", mediaStorageDir.toString())
        pictureFile = File(
            mediaStorageDir,
            Calendar.getInstance().timeInMillis.toString() + ".jpg.nomedia"
        )
        pictureFile.createNewFile()
        val fo = FileOutputStream(pictureFile)
        fo.use { it.write(bos.toByteArray()) }
        MediaScannerConnection.scanFile(
            mContext, arrayOf(pictureFile.path),
            arrayOf("image/jpeg"), null
        )

        Log.d("TAG", "File Saved::--->" + pictureFile.absolutePath)
        return pictureFile.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Scales the image so its longer side equals maxSize and keeps the aspect ratio; smaller images
 * are enlarged too. For 4000×3000 with maxSize 1024 the ratio is 1.333, giving 1024×768, and
 * 3000×4000 gives 768×1024. A square image takes the else branch and becomes maxSize×maxSize.
 * Fractional sizes are truncated by toInt.
 */
fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
    var width = image.width
    var height = image.height
    val bitmapRatio = width.toFloat() / height.toFloat()
    if (bitmapRatio > 1) {
        width = maxSize
        height = (width / bitmapRatio).toInt()
    } else {
        height = maxSize
        width = (height * bitmapRatio).toInt()
    }
    return Bitmap.createScaledBitmap(image, width, height, true)
}

/**
 * Settings.Secure.getInt without a default throws SettingNotFoundException when the setting is
 * missing, so callers must handle that.
 */
fun getLocationMode(context: Context): Int {
    return Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
}

/**
 * Decodes Base64 text into a bitmap. Invalid Base64 throws IllegalArgumentException. Bytes that
 * are not an image make decodeByteArray return null, and the non-null declaration turns that into
 * an exception.
 */
fun strinToBitmap(str: String): Bitmap {
    val encodeByte: ByteArray = Base64.decode(str, Base64.DEFAULT)
    val bitmap: Bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    return bitmap
}


/**
 * Turns the EXIF orientation into a rotation in degrees for RotateBitmap: 0, 90, 180 or 270. -1
 * means no EXIF reader, an orientation other than those four (such as undefined or mirrored), or
 * an error; callers must not pass it on as an angle.
 */
fun getExifAngle(context: Context, uri: Uri): Float {
    try {
        val exifInterface = getExifInterface(context, uri) ?: return (-1).toFloat()
        val orientation: Int =
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> return 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> return 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> return 270f
            ExifInterface.ORIENTATION_NORMAL -> return 0f
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return (-1).toFloat()
    }

    return (-1).toFloat()
}

fun getExifInterface(context: Context, uri: Uri): ExifInterface? {
    try {
        val uriString = uri.toString()
        if (uriString.startsWith("file://")) {
            return ExifInterface(uriString)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (uriString.startsWith("content://")) {
                val `in` = context.getContentResolver().openInputStream(uri)
                `in`!!.use { return ExifInterface(it) }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return null
}


/**
 * Returns a new rotated bitmap. createBitmap sizes it to the rotated bounds, so 90 or 270 degrees
 * swaps width and height. Filtering smooths angles that are not right angles. The source bitmap is
 * not recycled.
 */
fun RotateBitmap(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(
        source, 0, 0, source.width, source.height,
        matrix, true
    )
}

/**
 * Sends a broadcast with action "android.location.GPS_ENABLED_CHANGE" and the extra enabled=true;
 * any effect depends on whatever receives it. Exceptions are printed.
 */
fun turnGPSOn(mContext: Context) {
    try {
        val intent = Intent("android.location.GPS_ENABLED_CHANGE")
        intent.putExtra("enabled", true)
        mContext.sendBroadcast(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Reads the allowed location providers. Only when that text contains "gps" does it send an
 * explicit broadcast to the settings widget provider, with the alternative category and the data
 * URI shown. The setting is stored in a non-null String, so a null value throws here.
 */
fun turnGPSOff(mContext: Context) {
    val provider: String =
        Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
    if (provider.contains("gps")) { //if gps is enabled
        val poweroffIntent = Intent()
        poweroffIntent.setClassName(
            "com.android.settings",
            "com.android.settings.widget.SettingsAppWidgetProvider"
        )
        poweroffIntent.addCategory(Intent.CATEGORY_ALTERNATIVE)
        poweroffIntent.data = Uri.parse("3")
        mContext.sendBroadcast(poweroffIntent)

    }
}


fun openWebUrl(mContext: Context, url: String) {
    try {
        var loadUrl = url
        if (!(loadUrl.startsWith("http://") || loadUrl.startsWith("https://"))) {
            loadUrl = "https://$loadUrl"
        }
        mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(loadUrl)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Formats with US grouping and decimal symbols whatever the device locale. It uses the number
 * instance's default of at most three fraction digits and half-even rounding: 1234.5 gives
 * "1,234.5", 2.0 gives "2", and 1.23456 gives "1.235".
 */
fun getTwoDecimalString(value: Double): String {
    return NumberFormat.getNumberInstance(Locale.US).format(value)
}

/**
 * Removes duplicates in place using equals and hashCode, keeping the first occurrence and the
 * original order; [b, a, b, c] becomes [b, a, c]. The same list object is returned, so every
 * holder of it sees the change.
 */
fun <T> removeDuplicates(list: java.util.ArrayList<T>): java.util.ArrayList<T> {
    // Create a new LinkedHashSet
    val set: LinkedHashSet<T> = LinkedHashSet()
    // Add the elements to set
    set.addAll(list)
    // Clear the list
    list.clear()
    // add the elements of set
    // with no duplicates to the list
    list.addAll(set)
    return list
}


/**
 * Returns obtained percent of total: obtained 5 and total 200 give 10.0.
 */
fun calculatePercentage(
    obtained: Double, total: Double
): Double {
    return total * obtained / 100
}


/**
 * Uses the same formula as calculatePercentage and also returns a Double.
 */
fun calculatePercentageInString(
    obtained: Double, total: Double
): Double {
    return total * obtained / 100
}

/**
 * Converts degrees to radians for distance.
 */
private fun deg2rad(deg: Double): Double {
    return deg * Math.PI / 180.0
}

/**
 * Converts radians back to degrees for distance.
 */
private fun rad2deg(rad: Double): Double {
    return rad * 180.0 / Math.PI
}


/**
 * Great-circle distance in statute miles between two latitude/longitude pairs given in degrees,
 * using the spherical law of cosines. The central angle in degrees times 60 gives nautical miles,
 * and 1.1515 converts those to statute miles, so points one degree of latitude apart come out near
 * 69.09. For identical or very close points, rounding can push the cosine just above 1, where
 * Math.acos returns NaN.
 */
fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val theta = lon1 - lon2
    var dist = (Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(
        deg2rad(
            lat2
        )
    ) *
            Math.cos(deg2rad(theta)))
    dist = Math.acos(dist)
    dist = rad2deg(dist)
    dist *= 60.0 * 1.1515
    return dist
}

/**
 * Opens the dialer with the number filled in. ACTION_DIAL does not place the call, so no call
 * permission is involved. Uri.encode percent-encodes special characters.
 */
fun callFromUtil(mContext: Context, mobile: String) {
    mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(mobile))))
}

/**
 * SENDTO with a mailto: URI limits the chooser to email apps. The address is inserted without
 * encoding.
 */
fun emailFromUtil(mContext: Context, email: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:$email")
    mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.send_feedback)))
}

/**
 * Rounds half up at the given scale. BigDecimal(double) keeps the exact binary value, so 2.675,
 * stored as 2.67499999…, rounds to 2.67 with two digits, while 2.5 with zero digits gives 3.0.
 */
fun round(value: Double, numberOfDigitsAfterDecimalPoint: Int): Double {
    val bigDecimal = BigDecimal(value)
    val roundedWithScale = bigDecimal.setScale(numberOfDigitsAfterDecimalPoint, BigDecimal.ROUND_HALF_UP)
    return roundedWithScale.toDouble();
}


/**
 * Sets the JVM default locale and updates the configuration of mContext's resources to the given
 * language code. Only that Resources object is updated: text already on screen changes only when
 * views are reloaded, and other contexts keep their configuration.
 */
fun changeLanguage(mContext: Context, language: String) {

    val myLocale = Locale(language) //Set Selected Locale
    Locale.setDefault(myLocale) //set new locale as default
    val resources: Resources = mContext.resources
    val config: Configuration = resources.configuration //get Configuration
    config.locale = myLocale //set config locale as selected locale
    resources.updateConfiguration(
        config,
        resources.displayMetrics
    ) //Update the config

}

/**
 * Opens an SMS composer chosen by MIME type, with the text prefilled in "sms_body". Any exception
 * from the launch, such as no app to handle it, shows the "No SIM Found" toast.
 */
fun sendMessage(msg: String, mContext: Context) {
   try {
       val sendIntent = Intent(Intent.ACTION_VIEW)
       sendIntent.type = "vnd.android-dir/mms-sms"
       sendIntent.putExtra("sms_body", msg)
       mContext.startActivity(sendIntent)

   }catch (e : Exception){
       e.printStackTrace()
       Toast.makeText(mContext, "No SIM Found", Toast.LENGTH_LONG).show()
   }
}


/**
 * Builds a readable device description. If the model text already starts with the manufacturer
 * (case-sensitive), only the capitalized model is returned. Otherwise the result is the
 * capitalized manufacturer, the model, and a comma-joined list of base OS, codename, release, SDK
 * level, the BASE version code and the build display id.
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val release = Build.VERSION.BASE_OS + ", " +
            Build.VERSION.CODENAME + ", " +
            Build.VERSION.RELEASE + ", " +
            Build.VERSION.SDK_INT + ", " +
            Build.VERSION_CODES.BASE + ", " +
            Build.DISPLAY
    return if (model.startsWith(manufacturer)) capitalize(model) else "${capitalize(manufacturer)}, $model, $release"
}

/**
 * Upper-cases the first letter of each whitespace-separated word and leaves all other characters
 * as they are, so "abc def" becomes "Abc Def". Leading non-letters do not use up the capital, so
 * "1abc" becomes "1Abc".
 */
private fun capitalize(str: String): String {
    if (TextUtils.isEmpty(str)) {
        return str
    }
    val arr = str.toCharArray()
    var capitalizeNext = true
    val phrase = StringBuilder()
    for (c in arr) {
        if (capitalizeNext && Character.isLetter(c)) {
            phrase.append(Character.toUpperCase(c))
            capitalizeNext = false
            continue
        } else if (Character.isWhitespace(c)) {
            capitalizeNext = true
        }
        phrase.append(c)
    }
    val result = phrase.toString()
    return result
}


/**
 * Returns a spinning drawable with a 3 px stroke and a 20 px radius, already started, for use as a
 * Glide placeholder.
 */
fun getGlideProgress(mContext: Context): CircularProgressDrawable {

    return CircularProgressDrawable(mContext).apply {
        strokeWidth = 3f
        centerRadius = 20f
        start()
    }
}

/**
 * Three home tiles in display order, each pairing an icon with its localized label.
 */
fun getHomeCategory(mContext: Context): java.util.ArrayList<IconPojo> {
    var iconPojo = java.util.ArrayList<IconPojo>()
    iconPojo.add(IconPojo(R.drawable.ic_assets_logo, mContext.getString(R.string.app_name)))
    iconPojo.add(IconPojo(R.drawable.ic_assets_imelogo, mContext.getString(R.string.remittance)))
    iconPojo.add(IconPojo(R.drawable.ic_bus, mContext.getString(R.string.bus)))
    return iconPojo
}

/**
 * Six history entries in display order, each an icon with its localized label.
 */
fun getHistoryList(mContext: Context): java.util.ArrayList<IconPojo> {
    var iconPojo = java.util.ArrayList<IconPojo>()
    iconPojo.add(IconPojo(R.drawable.wallet_history, mContext.getString(R.string.remitt_wallet_history)))
    iconPojo.add(IconPojo(R.drawable.rechage_history_nepal, mContext.getString(R.string.remittance_history)))
    iconPojo.add(IconPojo(R.drawable.rechage_history_nepal, mContext.getString(R.string.indian_recharge_history)))
    iconPojo.add(IconPojo(R.drawable.wallet_history, mContext.getString(R.string.wallet_history)))
    iconPojo.add(IconPojo(R.drawable.rechage_history_nepal, mContext.getString(R.string.add_money_history)))
    iconPojo.add(IconPojo(R.drawable.rechage_history_nepal, mContext.getString(R.string.recharge_history_nepal)))

    return iconPojo
}


/**
 * Two country options, each with a three-letter code, a display name and the type label "Country".
 */
fun getCountryData(): ArrayList<DataOptions> {
    val list = ArrayList<DataOptions>()
    list.add(DataOptions("IND", "India", "Country"))
    list.add(DataOptions("NPL", "Nepal", "Country"))

    return list;
}

/**
 * 77 place-of-issue options with codes 5001 to 5077 in list order, all of type "place_of_issue".
 * The first field is the code and the second is the display name.
 */
fun getPlaceOFIssueData(): ArrayList<DataOptions> {
    val list = ArrayList<DataOptions>()
    list.add(DataOptions("5001", "Ilam", "place_of_issue"))
    list.add(DataOptions("5002", "Jhapa", "place_of_issue"))
    list.add(DataOptions("5003", "Panchthar", "place_of_issue"))
    list.add(DataOptions("5004", "Taplejung", "place_of_issue"))
    list.add(DataOptions("5005", "Bhojpur", "place_of_issue"))
    list.add(DataOptions("5006", "Dhankuta", "place_of_issue"))
    list.add(DataOptions("5007", "Morang", "place_of_issue"))
    list.add(DataOptions("5008", "Sankhuwasabha", "place_of_issue"))
    list.add(DataOptions("5009", "Sunsari", "place_of_issue"))
    list.add(DataOptions("5010", "Terhathum", "place_of_issue"))
    list.add(DataOptions("5011", "Khotang", "place_of_issue"))
    list.add(DataOptions("5012", "Okhaldhunga", "place_of_issue"))
    list.add(DataOptions("5013", "Saptari", "place_of_issue"))
    list.add(DataOptions("5014", "Siraha", "place_of_issue"))
    list.add(DataOptions("5015", "Solukhumbu", "place_of_issue"))
    list.add(DataOptions("5016", "Udayapur", "place_of_issue"))
    list.add(DataOptions("5017", "Dhanusa", "place_of_issue"))
    list.add(DataOptions("5018", "Dolakha", "place_of_issue"))
    list.add(DataOptions("5019", "Mahottari", "place_of_issue"))
    list.add(DataOptions("5020", "Ramechhap", "place_of_issue"))
    list.add(DataOptions("5021", "Sarlahi", "place_of_issue"))
    list.add(DataOptions("5022", "Sindhuli", "place_of_issue"))
    list.add(DataOptions("5023", "Bhaktapur", "place_of_issue"))
    list.add(DataOptions("5024", "Dhading", "place_of_issue"))
    list.add(DataOptions("5025", "Kathmandu", "place_of_issue"))
    list.add(DataOptions("5026", "Kavrepalanchok", "place_of_issue"))
    list.add(DataOptions("5027", "Lalitpur", "place_of_issue"))
    list.add(DataOptions("5028", "Nuwakot", "place_of_issue"))
    list.add(DataOptions("5029", "Rasuwa", "place_of_issue"))
    list.add(DataOptions("5030", "Sindhupalchok", "place_of_issue"))
    list.add(DataOptions("5031", "Gorkha", "place_of_issue"))
    list.add(DataOptions("5032", "Kaski", "place_of_issue"))
    list.add(DataOptions("5033", "Lamjung", "place_of_issue"))
    list.add(DataOptions("5034", "Manang", "place_of_issue"))
    list.add(DataOptions("5035", "Syangja", "place_of_issue"))
    list.add(DataOptions("5036", "Tanahu", "place_of_issue"))
    list.add(DataOptions("5037", "Bara", "place_of_issue"))
    list.add(DataOptions("5038", "Chitawan", "place_of_issue"))
    list.add(DataOptions("5039", "Makwanpur", "place_of_issue"))
    list.add(DataOptions("5040", "Parsa", "place_of_issue"))
    list.add(DataOptions("5041", "Rautahat", "place_of_issue"))
    list.add(DataOptions("5042", "Dolpa", "place_of_issue"))
    list.add(DataOptions("5043", "Humla", "place_of_issue"))
    list.add(DataOptions("5044", "Jumla", "place_of_issue"))
    list.add(DataOptions("5045", "Kalikot", "place_of_issue"))
    list.add(DataOptions("5046", "Mugu", "place_of_issue"))
    list.add(DataOptions("5047", "Dang", "place_of_issue"))
    list.add(DataOptions("5048", "Pyuthan", "place_of_issue"))
    list.add(DataOptions("5049", "Rolpa", "place_of_issue"))
    list.add(DataOptions("5050", "Rukum", "place_of_issue"))
    list.add(DataOptions("5051", "Salyan", "place_of_issue"))
    list.add(DataOptions("5052", "Banke", "place_of_issue"))
    list.add(DataOptions("5053", "Bardiya", "place_of_issue"))
    list.add(DataOptions("5054", "Dailekh", "place_of_issue"))
    list.add(DataOptions("5055", "Jajarkot", "place_of_issue"))
    list.add(DataOptions("5056", "Surkhet", "place_of_issue"))
    list.add(DataOptions("5057", "Achham", "place_of_issue"))
    list.add(DataOptions("5058", "Bajhang", "place_of_issue"))
    list.add(DataOptions("5059", "Bajura", "place_of_issue"))
    list.add(DataOptions("5060", "Doti", "place_of_issue"))
    list.add(DataOptions("5061", "Kailali", "place_of_issue"))
    list.add(DataOptions("5062", "Baglung", "place_of_issue"))
    list.add(DataOptions("5063", "Mustang", "place_of_issue"))
    list.add(DataOptions("5064", "Myagdi", "place_of_issue"))
    list.add(DataOptions("5065", "Parbat", "place_of_issue"))
    list.add(DataOptions("5066", "Arghakhanchi", "place_of_issue"))
    list.add(DataOptions("5067", "Gulmi", "place_of_issue"))
    list.add(DataOptions("5068", "Kapilvastu", "place_of_issue"))
    list.add(DataOptions("5069", "Nawalparasi", "place_of_issue"))
    list.add(DataOptions("5070", "Palpa", "place_of_issue"))
    list.add(DataOptions("5071", "Rupandehi", "place_of_issue"))
    list.add(DataOptions("5072", "Baitadi", "place_of_issue"))
    list.add(DataOptions("5073", "Dadeldhura", "place_of_issue"))
    list.add(DataOptions("5074", "Darchula", "place_of_issue"))
    list.add(DataOptions("5075", "Kanchanpur", "place_of_issue"))
    list.add(DataOptions("5076", "Rukum West", "place_of_issue"))
    list.add(DataOptions("5077", "Nawalparasi West", "place_of_issue"))


    return list;
}


/**
 * Two payment options whose id and label are both the same localized string, so the id text
 * depends on the app language.
 */
fun getPaymentMode(mContext: Context): ArrayList<DataOptions> {
    val list = ArrayList<DataOptions>()

    list.add(DataOptions(mContext.getString(R.string.cash_payment), mContext.getString(R.string.cash_payment), "Payment Type"))
    list.add(DataOptions(mContext.getString(R.string.bank_deposi), mContext.getString(R.string.bank_deposi),
        "Payment Type")
    )

    return list;
}

/**
 * Three intro slides in order, each with an icon, a title and a description.
 */
fun getIntroItem(mContext: Context): ArrayList<IntroScreenItem> {
    val mList = ArrayList<IntroScreenItem>()
    mList.add(
        IntroScreenItem(
            R.drawable.icon1,
            mContext.getString(R.string.intro_one_title),
            mContext.getString(R.string.into_one_description)
        )
    )
    mList.add(
        IntroScreenItem(
            R.drawable.icon2,
            mContext.getString(R.string.intro_two_title),
            mContext.getString(R.string.intro_two_description)
        )
    )
    mList.add(
        IntroScreenItem(
            R.drawable.icon3,
            mContext.getString(R.string.intro_three_title),
            mContext.getString(R.string.intro_three_description)
        )
    )
    return mList
}

/**
 * True only for exactly 10 characters. The characters themselves are not checked, so "12345abcde"
 * passes.
 */
fun isValidPhone(phone: String): Boolean {
    return (!TextUtils.isEmpty(phone) && phone.length >= 10 &&
            phone.length <= 10)
}

/**
 * Checks only that the text is non-empty and does not start with '0'; length and characters are
 * not checked.
 */
fun isValidPhoneWihoutZero(phone: String): Boolean {
    return (!TextUtils.isEmpty(phone) && !phone.startsWith("0"))
}

/**
 * Needs at least four characters after trimming, so "  ab  " fails while "a  b" passes.
 */
fun isValidPassword(password: String): Boolean {
    return !TextUtils.isEmpty(password) && password.trim().length >= 4
}

/**
 * Gallery-only ImagePicker flow with a compression limit of 2048 and a maximum size of 1024×1024.
 * On RESULT_OK it passes the file path, its MIME type from getMimeType (null for an unknown
 * extension) and the result URI to listener.onIMageSelected. RESULT_ERROR shows the picker's error
 * text through showAppErrorMessage, and any other code shows a "Task Cancelled" toast. The file,
 * path and URI are asserted non-null, so a successful result without them throws.
 */
fun pickFromGallery(activity: AppCompatActivity, listener: DateImageListener) {
    ImagePicker.with(activity)
        .compress(2048)
        .maxResultSize(
            1024, 1024
        )
        .galleryOnly()
        .start { resultCode, data ->
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val fileUri = data?.data

                printLog("fileUri", "" + fileUri)
                // The file is fetched only for the size log line, and the call still runs although
                // printLog does nothing.
                val file = ImagePicker.getFile(data)!!
                printLog(
                    "file", file.toString() + "  ->  " +
                            getStringSizeLengthFile(file.length())
                )
                val filePath = ImagePicker.getFilePath(data)!!
                printLog("filePath", "" + filePath)
                val type = getMimeType(filePath)
                listener.onIMageSelected(filePath, type, fileUri!!)

            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                val exceptionError = ImagePicker.getError(data)
                showAppErrorMessage(exceptionError, activity)
            } else {
                activity.toast("Task Cancelled")
            }
        }

}

/**
 * No galleryOnly or cameraOnly call is made, so the choice of source follows the library's
 * default. With needComress, the same limits as pickFromGallery are set on the builder; otherwise
 * the image comes back as picked. Results are handled as in pickFromGallery.
 */
fun pickImage(activity: Activity, listener: DateImageListener, needComress: Boolean) {
    val imagePicker = ImagePicker.with(activity)
    if (needComress) {
        imagePicker
            .compress(2048)
            .maxResultSize(
                1024, 1024
            )
    }

    imagePicker.start { resultCode, data ->
        if (resultCode == AppCompatActivity.RESULT_OK) {
            val fileUri = data?.data
            printLog("fileUri", "" + fileUri)
            val file = ImagePicker.getFile(data)!!
            printLog(
                "file", file.toString() + "  ->  " +
                        getStringSizeLengthFile(file.length())
            )
            val filePath = ImagePicker.getFilePath(data)!!
            printLog("filePath", "" + filePath)
            val type = getMimeType(filePath)
            listener.onIMageSelected(filePath, type, fileUri!!)
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            val exceptionError = ImagePicker.getError(data)
            showAppErrorMessage(exceptionError, activity)
        } else {
            activity.toast("Task Cancelled")
        }
    }
}

/**
 * Limits gallery choices to the PNG and JPEG MIME types, with no compression or size limit.
 * Results are handled as in pickFromGallery.
 */
fun pickPngOrJpegImage(activity: Activity, listener: DateImageListener) {
    ImagePicker.with(activity).galleryMimeTypes(
        arrayOf(
            "image/png",
            "image/jpg",
            "image/jpeg"
        )
    ).start { resultCode, data ->
        if (resultCode == AppCompatActivity.RESULT_OK) {
            val fileUri = data?.data


            printLog("fileUri", "" + fileUri)
            val file = ImagePicker.getFile(data)!!
            printLog(
                "file", file.toString() + "  ->  " +
                        getStringSizeLengthFile(file.length())
            )
            val filePath = ImagePicker.getFilePath(data)!!
            val type = getMimeType(filePath)
            printLog("filePath", "" + filePath)
            listener.onIMageSelected(filePath, type, fileUri!!)
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            val exceptionError = ImagePicker.getError(data)
            showAppErrorMessage(exceptionError, activity)
        } else {
            activity.toast("Task Cancelled")
        }
    }
}

/**
 * The result arrives in the fragment's onActivityResult with request code FILE_PICKER. The filter
 * is a case-sensitive match on the file name, so "A.JPG" is hidden. Directories stay browsable.
 */
fun pickFile(activity: Fragment) {
    // Hidden files are listed as well.
    MaterialFilePicker()
        .withSupportFragment(activity)
        .withCloseMenu(true)
        .withHiddenFiles(true)
        .withFilter(Pattern.compile(".*\\.(jpg|jpeg|png|pdf)$"))
        .withFilterDirectories(false)
        .withTitle(activity.getString(R.string.app_name))
        .withRequestCode(AppConstants.FILE_PICKER).start()
}


/**
 * Takes the extension from the path text and looks it up in the platform MIME map, so a path
 * ending in ".png" gives "image/png". A missing or unknown extension gives null.
 */
fun getMimeType(url: String?): String? {
    var type: String? = null
    val extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        val mime = MimeTypeMap.getSingleton()
        type = mime.getMimeTypeFromExtension(extension)
    }
    return type
}

/**
 * bitmap holds a file path; the file's bytes are returned as Base64 text.
 */
fun encode(bitmap: String): String {
    val image = File(bitmap)
    return convertImageFileToBase64(image)
}


/**
 * Streams the whole file through a Base64 encoder into memory. Base64.DEFAULT breaks the output
 * into lines of 76 characters.
 */
fun convertImageFileToBase64(imageFile: File): String {
    return FileInputStream(imageFile).use { inputStream ->
        ByteArrayOutputStream().use { outputStream ->
            Base64OutputStream(outputStream, Base64.DEFAULT).use { base64FilterStream ->
                inputStream.copyTo(base64FilterStream)
                // The encoder writes its last group and padding only when closed, so it is closed
                // before the buffer is read.
                base64FilterStream.close()
                outputStream.toString()
            }
        }
    }
}

/**
 * Camera-only version of pickFromGallery, with the same limits and result handling.
 */
fun pickFromCamera(activity: AppCompatActivity, listener: DateImageListener) {
    ImagePicker.with(activity)
        .compress(2048)
        .maxResultSize(
            1024, 1024
        ).cameraOnly().start { resultCode, data ->
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val fileUri = data?.data
                printLog("fileUri", "" + fileUri)
                val file = ImagePicker.getFile(data)!!
                printLog(
                    "file", file.toString() + "  ->  " +
                            getStringSizeLengthFile(file.length())
                )
                val filePath = ImagePicker.getFilePath(data)!!
                printLog("filePath", "" + filePath)
                val type = getMimeType(filePath)
                listener.onIMageSelected(filePath, type, fileUri!!)

            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                val exceptionError = ImagePicker.getError(data)
                showAppErrorMessage(exceptionError, activity)
            } else {
                activity.toast("Task Cancelled")
            }
        }
}

/**
 * Queues url with the system DownloadManager, saving to the public Downloads directory under
 * subpath. It may use Wi-Fi or mobile data, shows a notification that stays after completion, and
 * uses a generic MIME type. A toast confirms the start. The download runs outside the app, and no
 * id is kept here.
 */
fun downLoadWithDownloadManager(url: String, mContext: Context, subpath: String) {
    val downloadUri = Uri.parse(url)

    val downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val request = DownloadManager.Request(downloadUri).apply {
        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        setTitle("DSewa")
        allowScanningByMediaScanner()
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // DownloadManager throws IllegalStateException here if the public directory cannot be used
        // or created.
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subpath)
        setMimeType("*/*")
    }

    downloadManager.enqueue(request)
    mContext.toast(mContext.getString(R.string.download_started))
}

/**
 * Sends the same request, but passes the id returned by enqueue, along with the url, to
 * listener.onDownLoadStart. That id identifies this download in later DownloadManager queries.
 */
fun downLoadWithDownloadManager(url: String, mContext: Context, subpath: String, listener: PDFDownloadListener) {
    val downloadUri = Uri.parse(url)

    val downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val request = DownloadManager.Request(downloadUri).apply {
        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        setTitle("DSewa")
        allowScanningByMediaScanner()
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subpath)
        setMimeType("*/*")
    }
    val refid = downloadManager.enqueue(request)
    mContext.toast(mContext.getString(R.string.download_started))

    listener.onDownLoadStart(url, refid)

}


/**
 * Opens a date picker on today. The chosen date is turned into milliseconds through Time (month is
 * 0-based), formatted with the caller's dateFormat pattern and passed to listener.onDateSelected.
 * For "type_dob" a date is passed only if it is at least 18 calendar years before today; otherwise
 * an error dialog appears and the listener is not called.
 */
fun openDateOfBirthCalendar(typeDob: String, mContext: Context, listener: DateImageListener, dateFormat: String) {
    val cal = Calendar.getInstance()
    val curr_year = cal.get(Calendar.YEAR)
    val curr_month = cal.get(Calendar.MONTH)
    val curr_day = cal.get(Calendar.DAY_OF_MONTH)

    val mDateSetListener = DatePickerDialog(mContext, { view, year, monthOfYear, dayOfMonth ->
        val time = Time()
        time.set(dayOfMonth, monthOfYear, year)
        val millis = time.toMillis(true)
        val sdf = DateFormat.format(dateFormat, millis)
        if (typeDob == "type_dob") {
            var year_diff = cal.get(Calendar.YEAR) - year
            var month_diff = cal.get(Calendar.MONTH) - monthOfYear
            val day_diff = cal[Calendar.DAY_OF_MONTH] - dayOfMonth

            // Example with today in month 5 (0-based), day 10. A date 19 years back passes the
            // first test. One 18 years back in month 4 passes the second. One 18 years back in
            // month 5 passes on day 10 but not on day 11, where day_diff is -1.
            if (year_diff > 18) {
                listener.onDateSelected(sdf.toString())
                printLog(
                    "Age1 : ",
                    "  ->  $curr_year-$curr_month-$curr_day" + "  -> " + sdf.toString() + " "
                )
            } else if (year_diff >= 18 && month_diff > 0) {
                listener.onDateSelected(sdf.toString())
                printLog(
                    "Age2 : ",
                    "  ->  $curr_year-$curr_month-$curr_day" + "  -> " + sdf.toString() + " "
                )
            } else if (year_diff >= 18 && month_diff == 0 && day_diff >= 0) {
                listener.onDateSelected(sdf.toString())
                printLog(
                    "Age3 : ",
                    "  ->  $curr_year-$curr_month-$curr_day" + "  -> " + sdf.toString() + " "
                )
            } else {
                printLog(
                    "Age4 : ",
                    "  ->  $curr_year-$curr_month-$curr_day" + "  -> " + sdf.toString() + " "
                )
                val message = mContext.getString(R.string.minimum_age_should_be)
                showAppErrorMessage(message, mContext)
            }
        } else {
            listener.onDateSelected(sdf.toString())
        }

    }, curr_year, curr_month, curr_day)

    // Expiry dates cannot be before now and birth dates cannot be after now. Both limits sit one
    // second before the current time, and today stays selectable in either case.
    if (typeDob == "type_expiry") {
        mDateSetListener.datePicker.minDate = System.currentTimeMillis() - 1000
    } else if (typeDob == "type_dob") {
        mDateSetListener.datePicker.maxDate = System.currentTimeMillis() - 1000
    }

    mDateSetListener.show()
}

/**
 * Same picker and formatting as openDateOfBirthCalendar, without the age check; every picked date
 * is passed to the listener.
 */
fun openDateCalendar(typeDob: String, mContext: Context, listener: DateImageListener, dateFormat: String) {
    val cal = Calendar.getInstance()
    val curr_year = cal.get(Calendar.YEAR)
    val curr_month = cal.get(Calendar.MONTH)
    val curr_day = cal.get(Calendar.DAY_OF_MONTH)

    val mDateSetListener = DatePickerDialog(mContext,
        { view, year, monthOfYear, dayOfMonth ->
            val time = Time()
            time.set(dayOfMonth, monthOfYear, year)
            val millis = time.toMillis(true)
            val sdf = DateFormat.format(dateFormat, millis)
            listener.onDateSelected(sdf.toString())
        }, curr_year, curr_month, curr_day)
    if (typeDob == "type_expiry") {
        mDateSetListener.datePicker.minDate = System.currentTimeMillis() - 1000
    } else if (typeDob == "type_dob") {
        mDateSetListener.datePicker.maxDate = System.currentTimeMillis() - 1000
    }

    mDateSetListener.show()
}

/**
 * Opens a 12-hour time picker on the current time. The chosen hour and minute are set on today's
 * Calendar, formatted with the caller's pattern and passed to listenr.onTimeSelected.
 */
fun openTimePicker(context: Context, format: String, listenr: DateImageListener) {
    val cal = Calendar.getInstance()
    val hour = cal[Calendar.HOUR_OF_DAY]
    val minute = cal[Calendar.MINUTE]
    val timePickerDialog = TimePickerDialog(
        context,
        { timePicker, hourOfDay, minuteOfHour ->
            cal[Calendar.HOUR_OF_DAY] = hourOfDay
            cal[Calendar.MINUTE] = minuteOfHour
            val formater = SimpleDateFormat(format)
            val time24 = formater.format(cal.time)
            formater.parse(time24)!!
            listenr.onTimeSelected(time24)
        }, hour, minute, false
    )
    timePickerDialog.show()
}

/**
 * Returns a readable size with two decimals: 1536 bytes gives "1.50 Kb" and 5242880 gives "5.00
 * Mb". Everything below 1 MB, including 0, is shown in Kb, and 1 TB or more gives "". The decimal
 * separator follows the default locale.
 */
fun getStringSizeLengthFile(size: Long): String? {
    val df = DecimalFormat("0.00")
    val sizeKb = 1024.0f
    val sizeMb = sizeKb * sizeKb
    val sizeGb = sizeMb * sizeKb
    val sizeTerra = sizeGb * sizeKb
    if (size < sizeMb) return df.format(size / sizeKb) + " Kb" else if (size < sizeGb) return df.format(
        size / sizeMb
    ) + " Mb" else if (size < sizeTerra) return df.format(size / sizeGb) + " Gb"
    return ""
}

/**
 * Always reports kilobytes with two decimals; 2048 bytes gives "2.00".
 */
fun getSizeinKB(size: Long): String {
    val df = DecimalFormat("0.00")
    val sizeKb = 1024.0f
    return df.format(size / sizeKb)
}

/**
 * Hides the soft keyboard for the focused view. With no focused view the !! throws, the catch
 * swallows it, and nothing happens.
 */
fun hideKeyboard(activity: Activity) {
    try {
        val view: View? = activity.currentFocus
        val imgr: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view!!.windowToken != null) {
            imgr.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Asks the input method to show the keyboard for the focused view. SHOW_IMPLICIT is a request the
 * system may turn down.
 */
fun showKeyboard(activity: Activity) {
    try {
        val view: View? = activity.currentFocus
        val imgr: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Opens a send-message link for number through openCustomWebIntent. The number is put into the
 * query without encoding.
 */
fun goToWhatsApp(number: String, mContext: Context) {

    try {
        openCustomWebIntent(mContext, "https://api.whatsapp.com/send/?phone=$number&text&app_absent=0")
    } catch (e: Exception) {
        if (e.message != null && e.message!!.isNotEmpty()) {
            showAppErrorMessage(e.message!!, mContext)
        }
        e.printStackTrace();
    }


}


fun createFile() {

}

/**
 * Returns the percentage that commmitionValue is of totalValue, so 5 of 200 gives 2.5. A
 * totalValue of 0 gives infinity, or NaN when the commission is also 0.
 */
fun getPercentFromValue(commmitionValue: Double, totalValue: Double): Double {
    return commmitionValue * (100 / totalValue)
}
