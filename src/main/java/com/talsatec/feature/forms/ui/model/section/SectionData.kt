/*
 * Bundles everything a section screen takes into one value: the section state, screen
 * measurements, the root node type for the end group, button states, and a callback for each kind
 * of answer change, date pick and navigation click. The callbacks carry the question's tag, so one
 * handler serves every question in the section. Adding and deleting repeats default to doing
 * nothing, so callers without repeatable questions can leave them out. test fills every field,
 * with back and next both calling onClose.
 */
package com.talsatec.feature.forms.ui.model.section

import com.talsatec.feature.forms.ui.model.FormRootNode

/**
 * A section to draw with what the screen knows about the device, and the callbacks its questions
 * and buttons report to.
 */
data class SectionData(
    val section: StateSection,
    val screenWidthInDp: Int,
    val isTablet: Boolean,
    val minScreenWidth: Int,
    val countryList: List<String>,
    val rootNodeTypeForEndGroup: FormRootNode.Type,
    val isNextButtonEnabled: Boolean,
    val isBackBtnEnabled: Boolean,
    val onBackClick: () -> Unit,
    val onNextClick: () -> Unit,
    val onSectionTagChange: (tag: String, value: String) -> Unit,
    val onSectionIntChange: (tag: String, value: Int) -> Unit,
    val onSectionAnyChange: (tag: String, value: Any?, index: Int?) -> Unit,
    val onDateFieldClicked: (tag: String, initialValue: Long?, updatedDateCallback: (Long) -> Unit) -> Unit,
    val onSelectChangedOnNextClick: (tag: String, value: Any?, shouldExitWithValidation: Boolean) -> Unit,
    val onAddRepeatable: (tag: String) -> Unit = {},
    val onDeleteRepeatable: (tag: String, index: Int) -> Unit = { _, _ -> },
) {
    companion object {
        /**
         * Used for both the screen width and the minimum width, so the test layout sees a single
         * 400 dp width.
         */
        private const val TEST_SCREEN_WIDTH_DP = 400

        /**
         * A section of the given elements that keeps its answers nowhere, for trying out the
         * question components.
         */
        fun test(elements: List<BaseElement>, onClose: () -> Unit) = SectionData(
            section = StateSection(tag = "test_section", elements = elements, id = 0, title = "Components"),
            screenWidthInDp = TEST_SCREEN_WIDTH_DP,
            isTablet = false,
            minScreenWidth = TEST_SCREEN_WIDTH_DP,
            countryList = emptyList(),
            rootNodeTypeForEndGroup = FormRootNode.Type.SECTION,
            isNextButtonEnabled = true,
            isBackBtnEnabled = true,
            onBackClick = onClose,
            onNextClick = onClose,
            onSectionTagChange = { _, _ -> },
            onSectionIntChange = { _, _ -> },
            onSectionAnyChange = { _, _, _ -> },
            onDateFieldClicked = { _, _, _ -> },
            onSelectChangedOnNextClick = { _, _, _ -> },
        )
    }
}
