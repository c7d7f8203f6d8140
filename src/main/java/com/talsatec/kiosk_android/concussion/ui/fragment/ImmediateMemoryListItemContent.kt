/*
 * Renders one lazy-list row holding a group of form elements, choosing the tablet or phone
 * memory-list layout by screen size. Both branches give the fragment's layout composable the same
 * list, state and change callback.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState

class ImmediateMemoryListItemContent(
    private val items: List<Any?>,
    private val screenIsSevenInches: Boolean,
    private val fragment: SectionImmediateMemoryFragment,
    private val memoryListState: MemoryListState,
    private val onValueChange: (Long, String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Each item must be a list of form elements, and the index must lie in 0 until items.size;
        // any other item fails the cast at runtime.
        val list = items[index] as List<FormElement>
        // True on seven-inch screens selects the tablet layout; both layouts also receive the flag
        // itself.
        if (screenIsSevenInches) {
            fragment.TabletMemoryListLayout(
                memoryList = list as MutableList<FormElement>,
                memoryListBaseState = memoryListState,
                onValueChange = onValueChange,
                screenIsSevenInches = screenIsSevenInches
            )
        } else {
            fragment.PhoneMemoryListLayout(
                memoryList = list as MutableList<FormElement>,
                memoryListBaseState = memoryListState,
                onValueChange = onValueChange,
                screenIsSevenInches = screenIsSevenInches
            )
        }
    }
}
