// Stand-in for TUIKit's picture picker (com.tencent.qcloud.uikit, a module of Tencent's IM UI kit that
// is not in the tree nor served; a copy of Zhihu's Matisse). The selection options are kept, and
// forResult opens the picker screen (MatisseActivity) for the requested media kinds and counts with
// the caller's request code; it answers with the chosen files' paths under "extra_result_selection_path".
package com.tencent.qcloud.uikit.common.component.picture;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.uikit.common.component.picture.imageEngine.ImageEngine;

import java.util.ArrayList;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    public static final class SelectionCreator {
        private final Matisse matisse;
        public final Set<MimeType> mimeTypes;
        public boolean countable;
        public int maxImageSelectable = 1;
        public int maxVideoSelectable = 1;
        public int gridExpectedSize;
        public int orientation;
        public float thumbnailScale = 0.5f;
        public ImageEngine imageEngine;

        SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
            this.matisse = matisse;
            this.mimeTypes = mimeTypes;
        }

        public SelectionCreator countable(boolean countable) {
            this.countable = countable;
            return this;
        }

        /**
         * Unlike Matisse, which throws IllegalArgumentException when either count is below one,
         * this stub accepts any count and passes it on unchecked.
         */
        public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
            this.maxImageSelectable = maxImageSelectable;
            this.maxVideoSelectable = maxVideoSelectable;
            return this;
        }

        public SelectionCreator gridExpectedSize(int size) {
            this.gridExpectedSize = size;
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            this.thumbnailScale = scale;
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine imageEngine) {
            this.imageEngine = imageEngine;
            return this;
        }

        /**
         * Only the media kinds and the two counts reach the picker screen; countable,
         * gridExpectedSize, orientation, thumbnailScale and imageEngine are stored but never sent.
         * Matisse applies all of them to its picker screen: numbered ticks, grid cell size, screen
         * orientation, thumbnail scale and image loading.
         */
        public void forResult(int requestCode) {
            if (matisse.activity == null) return;
            ArrayList<String> types = new ArrayList<>();
            for (MimeType type : mimeTypes) types.add(type.toString());
            Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                    .putExtra(MatisseActivity.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                    .putExtra(MatisseActivity.EXTRA_MAX_IMAGES, maxImageSelectable)
                    .putExtra(MatisseActivity.EXTRA_MAX_VIDEOS, maxVideoSelectable);
            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(intent, requestCode);
            } else {
                matisse.activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
