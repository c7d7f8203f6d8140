/*
 * Declares the single entry point through which Hilt injects GamesFragment.
 */
package com.talsatec.kiosk_android.games.ui.fragment;

public interface GamesFragment_GeneratedInjector {
  void injectGamesFragment(GamesFragment gamesFragment);
}
