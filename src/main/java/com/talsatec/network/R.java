package com.talsatec.network;

public final class R {
    private R() {
    }

    public static final class string {
        public static int oauth_redirect_scheme = 2131953061;

        private string() {
        }
    }
}
