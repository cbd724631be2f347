package com.ralnelin.kredreader.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Membership details mapped from snake_case JSON keys; the expiry time is a long while the
 * creation time is kept as a String, and each field has a getter.
 */
public class MembershipBean {
    @SerializedName("member_create_time")
    private String memberCreateTime;

    @SerializedName("max_quota")
    private int maxQuota;

    @SerializedName("member_expire_time")
    private long memberExpireTime;

    @SerializedName("member_level")
    private int memberLevel;

    @SerializedName("member_status")
    private int memberStatus;

    /**
     * This list is public, and getProductInfoList returns the same reference, so changes made
     * through either are shared.
     */
    @SerializedName("product_info_lst")
    public List<ProductInfoBean> productInfoList;

    /**
     * The flag comes from is_old_vip and is read with isOldVip().
     */
    @SerializedName("is_old_vip")
    private boolean isOldVip;

    public int getMaxQuota() {
        return maxQuota;
    }

    public String getMemberCreateTime() {
        return memberCreateTime;
    }

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public boolean isOldVip() {
        return isOldVip;
    }

    public List<ProductInfoBean> getProductInfoList() {
        return productInfoList;
    }
}
