/*
 * Content constants: one read-status flag and the page size.
 */
package com.elnovio.contentsdklib.constant;

public interface ArticalConstant {

    public interface ReadStatus {
        public int READED = 0X01 ;

    }

    int ONE_PAGE_DATA_COUNT = 10;
}
