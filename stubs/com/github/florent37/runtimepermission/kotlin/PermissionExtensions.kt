// Stand-in for florent37 runtime-permission-kotlin's askPermission extensions (not served by any
// registry): start a RuntimePermission request from an activity or a fragment.
package com.github.florent37.runtimepermission.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission

fun FragmentActivity.askPermission(
    vararg permissions: String,
    acceptedblock: (PermissionResult) -> Unit
): RuntimePermission =
    RuntimePermission(this, supportFragmentManager, permissions).onAccepted(acceptedblock).ask()

fun Fragment.askPermission(
    vararg permissions: String,
    acceptedblock: (PermissionResult) -> Unit
): RuntimePermission =
    RuntimePermission(requireContext(), childFragmentManager, permissions).onAccepted(acceptedblock).ask()
