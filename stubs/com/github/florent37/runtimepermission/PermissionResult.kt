// Stand-in for florent37 runtime-permission's PermissionResult (not served by any registry): the
// outcome of one platform permission request, split into accepted, denied and forever denied.
package com.github.florent37.runtimepermission

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionResult internal constructor(
    private val request: RuntimePermission,
    val accepted: List<String>,
    val denied: List<String>,
    val foreverDenied: List<String>
) {
    fun hasDenied(): Boolean = denied.isNotEmpty()

    fun hasForeverDenied(): Boolean = foreverDenied.isNotEmpty()

    /** Requests the same permissions again; the request's callbacks hear the new outcome. */
    fun askAgain() {
        request.ask()
    }

    /** Opens this app's page in the system settings, where forever denied permissions are granted. */
    fun goToSettings() {
        val context = request.context
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
