/*
 * Declares an empty final class in this package; it has no members.
 */
package com.talsatec.kiosk_android;

public final class KioskApplication_ComponentTreeDeps {}
