package com.lanbefen.dsewa

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.res.Resources
import android.os.Looper
import backend.Backend
import backend.branchUrl
import io.branch.referral.Branch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

/**
 * Robolectric uses this in place of AppApplication (its "Test" prefix). Android grants the
 * manifest's normal permissions (INTERNET among them) at install and starts its content providers
 * (FirebaseInitProvider among them) before Application.onCreate; Robolectric doesn't, so this does
 * both, points Branch's SDK at its stand-in (stubs/backend/BranchRoutes.kt) before AppApplication
 * starts it, then runs AppApplication as it is.
 */
class TestAppApplication : AppApplication() {
    override fun onCreate() {
        val normal = platformPermissions(PermissionInfo.PROTECTION_NORMAL)
        shadowOf(this).grantPermissions(*packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty().filter { it in normal }.toTypedArray())
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // No app serves the advertising ID here, so its bind fails, as on Android without Play services
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        Branch.setAPIUrl(Backend.shared().branchUrl)
        super.onCreate()
    }

    /**
     * Robolectric calls this as each test ends. A reply to a call that the test left running would
     * otherwise reach the main looper while the next test is set up, before its application exists,
     * and fail that test; so the stand-in's calls are let finish and their replies run here.
     */
    override fun onTerminate() {
        val backend = Backend.shared()
        var seen = -1
        var quiet = 0
        for (round in 1..250) {
            if (quiet == 10) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val begun = backend.begun.get()
            quiet = if (begun == seen && backend.answered.get() == begun) quiet + 1 else 0
            seen = begun
        }
        super.onTerminate()
    }

    /** The platform's permissions of this protection level, from its manifest: Robolectric's package manager has none. */
    private fun platformPermissions(level: Int) = Resources.getSystem().assets.openXmlResourceParser("AndroidManifest.xml").run {
        val android = "http://schemas.android.com/apk/res/android"
        generateSequence { next().takeIf { it != XmlPullParser.END_DOCUMENT } }.filter { it == XmlPullParser.START_TAG && name == "permission" &&
            getAttributeIntValue(android, "protectionLevel", 0) and PermissionInfo.PROTECTION_MASK_BASE == level }
            .map { getAttributeValue(android, "name") }.toSet()
    }
}
