/*
 * Two-state signal telling a screen to show or hide loading.
 */
package com.talsatec.views.templateui.state

sealed interface LoadingState {
    data object Show : LoadingState
    data object Hide : LoadingState
}
