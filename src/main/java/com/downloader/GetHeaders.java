/*
 * Single-method callback that receives response headers as one string.
 */
package com.downloader;

public interface GetHeaders {
    void getheaders(String headers);
}
