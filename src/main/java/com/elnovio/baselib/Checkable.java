/*
 * Single-method contract for objects that report a checked state.
 */
package com.elnovio.baselib;

public interface Checkable {
    boolean checked();
}
