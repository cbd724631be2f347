/*
 * Holds one read-only remainder string, returned unchanged by getRemainder.
 */
package com.ralnelin.kredreader.bean.response;

public class UnBindResponse {
    private String remainder;

    public String getRemainder() {
        return remainder;
    }
}
