/*
 * Holds four parameterless composable lambdas. Each one renders
 * MedicalExaminerListScreenComposable with a fixed state and two empty callbacks, so the screen
 * can be drawn without live data. The first three pass Error. The last builds sample examiners and
 * passes Complete.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState
import com.talsatec.kiosk_android.common.utils.ComposeUtils

object ComposableSingletonsMedicalExaminerListScreenComposableKt {
  @JvmField
  internal val lambda_1: @Composable () -> Unit = {
    MedicalExaminerListScreenComposable(
      MedicalExaminerListState.Error,
      {},
      {}
    )
  }

  @JvmField
  internal val lambda_2: @Composable () -> Unit = {
    MedicalExaminerListScreenComposable(
      MedicalExaminerListState.Error,
      {},
      {}
    )
  }

  @JvmField
  internal val lambda_3: @Composable () -> Unit = {
    MedicalExaminerListScreenComposable(
      MedicalExaminerListState.Error,
      {},
      {}
    )
  }

  @JvmField
  internal val lambda_4: @Composable () -> Unit = {
    val medicalExaminers = List(5) {
      // List(5) runs this block with indices 0 to 4, so the last names go from "Jones 0" to "Jones
      // 4" and each entry is distinct.
      ComposeUtils.createMedicalExaminer(firstName = "David", lastName = "Jones $it")
    }

    MedicalExaminerListScreenComposable(
      MedicalExaminerListState.Complete(medicalExaminers),
      {},
      {}
    )
  }
}
