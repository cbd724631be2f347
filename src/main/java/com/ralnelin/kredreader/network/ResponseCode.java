/*
 * Result codes as int constants, with the values of HTTP 200, 500, 401 and 429.
 */
package com.ralnelin.kredreader.network;

public class ResponseCode {

    public static final int SUCCESS = 200;

    public static final int ERROR = 500;

    public static final int PERMISSION_DENIED = 401;

    public static final int HIGH_OPERATION = 429;

}
