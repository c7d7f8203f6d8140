/*
 * Hosts the two-factor code entry screen in Compose, forwarding user input to the view model and
 * rendering its state. State flows from the view model into the composable, and each callback
 * becomes a view model call. A separate effect stream, collected only while started, ends the
 * activity with an OK result and a flag extra once the code validates. Screen-view analytics fire
 * on each resume.
 */
package com.talsatec.views.login.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.login.state.TwoFactorCodeEffect
import com.talsatec.views.login.ui.compose.TwoFactorCodeCallbacks
import com.talsatec.views.login.ui.compose.TwoFactorCodeScreenComposable
import com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class TwoFactorCodeActivity : Hilt_TwoFactorCodeActivity() {

    /**
     * Scoped to this activity, so the same instance survives configuration changes while the
     * activity and its composition are recreated.
     */
    private val viewModel: TwoFactorCodeViewModel by viewModels()

    companion object {
        // Extra key for the boolean set to true in the OK result, which tells the caller that
        // validation passed.
        const val ARG_TWO_FACTOR_CODE_VALIDATED = "arg_two_factor_code_validated"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObservers()
        setContent {
            KitmanTheme {
                val state by viewModel.twoFactorCodeState.collectAsStateWithLifecycle()

                TwoFactorCodeScreenComposable(
                    state = state,
                    callbacks = TwoFactorCodeCallbacks(
                        onBackClicked = { finish() },
                        onCodeChanged = { value ->
                            viewModel.mfaCodeChanged(value)
                        },
                        onModeChanged = { mode ->
                            viewModel.mfaModeChanged(mode)
                        },
                        onDismissSnackbar = { viewModel.dismissSnackbar() },
                        onVerifyClicked = { code -> viewModel.validateTwoFactorCode(code) }
                    )
                )
            }
        }
    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so
            // effects are only handled while visible; collectLatest cancels an unfinished handler
            // when a newer effect arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.twoFactorCodeEffect.collectLatest { handleTwoFactorCodeEffect(it) }
            }
        }
    }

    private fun handleTwoFactorCodeEffect(effect: TwoFactorCodeEffect) {
        when (effect) {
            TwoFactorCodeEffect.CodeValidated -> {
                val intent = Intent().apply {
                    putExtra(ARG_TWO_FACTOR_CODE_VALIDATED, true)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the background, so the view event can be
        // sent more than once per activity instance.
        viewModel.mfaScreenViewedAnalytics()
    }
}
