package com.lanbefen.dsewa

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.res.Resources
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
        Branch.setAPIUrl(Backend.shared().branchUrl)
        super.onCreate()
    }

    /** The platform's permissions of this protection level, from its manifest: Robolectric's package manager has none. */
    private fun platformPermissions(level: Int) = Resources.getSystem().assets.openXmlResourceParser("AndroidManifest.xml").run {
        val android = "http://schemas.android.com/apk/res/android"
        generateSequence { next().takeIf { it != XmlPullParser.END_DOCUMENT } }.filter { it == XmlPullParser.START_TAG && name == "permission" &&
            getAttributeIntValue(android, "protectionLevel", 0) and PermissionInfo.PROTECTION_MASK_BASE == level }
            .map { getAttributeValue(android, "name") }.toSet()
    }
}
