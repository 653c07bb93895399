/*
 * Downloads one file in the background, resuming from a byte offset kept in the cached JSON
 * download list and writing to the path H5DownloadUtil supplies. doInBackground looks up an
 * unfinished record for fileId, asks for a Range when the local file still exists, and streams
 * into a RandomAccessFile. onProgressUpdate and onPostExecute then pass progress and completion to
 * the listener on the main thread. Every state change goes through saveDownloadRecord, which
 * updates the record with this fileId or appends a new one, then rewrites the whole list.
 * Cancelling through setCancelDownload or cancel stops the copy at the next chunk.
 */
package com.garlanix.tg.parent.common.utils.h5download;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.h5.model.DownloadFileBean;

import java.io.BufferedInputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class H5Downloader extends AsyncTask<String, String, String> {

    /**
     * 文件下载完成监听器
     */
    public interface IDownloadFinish {

        void onFinish(String filePath);

        void onProgress(int progress);
    }

    /**
     * Passed to createDialog from onPreExecute.
     */
    private static final int NO_DIALOG_ID = 0;
    HttpURLConnection connection;
    private IDownloadFinish finishListener;
    private final WeakReference<Context> contextRef;
    /**
     * Byte offset the target file is seeked to before writing; set from a resumable record or
     * reset to 0.
     */
    private long downloadedBytes;
    /**
     * Absolute count of bytes in the target file, including any resumed prefix; onPostExecute
     * compares it with totalBytes to decide completion.
     */
    private long savedBytes;
    boolean cancelRequested = false;
    /**
     * Status written to the record when the copy loop stops on a cancel request; 2 unless other
     * code changes it.
     */
    int cancelStatus = 2;
    /**
     * Full file size in bytes; -1 when the server sends no content length, which turns off
     * progress percentages.
     */
    private long totalBytes;
    /**
     * True only when the stream ended with -1, not when the loop broke on a cancel.
     */
    private boolean reachedEnd;
    private String fileId = "";
    private String fileName = "";
    private int downloadType = 1;


    /**
     * fileId is the key for this download's record in the cached list; downloadType is stored on
     * every record this task writes.
     */
    public H5Downloader(Context context, String fileId, String fileName, int downloadType) {
        contextRef = new WeakReference<>(context);
        this.fileId = fileId;
        this.fileName = fileName;
        this.downloadType = downloadType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d("Download", "onPreExecute: init");
        createDialog(NO_DIALOG_ID);
    }

    /**
     * Hook that returns no dialog here; onPreExecute ignores the returned value.
     */
    protected Dialog createDialog(int id) {
        return null;
    }

    /**
     * Only the first URL is used. The save path is returned even after an error, so onPostExecute
     * decides success from the byte counts, not from this value.
     */
    @Override
    protected String doInBackground(String... f_url) {
        Log.d("Download", "doInBackground: init");
        cancelRequested = false;
        String urlStr = f_url[0];//url
        // Name taken from the URL; saveDownloadRecord uses it as the title when fileName is empty.
        String fileNestName = FileUtils.getFileName(urlStr);
        String filePath = H5DownloadUtil.INSTANCE.getSavePath();
        Log.d("Download", "doInBackground: filePath:" + filePath);
        int count;
        try {
            boolean isFirst = true;
            URL urlURL = new URL(urlStr);
            connection = (HttpURLConnection) urlURL.openConnection();
            connection.setRequestMethod("GET");
            long startPosition = 0L;
            String downLoadListStr = CacheManager.getInstance().getDownloadListJson();
            String localFileUrl = null;

            if (!StringUtils.isEmpty(downLoadListStr)) {
                List<DownloadFileBean> list = GsonUtils2.fromJsonList(downLoadListStr, new TypeToken<List<DownloadFileBean>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    DownloadFileBean info = list.get(i);
                    // Resumes from the first record with this id whose progress is not 100 and
                    // whose status is not 4.
                    if (info.getId().equals(fileId) && !"100".equals(String.valueOf(info.getProgress())) && info.getStatus() != 4) {
                        startPosition = downloadedBytes = info.getDownloadSize();
                        savedBytes = info.getDownloadSize();
                        totalBytes = info.getTotalSize();
                        isFirst = false;
                        localFileUrl = info.getLocalFileUrl();
                        break;
                    }
                }
            }
            // Resume needs a known total size and an existing local file; otherwise the server's
            // content length is used and writing starts at 0.
            if (totalBytes > 0 && !StringUtils.isEmpty(localFileUrl) && FileUtils.isFileExists(localFileUrl)) {
                Log.e("downloadFile", "---startPosition" + startPosition + ",lenghtOfFile:" + totalBytes);
                //设置断点续传
                connection.setRequestProperty("Range", "bytes=" + startPosition + "-" + totalBytes);
            } else {
                totalBytes = connection.getContentLength();
                startPosition = 0;
                downloadedBytes = savedBytes = 0;
            }
            // Only when no resumable record was found. If a finished record with this id exists,
            // this call updates it instead of adding a new one.
            if (isFirst) {
                saveDownloadRecord(urlStr, 0, totalBytes, "0", fileNestName, "3");
            }
            int responseCode = connection.getResponseCode();
            // The server ignored the Range and sent the whole body, so the download restarts from
            // byte 0 with the new length.
            if (responseCode == 200 && startPosition > 0) {
                totalBytes = connection.getContentLength();
                startPosition = downloadedBytes = savedBytes = 0;
            }
            if (responseCode == 200 || responseCode == 206) {
                // Mode "rw" creates the file when it is missing; seeking to downloadedBytes puts
                // resumed bytes after the part already kept.
                RandomAccessFile targetFile = new RandomAccessFile(filePath, "rw");
                targetFile.seek(downloadedBytes);
                BufferedInputStream input = new BufferedInputStream(connection.getInputStream(), 2048);
                byte[] data = new byte[1024];
                // Starts at the resume offset, so total and savedBytes count absolute file bytes.
                long total = startPosition;
                long time = System.currentTimeMillis();
                while ((count = input.read(data)) != -1) {
                    Log.e("downloadFile", "---isCancelled" + count);
                    // Checked before writing the chunk just read, so that chunk is dropped and
                    // total matches what is on disk.
                    if (isCancelled() || cancelRequested) {
                        // Progress is a whole percent, e.g. 512000 of 2048000 bytes gives 25, and 0
                        // while the size is unknown.
                        int pInt = totalBytes > 0 ? (int) (total * 100 / totalBytes) : 0;
                        String p = "" + pInt;
                        Log.e("downloadFile", "---isCancelled" + "---Progress:" + pInt);
                        // A null URL keeps saveDownloadRecord from appending a record; only the
                        // existing one is updated with cancelStatus.
                        saveDownloadRecord(null, total, totalBytes, p, fileNestName, String.valueOf(cancelStatus));
                        break;
                    }
                    Log.e("downloadFile", "---Progress" + "--------" + total + "-----" + totalBytes);
                    targetFile.write(data, 0, count);
                    total += count;
                    savedBytes = total;
                    long now = System.currentTimeMillis();
                    // Publishes at most once every 200 ms and only when the size is known; for
                    // example, 1024000 of 2048000 bytes publishes "50".
                    if (now - time > 200 && totalBytes > 0) {
                        time = now;
                        int pInt = (int) (total * 100 / totalBytes);
                        String p = "" + pInt;
                        publishProgress(p);
                        Log.e("downloadFile", "---Progress:" + total);
                    }
                }
                reachedEnd = count == -1;
                input.close();
                targetFile.close();
            }
            connection.disconnect();
        } catch (Exception e) {
            // Records bytes written so far with status -1; for example, 300000 of 1200000 stores
            // progress 25.
            String p = "0";
            if (totalBytes > 0) {
                int pInt = (int) (savedBytes * 100 / totalBytes);
                p = "" + pInt;
            }
            saveDownloadRecord(null, savedBytes, totalBytes, p, null, "-1");
            Log.e("Error: ", e.getMessage());
        }
        return filePath;
    }

    /**
     * Returns the first cached record whose status, as a string, equals the given one. Returns
     * null for an empty status or an empty list.
     */
    protected DownloadFileBean findBeanByStatus(String status) {
        String downLoadListStr = CacheManager.getInstance().getDownloadListJson();
        if (!StringUtils.isEmpty(downLoadListStr)) {
            List<DownloadFileBean> list = GsonUtils2.fromJsonList(downLoadListStr, new TypeToken<List<DownloadFileBean>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                DownloadFileBean item = list.get(i);
                if (!StringUtils.isEmpty(status) && status.equals(String.valueOf(item.getStatus()))) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * True when any cached record has status 1, the status onProgressUpdate writes while a
     * download advances.
     */
    protected boolean hasDownloadingTask() {
        String downLoadListStr = CacheManager.getInstance().getDownloadListJson();
        if (!StringUtils.isEmpty(downLoadListStr)) {
            List<DownloadFileBean> items = GsonUtils2.fromJsonList(downLoadListStr, new TypeToken<List<DownloadFileBean>>() {
            }.getType());
            for (int i = 0; i < items.size(); i++) {
                DownloadFileBean item = items.get(i);
                if ("1".equals(String.valueOf(item.getStatus()))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCancelled(String unused) {
        super.onCancelled(unused);
    }

    @Override
    protected void onPostExecute(String file_url) {
        if (finishListener != null) {
            Log.d("Progress", "onPostExecute:" + totalBytes + ":downloadSize " + savedBytes);
            if (totalBytes > 0 || reachedEnd) {
                if (savedBytes >= totalBytes) {
                    saveDownloadRecord(null, savedBytes, totalBytes, "100", null, "0");
                    finishListener.onFinish(file_url);
                }
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        Log.d("Progress", "onProgressUpdate: " + progress[0]);
        if (finishListener != null) {
            finishListener.onProgress(Integer.parseInt(progress[0]));
            saveDownloadRecord(null, savedBytes, totalBytes, progress[0], null, "1");
        }
    }

    /**
     * kb and totalKB receive byte counts from the callers shown. A non-positive kb or totalKB, or
     * an empty p or status, leaves the stored value unchanged. Non-empty p and status must be
     * integer strings because they go through Integer.parseInt.
     */
    protected void saveDownloadRecord(String urlStr, long kb, long totalKB, String p, String filePath, String status) {
        String downLoadListStr = CacheManager.getInstance().getDownloadListJson();
        List<DownloadFileBean> list = new ArrayList<>();
        boolean isAdd = true;
        if (!StringUtils.isEmpty(downLoadListStr)) {
            list = GsonUtils2.fromJsonList(downLoadListStr, new TypeToken<List<DownloadFileBean>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                DownloadFileBean info = list.get(i);
                // Only the first record with this id is updated, and the full list is saved right
                // after.
                if (info.getId().equals(fileId)) {

                    if (totalKB > 0) {
                        info.setSize(totalKB);
                        info.setTotalSize(totalKB);
                    }
                    if (!StringUtils.isEmpty(status)) {
                        info.setStatus(Integer.parseInt(status));
                    }
                    if (!StringUtils.isEmpty(p)) {
                        info.setProgress(Integer.parseInt(p));
                    }
                    if (kb > 0) {
                        info.setDownloadSize(kb);
                    }
                    info.setDate(System.currentTimeMillis());
                    info.setDownloadType(downloadType);
                    list.set(i, info);
                    Log.e("downloadFile", "---update---item:" + GsonUtils2.toJsonString(info));
                    CacheManager.getInstance().saveDownloadList(list);
                    isAdd = false;
                    // Status 0 is the completion written by onPostExecute. It sends an analytics
                    // event with the download URL's suffix, image, title, size and type, casting
                    // the top activity to LifecycleOwner.
                    if (info.getStatus() == 0) {
                        HashMap<String, String> eventParams = new HashMap<>();
                        int index = info.getDownUrl().lastIndexOf(".");
                        if (index != -1) {
                            String suffix = info.getDownUrl().substring(index + 1);
                            eventParams.put("fileType", suffix);
                        }
                        if (!StringUtils.isEmpty(info.getImgUrl())) {
                            eventParams.put("imgUrl", info.getImgUrl());
                        }
                        eventParams.put("fileName", info.getTitle());
                        eventParams.put("fileSize", String.valueOf(info.getSize()));
                        eventParams.put("downloadType", String.valueOf(info.getDownloadType()));
                        BuryingPointUtils.INSTANCE.downloadFileBuryingPoint((LifecycleOwner) ActivityStackUtils.getTopActivity(), eventParams);
                    }
                    break;
                }
            }
        }
        // A new record is made only when none matched and a URL was given. In doInBackground only
        // the first-run call passes one.
        if (isAdd && !StringUtils.isEmpty(urlStr)) {
            DownloadFileBean info = new DownloadFileBean();
            // The text after the last dot picks type 1 to 10, compared case-sensitively; for
            // example, ".../a.docx" gives 5 and "A.PNG" gives 10. A URL with no dot leaves the
            // type unset.
            int index = urlStr.lastIndexOf(".");
            if (index != -1) {
                String suffix = urlStr.substring(index + 1);
                if (suffix.equals("txt")) {
                    info.setType(1);
                    info.setTypeStr("txt");
                } else if ("png".equals(suffix) || "jpg".equals(suffix) || "jpeg".equals(suffix) ||
                        "bmp".equals(suffix) || "gif".equals(suffix)) {
                    info.setType(2);
                    info.setTypeStr("图片");
                } else if ("mp3".equals(suffix) || "wav".equals(suffix)) {
                    info.setType(3);
                    info.setTypeStr("音频");
                } else if ("mp4".equals(suffix) || "rmvb".equals(suffix)) {
                    info.setType(4);
                    info.setTypeStr("视频");
                } else if ("doc".equals(suffix) || "docx".equals(suffix)) {
                    info.setType(5);
                    info.setTypeStr("doc文档");
                } else if ("pdf".equals(suffix)) {
                    info.setType(6);
                    info.setTypeStr("pdf文档");
                } else if ("ppt".equals(suffix) || "pptx".equals(suffix)) {
                    info.setType(7);
                    info.setTypeStr("ppt文档");
                } else if ("zip".equals(suffix) || "rar".equals(suffix)) {
                    info.setType(8);
                    info.setTypeStr("压缩包");
                } else if ("xls".equals(suffix) || "xlsx".equals(suffix) || "csv".equals(suffix)) {
                    info.setType(9);
                    info.setTypeStr("xlsx表格");
                } else {
                    info.setType(10);
                    info.setTypeStr("其他");
                }
            }
            if (totalKB > 0) {
                info.setSize(totalKB);
                info.setTotalSize(totalKB);
            }
            info.setId(fileId);
            info.setContentId(fileId);
            info.setTitle(StringUtils.isEmpty(fileName) ? filePath : fileName);
            info.setDownUrl(urlStr);
            info.setDate(new Date().getTime());
            // A new record defaults to status 1 when none is given.
            if (!StringUtils.isEmpty(status)) {
                info.setStatus(Integer.parseInt(status));
            } else {
                info.setStatus(1);
            }
            if (!StringUtils.isEmpty(p)) {
                info.setProgress(Integer.parseInt(p));
            }
            info.setDownloadSize(kb);
            // The resume check in doInBackground later tests that this path exists before it asks
            // for a Range.
            info.setLocalFileUrl(H5DownloadUtil.INSTANCE.getSavePath());
            info.setDownloadType(downloadType);
            list.add(info);
            Log.e("downloadFile", "---save2DB---item:" + GsonUtils2.toJsonString(info));
            CacheManager.getInstance().saveDownloadList(list);
        }
    }

    /**
     * Stops the copy loop at the next chunk and records cancelStatus. Unlike cancel(),
     * onPostExecute still runs afterwards.
     */
    public void setCancelDownload(boolean cancel) {
        this.cancelRequested = cancel;
    }

    /**
     * Without a listener, onProgressUpdate and onPostExecute write no progress or completion
     * records.
     */
    public void setDownloadFinishListener(IDownloadFinish listener) {
        this.finishListener = listener;
    }

}
