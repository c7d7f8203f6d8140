/*
 * Contract for starting the Branch SDK and reading dynamic link data.
 */
package com.talsatec.network.branch_io

import android.app.Activity
import com.talsatec.network.model.DynamicLink

interface IBranchIoManager {
    fun initSdk(sdkKey: String, isDebug: Boolean)
    suspend fun getData(activity: Activity): DynamicLink
}
