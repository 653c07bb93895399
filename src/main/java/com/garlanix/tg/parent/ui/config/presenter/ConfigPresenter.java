/*
 * Loads and caches app configuration made of two sections: the news tab list and the comment
 * settings. initConfig reads a JSON copy from the external cache directory and falls back to a
 * bundled asset of the same name. It fills any section the cache lacks from that asset, then
 * pushes the result to the view. getNewsTabList and getStoreCommentConfig fetch fresh values from
 * the server, forward them to the view, store them in the shared mConfig and rewrite the cache
 * file on a background thread. Server results overwrite mConfig, while initConfig only fills
 * sections that mConfig still lacks.
 */
package com.garlanix.tg.parent.ui.config.presenter;

import android.text.TextUtils;

import com.garlanix.tg.parent.api.config.ConfigApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter2;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.parent.ui.comment.model.CommentConfig;
import com.garlanix.tg.parent.ui.config.bean.ConfigModel;
import com.garlanix.tg.parent.ui.config.contract.ConfigContract;
import com.garlanix.tg.parent.ui.news.bean.NewsTab;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ConfigPresenter extends BasePresenter2<ConfigContract.View> implements ConfigContract.Presenter {

    /**
     * The same name is used both for the bundled asset and for the cache file under the external
     * cache directory.
     */
    private static final String FILE_NAME = "jtg_config.json";
    private static final String TAG = "ConfigPresenter";
    private ConfigApi mConfigApi;
    /**
     * In-memory config shared by the two network callbacks and initConfig. saveConfig serializes
     * all of it, so each save writes both sections, not only the one just fetched.
     */
    private ConfigModel mConfig;

    public ConfigPresenter() {
        mConfigApi = BaseApplication.getAppComponent().getConfigApi();
        mConfig = new ConfigModel();
    }

    /**
     * Reads the whole bundled asset into memory as UTF-8 text. Any exception, such as a missing
     * asset, is printed and the method returns an empty string.
     */
    private String getAssetsConfig() {
        InputStream inputStream = null;
        try {
            inputStream = BaseApplication.getInstance().getAssets().open(FILE_NAME);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success path and the failure
            // path.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Prefers the cached file. An empty result, or any exception while reading or decoding it,
     * falls back to the bundled asset text.
     */
    private String getConfigCache() {
        try {
            String cache = new String(FileUtils.readFileBytes(getConfigPath()), "utf-8");
            return TextUtils.isEmpty(cache) ? getAssetsConfig() : cache;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getAssetsConfig();
    }

    /**
     * 配置文件路径
     */
    private String getConfigPath() {
        // The path is rebuilt on each call as the external cache directory plus the separator plus
        // FILE_NAME.
        return BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + FILE_NAME;
    }

    /**
     * Serializes mConfig to JSON and writes it from a new thread, so the file write does not run
     * on the thread that delivered the network result. Write failures are only printed.
     */
    private synchronized void saveConfig() {
        new Thread() {
            @Override
            public void run() {
                try {
                    FileUtils.writeStreamToPath(getConfigPath(), new java.io.ByteArrayInputStream(GsonUtils2.toJson(mConfig).getBytes()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void getNewsTabList() {
        addSubscribe(
                mConfigApi.getNewsTabList()
                        .compose(RxSchedulers.applyHttpSchedulers())
                        .subscribe(new HttpSubscribe<HttpResult<List<NewsTab>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<NewsTab>> response) {
                                // A null response is ignored: the view is not called and the cache
                                // is not rewritten. Otherwise the view is notified first, then
                                // mConfig is updated and saved.
                                if (response != null) {
                                    mView.getNewsTabListSucceed(response.getResult());
                                    mConfig.setNewsTabList(response.getResult());
                                    saveConfig();
                                }

                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // A failure is only printed. The view gets no callback and keeps
                                // whatever it last received, for example the values from
                                // initConfig.
                                e.printStackTrace();
                            }
                        })
        );
    }

    @Override
    public void getStoreCommentConfig() {
        addSubscribe(
                mConfigApi.getStoreCommentConfig()
                        .compose(RxSchedulers.applyHttpSchedulers())
                        .subscribe(new HttpSubscribe<HttpResult<CommentConfig>>() {
                            @Override
                            public void onSucceed(HttpResult<CommentConfig> response) {
                                // Same order as the tab request: notify the view, update mConfig,
                                // then save both sections to the cache.
                                if (response != null) {
                                    mView.getStoreCommentConfig(response.getResult());
                                    mConfig.setCommentConfig(response.getResult());
                                    saveConfig();
                                }
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                e.printStackTrace();
                            }
                        })
        );
    }

    /**
     * 初始化本地配置
     */
    public void initConfig() {
        addSubscribe(
                Observable.create(new Observable.OnSubscribe<ConfigModel>() {
                    @Override
                    public void call(Subscriber<? super ConfigModel> subscriber) {
                        try {
                            String configStr = getConfigCache();
                            // If neither the cache nor the asset yields any text, nothing is
                            // emitted and the view is never called.
                            if (!TextUtils.isEmpty(configStr)) {
                                ConfigModel configModel = GsonUtils2.parseJson(configStr, ConfigModel.class);
                                // Unparseable JSON gives a null model. An empty model is used
                                // instead so that the asset defaults below can still fill it.
                                if (configModel == null) {
                                    configModel = new ConfigModel();
                                }

                                // The asset is parsed again even when the cache text came from it,
                                // so each missing section is filled from the bundled defaults. A
                                // section counts as missing when the tab list is empty or the
                                // comment config is null. Example: a cache saved after only the
                                // tab request succeeded has tabs but a null comment config, so the
                                // asset's comment config is used.
                                ConfigModel assetsConfig = GsonUtils2.parseJson(getAssetsConfig(), ConfigModel.class);
                                if (assetsConfig != null) {
                                    if (ListUtils.isEmpty(configModel.getNewsTabList())) {
                                        configModel.setNewsTabList(assetsConfig.getNewsTabList());
                                    }

                                    if (configModel.getCommentConfig() == null) {
                                        configModel.setCommentConfig(assetsConfig.getCommentConfig());
                                    }
                                }

                                subscriber.onNext(configModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Errors reach onError, which calls onNext(null). That call does
                            // nothing, so a failed load leaves both mConfig and the view
                            // unchanged.
                            subscriber.onError(e);
                        }
                    }
                })
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Subscriber<ConfigModel>() {
                            @Override
                            public void onNext(ConfigModel configModel) {
                                if (configModel != null) {
                                    // Only empty sections of mConfig are filled, so a network
                                    // reply that arrived first is kept in mConfig. The view below
                                    // is still given the cached values.
                                    if (ListUtils.isEmpty(mConfig.getNewsTabList())) {
                                        mConfig.setNewsTabList(configModel.getNewsTabList());
                                    }
                                    if (mConfig.getCommentConfig() == null) {
                                        mConfig.setCommentConfig(configModel.getCommentConfig());
                                    }
                                    mView.getNewsTabListSucceed(configModel.getNewsTabList());
                                    mView.getStoreCommentConfig(configModel.getCommentConfig());
                                }

                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                onNext(null);
                            }
                        })
        );

    }
}
