package com.dravivan.luban;

/**
 * Whether a source path is to be compressed at all; a path it refuses comes back unchanged.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
