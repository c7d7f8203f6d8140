/*
 * Lists the top-level entries of the folder filesDir/filePath inside the app's internal storage,
 * returning an empty list when the folder is missing or cannot be listed.
 */
package com.talsatec.network.usecase

import android.content.Context

import com.talsatec.network.model.DocumentsFileProviderInfo

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

class GetAllInternalBinFilesUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val documentsFileProviderInfo: DocumentsFileProviderInfo
) {

    operator fun invoke(): List<File> {
        val filesPath = File(
            context.filesDir.absolutePath +
                File.separator +
                documentsFileProviderInfo.filePath +
                File.separator
        )

        return if (filesPath.exists()) {
            // listFiles returns null when the path isn't a directory or reading fails, hence
            // orEmpty.
            filesPath.listFiles()?.toList().orEmpty()
        } else {
            emptyList()
        }
    }
}
