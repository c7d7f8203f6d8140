/*
 * Declares the Dagger assisted factory for SectionViewModel, which takes a form key, section tag,
 * menu-overview flag, validation type and nullable pre-populate data at runtime. Dagger pairs
 * factory and constructor parameters by type and identifier, so each name in the companion must
 * match the @Assisted identifier on the corresponding SectionViewModel constructor parameter.
 */
package com.talsatec.feature.forms.viewmodel

import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.PrePopulateData
import com.talsatec.views.templateui.model.FormValidationType

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface SectionViewModelFactory {
    fun create(
        @Assisted(ARG_FORM_KEY) formKey: FormKey,
        @Assisted(ARG_SECTION_TAG) sectionTag: String,
        @Assisted(ARG_HAS_MENU_OVERVIEW) hasMenuOverview: Boolean,
        @Assisted(ARG_FORM_VALIDATION_TYPE) formValidationType: FormValidationType,
        @Assisted(ARG_PRE_POPULATE_DATA) prePopulateData: PrePopulateData?,
    ): SectionViewModel

    companion object {
        internal const val ARG_FORM_KEY = "arg_form_key"
        internal const val ARG_SECTION_TAG = "arg_section_tag"
        internal const val ARG_HAS_MENU_OVERVIEW = "arg_has_menu_overview"
        internal const val ARG_FORM_VALIDATION_TYPE = "arg_form_validation_type"
        internal const val ARG_PRE_POPULATE_DATA = "arg_pre_populate_data"
    }
}
