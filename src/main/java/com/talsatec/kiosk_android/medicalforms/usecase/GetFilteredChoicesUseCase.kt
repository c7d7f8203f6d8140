/*
 * Returns the choices whose label contains the given text, ignoring case, or returns all choices
 * unchanged when the text is empty.
 */
package com.talsatec.kiosk_android.medicalforms.usecase

import com.talsatec.views.templateui.model.Choice
import javax.inject.Inject

class GetFilteredChoicesUseCase @Inject constructor() {
    operator fun invoke(choices: List<Choice>, game: String): List<Choice> {
        return when {
            game.isNotEmpty() -> choices.filter { it.label.contains(game, ignoreCase = true) }
            else -> choices
        }
    }
}
