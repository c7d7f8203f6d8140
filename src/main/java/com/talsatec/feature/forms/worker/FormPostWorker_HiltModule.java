/*
 * Binds the worker's assisted factory into a map of worker factories in the singleton component,
 * keyed by the worker's fully qualified class name, so Hilt's worker factory can build
 * FormPostWorker when WorkManager requests that class.
 */
package com.talsatec.feature.forms.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FormPostWorker.class
)
public interface FormPostWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.talsatec.feature.forms.worker.FormPostWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FormPostWorker_AssistedFactory factory);
}
