/*
 * Pairs a read-only Bitmap with a read-only integer position.
 */
package com.ralnelin.kredreader.bean

import android.graphics.Bitmap

class PhotoItemBean (val bitMap: Bitmap,val position:Int){
}
