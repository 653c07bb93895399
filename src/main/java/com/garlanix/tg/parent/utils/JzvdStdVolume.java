/*
 * The sound choice lives only in MmkvStore, and both the icon and the player volume are derived
 * from it each time. init adds the button and sets its icon from the stored flag. A click flips
 * the stored flag, then updates the icon and the player. onStatePlaying applies the stored flag
 * again each time playback starts, so a video picks up whatever choice was last saved.
 */
package com.garlanix.tg.parent.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garlanix.tg.parent.R;

import app.device.MmkvStore;
import cn.jzvd.JzvdStd;

/**
 * JzvdStd with a sound on/off button in the lower right corner. The choice is kept in MmkvStore
 * under "volumeOpen" (off by default), so every list video plays muted until the user turns the
 * sound on.
 */
public class JzvdStdVolume extends JzvdStd {
    private ImageView ivVolume;

    public JzvdStdVolume(Context context) {
        super(context);
    }

    public JzvdStdVolume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ivVolume = new ImageView(context);
        // 32dp in pixels: at density 3.0 the button is 96×96 px.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        addView(ivVolume, params);
        ivVolume.setImageResource(isVolumeOpen() ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        ivVolume.setOnClickListener(v -> {
            // Reads the stored flag instead of a field, so the toggle follows a change made by
            // another player that shares the key.
            boolean open = !isVolumeOpen();
            MmkvStore.INSTANCE.put("volumeOpen", open);
            ivVolume.setImageResource(open ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
            applyVolume(open);
        });
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        applyVolume(isVolumeOpen());
    }

    public ImageView getIvVolume() {
        return ivVolume;
    }

    private boolean isVolumeOpen() {
        // A missing or null stored value counts as sound off.
        Boolean open = MmkvStore.INSTANCE.getBoolean("volumeOpen", false);
        return open != null && open;
    }

    private void applyVolume(boolean open) {
        // Before the player has a media interface, there is nothing to set; the stored choice is
        // then applied once onStatePlaying runs.
        if (mediaInterface != null) {
            float volume = open ? 1f : 0f;
            mediaInterface.setVolume(volume, volume);
        }
    }
}
