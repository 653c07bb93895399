/*
 * Full-screen image viewer that pages through image URLs from the Intent, starting at a given
 * index, and keeps an "n/total" counter in step with the pager. When a "userName" extra is set, it
 * switches to a second layout with a close button and user, goods and text captions. It returns
 * the index to delete, or -1, through finish(int). It can also save an image to the gallery after
 * a storage permission check, and it lets the adapter clean up in onDestroy.
 */
package com.garlanix.tg.parent.ui.image.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.ui.h5.utils.RxSaveImage;
import com.garlanix.tg.parent.ui.image.adapter.PreviewAdapter;
import com.lzy.ninegrid.preview.HackyViewPager;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity {

    /**
     * Extra key for thumbnail URLs handed to PreviewAdapter along with the full images.
     * startActivity leaves it out, so the adapter then receives null.
     */
    public static final String THUMB_IMAGE_LIST = "thumb_image_list";
    @BindView(R.id.txt_item)
    TextView item;

    /**
     * Extra key for the ArrayList of full image URLs. The counter uses its size, so it must be
     * present.
     */
    public static final String IMAGE_INFO = "IMAGE_INFO";
    /**
     * Extra key for the page to open first; it defaults to 0.
     */
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
    @BindView(R.id.tv_pager)
    TextView tvPager;
    @BindView(R.id.viewPager)
    HackyViewPager viewPager;

    private int currentItem;
    private PreviewAdapter previewAdapter;
    /**
     * Hides Activity.RESULT_OK inside this class, so setResult sends 200. Callers must compare
     * against PreviewActivity.RESULT_OK, not the platform value.
     */
    public static final int RESULT_OK = 200;
    List<String> uriList;
    private List<String> thumbList;
    @BindView(R.id.mIvClose)
    ImageView mIvClose;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mTvGoodsInfo)
    TextView mTvGoodsInfo;
    @BindView(R.id.mTvContextText)
    TextView mTvContextText;
    @BindView(R.id.tv_pager_2)
    TextView tvPager2;
    private String userName = "";
    private String goodsInfo = "";
    private String textContext = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        currentItem = intent.getIntExtra(CURRENT_ITEM, 0);
        uriList = intent.getStringArrayListExtra(IMAGE_INFO);
        thumbList = intent.getStringArrayListExtra(THUMB_IMAGE_LIST);
        if (intent.hasExtra("userName")) {
            userName = intent.getStringExtra("userName");
        }
        if (intent.hasExtra("goodsInfo")) {
            goodsInfo = intent.getStringExtra("goodsInfo");
        }
        if (intent.hasExtra("textContext")) {
            textContext = intent.getStringExtra("textContext");
        }
        // An empty userName selects the plain layout with the first counter. A non-empty one shows
        // the second counter, the close button and the caption texts.
        if (userName.equals("")) {
            tvPager.setVisibility(View.VISIBLE);
            tvPager2.setVisibility(View.GONE);
            mIvClose.setVisibility(View.GONE);
        } else {
            tvPager2.setVisibility(View.VISIBLE);
            mIvClose.setVisibility(View.VISIBLE);
            tvPager.setVisibility(View.GONE);
        }
        mTvUserName.setText(userName);
        mTvGoodsInfo.setText(goodsInfo);
        mTvContextText.setText(textContext);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        previewAdapter = new PreviewAdapter(this, uriList, thumbList);
        viewPager.setAdapter(previewAdapter);
        viewPager.setCurrentItem(currentItem);
        // For example, page index 2 of 5 URLs shows "3/5". Both counters are updated even though
        // only one is visible.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                tvPager.setText(currentItem + 1 + "/" + uriList.size());
                tvPager2.setText(currentItem + 1 + "/" + uriList.size());
            }
        });
        // Set once up front, because the listener is added after setCurrentItem and does not see
        // the initial page.
        tvPager.setText(currentItem + 1 + "/" + uriList.size());
        tvPager2.setText(currentItem + 1 + "/" + uriList.size());
    }

    /**
     * The delete icon returns the current page index and the back icon returns -1, both as an OK
     * result through finish(int).
     */
    @OnClick({R.id.img_del, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_del:
                finish(currentItem);
                break;
            case R.id.img_back:
                finish(-1);
                break;
        }
    }

    /**
     * Saves at once when either storage permission is already granted. Otherwise it shows an
     * explanation dialog, asks only for WRITE_EXTERNAL_STORAGE, and closes the dialog on either
     * answer, saving only on success. The URL is passed to saveImageToGallery twice.
     */
    public void checkPermission(final String imageUrl) {
        if (PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            RxSaveImage.saveImageToGallery(this, imageUrl, imageUrl);
        } else {
            PermissionDescDialog dialog = new PermissionDescDialog(PreviewActivity.this, getResources().getString(R.string.permission_store_title), getResources().getString(R.string.permission_store_content));
            dialog.show();
            PermissionXUtil.checkPermission(PreviewActivity.this, new OnRequestCallback() {
                @Override
                public void requestSuccess() {
                    dialog.dismiss();
                    RxSaveImage.saveImageToGallery(PreviewActivity.this, imageUrl, imageUrl);
                }

                @Override
                public void requestFail() {
                    dialog.dismiss();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Streams src into dst through a 1024-byte buffer. Any failure is printed and swallowed, so
     * callers get no signal. Both streams are closed in finally, whichever step failed.
     */
    public void copy(File src, File dst) {
        int BUFFER_SIZE = 1024;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overload of finish that first sets the OK result with "deleteItem": a page index to remove,
     * or -1 for none.
     */
    public void finish(int deleteItem) {
        Intent intent = new Intent();
        intent.putExtra("deleteItem", deleteItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key never signals a delete.
        finish(-1);
    }

    @Override
    protected void onDestroy() {
        // The adapter's deleteFile runs before the base class tears down.
        if (previewAdapter != null) {
            previewAdapter.deleteFile();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preview;
    }

    /**
     * Launcher for a single URL: a one-element list opened at index 0, so the counter reads "1/1".
     * No thumbnails or captions are set, so the plain layout is used.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PreviewActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> picList = new ArrayList<>();
        picList.add(url);
        bundle.putStringArrayList(IMAGE_INFO, picList);
        bundle.putInt(CURRENT_ITEM, 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarBackground() {
        return R.color.text_primary;
    }
}
