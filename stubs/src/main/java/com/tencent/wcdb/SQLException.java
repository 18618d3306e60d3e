/*
 * Stand-in for WCDB's com.tencent.wcdb.SQLException. The database stand-in rethrows android's
 * SQLException as this one, so the project's catches of it see the errors.
 */
package com.tencent.wcdb;

public class SQLException extends RuntimeException {

    public SQLException() {
    }

    public SQLException(String error) {
        super(error);
    }

    public SQLException(String error, Throwable cause) {
        super(error, cause);
    }
}
