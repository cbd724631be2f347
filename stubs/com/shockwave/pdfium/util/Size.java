// Stand-in for com.shockwave.pdfium.util.Size (pdfium-android, native, not loadable on the JVM):
// a page size in pixels, as android-pdf-viewer reads it.
package com.shockwave.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
