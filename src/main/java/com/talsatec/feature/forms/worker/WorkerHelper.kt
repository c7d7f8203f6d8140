package com.talsatec.feature.forms.worker

import androidx.work.WorkManager

/**
 * Housekeeping of the form post work.
 */
class WorkerHelper(
    private val workManager: WorkManager,
) {
    /**
     * Cancels every form post still queued or running from an earlier run of the app; the
     * answers of those forms stay stored, so they can be resumed and sent again.
     */
    fun cancelAllWorkLegacy() {
        workManager.cancelAllWorkByTag(FormPostWorker.WORK_TAG_FORMS_POST)
    }

    /**
     * Forgets finished work, so it is no longer reported to observers of the form post tag.
     */
    fun pruneFinishedWork() {
        // Prunes every finished work of the app, not only form posts.
        workManager.pruneWork()
    }
}
