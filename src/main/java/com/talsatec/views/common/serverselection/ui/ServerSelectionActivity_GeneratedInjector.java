package com.talsatec.views.common.serverselection.ui;

/**
 * The component implements this so ServerSelectionActivity can be injected through a cast.
 */
public interface ServerSelectionActivity_GeneratedInjector {
  /**
   * inject() casts the component to this interface and calls this.
   */
  void injectServerSelectionActivity(ServerSelectionActivity serverSelectionActivity);
}
