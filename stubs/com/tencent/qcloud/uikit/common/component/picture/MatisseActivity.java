// Stand-in for TUIKit's picture picker screen (com.tencent.qcloud.uikit, a module of Tencent's IM UI kit
// that is not in the tree nor served; a copy of Zhihu's Matisse). It lists the phone's gallery
// (MediaStore's images and videos of the kinds asked, newest first) as a list of tickable rows, a word
// each ("照片1  IMG_....jpg"), with no thumbnails. One kind at a time may be ticked, at most the counts
// asked; 确定 hands back the ticked files' paths under Matisse.EXTRA_RESULT_SELECTION_PATH.
package com.tencent.qcloud.uikit.common.component.picture;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatisseActivity extends Activity {

    static final String EXTRA_MIME_TYPES = "mime_types";
    static final String EXTRA_MAX_IMAGES = "max_images";
    static final String EXTRA_MAX_VIDEOS = "max_videos";

    private final ArrayList<String> chosen = new ArrayList<>();
    private boolean chosenVideos;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择照片或视频");
        String[] types = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        addRows(list, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "照片", types, false);
        addRows(list, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "视频", types, true);
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(this);
            empty.setText("相册里没有照片或视频");
            list.addView(empty);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        confirm = new Button(this);
        confirm.setText("确定");
        confirm.setEnabled(false);
        confirm.setOnClickListener(v -> {
            if (chosen.isEmpty()) return;
            // Only the paths are returned. Matisse's own picker also returns the files' content
            // URIs under "extra_result_selection".
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, chosen));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);
    }

    /** One row per file of the gallery's collection whose type is one of the asked types of that kind. */
    private void addRows(LinearLayout list, Uri collection, String word, String[] types, boolean videos) {
        List<String> kinds = new ArrayList<>();
        for (String type : types) {
            if (type.startsWith("video/") == videos) kinds.add(type);
        }
        if (kinds.isEmpty()) return;
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(kinds.size(), "?")) + ")";
        try (Cursor c = getContentResolver().query(collection, new String[]{MediaStore.MediaColumns.DATA},
                selection, kinds.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (c == null) return;
            int n = 0;
            while (c.moveToNext()) {
                String path = c.getString(0);
                CheckBox row = new CheckBox(this);
                row.setText(word + (++n) + "  " + new File(path).getName());
                row.setOnCheckedChangeListener((box, checked) -> tick(box, path, videos, checked));
                list.addView(row);
            }
        }
    }

    private void tick(CompoundButton box, String path, boolean video, boolean checked) {
        if (!checked) {
            chosen.remove(path);
        } else if (!chosen.isEmpty() && chosenVideos != video) {
            box.setChecked(false);
            Toast.makeText(this, "不能同时选择照片和视频", Toast.LENGTH_SHORT).show();
        } else {
            int max = getIntent().getIntExtra(video ? EXTRA_MAX_VIDEOS : EXTRA_MAX_IMAGES, 1);
            if (chosen.size() >= max) {
                box.setChecked(false);
                Toast.makeText(this, "最多只能选择" + max + (video ? "个视频" : "张照片"), Toast.LENGTH_SHORT).show();
            } else {
                chosen.add(path);
                chosenVideos = video;
            }
        }
        confirm.setEnabled(!chosen.isEmpty());
        confirm.setText(chosen.isEmpty() ? "确定" : "确定(" + chosen.size() + ")");
    }
}
