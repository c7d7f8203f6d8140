package com.talsatec.feature.forms.ui.activity;

/**
 * The component implements this so FormHostActivity can be injected through a cast.
 */
public interface FormHostActivity_GeneratedInjector {
  void injectFormHostActivity(FormHostActivity formHostActivity);
}
