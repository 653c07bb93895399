// Stand-in for the 7moor IM SDK (com.moor.imkf): the SDK is not served (a customer-service IM
// service). The listener of a file download.
package com.moor.imkf.lib.http.donwload;

public interface IMoorOnDownloadListener {
    void onDownloadStart();

    void onDownloading(int progress);

    void onDownloadSuccess(String path);

    void onDownloadFailed();
}
