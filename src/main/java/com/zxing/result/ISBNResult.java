/*
 * Captures the ISBN string from a ZXing ISBN parse result into a serializable holder that cannot
 * change afterwards.
 */
package com.zxing.result;

import com.google.zxing.client.result.ISBNParsedResult;

public class ISBNResult extends Result {

  private final String isbn;

  public ISBNResult(ISBNParsedResult parsedResult){
    isbn = parsedResult.getISBN();
  }

  public String getISBN() {
    return isbn;
  }
}
