/*
 * Lets the user pick images from device albums and hands the picks back to the caller as a
 * serialized list of ImageItem. onCreate binds the views and reads a size limit and button text
 * from the Intent. It then wires one shared click listener and adds an ImageSelectFragment that
 * shows the image grid. The selected list and the album list are kept on this activity and reached
 * by the fragment and the album popup. Previewing goes through ImagePreviewActivity, whose result
 * prunes the selection. Every exit path calls createIntent before finish, so the caller always
 * gets a result under RESULT_SELECT_IMAGE_INTENT.
 */
package com.garlanix.tg.parent.ui.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.utils.CacheDirManager;
import com.garlanix.tg.parent.common.utils.FragmentStack;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.file.model.ImageBucket;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.file.util.ProgressDialogHelper;
import com.garlanix.tg.parent.ui.image.component.ImageAlbumPopupWindow;
import com.garlanix.tg.parent.ui.image.filter.SelectFilter;
import com.garlanix.tg.parent.ui.image.fragment.ImageSelectFragment;
import com.garlanix.tg.parent.ui.image.listener.ImageAlbumListener;
import com.garlanix.tg.parent.ui.image.utils.ImageCompressUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  图片选择
 */

public class ImageSelectActivity extends BaseActivity implements ImageAlbumListener
{
    private static final String TAG = ImageSelectActivity.class.getSimpleName();

    /**
     * Extra key under which createIntent stores the selected list in the result Intent.
     */
    public   static final  String RESULT_SELECT_IMAGE_INTENT = "GET_IMAGE_LIST_FLAG";
    /**
     * Request code that tells the preview result apart in onActivityResult.
     */
    private  static final  int     REQUEST_IMAGE_PREVIEW_CODE = 10001;
    /**
     * Extra key for the SelectFilter carried by the two-argument getIntent.
     */
    public   static final  String STR_SELECT_FILTER = "str_select_filter";

    @BindView(R.id.title_bar_common_back)       ImageView        mBack;
    @BindView(R.id.title_bar_common_title)      TextView         mTitle;
    @BindView(R.id.title_bar_common_right_text) TextView         mSend;
    @BindView(R.id.select_image_album)          TextView         mImageAlbum;
    @BindView(R.id.preview)                     TextView         mPreview;
    @BindView(R.id.album_select_layout)         RelativeLayout   mSelectedLayout;
    @BindView(R.id.change_album_area)           LinearLayout     mChangeAlbumLayout;

    /**
     * Half-transparent black overlay added over the content in initView. It is shown while the
     * album popup is open and hidden again by the popup's dismiss listener.
     */
    View transparentView;
    /**
     * Upper bound shown in the button counter; initView turns a missing or zero "size" extra into
     * 100.
     */
    public int mSize;//图片选择张数
    private String mRightText;//标题右按钮文字

    private FragmentStack               mFragmentManager;
    private ImageSelectFragment         mImageSelectFragment;
    /**
     * Replaced as a whole by onAlbumLoadingSuccess. onAlbumSelected indexes into it, so the
     * position it receives must refer to this same list.
     */
    private List<ImageBucket>           mImageAlbumList     = new ArrayList<>();
    /**
     * Selection kept in pick order; it is serialized as it stands into both the result and the
     * preview request.
     */
    public List<ImageItem>              mSelectedList       = new ArrayList<>();
    private ImageAlbumPopupWindow       mPopupWindow;
    private ProgressDialogHelper mProgressDialogHelper = new ProgressDialogHelper(this);
    /**
     * Vertical offset for the album popup. It starts at 100 and is replaced by the bottom bar's
     * measured height before the first draw, so the popup sits just above that bar.
     */
    private int                         mPreHight = 100;
    private ViewTreeObserver            mObserver;
    final Activity activity = this;
    @Override
    protected int getLayout() {
        return R.layout.activity_image_select;
    }


