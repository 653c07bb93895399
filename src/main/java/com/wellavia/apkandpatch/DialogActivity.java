/*
 * Shows an app-update dialog driven by intent extras: onCreate reads the serialized update info to
 * fill the description, and an optional flag switches the wording to a plain download prompt.
 * Confirming either installs an APK already present under external storage or binds to
 * Download2Service, passing it the URL, target folder and file name. Once bound, the service is
 * given a NotifyUpdateListener built around this activity. The public methods update and
 * isComplete refresh the progress views and close the dialog, and onDestroy releases the binding.
 */
package com.wellavia.apkandpatch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellavia.apkandpatch.http.UpdateAppInfoVo;
import com.wellavia.apkandpatch.server.Download2Service;
import com.wellavia.apkandpatch.utils.ApkUtils;
import com.wellavia.apkandpatch.utils.NotifyUpdateListener;

import java.io.File;
import java.io.IOException;

public class DialogActivity extends Activity implements View.OnClickListener{

    private static final String TAG = DialogActivity.class.getSimpleName();

    /**
     * Created in onCreate with this activity and handed to the download service once it binds.
     */
    private NotifyUpdateListener mNotifyUpdateListener;

    ProgressBar mPbProgress;

    private static int DOWNLOADTIMER = 5;

    private TextView mTvTitle;

    private TextView mTvUpdateLabel;

    private TextView mTvContent;

    private TextView mTvSpeed;

    private TextView mTvProgress;

    private Button mBtnCannel;

    private Button mBtnOk;

    private Button mBtnClose;

    private ImageView mIvClose;

    /**
     * Stays null unless a download is started, which is how onDestroy knows whether there is a
     * binding to release.
     */
    private DownloadConnection connection;

    private RelativeLayout mLayoutButton;

    private RelativeLayout mLayoutProgress;

    /**
     * Compared with the app name from the update info: any name that is a substring of this value
     * skips the check for an already-downloaded file.
     */
    public static final String ENT_APP_NAME = "jtg_ent";

    private UpdateAppInfoVo info;

    public static final String DOWNLOADURL = "DOWNLOAD_URL";

    /**
     * Key for a folder path that is appended directly to the external storage root, so its value
     * is expected to begin with a separator.
     */
    public static final String SDCARD = "SDCARD_DOWNLOAD";

    public static final String UPDATEDEC = "UPDATE_DEC";

