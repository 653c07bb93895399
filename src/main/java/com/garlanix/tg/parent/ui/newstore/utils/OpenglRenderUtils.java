/*
 * Helps fit large images under the device's maximum OpenGL texture size. getOpenglRenderLimitValue
 * reads GL_MAX_TEXTURE_SIZE: on Lollipop and later through a temporary EGL pbuffer context, and
 * below that directly. It falls back to 4096 when the query yields 0. getRatioSize turns that
 * limit into an integer downscale factor, and mixCompress draws a bitmap into a new one shrunk by
 * that factor and JPEG-encodes it. drawable2Bitmap separately rasterizes a Drawable at its
 * intrinsic size.
 */
package com.garlanix.tg.parent.ui.newstore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.os.Build;

import java.io.ByteArrayOutputStream;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class OpenglRenderUtils {


    public static  Bitmap drawable2Bitmap(Drawable drawable){
        // Opaque drawables get RGB_565 (2 bytes per pixel); others get ARGB_8888 (4 bytes) to keep
        // alpha. A drawable without an intrinsic size reports -1, and createBitmap then throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable draws into its current bounds, which may
        // be empty.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return  bitmap;
    }

    /**
     *
     *  通过Egl 获取GL的参数信息
     *  Egl 是Opengl ES和Native Windows系统通信的接口 Egl职责是负责管理
     *  渲染表面（rendering surfaces）和 GPU硬件渲染
     */

    /**
     * 5.0以下直接读取OpenGl的最大纹理尺寸
     */
    private static int getOpenglRenderLimitBelowLollipop(){
        int[] intArray=new int[1];

        // This needs an OpenGL context current on the calling thread. If nothing is written, the
        // array keeps 0, which getOpenglRenderLimitValue maps to 4096.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE,intArray,0);

        return intArray[0];
    }

    /**
     * 5.0以上
     * 使用Egl 获取图形硬件信息
     */
    private static int getOpenglRenderLimitEqualAboveLollipop() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        // Setup order matters: initialize the display, choose a config that supports pbuffers,
        // create a 64x64 offscreen surface and an ES 1 context, and make them current. Only then
        // does the GL query have a context to answer it.
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        int[] attributeList = {
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] configsNum = new int[1];
        egl.eglChooseConfig(display, attributeList, configs, 1, configsNum);
        // Only one matching config is requested. If none matches, configs[0] stays null.
        EGLConfig config = configs[0];
        int[] surfaceAttributes = {EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE};
        EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttributes);
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE};
        EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttributes);
        egl.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // Teardown runs in reverse: unbind first so the surface and context are not current when
        // destroyed, then terminate the display.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        return maxSize[0];
    }

    /**
     * 取不到时默认4096
     */
    public static int getOpenglRenderLimitValue(){
        int openglRenderLimitValue;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            openglRenderLimitValue=getOpenglRenderLimitEqualAboveLollipop();
        }else{
            openglRenderLimitValue=getOpenglRenderLimitBelowLollipop();
        }
        // 0 means the query produced no value, e.g. when there was no usable context.
        if (openglRenderLimitValue==0){
            openglRenderLimitValue=4096;
        }
        return openglRenderLimitValue;
    }

    /**
     * 获取比例
     */
    public static int getRatioSize(Context context, int bitmapWidth, int bitmapHeight) {

        int openglRenderLimitValue;
        // Each call runs the full limit query, including the EGL setup and teardown on Lollipop
        // and later.
        openglRenderLimitValue=getOpenglRenderLimitValue();

        int ratio = 1;

        // The ratio is rounded up, so a 5000px side with a 4096 limit gives ratio 2 and the
        // output stays within the limit. Square images are handled like wide ones.
        if (bitmapWidth >= bitmapHeight && bitmapWidth > openglRenderLimitValue) {
              ratio=(bitmapWidth+openglRenderLimitValue-1)/openglRenderLimitValue;
        }else if (bitmapWidth<bitmapHeight&&bitmapHeight>openglRenderLimitValue){
              ratio=(bitmapHeight+openglRenderLimitValue-1)/openglRenderLimitValue;
        }
        // Keeps the ratio at least 1, so callers can divide by it.
        if (ratio <= 0){
            ratio = 1;
        }
        return ratio;
    }

    /**
     * 让图片大小为OpenGl的最大可渲染图片大小
     */

    public static Bitmap mixCompress(Context ActivityContext, Bitmap ImageView_AllowRenderSize, String filePath, int bitmap_Height, int bitmap_Width) {
        int outWidth, outHeight;
        // 获取适当的比例
        int imageScale = getRatioSize(ActivityContext, bitmap_Width, bitmap_Height);

        // The output size divides by the ratio, for example 9000x3000 with a 4096 limit gives
        // ratio 3 and 3000x1000.
        outWidth = bitmap_Width / imageScale;
        outHeight = bitmap_Height / imageScale;

        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A null source Rect draws the whole source bitmap, scaled to fill the destination
        // rectangle.
        canvas.drawBitmap(ImageView_AllowRenderSize, null, new Rect(0, 0, outWidth, outHeight), null);
        int quality = 100;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // 图片字节数超过1000KB时逐步降低质量
        while (os.toByteArray().length / 1024 > 1000 && quality > 0) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }

        return bitmap;
    }

}
