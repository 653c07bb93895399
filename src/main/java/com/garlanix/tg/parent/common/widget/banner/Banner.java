package com.garlanix.tg.parent.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Advertisement banner: shows each ad's picture (its thumb URL, or a local picture) and opens the
 * ad's route on a tap, tagged with the burying-point source set by setMaiDianType.
 */
public class Banner extends com.youth.banner.Banner {

    /**
     * Milliseconds between pages while autoplaying.
     */
    private static final int DEFAULT_DELAY = 3000;

    private MaiDianType maiDianType;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Source tag given to each ad that is opened from this banner. */
    public void setMaiDianType(MaiDianType maiDianType) {
        this.maiDianType = maiDianType;
    }

    public void initBanner(List<Advertisement> ads) {
        initBanner(ads, true);
    }

    public void initBanner(List<Advertisement> ads, boolean autoPlay) {
        initBanner(ads, new AdImageLoader(), autoPlay, DEFAULT_DELAY);
    }

    public void initBanner(final List<Advertisement> ads, ImageLoader imageLoader, boolean autoPlay, int delayTime) {
        // Any running autoplay is stopped before the images are swapped; start() begins it again.
        stopAutoPlay();
        setImages(ads)
                .setImageLoader(imageLoader)
                .isAutoPlay(autoPlay)
                .setDelayTime(delayTime)
                .setOnBannerListener(position -> {
                    // The position indexes the list passed to this call, so it must be the same
                    // list given to setImages.
                    Advertisement ad = ads.get(position);
                    if (maiDianType != null) {
                        // Without a tag set on the banner, the ad keeps whatever tag it already
                        // had.
                        ad.mMaiDianType = maiDianType;
                    }
                    RouteParseUtils.parseRequest(getContext(), ad);
                })
                .start();
    }

    /** Loads an Advertisement's thumb, or its local picture when it has no thumb. */
    static class AdImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Anything that is not an Advertisement goes to Glide unchanged.
            Object model = path;
            if (path instanceof Advertisement) {
                Advertisement ad = (Advertisement) path;
                // Only a null thumb falls back to the local picture; an empty thumb is still
                // loaded.
                model = ad.getThumb() != null ? ad.getThumb() : ad.getUrlInt();
            }
            Glide.with(context).load(model).into(imageView);
        }
    }
}
