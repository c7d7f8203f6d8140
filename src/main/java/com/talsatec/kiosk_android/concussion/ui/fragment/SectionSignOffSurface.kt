/*
 * Wraps the sign-off content in a Material surface, which supplies the themed background and
 * content colour.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

class SectionSignOffSurface(private val fragment: SectionSignOffFragment) {

    @Composable
    fun Content() {
        Surface {
            SectionSignOffContent(fragment).Content()
        }
    }
}
