/*
 * Dagger assisted factory that creates a MenuViewModel from a form key, a section tag and a
 * dispatcher given at call time; the String is bound through its "sectionTag" qualifier.
 */
package com.talsatec.feature.forms.viewmodel

import com.talsatec.feature.forms.data.db.model.FormKey
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineDispatcher

@AssistedFactory
internal interface MenuViewModelFactory {
    fun create(
        @Assisted formKey: FormKey,
        @Assisted("sectionTag") sectionTag: String,
        @Assisted dispatcher: CoroutineDispatcher,
    ): MenuViewModel
}
