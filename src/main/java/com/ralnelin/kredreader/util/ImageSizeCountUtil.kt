package com.ralnelin.kredreader.util

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.floor
import kotlin.math.sqrt

object ImageSizeCountUtil {

    private const val max = 100000000L

     class BitmapWidthOrHight{
        var bitmapWidth = 0
        var bitmapHight = 0
    }


    fun getBitmapWidth(context: Context, bitmap: Bitmap): BitmapWidthOrHight {
        val bitmapWidthOrHight = BitmapWidthOrHight()
        val imageByte = bitmap.width*0.8*(bitmap.height*0.8)
        if (imageByte.toLong() < 20000000L) {
            bitmapWidthOrHight.bitmapWidth =  (bitmap.width*0.8).toInt()
            bitmapWidthOrHight.bitmapHight =  (bitmap.height*0.8).toInt()
        } else {//算出倍数大小
            val bl = 20000000F
            val axis = sqrt((bl / bitmap.width / bitmap.height).toDouble())
            val by = floor(axis*10) / 10

            bitmapWidthOrHight.bitmapWidth = (bitmap.width * by).toInt()
            bitmapWidthOrHight.bitmapHight = (bitmap.height * by).toInt()
        }

        return bitmapWidthOrHight
    }

}
