/*
 * Suspends until Firebase resolves the dynamic link in the activity's launch intent, then returns
 * the link's region query parameter. It returns null when the task fails, no link is present or
 * the link has no region; failures are logged rather than thrown.
 */
package com.talsatec.network.usecase

import android.app.Activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

class GetLegacyServerRegionUseCase @Inject constructor(
    private val firebaseDynamicLinks: FirebaseDynamicLinks
) {

    suspend operator fun invoke(activity: Activity): String? {
        return suspendCancellableCoroutine { continuation ->
            firebaseDynamicLinks.getDynamicLink(activity.intent)
                .addOnCompleteListener(
                    OnCompleteListener { task ->
                        if (continuation.isActive) {
                            // Runs only while the caller still waits; a cancelled continuation is
                            // never resumed.
                            val region = task.takeIf { it.isSuccessful }
                                ?.result
                                ?.link
                                ?.getQueryParameter("region")

                            task.exception?.let { Timber.e(it, "Error when getting Firebase dynamic links data") }

                            continuation.resume(region)
                        }
                    }
                )
        }
    }
}
