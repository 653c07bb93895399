/*
 * A process-wide singleton that uploads images and videos to Qiniu storage and reports each result
 * to listeners on the main thread. Images use one shared string token, requested through
 * UploadPresenter when the manager is built. Images that arrive while that token is empty wait in
 * mTempTask and are replayed when getUploadTokenFinish delivers a token. Images are compressed on
 * a five-thread pool and stored under their upload id, while videos first fetch a per-upload token
 * that carries the key, URL and thumb. mUploadTask holds in-flight uploads by id so that duplicate
 * ids are skipped. Each result goes to the listener registered under the upload id, or else to
 * every listener.
 */
package com.garlanix.tg.parent.common.upload;

import android.os.Handler;
import android.os.Looper;

import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.parent.common.upload.contract.UploadContract;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.upload.model.UploadToken;
import com.garlanix.tg.parent.common.upload.presenter.UploadPresenter;
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.ReposityUpload;
import com.garlanix.tg.parent.common.utils.CameraUtils;
import com.garlanix.tg.parent.ui.image.utils.ImageCompressUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class UploadManager implements UploadContract.View {
    /**
     * Set to true when a string-token request starts and back to false when the result arrives.
     */
    private boolean mGetToken = false;

    /**
     * Created lazily by getUploadToken or uploadInternal and attached with this manager as its
     * view, so token results come back through the getUploadTokenFinish overloads.
     */
    private UploadPresenter mUploadPresenter;

    //缓存
    private Map<String, UploadModel> mUploadTask;
    //等待拿token的
    private Map<String, UploadModel> mTempTask;
    //上传监听集合
    private Map<String, IUploadListener> mUploadListenerMap;
    //上传管理类
    private com.qiniu.android.storage.UploadManager mUploadManager;
    //上传token
    private String mUploadToken;
    //图片访问地址
    public static final String STORAGE_IMAGE_HOST = "https://image-storage.example/";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UploadManager sInstance;
    /**
     * Every listener callback is posted here, so listeners always run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first image upload and rebuilt if it has been shut down.
     */
    private ExecutorService mCompressService;


    /**
     * The constructor already asks for a string token, so the first getInstance call triggers a
     * token request.
     */
    private UploadManager() {
        mUploadTask = new HashMap<>();
        mTempTask = new HashMap<>();
        mUploadListenerMap = new HashMap<>();
        getUploadToken();
    }

    public static UploadManager getInstance(){
        if (sInstance == null){
            synchronized (UploadManager.class){
                if (sInstance == null){
                    // The second null check inside the lock means two racing callers still create
                    // only one instance.
                    sInstance = new UploadManager();
                }
            }
        }
        return sInstance;
    }

    private void getUploadToken(){
        mGetToken = true;
        if (mUploadPresenter == null){
            mUploadPresenter = new UploadPresenter();
            mUploadPresenter.attachView(this);
        }
        //request token
        mUploadPresenter.requestUploadStringToken();
    }

    /**
     * At most five compressions run at once; further tasks wait in the pool's queue.
     */
    private void initCompressService() {
        if (mCompressService == null || mCompressService.isShutdown()) {
            mCompressService = Executors.newFixedThreadPool(5);
        }
    }

    /**
     * token为空，无效
     */
    private boolean isInvalidToken() {
        return StringUtils.isEmpty(mUploadToken);
    }

    /**
     * Routing rule, shared by all result senders: with no listeners the message is dropped. If a
     * listener is registered under uploadId, only that one gets it and is then removed. Otherwise
     * every listener gets it and all stay registered.
     */
    private void sendUploadFailureMsg(final String uploadId, final String msg) {
        mHandler.post(() -> {
            if (mUploadListenerMap.isEmpty()) {
                return;
            }

            if (mUploadListenerMap.containsKey(uploadId)) {
                mUploadListenerMap.get(uploadId).onFailure(uploadId, new Throwable(msg));
                mUploadListenerMap.remove(uploadId);
                return;
            }

            Collection<IUploadListener> values = mUploadListenerMap.values();
            for (IUploadListener value : values) {
                value.onFailure(uploadId, new Throwable(msg));
            }
        });
    }

    /**
     * Posts to the main thread; the image path has already removed the mUploadTask entry before
     * this is called.
     */
    private void sendUploadSuccessMsg(final String uploadId, final String result) {
        mHandler.post(() -> uploadSuccess(uploadId, result));
    }

    /**
     * Runs on the main thread, with the same routing as failures; result is the public image URL.
     */
    private void uploadSuccess(String uploadId, String result) {
        if (mUploadListenerMap.isEmpty()) {
            return;
        }

        if (mUploadListenerMap.containsKey(uploadId)) {
            mUploadListenerMap.get(uploadId).onSuccess(uploadId, result);
            mUploadListenerMap.remove(uploadId);
            return;
        }

        Collection<IUploadListener> values = mUploadListenerMap.values();
        for (IUploadListener value : values) {
            value.onSuccess(uploadId, result);
        }
    }

    /**
     * Packs the URL and the thumb together, but only the URL (result[0]) reaches listeners.
     */
    private void uploadSuccess(final String uploadId, String url, String thumb) {
        final String[] result = new String[]{url, thumb};
        mHandler.post(() -> uploadSuccess(uploadId, result));
    }

    private void uploadSuccess(String uploadId, String[] result) {
        // The task entry is removed on the main thread, so a repeat of the same id is accepted
        // only after this has run.
        mUploadTask.remove(uploadId);
        if (mUploadListenerMap.isEmpty()) {
            return;
        }

        if (mUploadListenerMap.containsKey(uploadId)) {
            mUploadListenerMap.get(uploadId).onSuccess(uploadId, result[0]);
            mUploadListenerMap.remove(uploadId);
            return;
        }

        Collection<IUploadListener> values = mUploadListenerMap.values();
        for (IUploadListener value : values) {
            value.onSuccess(uploadId, result[0]);
        }
    }

    private void uploadFailure(final String uploadId, final String msg) {
        // The entry is removed at once on the calling thread, and only the listener delivery is
        // posted.
        mUploadTask.remove(uploadId);
        mHandler.post(() -> {
            if (mUploadListenerMap.isEmpty()) {
                return;
            }
            if (mUploadListenerMap.containsKey(uploadId)) {
                mUploadListenerMap.get(uploadId).onFailure(uploadId, new Throwable(msg));
                mUploadListenerMap.remove(uploadId);
                return;
            }
            Collection<IUploadListener> values = mUploadListenerMap.values();
            for (IUploadListener value : values) {
                value.onFailure(uploadId, new Throwable(msg));
            }
        });
    }

    /**
     * 真正开始上传
     *
     * @param uploadToken 上传token
     * @param uploadId    上传id
     */
    private void uploadRealTask(final String uploadToken, final String uploadId) {
        // Image upload on a pool thread: compress the file, write its pixel size into the model,
        // mark it UPLOAD, then put the compressed file under the key uploadId using the shared
        // token. On success the URL is STORAGE_IMAGE_HOST followed by the upload id.
        initCompressService();
        mCompressService.submit(() -> {
            // uploadImage stores the model in mUploadTask before submitting, so the lookup here
            // finds it.
            UploadModel uploadModel = mUploadTask.get(uploadId);
            File tempFile;
            int[] widthHeight;
            try {
                tempFile = CameraUtils.toFile(ImageCompressUtil.thirdCompress(uploadModel.getFilePath()));
                widthHeight = ImageCompressUtil.getImageWidthHeight(tempFile.getAbsolutePath());
            } catch (Exception e) {
                // A compression or size-reading failure is reported through uploadFailure, which
                // also drops the task entry.
                uploadFailure(uploadId, e.getMessage());
                return;
            }
            uploadModel.setWidth(widthHeight[0]);
            uploadModel.setHeight(widthHeight[1]);
            uploadModel.setStatus(UploadStatus.UPLOAD);
            // Takes the SDK upload manager from ReposityUpload for each upload and keeps the last
            // one in the field.
            mUploadManager = ReposityUpload.qiniuManager();
            mUploadManager.put(tempFile.getAbsolutePath(), uploadId, uploadToken, (key, info, response) -> {
                // The entry is removed as soon as the SDK calls back, before the result is posted.
                mUploadTask.remove(uploadId);
                if (info != null) {
                    if (info.isOK()) {
                        sendUploadSuccessMsg(uploadId, STORAGE_IMAGE_HOST + uploadId);
                    } else {
                        // A 401 status clears the shared token and requests a new one, so later
                        // images wait in mTempTask meanwhile; this upload is still reported as
                        // failed.
                        if (info.statusCode == 401) {
                            mUploadToken = "";
                            getUploadToken();
                        }
                        // The failure text is the response JSON's string form, or empty when there
                        // is no response.
                        if (response != null) {
                            sendUploadFailureMsg(uploadId, response.toString());
                        } else {
                            sendUploadFailureMsg(uploadId, "");
                        }
                    }
                } else {
                    sendUploadFailureMsg(uploadId, "");
                }
            }, new UploadOptions(null, null, false, (key, percent) -> {
                uploadProgress(uploadId, (int) percent);
            }, () -> {
                return false;
            }));
        });
    }

    /**
     * Image entry point. With no token, the model is queued in mTempTask under its id, replacing
     * any earlier model with that id, and a token request starts. With a token, ids already in
     * mUploadTask are ignored and new ones are recorded and started.
     */
    @Deprecated
    public void uploadImage(UploadModel model) {
        if (isInvalidToken()) {
            mTempTask.put(model.getUploadId(), model);
            getUploadToken();
            return;
        }
        if (mUploadTask.containsKey(model.getUploadId())) {
            return;
        }
        mUploadTask.put(model.getUploadId(), model);
        uploadRealTask(mUploadToken, model.getUploadId());
    }

    /**
     * Video upload: uses the per-upload token's key and token and uploads the original file
     * without compression. On success it reports the token's video URL. It returns quietly if the
     * task is no longer in mUploadTask.
     */
    private void uploadRealTask(UploadToken uploadToken, String uploadId) {
        mUploadManager = ReposityUpload.qiniuManager();
        UploadModel uploadModel = mUploadTask.get(uploadId);
        if (uploadModel == null) {
            return;
        }
        mUploadManager.put(uploadModel.getFilePath(), uploadToken.getKey(), uploadToken.getToken(), (key, info, response) -> {
            if (info != null) {
                if (info.isOK()) {
                    // The thumb goes along but is not delivered to listeners.
                    uploadSuccess(uploadId, uploadToken.getVideoUrl(), uploadToken.getThumb());
                } else {
                    if (response != null) {
                        uploadFailure(uploadId, response.toString());
                    } else {
                        uploadFailure(uploadId, "");
                    }
                }
            } else {
                uploadFailure(uploadId, "");
            }
        }, new UploadOptions(null, null, false, (key, percent) -> uploadProgress(uploadId, (int) percent), () -> false));
    }

    /**
     * 上传进度
     *
     * @param uploadId 上传id
     * @param percent  进度
     */
    private synchronized void uploadProgress(final String uploadId, final int percent) {
        mHandler.post(() -> {
            if (mUploadListenerMap.isEmpty()) {
                return;
            }
            if (mUploadListenerMap.containsKey(uploadId)) {
                mUploadListenerMap.get(uploadId).onProgressChange(uploadId, percent);
                return;
            }
            Collection<IUploadListener> values = mUploadListenerMap.values();
            for (IUploadListener value : values) {
                value.onProgressChange(uploadId, percent);
            }
        });
    }

    /**
     * 通过token 将媒体文件传到七牛
     */
    private void uploadInternal(String mUploadId, int type) {
        // Lazy setup of the presenter, matching getUploadToken, so a video can be uploaded even if
        // the presenter has not been created yet.
        if (mUploadPresenter == null) {
            mUploadPresenter = new UploadPresenter();
            mUploadPresenter.attachView(this);
        }
        // Only types 2 and 3 request a per-upload token; the reply comes back through
        // getUploadTokenFinish with the upload id as its key.
        if (type == 2 || type == 3) {
            //request token
            mUploadPresenter.requestVideoUploadToken(mUploadId);
        }

    }

    /**
     * General listeners are keyed by toString() and receive results for any upload that has no
     * listener of its own. Two listeners with the same toString() replace each other.
     */
    public void addUploadListener(IUploadListener uploadListener) {
        if (uploadListener == null) {
            return;
        }
        mUploadListenerMap.put(uploadListener.toString(), uploadListener);
    }

    /**
     * Clears listeners and in-flight entries but not mTempTask, and it does not stop running
     * uploads; their later results find no listener and are dropped.
     */
    public void release() {
        mUploadListenerMap.clear();
        mUploadTask.clear();
    }


    public void removeUploadListener(IUploadListener uploadListener) {
        if (uploadListener == null) {
            return;
        }
        mUploadListenerMap.remove(uploadListener.toString());
    }

    /**
     * Type 1 is an image, and 2 or 3 is a video. A null model, an empty id or any other type does
     * nothing.
     */
    public synchronized void upload(UploadModel model) {
        if (model == null || StringUtils.isEmpty(model.getUploadId())) {
            return;
        }
        if (model.getType() == 2 || model.getType() == 3) {
            uploadVideo(model);
        } else if (model.getType() == 1) {
            uploadImage(model);
        }
    }

    public synchronized void upload(UploadModel model, IUploadListener uploadListener) {
        upload(model);
        // Registered after the upload has started, but every result is posted through mHandler, so
        // a caller on the main thread registers before any delivery. This listener alone gets the
        // result for this id and is removed once it arrives.
        mUploadListenerMap.put(model.getUploadId(), uploadListener);
    }

    private void uploadVideo(UploadModel model) {
        // Duplicate ids are skipped. The model is recorded before the token request so that
        // getUploadTokenFinish can find it by key.
        if (mUploadTask.containsKey(model.getUploadId())) {
            return;
        }
        mUploadTask.put(model.getUploadId(), model);
        uploadInternal(model.getUploadId(), model.getType());
    }

    @Override
    public void getUploadTokenFinish(boolean success, UploadToken token, String key, String error) {
        if (success) {
            uploadRealTask(token, key);
        } else {
            uploadFailure(key, "");
        }
    }

    @Override
    public void getUploadTokenFinish(boolean success, String verifyToken, String error) {
        if (success) {
            mUploadToken = verifyToken;
            // An empty token returns early and leaves mTempTask and mGetToken as they are.
            if (isInvalidToken()) {
                return;
            }
            Set<Map.Entry<String, UploadModel>> entries = mTempTask.entrySet();
            for (Map.Entry<String, UploadModel> temp : entries) {
                UploadModel model = temp.getValue();
                upload(model);
            }
            mTempTask.clear();
        } else {
            // A failed token request fails every queued upload with message error.
            Set<Map.Entry<String, UploadModel>> entries = mTempTask.entrySet();
            for (Map.Entry<String, UploadModel> temp : entries) {
                uploadFailure(temp.getKey(), error);
            }
            mTempTask.clear();
        }
        // Reached on failure and on success with a non-empty token.
        mGetToken = false;
    }

    public synchronized UploadModel upload(String videoPath) {
        // A random UUID becomes the upload id, and the cover path is set to the video path.
        // Whether it uploads depends on the type the UploadModel constructor assigns, because
        // upload() dispatches on type. The model is returned so the caller can read its id.
        UploadModel model = new UploadModel(videoPath, UUID.randomUUID().toString());
        model.setCoverImagePath(videoPath);
        model.setStatus(UploadStatus.UPLOAD);
        upload(model);
        return model;
    }
}
