package com.talsatec.views.common.serverselection.ui;

/**
 * The component implements this so ServerSelectionFragment can be injected through a cast.
 */
public interface ServerSelectionFragment_GeneratedInjector {
  void injectServerSelectionFragment(ServerSelectionFragment serverSelectionFragment);
}
