/*
 * Holds a provider authority together with a file path as one immutable value.
 */
package com.talsatec.network.model

data class DocumentsFileProviderInfo(val authority: String, val filePath: String)
