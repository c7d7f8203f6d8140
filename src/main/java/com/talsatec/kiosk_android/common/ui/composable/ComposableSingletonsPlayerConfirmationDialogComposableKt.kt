/*
 * Holds four parameterless composable lambdas, one for each dialog state: LinkedInjuries.Loading,
 * LinkedInjuries.Complete with sample injuries, Handover and RedFlag. Each one passes four empty
 * callbacks to PlayerConfirmationDialogComposable, so any action in the dialog does nothing.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.PlayerConfirmationState
import com.talsatec.kiosk_android.common.utils.ComposeUtils

object ComposableSingletonsPlayerConfirmationDialogComposableKt {
  @JvmField
  internal val lambda_1: @Composable () -> Unit = {
    PlayerConfirmationDialogComposable(
      PlayerConfirmationState.LinkedInjuries.Loading,
      {},
      {},
      {},
      {}
    )
  }

  @JvmField
  internal val lambda_2: @Composable () -> Unit = {
    val linkedInjuries = List(5) {
      // The index is not passed, so the five entries differ only if createLinkedInjury makes them
      // differ.
      ComposeUtils.createLinkedInjury()
    }

    PlayerConfirmationDialogComposable(
      PlayerConfirmationState.LinkedInjuries.Complete(
        "https://test.image.com",
        "David Jones",
        "Goalkeeper",
        linkedInjuries
      ),
      {},
      {},
      {},
      {}
    )
  }

  /**
   * Handover gets the same image URL, name and position as the Complete sample but no injury list.
   */
  @JvmField
  internal val lambda_3: @Composable () -> Unit = {
    PlayerConfirmationDialogComposable(
      PlayerConfirmationState.Handover(
        "https://test.image.com",
        "David Jones",
        "Goalkeeper"
      ),
      {},
      {},
      {},
      {}
    )
  }

  @JvmField
  internal val lambda_4: @Composable () -> Unit = {
    PlayerConfirmationDialogComposable(
      PlayerConfirmationState.RedFlag,
      {},
      {},
      {},
      {}
    )
  }
}
