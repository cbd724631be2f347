/*
 * Stateless helpers in a companion object: content-URI size lookup, date formatting, icon tinting,
 * network type, a process-name and signer check that schedules a delayed exit, and app-store
 * detection and launch. The store path runs getVendor, which maps the detected ROM to a Vendor
 * carrying a store package. getMarketID then falls back to one fixed package if it is installed,
 * and launchAppDetail opens a market URI pinned to the chosen package.
 */
package com.ralnelin.kredreader.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import com.ralnelin.kredreader.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class CommonUtils {

    companion object {
        /**
         * UHCASV uses this both as the expected process name and as the package whose signing
         * certificates it reads.
         */
        val packageName = "com.ralnelin.kredreader"
        /**
         * get Uri File size
         *
         * @return 文件大小，查询不到为0，出错为-1
         */
        fun uriGetFileSize( context: Context, uri: Uri?): Long {
            // Stays 0 when the provider returns no row or a null SIZE; a null uri fails at !! and,
            // like any provider error, is caught and becomes -1.
            var fileSize: Long = 0
            try {
                context.contentResolver.query(uri!!, null, null, null, null)
                    .use { cursor ->
                        if (cursor == null || !cursor.moveToFirst()) {
                            return 0
                        }
                        val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (cursor.isNull(index)) {
                            return 0
                        }
                        fileSize = cursor.getLong(index)
                    }
            } catch (e: Exception) {
                fileSize = -1
            }
            return fileSize
        }

        fun formatDate(creation: Long): String{
            // creation is epoch milliseconds, formatted in the device's default time zone; for
            // example 0 gives 1970-01-01 when that zone is UTC.
            val format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(Date(creation))
        }

        fun setImageViewIconGray(imageView: ImageView) {
            // SRC_IN keeps the icon's alpha shape and paints every visible pixel gray;
            // setImageViewIconRecover undoes it by clearing the filter.
            imageView.colorFilter = PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
        }

        fun setImageViewIconRecover(imageView: ImageView) {
            imageView.colorFilter = null
        }

        //判断字符串是否是0
        fun isZeroString(str: String): Boolean {
            // An empty string has no character to reject, so it returns true; "000" gives true and
            // "010" gives false.
            for (c in str) {
                if (c != '0') {
                    return false
                }
            }
            return true
        }

        //检查网络
        fun getNetworkAvailableType(context: Context): Int {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            val networkIsConnect =
                activeNetwork != null && activeNetwork.isAvailable
            //有网络时，WiFi已连接返回0，否则返回1
            if (!networkIsConnect) {
                // No active network, or one reporting unavailable, yields 2 before Wi-Fi is
                // checked.
                return 2
            } else {
                val wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                // A missing Wi-Fi NetworkInfo counts as disconnected, since null != true.
                if (wifiNetworkInfo?.isConnectedOrConnecting != true) {
                    return 1
                }
            }
            return 0
        }

        //校验进程名和签名，不匹配则延时退出
        fun UHCASV(context: Context) {
            // Two checks run in order and each mismatch calls UHCASVSE, so both failing schedules
            // two exit timers. Only NameNotFoundException is swallowed; anything else, such as a
            // null signingInfo at !!, reaches the caller.
            try {
                val `val` = PackageManagerUtil.getAppProcessName(context)
                if (`val`.equals(packageName, ignoreCase = true).not()) {
                    UHCASVSE()
                }
                val packageInfo = App.getInstance().packageManager
                    .getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                val signatures = packageInfo.signingInfo!!.apkContentsSigners
                // Only the first signer is compared, by its hashCode against a fixed constant; an
                // empty signer array skips this check.
                if (signatures.size != 0 && signatures[0].hashCode() != -726335298) {
                    UHCASVSE()
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }

        /***
         * Exit the application
         */
        fun UHCASVSE() {
            // The exit is not immediate: the task runs on the Timer's own thread after 2000 to
            // 2999 ms, since nextInt(1000) yields 0 to 999.
            val exit = object : TimerTask() {
                override fun run() {
                    System.exit(0) // 退出程序，杀进程，此方法可接受一个整型参数，
                }
            }

            val timer = Timer()
            timer.schedule(exit, (Random().nextInt(1000) + 2000).toLong())
        }


        fun clearCache(context: Context) {
            //清除Glide图片缓存
            GlideCacheUtil.clearImageAllCache(context)
            //清除三方插件缓存
            GlideCacheUtil.deleteFolderFile(FileUtils.getShareDir(context), true)
        }

        /**
         * 屏幕高度
         *
         * @param context 上下文
         * @return 屏幕高度（像素）
         */
        fun getScreenHeight(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metric = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metric)
            return metric.heightPixels
        }

        fun getVersionName(context: Context): String {
            var versionName = ""
            // Returns the empty string when the package lookup fails; a null versionName is not
            // covered by the catch and throws from !!.
            try {
                //获取软件版本号
                val pm =
                    context.applicationContext.packageManager //获取包管理器
                val packInfo = pm.getPackageInfo(context.packageName, 0) //获取包信息
                versionName = packInfo.versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }


        /**
         * 获取已安装商店的ID，如果没有查询到，则查询腾讯应用商店是否存在，有则返回传腾讯应用商店
         */
        fun getMarketID(context: Context): String? {
            // The vendor's store wins. Only when it is null or empty and isAppExist reports the
            // fallback package is that package returned; otherwise the result can be null.
            var id: String? = getVendor().store
            if (TextUtils.isEmpty(id) && FileUtils.isAppExist(context, "com.tencent.android.qqdownloader")) {
                id = "com.tencent.android.qqdownloader"
            }
            return id
        }

        /**
         * 判断手机厂商
         */
        fun getVendor(): Vendor {
            // Checks run in this order and the first match wins. The last three brands get a null
            // configName, and an unmatched ROM gets null majorName and store, so channelName falls
            // back to the ROM name.
            return if (RomUtil.isMiui()) {
                Vendor("mi", RomUtil.name.toString(), "com.xiaomi.market", "mi")
            } else if (RomUtil.isEmui()) {
                Vendor("hw", RomUtil.name.toString(), "com.huawei.appmarket", "hw")
            } else if (RomUtil.isOppo()) {
                Vendor("op", RomUtil.name.toString(), "com.oppo.market", "op")
            } else if (RomUtil.isVivo()) {
                Vendor("vv", RomUtil.name.toString(), "com.bbk.appstore", "vv")
            } else if (RomUtil.isSAMSUNG()) {
                Vendor("samsung", RomUtil.name.toString(), "com.sec.android.app.samsungapps", null)
            } else if (RomUtil.is360()) {
                Vendor("360", RomUtil.name.toString(), "com.qihoo.appstore", null)
            } else if (RomUtil.isFlyme()) {
                Vendor("meizu", RomUtil.name.toString(), "com.meizu.mstore", null)
            } else {
                Vendor(null, RomUtil.name.toString(), null, null)
            }
        }

        /**
         * 检测是否安装相关商店 包名
         */
        fun isApkInstalled(context: Context, packageName: String?): Boolean {
            if (packageName == null) {
                return false
            }
            var packageInfo: ApplicationInfo?
            try {
                // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept; a
                // failed lookup maps to false.
                packageInfo = context.packageManager
                    .getApplicationInfo(
                        packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES
                    )
            } catch (e: PackageManager.NameNotFoundException) {
                packageInfo = null
            }
            return packageInfo != null
        }

        /**
         * 跳转到应用商店
         *
         * @param marketPkg 应用市场包名
         */
        fun launchAppDetail(context: Context, appPkg: String, marketPkg: String?) {
            try {
                // An empty appPkg returns before any intent is built. An empty marketPkg leaves
                // the intent unpinned, so any app handling market URIs may resolve it, and
                // NEW_TASK lets a non-Activity context start it.
                if (TextUtils.isEmpty(appPkg)) return
                val uri = Uri.parse("market://details?id=$appPkg")
                val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                if (!TextUtils.isEmpty(marketPkg)) {
                    intent.setPackage(marketPkg)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        class Vendor (var majorName: String?, var rom: String, var store: String?, var configName: String?) {

            /**
             * Returns majorName unless it is null or empty, then rom.
             */
            fun channelName(): String {
                return if (majorName == null || majorName!!
                        .isEmpty()
                ) this.rom else majorName!!
            }
        }

        /**
         * Unlike launchAppDetail, this adds no NEW_TASK flag and catches nothing, so a failure to
         * start the activity propagates to the caller.
         */
        fun contactUs(context: Context){
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data =  Uri.parse(Constants.WX_CO_URL)
            context.startActivity(intent)
        }

    }


}
