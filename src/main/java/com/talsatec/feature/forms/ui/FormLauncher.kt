package com.talsatec.feature.forms.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.ui.activity.FormHostActivity
import com.talsatec.feature.forms.ui.fragment.ReentryDialogFragment
import com.talsatec.feature.forms.ui.model.FormHostArgs
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Opens a form for an athlete. When answers of an earlier visit are stored, it first asks
 * whether to resume or start again. The result of the form comes back to
 * [formLauncherResultLauncher].
 */
class FormLauncher @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val formDatabaseController: FormDatabaseController,
    private val sectionStateMappingManager: SectionStateMappingManager,
    private val overviewMappingManager: OverviewMappingManager,
) {
    /**
     * Call from a main-thread coroutine: only the database read switches to the dispatcher, and
     * the dialog and launcher calls after it run on the caller's context.
     */
    suspend fun launch(
        context: FragmentActivity,
        formHostArgs: FormHostArgs,
        formLauncherResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // The form is fetched afresh on each opening, so a changed template is noticed.
        overviewMappingManager.clearFormCache()
        // Both caches are cleared before the stored-answers check, so a form opened after another
        // one starts with no leftover mapped state.
        sectionStateMappingManager.clear()
        // Any stored field for the key counts as an earlier visit; an empty list opens the form
        // directly.
        val hasStoredAnswers = withContext(dispatcher) {
            formDatabaseController.formFieldDao().getFields(formHostArgs.formKey).isNotEmpty()
        }
        // The same launch action serves both branches; the dialog is handed it so it can open the
        // form after the user chooses.
        val launchFormHost = {
            formLauncherResultLauncher.launch(
                Intent(context, FormHostActivity::class.java).putExtras(FormHostActivity.launchBundle(formHostArgs))
            )
        }
        if (hasStoredAnswers) {
            ReentryDialogFragment.showInstance(context.supportFragmentManager, formHostArgs, launchFormHost)
        } else {
            launchFormHost()
        }
    }
}
