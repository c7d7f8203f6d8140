package com.talsatec.kiosk_android.util

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * Starts [activityClass] from this fragment's activity, with [extras] when given.
 */
fun Fragment.launchActivity(
    activityClass: Class<*>,
    extras: Bundle? = null,
) {
    startActivity(createIntent(this, activityClass, extras))
}

/**
 * Starts [activityClass] through [activityResultLauncher], so the result comes back to the
 * launcher's callback.
 */
fun Fragment.launchActivityForResult(
    activityClass: Class<*>,
    activityResultLauncher: ActivityResultLauncher<Intent>,
    extra: Bundle? = null,
) {
    activityResultLauncher.launch(createIntent(this, activityClass, extra))
}

/**
 * Same as [Fragment.launchActivityForResult], with the fragment passed as a parameter.
 */
@JvmName("launchActivityForResultFrom")
fun launchActivityForResult(
    fragment: Fragment,
    activityClass: Class<*>,
    activityLauncher: ActivityResultLauncher<Intent>,
    extras: Bundle? = null,
) {
    fragment.launchActivityForResult(activityClass, activityLauncher, extras)
}

/**
 * Shows [nextFragment] in the container that holds [fragment], on the back stack, so Back returns
 * to [fragment].
 */
fun startNextFragment(
    fragment: Fragment,
    nextFragment: Fragment,
) {
    fragment.parentFragmentManager
        .beginTransaction()
        .replace(fragment.id, nextFragment)
        .addToBackStack(null)
        .commit()
}

/**
 * requireContext throws if the fragment is not attached, so these helpers may only be called while
 * it is.
 */
private fun createIntent(fragment: Fragment, activityClass: Class<*>, extras: Bundle?): Intent =
    Intent(fragment.requireContext(), activityClass).apply {
        extras?.let { putExtras(it) }
    }
