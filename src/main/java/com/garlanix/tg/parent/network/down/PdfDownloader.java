package com.garlanix.tg.parent.network.down;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads f_url[0] to the Download folder of external storage and shows a percent dialog; the
 * result is the target path, or null when the download failed.
 */
public class PdfDownloader extends AsyncTask<String, String, String> {
    public interface IDownloadFinish {
        void onFinish(String path);
    }
    /**
     * Progress dialog type (0 - for Horizontal progress bar)
     */
    private static final int DIALOG_PROGRESS = 0;

    /**
     * Progress Dialog
     */
    private ProgressDialog progressDialog;

    private Context context;
    private IDownloadFinish finishListener;
    private String fileName;

    public PdfDownloader(Context context) {
        this.context = context;
    }

    /**
     * Downloading file in background thread
     */
    @Override
    protected String doInBackground(String... f_url) {
        int count;
        Log.d("Download", "doInBackground: init");
        // With a fileName set, the base name is replaced and the URL's extension kept, e.g.
        // "a/b.pdf" with fileName "x" gives "x.pdf".
        String downloadName = FileUtils.getFileName(f_url[0]);
        if (!StringUtils.isEmpty(fileName) && downloadName.contains(".")) {
            String extension = downloadName.substring(downloadName.lastIndexOf("."));
            downloadName = fileName + extension;
        }
        String path  =Environment.getExternalStorageDirectory().toString() + "/Download/"+downloadName;
        try {
            URL url = new URL(f_url[0]);
            // The length comes from this connection, while the data is read through a second
            // openStream call.
            URLConnection conection = url.openConnection();
            conection.connect();
            // getting file length
            int lengthOfFile = conection.getContentLength();

            // input stream to read file - with 8k buffer
            InputStream input = new BufferedInputStream(url.openStream(), 8192);

            // Output stream to write file
            OutputStream output = new FileOutputStream(path);

            byte data[] = new byte[1024];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                // After this onProgressUpdate will be called
                publishProgress("" + (int) ((total * 100) / lengthOfFile));

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        } catch (Exception e) {
            // Every failure is logged, the partial file deleted and a null path reported.
            Log.e("Error: ", String.valueOf(e.getMessage()), e);
            FileUtils.delete(path);
            return null;
        }

        return path;
    }

    /**
     * Showing Dialog
     */
    protected Dialog createDialog(int id) {
        switch (id) {
            case DIALOG_PROGRESS:
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("下载中, 请稍候...");
                progressDialog.setIndeterminate(false);
                // The maximum of 100 matches the percentage sent by publishProgress.
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * After completing background task Dismiss the progress dialog
     **/
    @Override
    protected void onPostExecute(String path) {
        // The field is cleared after cancel so a second call does not cancel again.
        if(progressDialog !=null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        if (finishListener != null && path != null) {
            finishListener.onFinish(path);
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        Log.d("Progress", "onProgressUpdate: "+progress[0]);
        // setting progress percentage
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    public void setFinishListener(IDownloadFinish finishListener) {
        this.finishListener = finishListener;
    }

    public void setFileName(String myFileName){
        this.fileName = myFileName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d("Download", "onPreExecute: init");
            // The dialog is created on the UI thread before doInBackground runs, so
            // onProgressUpdate can use it.
            createDialog(DIALOG_PROGRESS);
    }
}
