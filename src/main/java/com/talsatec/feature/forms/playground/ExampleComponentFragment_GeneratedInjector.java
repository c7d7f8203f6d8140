package com.talsatec.feature.forms.playground;

/**
 * The component implements this so ExampleComponentFragment can be injected through a cast.
 */
public interface ExampleComponentFragment_GeneratedInjector {
  /**
   * Called from inject() in Hilt_ExampleComponentFragment, which lets it run once per instance.
   */
  void injectExampleComponentFragment(ExampleComponentFragment exampleComponentFragment);
}
