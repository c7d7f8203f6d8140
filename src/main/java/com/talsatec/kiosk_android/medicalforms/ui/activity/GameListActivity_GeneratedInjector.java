/*
 * Declares the method a component uses to fill in a GameListActivity's injected fields.
 */
package com.talsatec.kiosk_android.medicalforms.ui.activity;

public interface GameListActivity_GeneratedInjector {
  void injectGameListActivity(GameListActivity gameListActivity);
}
