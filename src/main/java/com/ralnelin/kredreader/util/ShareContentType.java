/*
 * MIME type patterns kept as constants; source retention keeps the annotation itself out of
 * compiled classes.
 */
package com.ralnelin.kredreader.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String IMAGE = "image/*";

    String TEXT = "text/plain";

    String AUDIO = "audio/*";

    String VIDEO = "video/*";

    String FILE = "*/*";
}
