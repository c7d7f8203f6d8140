package com.talsatec.feature.forms.worker

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.talsatec.feature.forms.FormsTestGraph
import com.talsatec.feature.forms.FormsTestGraph.Companion.ATHLETE_ID
import com.talsatec.feature.forms.FormsTestGraph.Companion.EXAMINER_ID
import com.talsatec.feature.forms.FormsTestGraph.Companion.MATCH_INJURY_FORM_ID
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.usecase.FormPostWorkerUseCase
import com.talsatec.stubs.backend.BackendStandIn
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormPostWorkerTest {

    /**
     * Started when the test instance is made; the graph below talks to it.
     */
    private val backend = BackendStandIn().start()
    private val graph = FormsTestGraph(backend, "forms-worker-test")
    private val workManager: WorkManager by lazy {
        // The platform names the app's process after its package; Robolectric leaves the name unset once the
        // manifest holds application meta-data, and WorkManager then takes this for a secondary process.
        graph.application.applicationInfo.processName = graph.application.packageName
        WorkManager.initialize(
            graph.application,
            Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
                // The class name is ignored: every worker made here is a FormPostWorker wired to
                // the test graph's database and post use case.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                    FormPostWorker(appContext, workerParameters, graph.formDatabaseController, graph.postFormAndAttachmentsUseCase, Dispatchers.IO)
            }).build()
        )
        WorkManager.getInstance(graph.application)
    }
    /**
     * Lazy, so WorkManager is set up only when the first post is enqueued.
     */
    private val formPostWorkerUseCase by lazy { FormPostWorkerUseCase(Dispatchers.IO, workManager) }

    @Test
    fun postIsRetriedWhenOfflineFailsWhenRejectedAndDropsTheAnswersWhenSent() {
        // An athlete id one past ATHLETE_ID. The test expects the backend to reject this post,
        // which ends the work as FAILED rather than queuing a retry.
        val rejectedKey = FormKey(MATCH_INJURY_FORM_ID, ATHLETE_ID + 1, EXAMINER_ID)
        assertEquals(WorkInfo.State.FAILED, awaitFinished(onIo { formPostWorkerUseCase(rejectedKey, 0L) }).state)

        val formKey = FormKey(MATCH_INJURY_FORM_ID, ATHLETE_ID, EXAMINER_ID)
        val section = onIo { graph.getSectionUseCase(formKey, "match_details") }
        // Stores a severity answer, so the post has a field to send.
        onIo { graph.saveFormAnswersUseCase(formKey, section.mutateStateValue("severity", 2).elements) }
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(onIo { formPostWorkerUseCase(formKey, 0L) }).state)
        // Once the post succeeded, no fields remain stored for this key.
        assertTrue(onIo { graph.formDatabaseController.formFieldDao().getFields(formKey) }.isEmpty())

        onIo { graph.saveFormAnswersUseCase(formKey, section.mutateStateValue("severity", 4).elements) }
        // With the backend gone, the next post cannot reach it.
        backend.shutdown()
        val offline = awaitFinished(onIo { formPostWorkerUseCase(formKey, 0L) })
        // ENQUEUED after one attempt means the worker asked to be retried. awaitFinished returns
        // at that point, without waiting for the retry.
        assertEquals(WorkInfo.State.ENQUEUED to 1, offline.state to offline.runAttemptCount)
        // The unsent answer stays stored for the retry.
        assertEquals(1, onIo { graph.formDatabaseController.formFieldDao().getFields(formKey) }.size)
    }

    /**
     * Robolectric's connectivity service tells no one about its network, so the work's network
     * constraint is told here that the device is online.
     */
    private fun reportConnected() {
        val connectivityManager = graph.application.getSystemService(ConnectivityManager::class.java)!!
        // With no active network there is nothing to report, and the constraint keeps waiting.
        val network = connectivityManager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        }
        shadowOf(connectivityManager).setNetworkCapabilities(network, capabilities)
        // Each registered callback hears that the network is available and has these capabilities.
        shadowOf(connectivityManager).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }

    /**
     * Blocks the calling thread until the block completes, and returns its result.
     */
    private fun <T> onIo(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Waits until the work has run once: finished, or queued again for a retry.
     */
    private fun awaitFinished(id: UUID): WorkInfo {
        // At most 500 rounds with a 20 ms sleep each, about ten seconds plus the idling time.
        repeat(500) {
            reportConnected()
            // Runs pending main-looper tasks, which WorkManager posts there, so the work can move
            // on.
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(id).get()
            // ENQUEUED with no attempts yet means the work has not run; after an attempt it means
            // a retry was scheduled.
            if (info != null && (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) return info
            Thread.sleep(20)
        }
        fail("work did not run: " + workManager.getWorkInfoById(id).get())
        // fail always throws; this line only gives the function its WorkInfo return type.
        error("unreachable")
    }
}
