/*
 * Builds the OData option values for document requests as finished strings, with filters and
 * ordering from ODataHelper. The list, single-document and search queries share the same field
 * list and expansions, and the search lets the caller pass its own fields and page size.
 */
package com.talsatec.network.odata

import com.talsatec.network.model.DocumentSort
import com.talsatec.network.odata.ODataHelper.Filter
import com.talsatec.network.odata.ODataHelper.Filter.Expression

/**
 * Query options of the documents endpoints.
 */
object ODataDocumentsQueryHelper {
    /**
     * Default fields of the document queries; the search can replace it.
     */
    private const val SELECT = "Id,Name,Description,FileExtension,CategoryId,DateTimeAdded,CreatedBy,CanDelete,CanDownload"
    /**
     * Category and CreatedBy come back as nested objects with each document.
     */
    private const val EXPAND = "Category,CreatedBy"
    /**
     * Search page size when the caller passes none.
     */
    private const val DEFAULT_TOP = "20"

    /**
     * For queryGetDocuments, categoryId 5, no teams, page size 20 and offset 40 give filter
     * "(Visible eq true) and (CategoryId eq 5)", top "20" and skip "40"; with no category the
     * filter is just "Visible eq true".
     */
    data class DocumentsQueryParams(
        val select: String,
        val expand: String,
        val filter: String,
        val orderBy: String,
        val top: String,
        val skip: String,
    )

    /**
     * Visible categories only.
     */
    fun queryFilterGetCategories(): String = Filter.filter(Filter.Join.AND, Expression.Equals("Visible", true))

    /**
     * One page of visible documents, of one category when [categoryId] is set and added by one of
     * [teamIds] when that list is not empty.
     */
    fun queryGetDocuments(
        categoryId: Long?,
        sortBy: DocumentSort,
        teamIds: List<Long>,
        pageSize: Long,
        itemOffset: Long
    ) = DocumentsQueryParams(
        select = SELECT,
        expand = EXPAND,
        filter = Filter.filter(
            Filter.Join.AND,
            *listOfNotNull(
                Expression.Equals("Visible", true),
                categoryId?.let { Expression.Equals("CategoryId", it) },
                teamIds.takeIf { it.isNotEmpty() }?.let { Expression.In("AddedByTeamId", it) },
            ).toTypedArray()
        ),
        orderBy = when (sortBy) {
            // Newest first: "DateTimeAdded desc".
            DocumentSort.MOST_RECENT -> ODataHelper.orderBy("DateTimeAdded", descending = true)
            // A to Z: "Name asc".
            DocumentSort.ALPHABETICAL -> ODataHelper.orderBy("Name", descending = false)
        },
        top = pageSize.toString(),
        skip = itemOffset.toString(),
    )

    /**
     * Unlike the list queries it adds no Visible condition; id 7 gives filter "Id eq 7" and top
     * "1".
     */
    fun queryGetDocument(documentId: Long) = DocumentsQueryParams(
        select = SELECT,
        expand = EXPAND,
        filter = Filter.filter(Filter.Join.AND, Expression.Equals("Id", documentId)),
        orderBy = ODataHelper.orderBy("Id", descending = false),
        top = "1",
        skip = "0",
    )

    /**
     * Visible documents whose name or description holds [query], newest first.
     */
    fun queryDocumentsByTitleOrDescription(
        query: String,
        properties: String = SELECT,
        top: String = DEFAULT_TOP,
    ) = DocumentsQueryParams(
        select = properties,
        expand = EXPAND,
        filter = Filter.filter(
            Filter.Join.AND,
            Expression.Equals("Visible", true),
            Expression.AnyOf(Expression.Contains("Name", query), Expression.Contains("Description", query)),
        ),
        orderBy = ODataHelper.orderBy("DateTimeAdded", descending = true),
        top = top,
        skip = "0",
    )
}
