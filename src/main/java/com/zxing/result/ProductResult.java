/*
 * Copies the product ID and its normalized form out of a ZXing product parse result once, at
 * construction, so both values stay fixed afterwards.
 */
package com.zxing.result;

import com.google.zxing.client.result.ProductParsedResult;

public class ProductResult extends Result {

  private final String productID;
  private final String normalizedProductID;

  public ProductResult(ProductParsedResult parsedResult){
    productID = parsedResult.getProductID();
    normalizedProductID = parsedResult.getNormalizedProductID();
  }

  public String getProductID() {
    return productID;
  }

  public String getNormalizedProductID() {
    return normalizedProductID;
  }
}
