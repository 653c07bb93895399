// Stand-in for TUIKit's picture picker (com.tencent.qcloud.uikit, a module of Tencent's IM UI kit that
// is not in the tree nor served; a copy of Zhihu's Matisse). The picker screen is not there: the
// selection options are kept, and forResult opens the system content chooser for the requested
// media kinds with the caller's request code. The chooser answers with a content Uri, not the
// picker's "extra_result_selection_path" list, so callers find no selection and go on as cancelled.
package com.tencent.qcloud.uikit.common.component.picture;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.uikit.common.component.picture.imageEngine.ImageEngine;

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

        public void forResult(int requestCode) {
            if (matisse.activity == null) return;
            boolean images = false, videos = false;
            for (MimeType type : mimeTypes) {
                if (type.toString().startsWith("image/")) images = true; else videos = true;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(images && videos ? "*/*" : images ? "image/*" : "video/*");
            if (images && videos) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxImageSelectable > 1);
            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(intent, requestCode);
            } else {
                matisse.activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
