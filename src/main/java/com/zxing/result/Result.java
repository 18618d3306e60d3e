/*
 * Empty package-private base that makes each result holder here Serializable.
 */
package com.zxing.result;

import java.io.Serializable;

class Result implements Serializable {
}
