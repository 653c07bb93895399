/*
 * Lets the user pick an avatar from the camera or the gallery, has it cropped at 400 by 400
 * output, and hands back the cropped file's path. Clicks on the popup build a camera or gallery
 * Intent and pass it to the abstract getCamera or getPhoto, which the host Activity implements to
 * start it for a result. The Activity must forward each result to onActivityForResult on this same
 * instance, which goes on to cropImage and getCrop, then, once the crop returns, to getImagePath.
 * photoUri and cropUri carry the target files from the launching step to the result step, so they
 * only mean something on that instance.
 */
package com.garlanix.tg.parent.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.AppPathUtils;
import com.garlanix.tg.parent.common.utils.image.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;

public abstract class AvatarPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Distinct request codes let onActivityForResult tell which of the three launched activities
     * returned, so the subclass must pass them through unchanged when starting each Intent.
     */
    private static final int REQUEST_CODE_CAMERA = 9;
    private static final int REQUEST_CODE_PHOTO = 8;
    private static final int REQUEST_CODE_CROP = 7;

    private Context mContext;

    /**
     * Set when the camera is launched and read when its result arrives, as the file the capture
     * was written to.
     */
    private Uri photoUri;
    /**
     * Target of the crop output, read back in the crop result to find the saved file.
     */
    private Uri cropUri;

    /**
     * Becomes true on the first call to onActivityForResult, and cropImage refuses to run while it
     * is false.
     */
    private boolean isSetResult = false;


    /**
     * Only an Activity is accepted because show and dismiss cast the context to Activity to dim
     * its window, so any other Context throws.
     */
    public AvatarPopupWindow(Context context){
        super(context);
        if(context instanceof Activity){
            mContext = context;
            initView();
        }else{
            throw new RuntimeException("传值为Activity类型");
        }
    }

    private void initView() {

        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_avatar_window, null);
        setContentView(v);

        v.findViewById(R.id.tv_camera).setOnClickListener(this);
        v.findViewById(R.id.tv_photo).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);

        //设置弹窗的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景，使点击外部可关闭弹窗
        this.setBackgroundDrawable(new BitmapDrawable());

        //设置popWindow的显示和消失动画
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popupWindow_animation);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:{
                //打开相机
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture is named after the current time to the second, giving a file like
                // IMG_yyyyMMdd_HHmmss.jpg under the camera folder.
                SimpleDateFormat timeStampFormat   =   new SimpleDateFormat( "yyyyMMdd_HHmmss");
                String time = timeStampFormat.format(System.currentTimeMillis());
                //存放照片的文件
                File file = new File(BitmapUtils.CAMERAPATH,"IMG_"+time+".jpg");
                photoUri = Uri.fromFile(file);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 照片输出路径

                // Launching is left to the subclass, and the popup dismisses right after handing
                // off, so it is no longer shown when the result comes back.
                getCamera(openCameraIntent,REQUEST_CODE_CAMERA);
                dismiss();
                break;
            }

            case R.id.tv_photo: {
                //打开相册
                Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                openAlbumIntent.setType("image/*");
                getPhoto(openAlbumIntent,REQUEST_CODE_PHOTO);
                dismiss();
                break;
            }

            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Undoes the 0.7 dimming applied by show, so each close path in this class restores full
     * opacity before the popup goes away.
     */
    @Override
    public void dismiss(){
        ((Activity)mContext).getWindow().getDecorView().setAlpha(1);
        super.dismiss();
    }


    //*********************** 裁剪方法 ****************************//

    private void cropImage(Uri uri, int outputX, int outputY, int requestCode){

        // Checks that results are being forwarded; onActivityForResult sets the flag before it
        // calls in here, so the crop calls made from it pass.
        if(!isSetResult){
            throw new RuntimeException("请在onActivityForResult()方法中设置popupWindow.onActivityForResult()");
        }

        //裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");

        // A file Uri for the resolved filesystem path is preferred, and when BitmapUtils cannot
        // resolve a path the original Uri is handed to the cropper as it is.
        String path = BitmapUtils.getPath(mContext, uri);

        if (path != null) {
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        }else{
            intent.setDataAndType(uri, "image/*");
        }

        intent.putExtra("crop", "true");// 设置裁剪
        // Models whose name contains HUAWEI get a different aspect pair, and all others crop at a
        // 1:1 ratio.
        if (Build.MODEL.contains("HUAWEI")) {
            //华为机型使用特殊的裁剪比例
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");

        // The cropper writes into a new file in the app image cache named by the millisecond
        // clock, and cropUri remembers it for the crop result.
        File cropFile= new File(AppPathUtils.getInstance().getAppImgCache(),"IMG_"+System.currentTimeMillis()+".jpg");
        cropUri = Uri.fromFile(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        getCrop(intent,REQUEST_CODE_CROP);
    }

    /**
     * 需要在Activity的onActivityForResult()方法中调用
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityForResult(int requestCode, int resultCode, Intent data){
        isSetResult = true;
        // Cancelled or failed results are ignored, which leaves photoUri, cropUri and the popup as
        // they were.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==REQUEST_CODE_PHOTO){//选择图片时
                // Gallery picks crop the content Uri the picker returned, and camera captures crop
                // the file set up in onClick; both ask for 400 by 400 output.
                cropImage(data.getData(), 400, 400, REQUEST_CODE_CROP);
            }else if(requestCode==REQUEST_CODE_CAMERA){//拍照时
                cropImage(photoUri, 400, 400, REQUEST_CODE_CROP);
            }else if(requestCode == REQUEST_CODE_CROP){//裁剪后
                // The crop result Intent is not read; the path comes from cropUri instead, and
                // then the popup closes.
                String path = BitmapUtils.getPath(mContext, cropUri);
                getImagePath(path);
                dismiss();
            }
        }
    }

    /**
     * 设置透明背景并显示在底部
     * @param v
     */
    public void show(View v){
        ((Activity)mContext).getWindow().getDecorView().setAlpha(0.7f);
        this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }



    /**
     * 需要重写该方法
     * 启动相机拍照
     * @param cameraIntent 拍照的Intent
     * @param requestCode  请求码
     */
    public abstract void getCamera(Intent cameraIntent,int requestCode);

    /**
     * 需要重写该方法
     * 打开相册选择图片
     * @param photoIntent 打开相册的Intent
     * @param requestCode 请求码
     */
    public abstract void getPhoto(Intent photoIntent,int requestCode);

    /**
     * 需要重写该方法
     * 获取裁剪后的文件
     * @param path 文件的路径
     */
    public abstract void getImagePath(String path);

    /**
     * 需要重写该方法
     * 启动裁剪
     * @param cropIntent
     * @param requestCode
     */
    public abstract void getCrop(Intent cropIntent,int requestCode);





}
