/*
 * Wraps results in a ReturnData envelope and serialises it with fastjson, so success and failure
 * share one JSON shape; plain fastjson serialise and parse calls sit alongside.
 */
package com.ralnelin.kredreader.httpserver.util;

import com.alibaba.fastjson.JSON;
import com.ralnelin.kredreader.httpserver.model.ReturnData;
import com.ralnelin.kredreader.network.ResponseCode;

import java.lang.reflect.Type;

/**
 * JSON字符串工具类
 */
public class JsonUtils {
    /**
     * 按照自定义SUCCESS_JSON格式封装json
     *
     * @param data
     * @return
     */
    public static String successfulJson(Object data) {
        ReturnData returnData = new ReturnData();
        returnData.setSuccess(true);
        // A success envelope always carries ResponseCode.SUCCESS (200) and leaves the error
        // message unset.
        returnData.setErrorCode(ResponseCode.SUCCESS);
        returnData.setData(data);
        return JSON.toJSONString(returnData);
    }

    public static String failedJson(int errorCode, String errorMsg) {
        // A failure envelope holds only the false flag, the caller's code and the message, with no
        // data.
        ReturnData returnData = new ReturnData();
        returnData.setSuccess(false);
        returnData.setErrorCode(errorCode);
        returnData.setErrorMsg(errorMsg);
        return JSON.toJSONString(returnData);
    }

    /**
     * to json
     *
     * @param data
     * @return
     */
    public static String toJsonString(Object data) {
        return JSON.toJSONString(data);
    }

    /**
     * The caller's Type decides what fastjson builds, and it must match T because the result comes
     * back unchecked as T.
     */
    public static <T> T parseJson(String json, Type typeOfT) {
        return JSON.parseObject(json, typeOfT);
    }
}
