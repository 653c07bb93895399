/*
 * onCreate adds a remote pager that downloads the PDF and reports back through the
 * DownloadFile.Listener methods here. Progress updates fill the status text. On success the local
 * path is kept, a page adapter is built over it and set on the pager, and the download button
 * appears unless the intent turned it off. saveToDownloads copies that local file, and onDestroy
 * closes the adapter.
 */
package com.garlanix.tg.parent.ui.file.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.file.component.MyRemotePDFViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * PDF reader (route "openPdf"): downloads the PDF and shows its pages, paged vertically. With
 * "showDownload" the user can save the file to the downloads folder once it is loaded.
 */
public class PdfActivity extends BaseActivity implements DownloadFile.Listener {

    /**
     * Intent extra keys, written by getIntent.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PDF_URL = "pdfUrl";
    private static final String EXTRA_ORIGINAL_URL = "originalUrl";
    private static final String EXTRA_SHOW_DOWNLOAD = "showDownload";

    private TextView mTvProgress;
    private TextView mTvDownload;
    private FrameLayout mPdfContainer;
    private PDFPagerAdapter mAdapter;
    /**
     * Path of the downloaded copy, set in onSuccess; the button that uses it is shown only after
     * that.
     */
    private String mLocalPath;

    public static Intent getIntent(Context context, String title, String pdfUrl, String originalUrl, boolean showDownload) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_PDF_URL, pdfUrl);
        intent.putExtra(EXTRA_ORIGINAL_URL, originalUrl);
        intent.putExtra(EXTRA_SHOW_DOWNLOAD, showDownload);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(findViewById(R.id.toolbar), getIntent().getStringExtra(EXTRA_TITLE));
        mTvProgress = findViewById(R.id.tv_progress);
        mTvDownload = findViewById(R.id.tv_download);
        mPdfContainer = findViewById(R.id.pdf_container);
        // Hidden until onSuccess, so saveToDownloads can't be reached before mLocalPath is set.
        mTvDownload.setVisibility(View.GONE);
        mTvDownload.setOnClickListener(v -> saveToDownloads());
        String url = getIntent().getStringExtra(EXTRA_PDF_URL);
        // A missing or empty address shows an error and adds no viewer to download anything.
        if (TextUtils.isEmpty(url)) {
            mTvProgress.setText("文件地址无效");
            return;
        }
        mTvProgress.setText("正在加载...");
        mPdfContainer.addView(new MyRemotePDFViewPager(this, url, this));
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        mLocalPath = destinationPath;
        mAdapter = new PDFPagerAdapter(this, destinationPath);
        ((MyRemotePDFViewPager) mPdfContainer.getChildAt(0)).setAdapter(mAdapter);
        mTvProgress.setText(mAdapter.getCount() > 0 ? "共" + mAdapter.getCount() + "页" : "");
        // A missing extra counts as true, so the button shows unless the caller passed false.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWNLOAD, true)) {
            mTvDownload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Exception e) {
        mTvProgress.setText("文件加载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        if (total > 0) {
            // A whole percent by integer division: 512 of 2048 gives 25. A total of 0 or less
            // leaves the text unchanged.
            mTvProgress.setText("正在加载 " + progress * 100 / total + "%");
        }
    }

    private void saveToDownloads() {
        File source = new File(mLocalPath);
        // The app's own downloads folder on external storage; a file there with the same name is
        // overwritten.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File target = new File(dir, source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            ToastHelper.showToast("已保存到 " + target.getAbsolutePath());
        } catch (Exception e) {
            ToastHelper.showToast("保存失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when loading never succeeded.
        if (mAdapter != null) {
            mAdapter.close();
        }
    }
}
