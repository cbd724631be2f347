/*
 * Holds an order string and a transaction id, both read-only; Gson fills originalTransactionId
 * from the JSON key original_transaction_id.
 */
package com.ralnelin.kredreader.bean.response;

import com.google.gson.annotations.SerializedName;

public class AliPaySigningResponse {
    private String orderStr;
    @SerializedName("original_transaction_id")
    private String originalTransactionId;

    public String getOrderStr() {
        return orderStr;
    }

    public String getOriginalTransactionId() {
        return originalTransactionId;
    }
}
