/*
 * Builds DeleteAllInternalBinFilesUseCase objects from a provider of
 * GetAllInternalBinFilesUseCase. That use case has its own factory in this document, which needs a
 * Context and a DocumentsFileProviderInfo. Each get call resolves the stored provider once and
 * passes the result to newInstance.
 */
package com.talsatec.network.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAllInternalBinFilesUseCase_Factory implements Factory<DeleteAllInternalBinFilesUseCase> {
  private final Provider<GetAllInternalBinFilesUseCase> getAllInternalBinFilesUseCaseProvider;

  public DeleteAllInternalBinFilesUseCase_Factory(
      Provider<GetAllInternalBinFilesUseCase> getAllInternalBinFilesUseCaseProvider) {
    this.getAllInternalBinFilesUseCaseProvider = getAllInternalBinFilesUseCaseProvider;
  }

  @Override
  public DeleteAllInternalBinFilesUseCase get() {
    return newInstance(getAllInternalBinFilesUseCaseProvider.get());
  }

  public static DeleteAllInternalBinFilesUseCase_Factory create(
      Provider<GetAllInternalBinFilesUseCase> getAllInternalBinFilesUseCaseProvider) {
    return new DeleteAllInternalBinFilesUseCase_Factory(getAllInternalBinFilesUseCaseProvider);
  }

  /**
   * Callers that already hold the dependency can build the use case here directly, without going
   * through a Provider.
   */
  public static DeleteAllInternalBinFilesUseCase newInstance(
      GetAllInternalBinFilesUseCase getAllInternalBinFilesUseCase) {
    return new DeleteAllInternalBinFilesUseCase(getAllInternalBinFilesUseCase);
  }
}
