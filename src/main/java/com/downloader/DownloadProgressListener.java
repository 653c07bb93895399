/*
 * Callback receiving bytes read, total length, a completion flag, and header text.
 */
package com.downloader;

public interface DownloadProgressListener {

	public void update(long currentBytesRead,long contentLength, boolean done);
	public void getHeader(String headers);
}
