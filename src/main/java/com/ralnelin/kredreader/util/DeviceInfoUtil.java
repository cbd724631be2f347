/*
 * Gathers device strings: an identifier stored under the OAID preference key, a brand with all
 * whitespace removed, and a readable device name built from manufacturer and model.
 */
package com.ralnelin.kredreader.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.UUID;

/**
 * 获取手机信息的工具类
 */
public class DeviceInfoUtil {
    public static void getOaid(Context context) {
        // The identifier arrives asynchronously in the UMConfigure callback and is only written to
        // preferences, never returned, so callers must read the OAID key later. The fallback order
        // is a usable OAID, then the general device id, then a random UUID, so every branch writes
        // the key.
        UMConfigure.getOaid(context, oaid -> {
            SPUtils<String> spUtils = new SPUtils<String>("OAID", "");
            String oldOaid = spUtils.getSharePreferences("OAID", "");

            if (!TextUtils.isEmpty(oaid) && !CommonUtils.Companion.isZeroString(oaid)) {
                spUtils.putSharePreferences("OAID", oaid);
            }else if (!TextUtils.isEmpty(DeviceConfig.getDeviceIdForGeneral(context))){
                spUtils.putSharePreferences("OAID", DeviceConfig.getDeviceIdForGeneral(context));
            }else {
                UUID uuid = UUID.randomUUID();
                spUtils.putSharePreferences("OAID", uuid.toString());
            }
        });
    }


    /**
     * 获取手机品牌
     *
     * @return 手机品牌
     */
    public static String getBrand() {
        String brand = Build.BRAND;
        if (brand != null) {
            brand = brand.trim();//去掉前后空格
            // The pattern "\\s*" removes every whitespace run, so " Red Mi " becomes "RedMi", and
            // a null BRAND gives "".
            brand = brand.replaceAll("\\s*", "");//去掉字符串中间的空格
        } else {
            brand = "";
        }
        return brand;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive: manufacturer "acme" with model "acme X1" gives "Acme
        // X1", while model "X1" gives "Acme-X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + "-" + model;
        }
    }

    private static String capitalize(String s) {
        // Only the first character is upper-cased, and null or empty input gives "".
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


}
