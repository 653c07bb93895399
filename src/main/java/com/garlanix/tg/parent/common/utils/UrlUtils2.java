/*
 * Handles links carried through routes and server fields: encoding a link as a query value,
 * undoing one level of percent-encoding, and decoding Base64 text into bytes. Each method catches
 * its own encoding errors and returns a fallback instead of throwing.
 */
package com.garlanix.tg.parent.common.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Encoding and clean-up of links passed through routes and server fields.
 */
public class UrlUtils2 {

    /**
     * Encodes a whole link so it can travel as one query parameter value; null gives "".
     */
    public static String encodeUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    /**
     * A link as given by a route or a server field, trimmed and with a percent-encoded form
     * decoded once (a link that starts with "http%3A" or "https%3A"); null stays null.
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String result = url.trim();
        String lower = result.toLowerCase();
        // The lower-cased copy is used only for the check, so both %3A and %3a match. A link that
        // is not encoded is returned just trimmed.
        if (lower.startsWith("http%3a") || lower.startsWith("https%3a")) {
            try {
                // URLDecoder also turns + into a space. A malformed % escape throws
                // IllegalArgumentException, and the trimmed text is kept.
                result = URLDecoder.decode(result, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return result;
            }
        }
        return result;
    }

    /**
     * Bytes of a Base64 text carried in a share token (e.g. the sharer's name); bad input gives none.
     */
    public static byte[] decode(String text) {
        try {
            // Null is decoded as empty text, which gives an empty array.
            return Base64.decode(text == null ? "" : text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
