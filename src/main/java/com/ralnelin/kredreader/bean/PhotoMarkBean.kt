/*
 * Immutable photo mark record that converts to and from JSON objects and Android Parcels; the
 * parcel writer and reader must keep the same field order.
 */
package com.ralnelin.kredreader.bean

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import org.readium.r2.shared.JSONable

data class PhotoMarkBean(
  val id: Long,
  val title: String = "",
  val position: Long = 0,
  val creation: Long = 0,
  val progress: String = "",
  val path: String = "",
) : JSONable, Parcelable {

  class Creator : Parcelable.Creator<PhotoMarkBean> {
    /**
     * Reads fields in writeToParcel's order; each !! throws if a string slot held null.
     */
    override fun createFromParcel(parcel: Parcel): PhotoMarkBean {
      return PhotoMarkBean(
        id = parcel.readLong(),
        title = parcel.readString()!!,
        position = parcel.readLong(),
        creation = parcel.readLong(),
        progress = parcel.readString()!!,
        path = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PhotoMarkBean?> {
      return arrayOfNulls(size)
    }
  }

  override fun toJSON(): JSONObject {
    // Keys must match the ones fromJSON reads.
    return JSONObject().apply {
      put("id", id)
      put("title", title)
      put("position", position)
      put("creation", creation)
      put("progress", progress)
      put("path", path)
    }
  }

  override fun describeContents(): Int {
    // Zero, because the parcel holds no file descriptors.
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeLong(id)
      writeString(title)
      writeLong(position)
      writeLong(creation)
      writeString(progress)
      writeString(path)
    }
  }


  companion object {


    /**
     * Every key is required: a missing or unconvertible value throws JSONException rather than
     * falling back to the constructor defaults.
     */
    @Throws(JSONException::class)
    fun fromJSON(json: JSONObject): PhotoMarkBean {
      return PhotoMarkBean(
        id = json.getLong("id"),
        title = json.getString("title"),
        position = json.getLong("position"),
        creation = json.getLong("creation"),
        progress = json.getString("progress"),
        path = json.getString("path"),
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PhotoMarkBean> = Creator()

  }
}
