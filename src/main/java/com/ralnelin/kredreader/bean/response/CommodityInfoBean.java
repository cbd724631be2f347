/*
 * Product entry whose productId and productPrice come from the JSON keys product_id and
 * product_price; quota, platform and memberLevel keep their field names as keys.
 */
package com.ralnelin.kredreader.bean.response;

import com.google.gson.annotations.SerializedName;

public class CommodityInfoBean {

    @SerializedName("product_id")
    private String productId;

    private int quota;
    @SerializedName("product_price")
    private float productPrice;
    private int platform;
    private int memberLevel;

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getProductId() {
        return productId;
    }

    public int getQuota() {
        return quota;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * memberLevel alone has a setter, so it can be changed after parsing.
     */
    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }
}
