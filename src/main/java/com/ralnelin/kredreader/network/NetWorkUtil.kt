/*
 * Wraps the app's account and sharing HTTP calls as asynchronous Retrofit requests made through
 * APIManager's services, each reporting back with a toast, an EventBus post or a RequestListener
 * callback. Each function builds its request from its arguments plus stored values and device
 * details, enqueues it, and branches on the HTTP status, sometimes also on the body's own code.
 * login stores the returned authorization under LOGIN_TOKEN, which logout, getQiNiuUploadKey and
 * cancelQiNiuShare read back and send, so those calls depend on a prior successful login. logout
 * clears that token again.
 */
package com.ralnelin.kredreader.network

import android.content.Context
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.bean.response.AccountLoginRequest
import com.ralnelin.kredreader.bean.response.QiNiuDownloadRequest
import com.ralnelin.kredreader.bean.response.QnCancelRequest
import com.ralnelin.kredreader.util.CommonUtils
import com.ralnelin.kredreader.util.DeviceInfoUtil
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.SPUtils
import com.luck.picture.lib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

object NetWorkUtil {

    /**
     * Requests a code for the account; only the HTTP SUCCESS status produces any feedback, namely
     * the server's message as a toast and a GET_CODE_SUCCESS event for whatever subscribes to it.
     */
    fun getCode(context: Context, account: String, numberType: String, authType: String) {
        val map: MutableMap<String, Any> = HashMap<String, Any>()
        map["app_id"] = "rma";
        map["account_number"] = account
        map["number_type"] = numberType
        map["auth_type"] = authType

        APIManager.getInstance().userAuthService.getCode(map)
            .enqueue(object : Callback<BaseCallModel<Map<String, Any>>> {
                override fun onResponse(
                    call: Call<BaseCallModel<Map<String, Any>>>,
                    response: Response<BaseCallModel<Map<String, Any>>>
                ) {
                    // In Retrofit the body is set only for successful responses, so the non-null
                    // assertion on the next line relies on this status check passing first.
                    if (response.code() == ResponseCode.SUCCESS) {
                        ToastUtils.showToast(context, response.body()!!.msg)
                        EventBus.getDefault().post(MessageEvent(MessageEvent.GET_CODE_SUCCESS))
                    }
                }

                override fun onFailure(call: Call<BaseCallModel<Map<String, Any>>>, t: Throwable) {
                }

            })
    }


    /**
     * Combines the caller's account, code and number type with the stored device id and device
     * details, then on success persists the authorization and tells the listener.
     */
    fun login(
        context: Context,
        account: String,
        code: String,
        numberType: Int,
        listener: RequestListener
    ) {

        val accountLoginRequest = AccountLoginRequest()
        accountLoginRequest.app_id = "rma"
        accountLoginRequest.account_number = account
        accountLoginRequest.code = code
        accountLoginRequest.number_type = numberType
        accountLoginRequest.device_id = SPUtils("OAID", "").getSharePreferences("OAID", "")
        accountLoginRequest.platform = 1
        accountLoginRequest.model = DeviceInfoUtil.getDeviceName()
        accountLoginRequest.device_name = DeviceInfoUtil.getBrand()
        // The version name is appended after a fixed prefix, so a version name of 2.1.0 gives
        // "Android-2.1.0".
        accountLoginRequest.system = "Android-" + CommonUtils.getVersionName(context)

        APIManager.getInstance().userAuthService.postAccountLogin(accountLoginRequest)
            .enqueue(object : Callback<BaseCallModel<Map<String, Any>>> {
                override fun onResponse(
                    call: Call<BaseCallModel<Map<String, Any>>>,
                    response: Response<BaseCallModel<Map<String, Any>>>
                ) {
                    if (response.code() == ResponseCode.SUCCESS) {
                        // Only the exact body code 20001 counts as a login; any other code still
                        // shows the server message below but neither stores a token nor calls
                        // loginSuccess.
                        if (response.body()!!.code == 20001) {
                            // A local delegated property, so the assignment on the next line goes
                            // through SPUtils under the LOGIN_TOKEN key that the other calls here
                            // read back.
                            var authorization by SPUtils("LOGIN_TOKEN", "")
                            // The casts throw if data is not a map or if authorization is absent
                            // or not a string.
                            authorization = (response.body()!!.data as Map<*, *>)["authorization"] as String
                            listener.loginSuccess()
                        }
                        ToastUtils.showToast(context, response.body()!!.msg)
                    }
                }

                override fun onFailure(call: Call<BaseCallModel<Map<String, Any>>>, t: Throwable) {
                }

            })
    }

    /**
     * Sends the stored token and, on success, writes empty strings to both LOGIN_TOKEN and
     * LOGIN_ACCOUNT.
     */
    fun logout(context: Context) {
        val token = SPUtils("LOGIN_TOKEN", "").getSharePreferences("LOGIN_TOKEN", "")
        APIManager.getInstance().userAuthService.logOut(token)
            .enqueue(object : Callback<BaseCallModel<Map<String, Any>>> {
                override fun onResponse(
                    call: Call<BaseCallModel<Map<String, Any>>>,
                    response: Response<BaseCallModel<Map<String, Any>>>
                ) {
                    when (response.code()) {
                        ResponseCode.SUCCESS -> {
                            var token by SPUtils("LOGIN_TOKEN", "")
                            var account by SPUtils("LOGIN_ACCOUNT", "")
                            token = ""
                            account = ""
                            ToastUtils.showToast(context, response.body()!!.msg)
                        }
                        // For these statuses the server text is read from errorBody, since body is
                        // not populated for unsuccessful responses; statuses outside this list and
                        // SUCCESS give no feedback.
                        300, ResponseCode.HIGH_OPERATION, ResponseCode.ERROR -> {
                            ToastUtils.showToast(context, response.errorBody()!!.string())
                        }
                    }

                }

                override fun onFailure(call: Call<BaseCallModel<Map<String, Any>>>, t: Throwable) {
                }

            })
    }

