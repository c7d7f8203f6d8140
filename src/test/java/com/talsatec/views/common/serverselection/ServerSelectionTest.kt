/*
 * Checks server and environment picking on Robolectric. ServerSelectionViewModel is built from the
 * real save and get environment use cases over the application context. A picked environment can
 * therefore be read back by a fresh get use case. The shared view model is checked for two things:
 * it publishes a changed server in its live data, and it emits a select-server effect that carries
 * that server when a change is requested.
 */
package com.talsatec.views.common.serverselection

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.talsatec.network.model.Environment
import com.talsatec.views.common.serverselection.usecase.GetSelectedEnvironmentTypeUseCase
import com.talsatec.views.common.serverselection.usecase.SaveSelectedEnvironmentTypeUseCase
import com.talsatec.views.common.serverselection.viewmodel.ServerSelectionViewModel
import com.talsatec.views.login.state.ServerSelectionEffect
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSelectionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The only servers these tests accept. The first one is the expected fallback when the current
     * server is not in the list.
     */
    private val servers = listOf("e3b4", "u7s8")

    private fun viewModel(isDebuggable: Boolean, currentServer: String) = ServerSelectionViewModel(
        SaveSelectedEnvironmentTypeUseCase(context),
        GetSelectedEnvironmentTypeUseCase(context),
        isDebuggable,
        currentServer,
        servers,
    )

    @Test
    fun onlyListedServersCanBePickedAndEnvironmentsOnlyInDebuggableBuilds() {
        // A release build whose current server is not in servers.
        val release = viewModel(isDebuggable = false, currentServer = "unknown")
        assertEquals("an unknown current server falls back to the first", "e3b4", release.selectedServer())
        release.onServerSelected("u7s8")
        // A name that is not in servers is expected to be ignored, so u7s8 stays selected.
        release.onServerSelected("not-a-server")
        assertEquals("u7s8", release.selectedServer())
        // A build that is not debuggable is expected to offer no environments and to select none.
        assertTrue(release.stateFlow.value.environments.isEmpty())
        assertNull(release.stateFlow.value.selectedEnvironment)

        val debug = viewModel(isDebuggable = true, currentServer = "u7s8")
        // Picking an environment is expected to save it and to show it in the state. A new
        // GetSelectedEnvironmentTypeUseCase over the same context returns the saved value.
        debug.onEnvironmentSelected(Environment.STAGING)
        assertEquals(Environment.STAGING, GetSelectedEnvironmentTypeUseCase(context)())
        assertEquals(Environment.STAGING, debug.stateFlow.value.selectedEnvironment)
    }

    @Test
    fun changeServerAsksForTheCurrentServerAndAChangeIsPublished() {
        val shared = ServerSelectionSharedViewModel("e3b4", servers)
        shared.onServerChanged("u7s8")
        assertEquals("u7s8", shared.currentServerLiveData.value)

        // The collector starts undispatched on the main dispatcher before the click. It is
        // therefore already collecting when the click below emits the effect.
        val effect = CoroutineScope(Dispatchers.Main.immediate).async(start = CoroutineStart.UNDISPATCHED) {
            shared.serverSelectionEffectFlow.first()
        }
        shared.onChangeServerClick()
        // Runs the queued main looper work so the collector can resume and finish. getCompleted
        // throws if the deferred is not done yet.
        shadowOf(Looper.getMainLooper()).idle()
        // The effect carries the server set by onServerChanged, not the one the shared view model
        // was built with, plus the full list.
        assertEquals(ServerSelectionEffect.SelectServer("u7s8", servers), effect.getCompleted())
    }
}
