/*
 * Builds GetAllInternalBinFilesUseCase objects from a provider of an Android Context and a
 * provider of DocumentsFileProviderInfo. The constructor or create stores both providers. The get
 * method resolves the context first, then the info, and passes both to newInstance. The result is
 * the dependency that DeleteAllInternalBinFilesUseCase_Factory requests.
 */
package com.talsatec.network.usecase;

import android.content.Context;

import com.talsatec.network.model.DocumentsFileProviderInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllInternalBinFilesUseCase_Factory implements Factory<GetAllInternalBinFilesUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DocumentsFileProviderInfo> documentsFileProviderInfoProvider;

  public GetAllInternalBinFilesUseCase_Factory(Provider<Context> contextProvider,
      Provider<DocumentsFileProviderInfo> documentsFileProviderInfoProvider) {
    this.contextProvider = contextProvider;
    this.documentsFileProviderInfoProvider = documentsFileProviderInfoProvider;
  }

  @Override
  public GetAllInternalBinFilesUseCase get() {
    // Both providers are asked again on each call, so whether two use cases share a Context or
    // info object depends only on what the providers return.
    return newInstance(contextProvider.get(), documentsFileProviderInfoProvider.get());
  }

  public static GetAllInternalBinFilesUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<DocumentsFileProviderInfo> documentsFileProviderInfoProvider) {
    return new GetAllInternalBinFilesUseCase_Factory(contextProvider, documentsFileProviderInfoProvider);
  }

  public static GetAllInternalBinFilesUseCase newInstance(Context context,
      DocumentsFileProviderInfo documentsFileProviderInfo) {
    return new GetAllInternalBinFilesUseCase(context, documentsFileProviderInfo);
  }
}
