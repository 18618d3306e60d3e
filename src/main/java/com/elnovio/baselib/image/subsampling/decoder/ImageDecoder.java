/*
 * Contract for decoding the image at a Uri into one Bitmap.
 */
package com.elnovio.baselib.image.subsampling.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {
  Bitmap decode(Context context, Uri uri) throws Exception;
}
