package com.talsatec.feature.forms.ui.fragment;

/**
 * The component implements this so ReentryDialogFragment can be injected through a cast.
 */
public interface ReentryDialogFragment_GeneratedInjector {
  /**
   * Called from the base class's inject(), once per fragment instance.
   */
  void injectReentryDialogFragment(ReentryDialogFragment reentryDialogFragment);
}
