/*
 * Account data holder: membership is a public field, while nickname and headimgurl are private
 * with getters only.
 */
package com.ralnelin.kredreader.bean.response;

public class AccountInfoResponse {
    public MembershipBean membership;
    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
