/*
 * Builds PlayerConfirmationDialogViewModel objects from an injected linked-injuries use case plus
 * per-player values given at call time. The provider is stored and only asked for the use case
 * when get runs. The player id, avatar URL, name, position and linked-injury flag pass straight
 * through to the view model constructor.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import com.talsatec.kiosk_android.medicalforms.usecase.GetLinkedInjuriesUseCase;

import javax.inject.Provider;

public final class PlayerConfirmationDialogViewModel_Factory {
  /**
   * Read once per get call rather than at construction, so the use case is resolved lazily.
   */
  private final Provider<GetLinkedInjuriesUseCase> getLinkedInjuriesUseCaseProvider;

  public PlayerConfirmationDialogViewModel_Factory(
      Provider<GetLinkedInjuriesUseCase> getLinkedInjuriesUseCaseProvider) {
    this.getLinkedInjuriesUseCaseProvider = getLinkedInjuriesUseCaseProvider;
  }

  /**
   * Forwards the runtime arguments unchanged and in the same order to newInstance.
   */
  public PlayerConfirmationDialogViewModel get(int playerId, String playerAvatarUrl,
      String playerFullName, String playerPosition, boolean linkedInjuryRequired) {
    return newInstance(getLinkedInjuriesUseCaseProvider.get(), playerId, playerAvatarUrl, playerFullName, playerPosition, linkedInjuryRequired);
  }

  public static PlayerConfirmationDialogViewModel_Factory create(
      Provider<GetLinkedInjuriesUseCase> getLinkedInjuriesUseCaseProvider) {
    return new PlayerConfirmationDialogViewModel_Factory(getLinkedInjuriesUseCaseProvider);
  }

  /**
   * Needs no provider, and get delegates here, so both paths construct the view model the same
   * way.
   */
  public static PlayerConfirmationDialogViewModel newInstance(
      GetLinkedInjuriesUseCase getLinkedInjuriesUseCase, int playerId, String playerAvatarUrl,
      String playerFullName, String playerPosition, boolean linkedInjuryRequired) {
    return new PlayerConfirmationDialogViewModel(getLinkedInjuriesUseCase, playerId, playerAvatarUrl, playerFullName, playerPosition, linkedInjuryRequired);
  }
}
