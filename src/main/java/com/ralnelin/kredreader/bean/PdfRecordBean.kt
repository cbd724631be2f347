/*
 * Holds a page index and an integer progress, and converts them to and from a JSONObject and an
 * Android Parcel. Unlike the mark classes it is not a data class, so it has no value-based equals
 * or copy; two records with equal fields compare unequal.
 */
package com.ralnelin.kredreader.bean

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import org.readium.r2.shared.JSONable

class PdfRecordBean(val pageIndex: Int, val progress: Int) : JSONable, Parcelable {

    companion object {
        @Throws(JSONException::class)
        fun fromJSON(json: JSONObject): PdfRecordBean {
            val pageIndex = json.getInt("pageIndex")
            val progress = json.getInt("progress")
            return PdfRecordBean(pageIndex, progress)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PdfRecordBean> = object : Parcelable.Creator<PdfRecordBean> {
            override fun createFromParcel(parcel: Parcel): PdfRecordBean {
                // Reads two ints in write order, pageIndex first and then progress; swapping them
                // would silently exchange the values.
                return PdfRecordBean(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PdfRecordBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("pageIndex", pageIndex)
        json.put("progress", progress)
        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pageIndex)
        dest.writeInt(progress)
    }

}
