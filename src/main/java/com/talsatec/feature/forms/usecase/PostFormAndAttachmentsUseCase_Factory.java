/*
 * Produces PostFormAndAttachmentsUseCase objects from five dependencies: a dispatcher, a form post
 * helper, the forms store, and two other use cases, one for presigned attachment uploads and one
 * for plain attachment uploads. The constructor or create keeps five providers. get asks each
 * provider for a value and passes the values, in declaration order, to newInstance, which builds
 * the use case.
 */
package com.talsatec.feature.forms.usecase;

import com.talsatec.feature.forms.data.network.IFormsStore;
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostFormAndAttachmentsUseCase_Factory implements Factory<PostFormAndAttachmentsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FormPostHelper> formPostHelperProvider;

  private final Provider<IFormsStore> formsStoreProvider;

  /**
   * The two upload use cases also arrive through providers, so their own dependencies are resolved
   * only when get is called, not when this object is built.
   */
  private final Provider<UploadPresignedAttachmentUseCase> uploadPresignedAttachmentUseCaseProvider;

  private final Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider;

  public PostFormAndAttachmentsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FormPostHelper> formPostHelperProvider,
      Provider<IFormsStore> formsStoreProvider,
      Provider<UploadPresignedAttachmentUseCase> uploadPresignedAttachmentUseCaseProvider,
      Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.formPostHelperProvider = formPostHelperProvider;
    this.formsStoreProvider = formsStoreProvider;
    this.uploadPresignedAttachmentUseCaseProvider = uploadPresignedAttachmentUseCaseProvider;
    this.uploadAttachmentUseCaseProvider = uploadAttachmentUseCaseProvider;
  }

  @Override
  public PostFormAndAttachmentsUseCase get() {
    // All five providers are read on every call, in the order dispatcher, helper, store, presigned
    // upload, plain upload, and no provider is read twice.
    return newInstance(dispatcherProvider.get(), formPostHelperProvider.get(), formsStoreProvider.get(), uploadPresignedAttachmentUseCaseProvider.get(), uploadAttachmentUseCaseProvider.get());
  }

  public static PostFormAndAttachmentsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FormPostHelper> formPostHelperProvider, Provider<IFormsStore> formsStoreProvider,
      Provider<UploadPresignedAttachmentUseCase> uploadPresignedAttachmentUseCaseProvider,
      Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider) {
    return new PostFormAndAttachmentsUseCase_Factory(dispatcherProvider, formPostHelperProvider, formsStoreProvider, uploadPresignedAttachmentUseCaseProvider, uploadAttachmentUseCaseProvider);
  }

  /**
   * Callers that already hold the five values can skip the providers and call this directly.
   */
  public static PostFormAndAttachmentsUseCase newInstance(CoroutineDispatcher dispatcher,
      FormPostHelper formPostHelper, IFormsStore formsStore,
      UploadPresignedAttachmentUseCase uploadPresignedAttachmentUseCase,
      UploadAttachmentUseCase uploadAttachmentUseCase) {
    return new PostFormAndAttachmentsUseCase(dispatcher, formPostHelper, formsStore, uploadPresignedAttachmentUseCase, uploadAttachmentUseCase);
  }
}
