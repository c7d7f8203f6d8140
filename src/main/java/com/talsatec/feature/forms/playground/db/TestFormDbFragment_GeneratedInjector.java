package com.talsatec.feature.forms.playground.db;

/**
 * The component implements this so TestFormDbFragment can be injected through a cast.
 */
public interface TestFormDbFragment_GeneratedInjector {
  void injectTestFormDbFragment(TestFormDbFragment testFormDbFragment);
}
