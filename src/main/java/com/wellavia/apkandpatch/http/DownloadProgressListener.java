package com.wellavia.apkandpatch.http;

/**
 * Progress of a package download: bytes read of the total (done when finished), and the content
 * type the server answered with (a patch or a whole package).
 */
public interface DownloadProgressListener {

    /**
     * Called repeatedly as the package arrives; done marks the final call.
     */
    void update(long totalBytesRead, long total, boolean done);

    /**
     * Receives the content type the server answered with, which tells a patch from a whole
     * package.
     */
    void downloadContentType(String headers);
}
