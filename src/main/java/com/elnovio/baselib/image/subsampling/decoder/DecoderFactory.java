package com.elnovio.baselib.image.subsampling.decoder;

/**
 * A factory for decoder instances, such as {@link ImageDecoder} or {@link ImageRegionDecoder},
 * created by {@link #make()}.
 *
 */
public interface DecoderFactory<T> {
  /**
   * Returns a decoder and may throw the reflective instantiation exceptions declared here.
   */
  T make() throws IllegalAccessException, InstantiationException;
}
