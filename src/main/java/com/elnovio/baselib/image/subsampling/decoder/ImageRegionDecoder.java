package com.elnovio.baselib.image.subsampling.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for classes that decode regions of an image.
 *
 */
public interface ImageRegionDecoder {

  /**
   * Opens the image at uri for region decoding and returns a Point; failures propagate.
   */
  Point init(Context context, Uri uri) throws Exception;

  /**
   * Decodes only the area sRect, subsampled by sampleSize.
   */
  Bitmap decodeRegion(Rect sRect, int sampleSize);

  boolean isReady();

  void recycle();
}
