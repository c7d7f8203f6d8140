/*
 * Deletes every entry found by GetAllInternalBinFilesUseCase; an empty folder returns false.
 */
package com.talsatec.network.usecase

import javax.inject.Inject

class DeleteAllInternalBinFilesUseCase @Inject constructor(
    private val getAllInternalBinFilesUseCase: GetAllInternalBinFilesUseCase
) {

    operator fun invoke(): Boolean {
        val internalBinFiles = getAllInternalBinFilesUseCase()

        return if (internalBinFiles.isEmpty()) {
            false
        } else {
            // Every file is tried even after a failure; 2 of 3 deleted gives false.
            val deletedCount = internalBinFiles.count { file -> file.delete() }

            deletedCount == internalBinFiles.size
        }
    }
}
