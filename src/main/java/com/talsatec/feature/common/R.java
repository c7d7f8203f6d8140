package com.talsatec.feature.common;

public final class R {
  private R() {
  }
}
