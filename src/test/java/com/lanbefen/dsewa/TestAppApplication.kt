package com.lanbefen.dsewa

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Robolectric uses this in place of AppApplication (its "Test" prefix). Android starts the
 * manifest's content providers (FirebaseInitProvider among them) before Application.onCreate;
 * Robolectric doesn't, so this does it, then runs AppApplication as it is.
 */
class TestAppApplication : AppApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        super.onCreate()
    }
}
