/*
 * Declares the document operations implemented by DocumentsStore: categories, paged lists, lookup
 * by id, full search, suggestions and raw file download. The defaults are declared here, so calls
 * through this interface use the most-recent sort, no category or team filter, a page size of 20
 * and an offset of 0 unless other values are passed.
 */
package com.talsatec.network.store.documents

import com.talsatec.network.model.DocumentCategory
import com.talsatec.network.model.DocumentData
import com.talsatec.network.model.DocumentSearchSuggestion
import com.talsatec.network.model.DocumentSort
import okhttp3.ResponseBody
import retrofit2.Response

interface IDocumentsStore {
    suspend fun getDocumentCategories(): List<DocumentCategory>
    suspend fun getDocuments(
        categoryId: Long? = null,
        sortBy: DocumentSort = DocumentSort.MOST_RECENT,
        teamIds: List<Long> = emptyList(),
        pageSize: Long = 20L,
        itemOffset: Long = 0L
    ): List<DocumentData>
    suspend fun getDocument(documentId: Long): DocumentData?
    suspend fun getDocumentsSearchFull(query: String, pageSize: Long = 20L, itemOffset: Long = 0L): List<DocumentData>
    suspend fun getDocumentsSearchSuggestions(query: String, limit: Int): List<DocumentSearchSuggestion>
    suspend fun getDocumentFile(id: Long): Response<ResponseBody>
}
