/*
 * Plays voice clips from a local path or an http(s) URL through the shared MediaPlayTools player,
 * caching remote clips in the voice cache directory under the MD5 of the URL with an .amr suffix.
 * play records the requested URL as currentUrl; a cached copy plays at once, otherwise the clip is
 * downloaded and played only if it is still the current URL when the download finishes.
 * Completion, stop and reset all notify the one stored completion listener, and completion and
 * reset empty currentUrl so isCurrent turns false for every URL.
 */
package com.garlanix.tg.parent.common.record.component;

import android.text.TextUtils;
import android.util.Log;

import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.CacheDirManager;
import com.garlanix.tg.parent.common.utils.Md5Utils;
import com.m7.imkfsdk.utils.MediaPlayTools;
import com.moor.imkf.lib.http.donwload.IMoorOnDownloadListener;
import com.moor.imkf.lib.http.donwload.MoorDownLoadUtils;

import java.io.File;

public class VoicePlayer {
    private static final String TAG = "MediaPlayer";

    private static volatile VoicePlayer instance;
    private MediaPlayTools player;
    /**
     * The URL last passed to play; emptied on completion or reset, and compared by isCurrent to
     * tell which item is playing.
     */
    private String currentUrl;

    private MediaPlayTools.OnVoicePlayCompletionListener listener;

    private VoicePlayer() {
        this.player = MediaPlayTools.getInstance();
        // The player's completion callback goes through onPlayCompletion so currentUrl is emptied
        // before the caller's listener runs.
        player.setOnVoicePlayCompletionListener(this::onPlayCompletion);
    }

    private void downloadVoice(String url) {
        String savePath = CacheDirManager.getInstance().getVoiceDir();
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // This name must match the one getLocalPath builds, since play looks for the cached copy
        // there.
        File voiceFile = new File(saveDir, Md5Utils.md5(url) + ".amr");
        if (voiceFile.exists()) {
            //如果存在就删除重新下载
            voiceFile.delete();
        }
        MoorDownLoadUtils.loadFile(url, voiceFile, new IMoorOnDownloadListener() {
            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess(String path) {
                //下载成功后，判断下当前点击的是啥。
                if (url.equals(currentUrl)) {
                    // Example: play(A) starts a download, then play(B) sets currentUrl to B; when
                    // A finishes, A differs from B so nothing plays, but A's file stays cached and
                    // a later play(A) plays it locally.
                    player.playVoice(getLocalPath(url), false);
                }
            }

            @Override
            public void onDownloadFailed() {

                Log.d(TAG, "file download failed:" + url);

            }
        });
    }

    public static VoicePlayer getInstance() {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }

    private boolean isNetUrl(String playFile) {
        // The prefix check is case-sensitive; anything without these exact prefixes is treated as
        // a local file path.
        return playFile.startsWith("https://") || playFile.startsWith("http://");

    }

    private void onPlayCompletion() {
        Log.d(TAG, "onVoicePlayCompletion");
        currentUrl = "";

        if (listener != null) {
            listener.OnVoicePlayCompletion();
        }
    }

    private String getLocalPath(String url) {
        return CacheDirManager.getInstance().getVoiceDir() + File.separator +
                Md5Utils.md5(url) + ".amr";
    }

    /**
     * 是否有声音正在播放
     */
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * 判断是否为当前播放的声音。
     */
    public boolean isCurrent(String url) {
        return StringUtils.isEqual(currentUrl, url);
    }

    /**
     * 停止声音播放
     */
    public void stop() {
        player.stop();
        if (listener != null) {
            listener.OnVoicePlayCompletion();
            // Unlike reset, stop also drops the listener, so a later completion from the player
            // notifies no one.
            listener = null;
        }
    }

    /**
     * 开始声音播放
     */
    public void play(String url, MediaPlayTools.OnVoicePlayCompletionListener onVoicePlayCompletionListener) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Listener and currentUrl are replaced before any file check, so they change even when a
        // local path does not exist and nothing plays.
        this.listener = onVoicePlayCompletionListener;
        currentUrl = url;

        if (isNetUrl(url)) {
            //如果本地目录有缓存就播放本地音频， 无就先下载
            String localPath = getLocalPath(url);
            if (FileUtils.isFileExists(localPath)) {
                player.playVoice(localPath, false);
            } else {
                //加载网络文件
                downloadVoice(url);
            }
        } else {
            // url 也可能是本地的
            if (FileUtils.isFileExists(url)) {
                player.playVoice(url, false);
            }
        }


    }

    /**
     * 停止播放并清除当前播放地址
     */
    public void reset() {
        player.stop();
        if (listener != null) {
            listener.OnVoicePlayCompletion();
        }
        currentUrl = "";
    }
}
