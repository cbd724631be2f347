/*
 * Callback type that executeConfig takes as cb; implementers return encoding and password strings
 * and receive progress values.
 */
package com.calvono.zmcoreunzipwrapper;

public interface ZMCoreUnZipZipExtractCallback {
    String callBackForGetEncoding();

    String callBackForGetPassword();

    void callBackForExtractProgress(long zip_size, long current_zip_pos);

    String detectEncoding(byte buffer[], int buffer_size);
    String hadDetectEncoding();
}
