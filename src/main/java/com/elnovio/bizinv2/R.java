package com.elnovio.bizinv2;

final public class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131689544;

        private string() {
        }
    }
}
