/*
 * Keeps the URI and title taken from a ZXing URI parse result, fixed at construction and exposed
 * through getters.
 */
package com.zxing.result;

import com.google.zxing.client.result.URIParsedResult;

public class URIResult extends Result {

  private final String uri;
  private final String title;

  public URIResult(URIParsedResult parsedResult){
    uri = parsedResult.getURI();
    title = parsedResult.getTitle();
  }

  public String getUri() {
    return uri;
  }

  public String getTitle() {
    return title;
  }
}
