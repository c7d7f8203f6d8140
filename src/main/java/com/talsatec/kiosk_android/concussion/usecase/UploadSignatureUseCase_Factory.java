/*
 * Builds UploadSignatureUseCase objects from a coroutine dispatcher and an
 * UploadAttachmentUseCase. get() pulls one of each from the stored providers and passes them to
 * newInstance, which calls the constructor. Nothing is cached here, so every get() returns a new
 * use case, though the dependencies it receives may be shared if their providers are scoped.
 */
package com.talsatec.kiosk_android.concussion.usecase;

import com.talsatec.feature.forms.usecase.UploadAttachmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadSignatureUseCase_Factory implements Factory<UploadSignatureUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider;

  public UploadSignatureUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.uploadAttachmentUseCaseProvider = uploadAttachmentUseCaseProvider;
  }

  @Override
  public UploadSignatureUseCase get() {
    return newInstance(dispatcherProvider.get(), uploadAttachmentUseCaseProvider.get());
  }

  public static UploadSignatureUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider) {
    return new UploadSignatureUseCase_Factory(dispatcherProvider, uploadAttachmentUseCaseProvider);
  }

  /**
   * Lets callers build the use case without providers when the dispatcher and attachment use case
   * are already at hand.
   */
  public static UploadSignatureUseCase newInstance(CoroutineDispatcher dispatcher,
      UploadAttachmentUseCase uploadAttachmentUseCase) {
    return new UploadSignatureUseCase(dispatcher, uploadAttachmentUseCase);
  }
}
