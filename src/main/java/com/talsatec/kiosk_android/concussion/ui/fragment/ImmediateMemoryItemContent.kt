/*
 * Renders one lazy-list item as the section header by passing the values captured at construction
 * to the fragment's FragmentHeaderView. The LazyItemScope receiver is not used, so the header
 * renders the same wherever it sits in the list.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState

internal class ImmediateMemoryItemContent(
    private val fragment: SectionImmediateMemoryFragment,
    private val element: FormElement,
    private val screenIsSevenInches: Boolean,
    private val memoryListState: MemoryListState,
    private val displayEditBtn: Boolean,
    private val onEditClick: () -> Unit,
    private val isDelayedRecallSection: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        fragment.FragmentHeaderView(
            element = element,
            screenIsSevenInches = screenIsSevenInches,
            memoryListState = memoryListState,
            displayEditBtn = displayEditBtn,
            onEditClick = onEditClick,
            isDelayedRecallSection = isDelayedRecallSection,
        )
    }
}
