package com.ralnelin.kredreader.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Locale

object RecommendAppUtil {

    /**
     * 打开某个包名的应用详情
     * @param context Context
     * @param appPkg String
     */
    fun startEvaluate(context: Context, appPkg: String) {
        // 语言为中文时优先使用国内应用市场
        val language = context.resources.configuration.locale.language
        // Matches language codes ending in "zh", such as "zh"; any other language skips the local
        // market lookup.
        if (language.lowercase(Locale.getDefault()).endsWith("zh")) {
            val markID = CommonUtils.getMarketID(context)
            if (CommonUtils.isApkInstalled(context, markID)) {
                CommonUtils.launchAppDetail(context, appPkg, markID)
            } else if (markID != null && markID == "com.oppo.market") {
                if (CommonUtils.isApkInstalled(context, "com.heytap.market")) {
                    CommonUtils.launchAppDetail(context, appPkg, "com.heytap.market")
                } else {
                    val uri = Uri.parse("market://details?id=$appPkg")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
                }
            } else {
                val uri = Uri.parse("market://details?id=$appPkg")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
            }
        } else {
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
        }
    }
}
