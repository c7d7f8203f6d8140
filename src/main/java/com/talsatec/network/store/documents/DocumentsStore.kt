/*
 * Fetches document categories, paged document lists, single documents, search results, search
 * suggestions and raw file content through the TSO documents API. Each method builds its OData
 * query parts with a helper and passes the select, expand, filter, orderBy, top and skip fields to
 * the API call, and no state is shared between calls. Creating the store also starts a background
 * deletion of internal bin files on the injected dispatcher.
 */
package com.talsatec.network.store.documents

import com.talsatec.network.api.TsoDocumentsApi
import com.talsatec.network.model.DocumentCategory
import com.talsatec.network.model.DocumentData
import com.talsatec.network.model.DocumentSearchSuggestion
import com.talsatec.network.model.DocumentSort
import com.talsatec.network.odata.ODataDocumentsQueryHelper.queryDocumentsByTitleOrDescription
import com.talsatec.network.odata.ODataDocumentsQueryHelper.queryFilterGetCategories
import com.talsatec.network.odata.ODataDocumentsQueryHelper.queryGetDocument
import com.talsatec.network.odata.ODataDocumentsQueryHelper.queryGetDocuments
import com.talsatec.network.usecase.DeleteAllInternalBinFilesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

class DocumentsStore @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val tsoDocumentsApi: TsoDocumentsApi,
    private val deleteAllInternalBinFilesUseCase: DeleteAllInternalBinFilesUseCase,
) : IDocumentsStore {

    /**
     * The scope is created here and not kept, so the deletion cannot be cancelled through the
     * store. The constructor returns before the deletion finishes, so the first API calls may run
     * while files are still being deleted.
     */
    init {
        // Clear previously stored document files in the background
        CoroutineScope(dispatcher).launch {
            deleteAllInternalBinFilesUseCase()
        }
    }

    override suspend fun getDocumentCategories(): List<DocumentCategory> {
        return tsoDocumentsApi.getDocumentCategories(queryFilterGetCategories())
    }

    override suspend fun getDocuments(
        categoryId: Long?,
        sortBy: DocumentSort,
        teamIds: List<Long>,
        pageSize: Long,
        itemOffset: Long
    ): List<DocumentData> {
        val documentQuery = queryGetDocuments(
            categoryId, sortBy, teamIds, pageSize, itemOffset)
        return tsoDocumentsApi.getDocumentData(
            documentQuery.select, documentQuery.expand, documentQuery.filter,
            documentQuery.orderBy, documentQuery.top, documentQuery.skip)
    }

    override suspend fun getDocument(documentId: Long): DocumentData? {
        // The list endpoint is reused with a query for one id, and an empty result list gives null
        // instead of an exception.
        val documentQuery = queryGetDocument(documentId)
        return tsoDocumentsApi.getDocumentData(
            documentQuery.select, documentQuery.expand, documentQuery.filter,
            documentQuery.orderBy, documentQuery.top, documentQuery.skip).firstOrNull()
    }

    override suspend fun getDocumentsSearchFull(
        query: String, pageSize: Long, itemOffset: Long
    ): List<DocumentData> {
        // pageSize becomes the top value and itemOffset the skip value, so the search is paged
        // by these arguments.
        val searchQuery = queryDocumentsByTitleOrDescription(query = query, top = pageSize.toString())
        // The helper's own skip value is not used here. For example, pageSize 20 with itemOffset
        // 40 sends top "20" and skip "40".
        return tsoDocumentsApi.getDocumentData(
            searchQuery.select, searchQuery.expand, searchQuery.filter,
            searchQuery.orderBy, searchQuery.top, itemOffset.toString())
    }

    override suspend fun getDocumentsSearchSuggestions(
        query: String,
        limit: Int
    ): List<DocumentSearchSuggestion> {
        // joinToString with its default ", " separator gives "Name, Description". Only select,
        // filter and top reach the suggestions endpoint, so the helper's expand and orderBy are
        // dropped.
        val searchQuery = queryDocumentsByTitleOrDescription(
            query = query, properties = listOf("Name", "Description").joinToString(), top = limit.toString()
        )
        return tsoDocumentsApi.getDocumentSearchSuggestions(searchQuery.select, searchQuery.filter, searchQuery.top)
    }

    /**
     * The raw Retrofit response is returned, so the caller checks the status code and reads or
     * closes the body.
     */
    override suspend fun getDocumentFile(id: Long): Response<ResponseBody> {
        return tsoDocumentsApi.getDocumentFile(id = id)
    }
}
