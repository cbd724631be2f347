// Stand-in for com.shockwave.pdfium.util.SizeF (pdfium-android, native, not loadable on the JVM):
// a scaled page size, as android-pdf-viewer computes it.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
