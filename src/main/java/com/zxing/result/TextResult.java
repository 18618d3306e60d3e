/*
 * Stores the decoded text and its language, both read once from a ZXing text parse result in the
 * constructor.
 */
package com.zxing.result;

import com.google.zxing.client.result.TextParsedResult;

public class TextResult extends Result {

  private final String text;
  private final String language;

  public TextResult(TextParsedResult parsedResult){
    text = parsedResult.getText();
    language = parsedResult.getLanguage();
  }

  public String getText() {
    return text;
  }

  public String getLanguage() {
    return language;
  }
}
