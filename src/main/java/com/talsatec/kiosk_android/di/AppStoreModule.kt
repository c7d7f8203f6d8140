/*
 * Dagger module that binds each store interface to its concrete class, so code that injects the
 * interface receives that implementation. Being abstract @Binds methods, these need no body, and
 * Dagger builds each store through its own injectable constructor.
 */
package com.talsatec.kiosk_android.di

import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.feature.forms.data.network.FormsStore
import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.feature.forms.data.network.IMedicalExaminerStore
import com.talsatec.feature.forms.data.network.MedicalExaminerStore
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypesStore
import com.talsatec.kiosk_android.medicalforms.data.IAssessmentTypesStore
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@ExcludeFromJacocoGeneratedReport
@Module
abstract class AppStoreModule {
    @Binds
    @Singleton
    abstract fun bindFormsStore(store: FormsStore): IFormsStore

    @Binds
    @Singleton
    abstract fun bindMedicalExaminerStore(store: MedicalExaminerStore): IMedicalExaminerStore

    @Binds
    @Singleton
    abstract fun bindAssessmentTypesStore(store: AssessmentTypesStore): IAssessmentTypesStore
}
