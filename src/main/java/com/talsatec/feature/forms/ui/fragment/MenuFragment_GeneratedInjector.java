package com.talsatec.feature.forms.ui.fragment;

/**
 * The component implements this so MenuFragment can be injected through a cast.
 */
public interface MenuFragment_GeneratedInjector {
  /**
   * Called from the base class's inject(), once per fragment instance.
   */
  void injectMenuFragment(MenuFragment menuFragment);
}
