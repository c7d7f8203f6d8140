/*
 * Implemented by the Hilt component to inject dependencies into an EntryActivity.
 */
package com.talsatec.kiosk_android.entry;

public interface EntryActivity_GeneratedInjector {
  void injectEntryActivity(EntryActivity entryActivity);
}
