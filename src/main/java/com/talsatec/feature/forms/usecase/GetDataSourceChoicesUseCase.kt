package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.views.templateui.model.Choice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * The options of a named data source, such as the organisation's games.
 */
class GetDataSourceChoicesUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val formsStore: IFormsStore,
) {
    /**
     * An HTTP error is rethrown as an IOException, so callers handle one kind of failure.
     */
    suspend operator fun invoke(
        dataSource: String,
        dataSourceParams: Map<String, Int> = emptyMap(),
    ): List<Choice> = withContext(dispatcher) {
        try {
            // Only label and value are kept from each entry.
            formsStore.getDataSource(dataSource, dataSourceParams).map { Choice(label = it.label, value = it.value) }
        } catch (e: HttpException) {
            // Other exceptions, such as an IOException from the store, pass through unchanged
            // without this log.
            Timber.e(e, "Error getting data source $dataSource")
            throw IOException(e)
        }
    }
}
