/*
 * Builds DocumentsStore objects for Dagger from three dependencies: a coroutine dispatcher, the
 * TsoDocumentsApi and a DeleteAllInternalBinFilesUseCase. The factory stores one Provider per
 * dependency. get() resolves all three and passes them by position to newInstance, which calls the
 * constructor. The constructor, create(), newInstance() and get() all use the same parameter
 * order, so a change to the store's constructor parameters has to be mirrored in all of them.
 */
package com.talsatec.network.store.documents;

import com.talsatec.network.api.TsoDocumentsApi;
import com.talsatec.network.usecase.DeleteAllInternalBinFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DocumentsStore_Factory implements Factory<DocumentsStore> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TsoDocumentsApi> tsoDocumentsApiProvider;

  private final Provider<DeleteAllInternalBinFilesUseCase> deleteAllInternalBinFilesUseCaseProvider;

  public DocumentsStore_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TsoDocumentsApi> tsoDocumentsApiProvider,
      Provider<DeleteAllInternalBinFilesUseCase> deleteAllInternalBinFilesUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.tsoDocumentsApiProvider = tsoDocumentsApiProvider;
    this.deleteAllInternalBinFilesUseCaseProvider = deleteAllInternalBinFilesUseCaseProvider;
  }

  @Override
  public DocumentsStore get() {
    // The arguments are evaluated left to right: dispatcher, then API, then use case. If one
    // Provider throws, no store is made and the later Providers are not called.
    return newInstance(dispatcherProvider.get(), tsoDocumentsApiProvider.get(), deleteAllInternalBinFilesUseCaseProvider.get());
  }

  public static DocumentsStore_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TsoDocumentsApi> tsoDocumentsApiProvider,
      Provider<DeleteAllInternalBinFilesUseCase> deleteAllInternalBinFilesUseCaseProvider) {
    return new DocumentsStore_Factory(dispatcherProvider, tsoDocumentsApiProvider, deleteAllInternalBinFilesUseCaseProvider);
  }

  public static DocumentsStore newInstance(CoroutineDispatcher dispatcher,
      TsoDocumentsApi tsoDocumentsApi, DeleteAllInternalBinFilesUseCase deleteAllInternalBinFilesUseCase) {
    return new DocumentsStore(dispatcher, tsoDocumentsApi, deleteAllInternalBinFilesUseCase);
  }
}
