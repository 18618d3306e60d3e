/*
 * Empty marker interface; it declares nothing for implementers to provide.
 */
package com.elnovio.baselib.utils;

public interface FinishTop {
}
