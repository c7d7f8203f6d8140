package com.talsatec.feature.forms.viewmodel.menu

import androidx.annotation.StringRes

/**
 * The menu could not be shown; the message goes to the screen named by [action].
 */
sealed class MenuEffect {
    /**
     * Carries no snackbar type, unlike the section and form host effects.
     */
    data class Error(
        val action: String,
        @StringRes val errorResId: Int,
    ) : MenuEffect()
}