    public static final String DOWNLOAD_ENT = "DOWNLOAD_ENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Must exist before any service connection can hand it over. init then has to run before
        // the next two calls because both write into the views it looks up.
        mNotifyUpdateListener = new NotifyUpdateListener(this);
        init();
        initGetDonwloadDetail();
        initDownLoadEntApp();

    }

    private void init() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvUpdateLabel = findViewById(R.id.tv_update_title);
        mTvContent = findViewById(R.id.tv_update_msg);
        // Lets a long change log scroll inside its fixed-size text view.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnCannel = findViewById(R.id.btn_cannel);
        mBtnCannel.setOnClickListener(this);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mIvClose = findViewById(R.id.btn_update_close);
        mIvClose.setOnClickListener(this);
        mTvSpeed = findViewById(R.id.tv_speed);
        mTvProgress = findViewById(R.id.tv_progress);
        mPbProgress = findViewById(R.id.pg_progress);
        mBtnClose = findViewById(R.id.btn_cannel);
        mBtnClose.setOnClickListener(this);
        mLayoutButton = findViewById(R.id.layoutp_button);
        mLayoutProgress = findViewById(R.id.layout_progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * When the service binds, registers this activity's listener on it so download progress comes
     * back to this screen; disconnection is ignored.
     */
    private class DownloadConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Download2Service.DownloadBinder downloadBinder = (Download2Service.DownloadBinder) iBinder;
            Download2Service myService = downloadBinder.getService();
            myService.setUpdate(mNotifyUpdateListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    private void initGetDonwloadDetail() {
        // The update info must be present as a serializable extra, and its description fills the
        // content area.
        info = (UpdateAppInfoVo) getIntent().getSerializableExtra(UPDATEDEC);
        mTvContent.setText(info.getVersionDesc());
    }

    private void initDownLoadEntApp() {
        // Defaults to false, which keeps the normal update wording; when true, the label and close
        // icon are hidden and the title and button text are replaced.
        boolean downloadEntApp = getIntent().getBooleanExtra(DOWNLOAD_ENT, false);
        if (downloadEntApp) {
            mTvUpdateLabel.setVisibility(View.GONE);
            mTvTitle.setText("今托管商家端App下载");
            mBtnOk.setText("立即下载");
            mIvClose.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Sizes the window as a square of 75% of the shorter screen side on every start, e.g.
        // 1080x1920 gives 810x810.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels > dm.heightPixels)
            getWindow().setLayout((int) (dm.heightPixels * 0.75), (int)(dm.heightPixels * 0.75));
        else
            getWindow().setLayout((int) (dm.widthPixels * 0.75), (int) (dm.widthPixels * 0.75));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cannel) {
            finish();
        } else if (id == R.id.btn_ok) {
            // Swaps the buttons for the progress area before the download begins, so progress is
            // visible at once.
            mLayoutProgress.setVisibility(View.VISIBLE);
            mLayoutButton.setVisibility(View.GONE);
            startDownloadService();
        } else if (id == R.id.btn_update_close) {
            finish();
        }
    }

    private void startDownloadService() {
        if (getIntent().getStringExtra(SDCARD) == null || getIntent().getStringExtra(SDCARD).trim().equals("")) {
            Toast.makeText(this, "安装路径为空！", Toast.LENGTH_SHORT).show();
            finish();
        }
        String appName;
        // The file name is name_versionCode, e.g. name "demo" and code "12" give demo_12; if
        // either part is missing, the name falls back to "app".
        if (info == null || TextUtils.isEmpty(info.getAppName()) || TextUtils.isEmpty(info.getVersionCode())) {
            appName = "app";
        } else {
            appName = info.getAppName() + "_" + info.getVersionCode();
        }

        if (info.getAppName() == null || !ENT_APP_NAME.contains(info.getAppName())) {
            // Builds storage root + SDCARD extra + "/" + name + ".apk" from the same parts that
            // are passed to the service below.
            String url = Environment.getExternalStorageDirectory().getAbsolutePath() + getIntent().getStringExtra(SDCARD) + "/" + appName + ".apk";
            File file = new File(url);
            // Installs directly only when the file already exists and resolves inside external
            // storage, then closes without binding.
            if (isInsideDirectory(Environment.getExternalStorageDirectory(), file) && file.exists()) {
                Log.e(TAG, "startDownloadService: ==>" + url);
                ApkUtils.installAPK(this, url);
                finish();
                return;
            }
        }

        connection = new DownloadConnection();
        Intent intent = new Intent(this, Download2Service.class);
        intent.putExtra(DOWNLOADURL, getIntent().getStringExtra(DOWNLOADURL));
        intent.putExtra("sdcard", getIntent().getStringExtra(SDCARD));
        intent.putExtra("APPNAME", appName);
        // BIND_AUTO_CREATE starts the service if needed; progress arrives only after
        // onServiceConnected registers the listener.
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Canonical paths resolve ".." and links before the prefix test, and the trailing
            // separator stops a sibling such as /storage/emulated/01 from matching
            // /storage/emulated/0.
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the base.
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            unbindService(connection);
        }
    }

    public void update(float progress, String speed, String precent) {
        mTvSpeed.setText(speed);
        mTvProgress.setText(precent);
        // The float progress is cut to an int for the bar, e.g. 42.9 becomes 42; the speed and
        // percent text are shown as given.
        mPbProgress.setProgress((int) progress);
    }

    public void isComplete() {
        // Closes the dialog, after which onDestroy unbinds the service if one was bound.
        finish();
    }
}
