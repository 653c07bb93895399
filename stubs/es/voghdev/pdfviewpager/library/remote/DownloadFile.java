// Stand-in for pdfviewpager (es.voghdev.pdfviewpager:library, not served): the download of a remote
// PDF; the listener hears progress and the local path, on the main thread.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
