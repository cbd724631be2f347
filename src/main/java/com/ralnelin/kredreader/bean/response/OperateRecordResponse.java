/*
 * Holds one operation record: a long time from operate_time and a string type from operate_type,
 * both read-only.
 */
package com.ralnelin.kredreader.bean.response;

import com.google.gson.annotations.SerializedName;

public class OperateRecordResponse {

    @SerializedName("operate_time")
    private long operateTime;

    @SerializedName("operate_type")
    private String operateType;

    public long getOperateTime() {
        return operateTime;
    }

    public String getOperateType() {
        return operateType;
    }
}