    /**
     * The order matters. Views must be bound before initView touches mSelectedLayout, and initView
     * must set mRightText before setup shows it. onSubmitBtnUpdate runs last to paint the
     * empty-state button.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        ButterKnife.bind( this);
        initView();
        setup();
        initFragment();
        onSubmitBtnUpdate();
    }

    /**
     * Packs the current selection into a Bundle and sets it as an OK result. It does not finish,
     * so callers follow it with finish(). An empty selection still yields RESULT_OK with an empty
     * list.
     */
    private void createIntent()
    {
        Intent intent = new Intent();
        Bundle kBundle = new Bundle();//创建Bundle对象
        kBundle.putSerializable( RESULT_SELECT_IMAGE_INTENT, (Serializable)mSelectedList);
        intent.putExtras( kBundle);
        setResult( Activity.RESULT_OK, intent);
    }

    /**
     * Builds a plain launch Intent with no filter; callers may add the "size" and "menu" extras
     * that initView reads.
     */
    public static Intent getIntent(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, ImageSelectActivity.class);
        return intent;
    }

    /**
     * Same as getIntent(Context), but also carries a SelectFilter under STR_SELECT_FILTER.
     */
    public static Intent getIntent(Context context , SelectFilter selectFilter)
    {
        Intent intent = new Intent();
        intent.putExtra(STR_SELECT_FILTER,selectFilter);
        intent.setClass(context, ImageSelectActivity.class);
        return intent;
    }

    /**
     * 初始化第一个fragment
     */
    private void initFragment()
    {
        // Hosts the grid fragment in the fragment_select_image container. onAlbumSelected and
        // onPreviewImageResult call into this instance, so it must exist before those callbacks
        // arrive.
        mFragmentManager = new FragmentStack( this, R.id.fragment_select_image);
        mImageSelectFragment = new ImageSelectFragment();
        mFragmentManager.addFragment( mImageSelectFragment, ImageSelectFragment.TAG);
    }

    /**
     * 初始化相册目录列表
     */
    private void initImageAlbumPopup()
    {
        // A fresh popup is built on every open from the current album list, so albums loaded later
        // appear next time. It is anchored at the bottom with mPreHight as its y offset.
        mPopupWindow = new ImageAlbumPopupWindow( this, mImageAlbumList, this);
        mPopupWindow.showAtLocation( findViewById( R.id.rl_image_select), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, mPreHight);
        transparentView.setVisibility( View.VISIBLE);
        mPopupWindow.setOnDismissListener( () -> transparentView.setVisibility( View.GONE));
    }

    /**
     * One listener serves the send button, the back arrow, the preview text and both album
     * controls, dispatching on the view id.
     */
    private View.OnClickListener mClickListener = v -> {
        switch( v.getId())
        {
            case R.id.preview://预览
                // Previewing with nothing selected only shows a toast and stays on this screen.
                if( mSelectedList.isEmpty())
                {
                    Toast.makeText( ImageSelectActivity.this, getString( R.string.cannot_preview), Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = ImagePreviewActivity.getImagePreviewIntent( ImageSelectActivity.this);
                // The preview screen gets the current selection under "image_select_list" and
                // reports back through onActivityResult with REQUEST_IMAGE_PREVIEW_CODE.
                intent.putExtra( "image_select_list", (Serializable)mSelectedList);
                startActivityForResult( intent, REQUEST_IMAGE_PREVIEW_CODE);
                activity.overridePendingTransition( R.anim.in_from_right,R.anim.out_to_left);
                break;
            case R.id.select_image_album://相册列表
            case R.id.change_album_area:
                initImageAlbumPopup();
                break;
            case R.id.title_bar_common_right_text://右上角按钮
                // Sending does nothing while nothing is selected, which matches the greyed button
                // set by onSubmitBtnUpdate.
                if( !mSelectedList.isEmpty())
                {
                    sendSelectedResult();
                }
                break;
            case R.id.title_bar_common_back://返回按钮
                // The back arrow discards the selection before setting the result, so the caller
                // gets RESULT_OK with an empty list. The system back key in onBackPressed keeps
                // the selection instead.
                if( mSelectedList.size()>0)
                {
                    mSelectedList.clear();
                }
                createIntent();
                finish();
                activity.overridePendingTransition( R.anim.in_from_left,R.anim.out_to_right);
                break;
            default:
                break;
        }
    };

    private void initView()
    {
        Intent kIntent = getIntent();//得到Intent  得到发送过来的标志数字
        // "size" and "menu" are optional extras. A zero or absent size becomes 100, and an empty
        // label falls back to "完成".
        mSize = kIntent.getIntExtra( "size", 0);
        mRightText = kIntent.getStringExtra( "menu");
        if(mSize==0)
        {
            mSize = 100;
        }
        if(StringUtils.isEmpty( mRightText))
        {
            mRightText = "完成";
        }
        mObserver = mSelectedLayout.getViewTreeObserver();
        // The listener removes itself on its first call, so the height is captured once: after
        // layout has measured the bar but before it is drawn.
        mObserver.addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw()
            {
                // 绘制前记录底部栏高度，用于弹出相册列表的位置
                mSelectedLayout.getViewTreeObserver().removeOnPreDrawListener( this);
                mPreHight = mSelectedLayout.getMeasuredHeight();
                return true;
            }
        });
        transparentView = new View(this);
        transparentView.setBackgroundColor(Color.BLACK);// 设置黑色遮罩
        transparentView.setAlpha(0.5f);// 1.0为完全不透明，0.0为完全透明。
        // Added over the content view at full size, so it dims the whole screen behind the popup;
        // it starts hidden.
        addContentView(transparentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        transparentView.setVisibility(View.GONE);
    }

    private void setup()
    {
        mTitle.setText( R.string.select_image);
        mSend.setVisibility( View.VISIBLE);
        mSend.setText( mRightText);
        mSend.setOnClickListener( mClickListener);
        mImageAlbum.setFocusable( true);
        mImageAlbum.setClickable( true);
        mImageAlbum.setOnClickListener( mClickListener);
        mBack.setOnClickListener( mClickListener);
        mPreview.setOnClickListener( mClickListener);
        mChangeAlbumLayout.setOnClickListener( mClickListener);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open album popup. Only a second back returns the selection, and
        // unlike the back arrow it does not clear the selection.
        if( mPopupWindow != null && mPopupWindow.isShowing())
        {
            mPopupWindow.dismiss();
        }
        else
        {
            createIntent();
            finish();
            overridePendingTransition( R.anim.in_from_left,R.anim.out_to_right);

        }
    }

    @Override
    public void onAlbumSelected( int position)
    {
        // The fragment is told first so it reloads images for that album; then the label shows the
        // album's bucket name.
        mImageSelectFragment.onImageAlbumSelected( position);
        ImageBucket imageBucket = mImageAlbumList.get( position);
        mImageAlbum.setText( imageBucket.bucketName);
    }

    @Override
    public void onAlbumLoadingSuccess( List<ImageBucket> imageAlbums)
    {
        // A null album list is ignored, and whatever list was loaded earlier is kept.
        if( imageAlbums == null)
            return;
        mImageAlbumList = imageAlbums;
    }

    /**
     * 确认按钮更新
     */
    public void onSubmitBtnUpdate()
    {
        // For example, with mRightText "完成", mSize 9 and 3 picks, the button reads "完成(3/9)". With
        // mSize 1 the counter is left off. With no picks it shows the bare text in
        // half_transparent colour.
        int count = mSelectedList.size();
        if( count == 0)
        {
            mSend.setText( mRightText);
            mSend.setTextColor( getResources().getColor(R.color.half_transparent));
        }
        else
        {
            String num;
            if (mSize == 1) {
                num = mRightText;
            } else {
                num = mRightText + "(" + count + "/" + mSize + ")";
            }
            mSend.setText( num);
            mSend.setTextColor( ResourceUtils.getColor( R.color.text_title));
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult( requestCode, resultCode, data);
        if( requestCode == REQUEST_IMAGE_PREVIEW_CODE)
        {
            onPreviewImageResult( resultCode, data);
        }
    }

    /**
     * 预览图片后对图片重新处理
     *
     * @param resultCode
     * @param data
     */
    private void onPreviewImageResult( int resultCode, Intent data)
    {
        // A cancelled or empty preview result leaves the selection untouched.
        if( resultCode != RESULT_OK || data == null)
        {
            return;
        }
        // The preview returns its own list under "result_select_preview_image_intent", with each
        // item carrying an isSelected flag.
        @SuppressWarnings("unchecked")
        List<ImageItem> imageItems = (List<ImageItem>)data.getSerializableExtra( "result_select_preview_image_intent");
        if( imageItems == null)
        {
            return;
        }
        resetSelectedList( imageItems);
        // "image_send" true means the user confirmed from the preview, so the pruned selection is
        // returned at once. Otherwise the grid and the button are refreshed to show the changes.
        boolean send = data.getBooleanExtra( "image_send", false);
        if( send)
        {
            sendSelectedResult();
        }
        else
        {
            mImageSelectFragment.refresh();
            onSubmitBtnUpdate();
        }
    }

    /**
     * For each returned item with isSelected false, removes the entry with the same imageId from
     * mSelectedList; nulls on either side are skipped. Breaking right after remove ends the inner
     * for-each before its iterator advances again, which would otherwise throw
     * ConcurrentModificationException. It also means at most one entry is removed per returned
     * item.
     */
    private void resetSelectedList( List<ImageItem> resultImageList)
    {
        for( ImageItem imageItem : resultImageList)
        {
            if( imageItem == null)
            {
                continue;
            }
            for( ImageItem item : mSelectedList)
            {
                if( item == null)
                {
                    continue;
                }
                if( imageItem.imageId == item.imageId && !imageItem.isSelected)
                {
                    mSelectedList.remove( item);
                    break;
                }
            }
        }
    }
    /**
     * Shared by the send button and a confirmed preview. It sets the OK result from mSelectedList,
     * finishes, and plays the slide-back animation.
     */
    private void sendSelectedResult()
    {
        createIntent();
        finish();
        overridePendingTransition( R.anim.in_from_left,R.anim.out_to_right);

    }

    /**
     * Compresses every image on a worker thread, keeping the output paths in input order. Then, on
     * the UI thread, it dismisses the progress dialog, stores the paths under "imagePaths" in the
     * given bundle, sets that bundle on the given intent as the OK result and finishes.
     */
    public void getCompressImagesPath(final List<ImageItem> imageItemList, final Bundle bundle ,final Intent intent)
    {
        new Thread() {
            @Override
            public void run() {
                ArrayList<String> imagePaths = new ArrayList<>();
                for(ImageItem item  : imageItemList){
                    // Each file name comes from the current millisecond time and is placed in the
                    // directory returned by CacheDirManager.
                    String compressFileName = "images_plugin_compressed_"+System.currentTimeMillis()+".jpg";
                    String saveCompressPath = CacheDirManager.getInstance().getDirectory() + compressFileName;
                    // Decoded through getBitmapAdjustOritation with bounds of 1136 by 1136, then
                    // written out by compressBitmap with 100 * 1024.0 as its size argument.
                    Bitmap bitmap = ImageCompressUtil.getBitmapAdjustOritation(item.imagePath, 1136, 1136);
                    ImageCompressUtil.compressBitmap(bitmap, 100 * 1024.0, saveCompressPath);
                    if(bitmap != null){
                        bitmap = null;
                        System.gc();
                    }
                    imagePaths.add(saveCompressPath);
                }
                if (mProgressDialogHelper != null){
                    // The dialog, the result and finish are touched from the UI thread, hence
                    // runOnUiThread after the loop.
                    runOnUiThread(() -> {
                            mProgressDialogHelper.dismiss();
                            bundle.putSerializable( "imagePaths", imagePaths);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                    });
                }
            }
        }.start();
    }
}
