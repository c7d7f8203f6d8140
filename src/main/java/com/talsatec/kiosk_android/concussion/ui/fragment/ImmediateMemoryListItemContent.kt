package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState

class ImmediateMemoryListItemContent(
    private val items: List<Any?>,
    private val screenIsSevenInches: Boolean,
    private val fragment: SectionImmediateMemoryFragment,
    private val memoryListState: MemoryListState,
    private val onValueChange: (Long, String) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // The dirty bits start from changed and get filled in where the caller left a parameter's
        // state unknown.
        var dirty = changed
        // A zero in the scope bits means unknown, so the composer is asked: 4 marks it changed, 2
        // unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The index bits work the same way, shifted by four: 32 marks it changed, 16 unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when both scope and index are unchanged (146 = 0x82 | 0x10) and the composer
        // allows skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each entry in items must be a list of FormElement; any other value throws
        // ClassCastException here.
        val list = items[index] as List<FormElement>
        composer.startReplaceGroup(1309506066)
        // Each branch has its own replace group so that switching between tablet and phone layout
        // replaces the slots instead of reusing them.
        if (screenIsSevenInches) {
            composer.startReplaceGroup(1309516016)
            fragment.TabletMemoryListLayout(
                memoryList = list as MutableList<FormElement>,
                memoryListBaseState = memoryListState,
                onValueChange = onValueChange,
                screenIsSevenInches = screenIsSevenInches,
                composer,
                32840,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1309967345)
            fragment.PhoneMemoryListLayout(
                memoryList = list as MutableList<FormElement>,
                memoryListBaseState = memoryListState,
                onValueChange = onValueChange,
                screenIsSevenInches = screenIsSevenInches,
                composer,
                32840,
            )
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
    }
}
