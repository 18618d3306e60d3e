package com.elnovio.groupsdklib;

/**
 * this class should never be instantiated.
 */
public final class R {
    private R() {
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131689544;
    }


}
