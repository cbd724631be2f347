/*
 * Computes a reduced bitmap size whose width times height stays under 20,000,000 pixels and
 * returns it in a BitmapWidthOrHeight holder.
 */
package com.ralnelin.kredreader.util

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.floor
import kotlin.math.sqrt

object ImageSizeCountUtil {

    private const val max = 100000000L

     class BitmapWidthOrHeight{
        var bitmapWidth = 0
        var bitmapHeight = 0
    }


    fun getBitmapWidth(context: Context, bitmap: Bitmap): BitmapWidthOrHeight {
        val bitmapWidthOrHeight = BitmapWidthOrHeight()
        // This is the area after shrinking each side to 80%. For example, 5000x5000 gives
        // 16,000,000, which is under the limit, so the result is 4000x4000.
        val imageByte = bitmap.width*0.8*(bitmap.height*0.8)
        if (imageByte.toLong() < 20000000L) {
            bitmapWidthOrHeight.bitmapWidth =  (bitmap.width*0.8).toInt()
            bitmapWidthOrHeight.bitmapHeight =  (bitmap.height*0.8).toInt()
        } else {//算出倍数大小
            val bl = 20000000F
            val axis = sqrt((bl / bitmap.width / bitmap.height).toDouble())
            // The scale is the one that brings the area to the limit, floored to one decimal so
            // the result stays at or below it. For example, 10000x10000 gives sqrt(0.2) ≈ 0.447,
            // which floors to 0.4, giving 4000x4000.
            val by = floor(axis*10) / 10

            bitmapWidthOrHeight.bitmapWidth = (bitmap.width * by).toInt()
            bitmapWidthOrHeight.bitmapHeight = (bitmap.height * by).toInt()
        }

        return bitmapWidthOrHeight
    }

}
