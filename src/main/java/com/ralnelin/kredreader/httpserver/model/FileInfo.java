package com.ralnelin.kredreader.httpserver.model;

/**
 * A file in the web file manager's list: a DirInfo with a size.
 */
public class FileInfo extends DirInfo {
    private long size;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
