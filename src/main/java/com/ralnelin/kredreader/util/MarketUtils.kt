/*
 * Opens the store page for an app. The store is picked by the ROM checks in getBrandName; if none
 * matches, a fallback store package is used when it is installed, and otherwise a fixed website
 * opens in the browser. startMarket(context, packageName) is the entry point: it reads Build.BRAND
 * and maps the ROM to a store package. It then hands off to openMarket, which sends an ACTION_VIEW
 * intent for that store. At each level, ActivityNotFoundException and other exceptions are logged
 * and answered with startOfficialWebsite. launchAppDetail is a separate path with no website
 * fallback.
 */
package com.ralnelin.kredreader.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import java.util.Locale

open class MarketUtils {

    companion object {
        private var tools: MarketUtils? = null
        private const val schemaUrl = "market://details?id="
        /**
         * Creates the shared instance on the first call and returns that same instance on every
         * later call.
         */
        fun getTools(): MarketUtils {
            if (tools == null) {
                tools = MarketUtils()
            }
            return tools!!
        }
    }

    object PACKAGE_NAME {
        const val XIAOMI_PACKAGE_NAME = "com.xiaomi.market"
        const val HUAWEI_PACKAGE_NAME = "com.huawei.appmarket"
        const val OPPO_PACKAGE_NAME = "com.heytap.market"
        const val VIVO_PACKAGE_NAME = "com.bbk.appstore"
        const val HONOR_PACKAGE_NAME = "com.hihonor.appmarket"
        const val TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader"
    }
    object BRAND {
        const val XIAOMI_BRAND: String = "XIAOMI"
        const val ONE_PLUS_BRAND: String = "ONEPLUS"
        const val HUAWEI_BRAND: String = "HUAWEI"
        const val HONOR_BRAND: String = "HONOR"
        const val OPPO_BRAND: String = "OPPO"
        const val VIVO_BRAND: String = "VIVO"
    }
    /**
     * Opens the store page for the calling app itself; the Boolean result is dropped.
     */
    fun startMarket(mContext: Context) {
        val packageName = mContext.packageName
        startMarket(mContext, packageName)
    }

    /**
     * Returns true when a store or the website was launched on the normal path. Returns false when
     * the brand is empty or an exception reached these handlers, though the website is still
     * opened in those cases.
     */
    fun startMarket(mContext: Context, packageName: String): Boolean {
        try {
            var marketName = getDeviceBrand()
            marketName = marketName.uppercase(Locale.getDefault())
            // Only an empty brand stops the flow here; any non-empty value goes on to the ROM
            // checks.
            if (TextUtils.isEmpty(marketName)) {
                MyLogUtils.e("MarketUtils", "没有读取到手机厂商~~")
                startOfficialWebsite(mContext)
                return false
            }
            // An empty string means that no ROM check matched.
            val brandName = getBrandName(marketName)
            if ("" != brandName) {
                startMarket(mContext, packageName, brandName)
                return true
            }
            // With no matching ROM, the fallback store is used only if its package is installed.
            if (isCheckBaiduOrYYB(mContext, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                startMarket(mContext, packageName, PACKAGE_NAME.TENCENT_PACKAGE_NAME)
                return true
            }
            startOfficialWebsite(mContext)

            return true
        } catch (e: ActivityNotFoundException) {
            MyLogUtils.e("MarketUtils", "要跳转的应用市场不存在!")
            startOfficialWebsite(mContext)
        } catch (e: Exception) {
            MyLogUtils.e("MarketUtils", "其他错误：" + e.message)
            startOfficialWebsite(mContext)
        }

        return false
    }

    /**
     * Runs openMarket under the same two handlers, so a failure that escapes it still ends in
     * startOfficialWebsite.
     */
    fun startMarket(mContext: Context, packageName: String, marketPackageName: String?) {

        try {
            openMarket(mContext, packageName, marketPackageName)
        } catch (e: ActivityNotFoundException) {
            MyLogUtils.e("MarketUtils", "要跳转的应用市场不存在!")
            startOfficialWebsite(mContext)
        } catch (e: Exception) {
            MyLogUtils.e("MarketUtils", "其他错误：" + e.message)
            startOfficialWebsite(mContext)
        }
    }


    /**
     * This is the last resort for every error path and hands the fixed site to whatever app
     * handles ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not an
     * Activity.
     */
    fun startOfficialWebsite(mContext: Context) {
        val intent = Intent()
        val uri = Uri.parse("https://reader-vendor.example/")
        intent.data = uri
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext.startActivity(intent)
    }


    private fun openMarket(mContext: Context, packageName: String, marketPackageName: String?) {
        try {
            val intent = Intent()
            val uri: Uri
            if (marketPackageName == PACKAGE_NAME.XIAOMI_PACKAGE_NAME) {
                uri = Uri.parse("https://app.mi.com/details?id=$packageName")
            } else {
                uri = Uri.parse("$schemaUrl$packageName")
                intent.setPackage(marketPackageName)
            }
            intent.data = uri
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            MyLogUtils.e("MarketUtils", "要跳转的应用市场不存在!")
            startOfficialWebsite(mContext)
        } catch (e: Exception) {
            MyLogUtils.e("MarketUtils", "其他错误：" + e.message)
            startOfficialWebsite(mContext)
        }

    }

    private fun isCheckBaiduOrYYB(mContext: Context, packageName: String): Boolean {
        return isInstalled(packageName, mContext)
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; that leaves
     * info null and yields false. An empty name returns false without any lookup.
     */
    private fun isInstalled(packageName: String, mContext: Context): Boolean {
        if ("" == packageName || packageName.isEmpty()) {
            return false
        }
        var info: PackageInfo? = null
        try {
            info = mContext.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return if (info == null) false else true
    }

    /**
     * The checks run in this order and the first match wins, so a device passing several checks
     * gets the earliest store.
     */
    private fun getBrandName(brand: String): String {
        if (RomUtil.isMiui()) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME
        } else if (RomUtil.isEmui()) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME
        } else if (RomUtil.isHONOR()) {
            return PACKAGE_NAME.HONOR_PACKAGE_NAME
        } else if (RomUtil.isOppo()) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME
        } else if (RomUtil.isVivo()) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME
        } else {
            return ""
        }
    }


    private fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * An empty appPkg returns at once. An empty or null marketPkg leaves the store choice to the
     * system. Any failure is only printed, and no website is opened.
     */
    fun launchAppDetail(context: Context, appPkg: String, marketPkg: String?) {
        try {
            if (TextUtils.isEmpty(appPkg)) return

            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
