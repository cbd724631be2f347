/*
 * Opens a WeChat customer service chat through the WeChat OpenSDK. It creates an API handle and
 * sends the request only if the installed WeChat reports a high enough support level. Otherwise it
 * does nothing and gives the caller no feedback.
 */
package com.ralnelin.kredreader.util

import android.content.Context

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatUtil {


    companion object{
        fun openWeChat(context: Context?){
            var iwxapi = WXAPIFactory.createWXAPI(context, "")
            // 客服会话所需的最低微信SDK版本
            if (iwxapi.wxAppSupportAPI >= 671090490) {
                // The request carries the corporate ID and the chat URL together; WeChat opens
                // that conversation.
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "";//企业ID
                req.url="https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                iwxapi.sendReq(req)
            }
        }
    }
}