    /**
     * Asks for upload details for one file name and passes the returned upload token, domain and
     * object key to getUploadKey.
     */
    fun getQiNiuUploadKey(
        context: Context,
        fileName: String,
        listener: RequestListener
    ) {
        val token = SPUtils("LOGIN_TOKEN", "").getSharePreferences("LOGIN_TOKEN", "")
        APIManager.getInstance().shareService.getQiNiuUploadKey(
            token, mapOf("file_name" to fileName)
        ).enqueue(object : Callback<BaseCallModel<Map<String, Any>>> {
            override fun onResponse(
                call: Call<BaseCallModel<Map<String, Any>>>,
                response: Response<BaseCallModel<Map<String, Any>>>
            ) {
                when (response.code()) {
                    // Success needs both the HTTP status and a body code in 20000..29999: a body
                    // code of 20001 reaches the listener, while 40001 only shows the message.
                    ResponseCode.SUCCESS -> if (response.body()!!.code in 20000..29999) {
                        val resultToken = (response.body()!!.data as Map<*, *>)["uploadToken"] as String
                        val resultUrl = (response.body()!!.data as Map<*, *>)["domain_name"] as String
                        val objKey = (response.body()!!.data as Map<*, *>)["obj_key"] as String
                        listener.getUploadKey(resultToken, resultUrl, objKey)
                    } else {
                        ToastUtils.showToast(context, response.body()!!.msg)
                    }
                    // A literal 300 status is routed to needLogin instead of a toast.
                    300 -> {
                        listener.needLogin()
                    }
                    ResponseCode.HIGH_OPERATION, ResponseCode.ERROR -> {
                        ToastUtils.showToast(context, response.errorBody()!!.string())
                    }
                }

            }

            override fun onFailure(call: Call<BaseCallModel<Map<String, Any>>>, t: Throwable) {
            }

        })
    }

    /**
     * Sends the list of keys wrapped in QnCancelRequest and calls cancelSuccess on the HTTP
     * SUCCESS status, without checking the body code.
     */
    fun cancelQiNiuShare(
        context: Context,
        keyList: ArrayList<String>,
        requestListener: RequestListener
    ) {
        // A delegated val, so the stored token is read when it is used in the call below.
        val token by SPUtils("LOGIN_TOKEN", "")
        val request = QnCancelRequest(keyList)
        APIManager.getInstance().shareService.cancelQiNiuShare(token, request)
            .enqueue(object : Callback<BaseCallModel<Map<String, Any>>> {
                override fun onResponse(
                    call: Call<BaseCallModel<Map<String, Any>>>,
                    response: Response<BaseCallModel<Map<String, Any>>>
                ) {
                    // Logs the raw status code at error level before branching.
                    MyLogUtils.e(response.code().toString())
                    when (response.code()) {
                        ResponseCode.SUCCESS -> {
                            requestListener.cancelSuccess()
                        }
                        300, ResponseCode.HIGH_OPERATION, ResponseCode.ERROR -> {
                            ToastUtils.showToast(context, response.errorBody()!!.string())
                        }
                    }
                }

                override fun onFailure(call: Call<BaseCallModel<Map<String, Any>>>, t: Throwable) {
                }

            })
    }

    /**
     * Unlike the upload and cancel calls this sends no login token; it identifies the device with
     * the same fields login sends and hands the private download URL to requestOnResult.
     */
    fun getQiNiuDownloadKey(
        context: Context,
        url: String,
        listener: RequestListener
    ) {
        val request = QiNiuDownloadRequest()
        request.download_url = url
        request.device_id = SPUtils("OAID", "").getSharePreferences("OAID", "")
        request.platform = 1
        request.model = DeviceInfoUtil.getDeviceName()
        request.device_name = DeviceInfoUtil.getBrand()
        request.system = "Android-" + CommonUtils.getVersionName(context)
        APIManager.getInstance().shareService.getQiNiuDownloadKey(request)
            .enqueue(object : Callback<BaseCallModel<Map<String, Any>>> {
                override fun onResponse(
                    call: Call<BaseCallModel<Map<String, Any>>>,
                    response: Response<BaseCallModel<Map<String, Any>>>
                ) {
                    // The && short-circuits, so the body is dereferenced only after the status
                    // check passes.
                    if (response.code() == ResponseCode.SUCCESS && response.body()!!.code in 20000..29999) {
                        val resultUrl = (
                                response.body()!!.data as Map<*, *>)["private_download_url"] as String
                        listener.requestOnResult(resultUrl)
                    }
                }

                override fun onFailure(call: Call<BaseCallModel<Map<String, Any>>>, t: Throwable) {
                }

            })
    }


    /**
     * Every callback has an empty default body, so an implementation overrides only the ones for
     * the calls it makes, such as getUploadKey and needLogin for getQiNiuUploadKey.
     */
    interface RequestListener {
        fun requestOnResult(result: String) {}
        fun getUploadKey(token: String, uri: String, objKey: String) {}
        fun loginSuccess() {}
        fun cancelSuccess() {}
        /**
         * The annotation only changes how Java callers see this signature; the default body throws
         * nothing.
         */
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun needLogin(){}
    }
}
