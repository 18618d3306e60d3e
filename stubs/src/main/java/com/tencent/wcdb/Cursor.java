/*
 * Stand-in for WCDB's com.tencent.wcdb.Cursor (Tencent WCDB for Android, whose native code cannot run on
 * a JVM host). Same shape as in WCDB: the android Cursor interface under WCDB's name.
 */
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
