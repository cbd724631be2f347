/*
 * Immutable mark of an id, title, creation value and page number that round-trips through a
 * JSONObject and an Android Parcel. fromJSON reads the four keys that toJSON writes. CREATOR reads
 * the parcel in the order writeToParcel writes, so each pair must change together.
 */
package com.ralnelin.kredreader.bean

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import org.readium.r2.shared.JSONable

data class PdfMarkBean(val id: Long, val title: String = "", val creation: Long = 0, val page: Int = 0) : JSONable,
    Parcelable {

    companion object {
        @Throws(JSONException::class)
        fun fromJSON(json: JSONObject): PdfMarkBean {
            // A missing key throws JSONException rather than falling back to the constructor
            // defaults; getInt also accepts a numeric string.
            return PdfMarkBean(
                json.getLong("id"),
                json.getString("title"),
                json.getLong("creation"),
                json.getInt("page")
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PdfMarkBean> = object : Parcelable.Creator<PdfMarkBean> {
            override fun createFromParcel(parcel: Parcel): PdfMarkBean {
                // The !! throws NullPointerException if the title slot holds null, which
                // writeToParcel never writes because title is non-null.
                return PdfMarkBean(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PdfMarkBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        json.put("title", title)
        json.put("creation", creation)
        json.put("page", page)
        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeLong(creation)
        dest.writeInt(page)
    }

}
