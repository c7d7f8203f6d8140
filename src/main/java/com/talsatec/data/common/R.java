package com.talsatec.data.common;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int grey_300 = 2131099821;
  }
}
