/*
 * Hashes a file's bytes with MD5 in 8 KB chunks and returns the digest as lower-case hex text.
 */
package com.wellavia.apkandpatch.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file, as 32 lower-case hex digits; the server compares it to pick a patch or a whole
 * package.
 */
public class MD5Utils {

    /**
     * Throws FileNotFoundException for a null path or for a path that is not a regular file, such
     * as a directory. A read error returns "" instead of throwing.
     */
    public static String getMD5(String filePath) throws FileNotFoundException {
        if (filePath == null) {
            throw new FileNotFoundException("no file");
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new FileNotFoundException(filePath);
        }
        // try-with-resources closes the stream on success and on failure.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads each byte to two digits and prints negative bytes unsigned, for
                // example 10 gives 0a and -1 gives ff. Sixteen digest bytes give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // Callers must treat "" as a failed hash.
            return "";
        }
    }
}
