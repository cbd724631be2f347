/*
 * Folder record whose five fields are read from snake_case JSON keys such as folder_uuid and
 * update_time, exposed through getters only, plus a readable toString.
 */
package com.ralnelin.kredreader.bean.response;

import com.google.gson.annotations.SerializedName;

public class FetchFolderResponse {

    @SerializedName("update_time")
    private long updateTime;

    @SerializedName("folder_type")
    private int folderType;

    @SerializedName("folder_uuid")
    private String folderUuid;

    @SerializedName("folder_name")
    private String folderName;

    @SerializedName("folder_id")
    private String folderId;

    public long getUpdateTime() {
        return updateTime;
    }

    public int getFolderType() {
        return folderType;
    }

    public String getFolderUuid() {
        return folderUuid;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderId() {
        return folderId;
    }

    @Override
    public String toString() {
        // Every value, numbers included, is wrapped in single quotes, and null strings print as
        // null, so an empty instance gives updateTime='0', folderType='0', folderUuid='null' and
        // so on.
        return "FetchFolderResponse{" +
                "updateTime='" + updateTime + '\'' +
                ", folderType='" + folderType + '\'' +
                ", folderUuid='" + folderUuid + '\'' +
                ", folderName='" + folderName + '\'' +
                ", folderId='" + folderId + '\'' +
                '}';
    }
}
