/*
 * Computes a file's MD5 by streaming it in 1024-byte chunks, then renders the 16 digest bytes as a
 * 32-character lowercase hex string.
 */
package com.ralnelin.kredreader.read.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * @Description: 生成文件的MD5
 */
public class FileHashUtil {

    /**
     * 计算文件MD5
     *
     * @param file
     * @return
     * @throws Exception
     */
    private static byte[] createChecksum(String file) throws Exception {
        InputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        MessageDigest complete = MessageDigest.getInstance("MD5");
        int numRead;
        do {
            numRead = fis.read(buffer);
            // Only positive counts are fed to the digest, and -1 ends the loop.
            if (numRead > 0) {
                complete.update(buffer, 0, numRead);
            }
        } while (numRead != -1);
        fis.close();
        return complete.digest();
    }

    public static String getMD5Checksum(String filePath) throws Exception {
        byte[] b = createChecksum(filePath);
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 makes every byte three hex digits, and substring(1) drops the leading 1
            // but keeps a zero: byte 0x0a gives 266, then "10a", then "0a".
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }
}
