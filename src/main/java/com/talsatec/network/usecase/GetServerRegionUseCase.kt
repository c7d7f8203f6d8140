/*
 * Reads the "region" value from the deep-link metadata that IBranchIoManager returns for the
 * activity, and returns it only when it names a known server, otherwise null.
 */
package com.talsatec.network.usecase

import android.app.Activity
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.branch_io.IBranchIoManager
import javax.inject.Inject

class GetServerRegionUseCase @Inject constructor(
    private val branchIoManager: IBranchIoManager
) {
    suspend operator fun invoke(activity: Activity): String? {
        return (branchIoManager.getData(
            activity = activity
        ).metadata["region"] as String?).let { region ->
            region.takeIf { it in NetworkUrlController.ALL_SERVERS }
        }
    }
}
