/*
 * Holds a single public quota value, readable directly or through getQuota.
 */
package com.ralnelin.kredreader.bean.response;

public class ProductInfoBean {

    public int getQuota() {
        return quota;
    }

    public int quota;
}
