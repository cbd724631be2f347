/*
 * Holds the lower-case header name constant "authorization" for shared use.
 */
package com.ralnelin.kredreader.bean.response;

public class HeaderResponse {
    public static final String AUTHORIZATION = "authorization";
}
