package com.ralnelin.kredreader.httpserver.model;

/**
 * A folder in the web file manager's list.
 */
public class DirInfo {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
