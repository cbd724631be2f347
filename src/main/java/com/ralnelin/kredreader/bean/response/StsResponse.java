/*
 * Holds four private strings, AccessKeyId, AccessKeySecret, SecurityToken and Expiration, each
 * returned as is by its getter; Expiration is kept as text, not parsed.
 */
package com.ralnelin.kredreader.bean.response;

public class StsResponse {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }
}
