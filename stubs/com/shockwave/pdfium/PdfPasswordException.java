// Stand-in for com.shockwave.pdfium.PdfPasswordException (pdfium-android): thrown when a PDF needs a
// password or the given one is wrong (the reader checks for "password" in the message).
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
