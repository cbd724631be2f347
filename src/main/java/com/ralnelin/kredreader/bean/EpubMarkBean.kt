/*
 * Holds an immutable id, title, creation value and progress string, and converts it to and from a
 * JSONObject and an Android Parcel. The JSON path reads the keys that toJSON writes. The Parcel
 * path depends on writeToParcel and CREATOR using the same field order.
 */
package com.ralnelin.kredreader.bean

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import org.readium.r2.shared.JSONable

data class EpubMarkBean(
    val id: Long,
    val title: String = "",
    val creation: Long = 0,
    val progress: String = ""
) : JSONable, Parcelable {
    companion object {
        @Throws(JSONException::class)
        fun fromJSON(json: JSONObject): EpubMarkBean {
             // A missing or mistyped key makes the getters throw JSONException, so the constructor
             // defaults are never used here.
             return EpubMarkBean(
                 json.getLong("id"),
                 json.getString("title"),
                 json.getLong("creation"),
                 json.getString("progress")
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EpubMarkBean> = object : Parcelable.Creator<EpubMarkBean> {
            override fun createFromParcel(parcel: Parcel): EpubMarkBean {
                // Reads long, string, long, string, the order writeToParcel writes; a shifted
                // order would misread the fields.
                return EpubMarkBean(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<EpubMarkBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        json.put("title", title)
        json.put("creation", creation)
        json.put("progress", progress)
        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeLong(creation)
        dest.writeString(progress)
    }
}
