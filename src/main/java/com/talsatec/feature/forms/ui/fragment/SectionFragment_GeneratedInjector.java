package com.talsatec.feature.forms.ui.fragment;

/**
 * The component implements this so SectionFragment can be injected through a cast.
 */
public interface SectionFragment_GeneratedInjector {
  /**
   * Called from the base class's inject(), once per fragment instance.
   */
  void injectSectionFragment(SectionFragment sectionFragment);
}
