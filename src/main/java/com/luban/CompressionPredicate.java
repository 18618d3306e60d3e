package com.luban;

/**
 * Decides per path whether Luban compresses it; false hands the file back unchanged.
 */
public interface CompressionPredicate extends com.dravivan.luban.CompressionPredicate {
}
