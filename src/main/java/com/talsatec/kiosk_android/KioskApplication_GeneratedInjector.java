/*
 * Declares a single inject method for KioskApplication, which SingletonC in
 * KioskApplication_HiltComponents implements.
 */
package com.talsatec.kiosk_android;

public interface KioskApplication_GeneratedInjector {
  void injectKioskApplication(KioskApplication kioskApplication);
}
