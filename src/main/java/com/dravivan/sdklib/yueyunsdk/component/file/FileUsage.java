package com.dravivan.sdklib.yueyunsdk.component.file;

/**
 * Usage numbers of FileParam.usage (default 1); the code uses the numbers themselves.
 */
public interface FileUsage {
}
