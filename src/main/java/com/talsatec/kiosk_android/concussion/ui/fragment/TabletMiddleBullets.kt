/*
 * Renders each string as a tablet list item prefixed with a bullet and two tabs; an empty list
 * renders nothing.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.runtime.Composable

class TabletMiddleBullets(
    private val list: List<String>,
    private val fragment: SectionBalanceTestFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        list.forEach { listItem ->
            fragment.TabletTextListItem("\u2022\t\t$listItem")
        }
    }
}
