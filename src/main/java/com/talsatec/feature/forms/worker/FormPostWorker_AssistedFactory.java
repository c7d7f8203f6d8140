/*
 * Hilt assisted factory that creates FormPostWorker from the context and worker parameters
 * supplied at creation.
 */
package com.talsatec.feature.forms.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FormPostWorker_AssistedFactory extends WorkerAssistedFactory<FormPostWorker> {
}
