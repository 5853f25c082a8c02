// Stand-in for florent37 runtime-permission's request object (not served by any registry): asks the
// platform for the permissions not yet granted, through a headless fragment's Activity Result
// launcher, and calls the accepted or declined callbacks with a PermissionResult.
package com.github.florent37.runtimepermission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class RuntimePermission(
    internal val context: Context,
    private val fragmentManager: FragmentManager,
    private val permissions: Array<out String>
) {
    private val acceptedCallbacks = mutableListOf<(PermissionResult) -> Unit>()
    private val declinedCallbacks = mutableListOf<(PermissionResult) -> Unit>()

    fun onAccepted(callback: (PermissionResult) -> Unit): RuntimePermission {
        acceptedCallbacks.add(callback)
        return this
    }

    fun onDeclined(callback: (PermissionResult) -> Unit): RuntimePermission {
        declinedCallbacks.add(callback)
        return this
    }

    fun ask(): RuntimePermission {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            deliver(PermissionResult(this, permissions.toList(), emptyList(), emptyList()))
        } else {
            val fragment = fragmentManager.findFragmentByTag(TAG) as? PermissionFragment
                ?: PermissionFragment().also {
                    fragmentManager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
                }
            fragment.request(this, missing.toTypedArray())
        }
        return this
    }

    internal fun onResult(fragment: Fragment, grants: Map<String, Boolean>) {
        val accepted = permissions.filter {
            grants[it] ?: (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED)
        }
        val refused = permissions.filter { it !in accepted }
        // Once "don't ask again" is chosen the platform no longer offers a rationale.
        val (denied, foreverDenied) = refused.partition { fragment.shouldShowRequestPermissionRationale(it) }
        deliver(PermissionResult(this, accepted, denied, foreverDenied))
    }

    private fun deliver(result: PermissionResult) {
        val callbacks = if (result.denied.isEmpty() && result.foreverDenied.isEmpty()) acceptedCallbacks else declinedCallbacks
        callbacks.toList().forEach { it(result) }
    }

    /** Holds no view; it only owns the launcher whose result it hands to the pending request. */
    class PermissionFragment : Fragment() {
        private var pending: RuntimePermission? = null

        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
                val request = pending
                pending = null
                request?.onResult(this, grants)
            }

        internal fun request(request: RuntimePermission, permissions: Array<String>) {
            pending = request
            launcher.launch(permissions)
        }
    }

    private companion object {
        const val TAG = "runtime_permission"
    }
}
