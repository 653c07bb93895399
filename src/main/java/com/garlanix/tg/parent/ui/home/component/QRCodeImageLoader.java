/*
 * Renders a banner item's path as a QR code image, building a 219 by 219 bitmap and loading it
 * into the view through Glide.
 */
package com.garlanix.tg.parent.ui.home.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.utils.CodeUtils;
import com.youth.banner.loader.ImageLoader;

public class QRCodeImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String; any other type throws ClassCastException from this cast.
        Bitmap bitmap = CodeUtils.createQRCode((String) path, 219, 219, null);
        Glide.with(context.getApplicationContext())
                .load(bitmap)
                .override(219, 219)
                .placeholder(R.mipmap._default_erweima)
                .error(R.mipmap._default_erweima)
                .into(imageView);

    }
}
