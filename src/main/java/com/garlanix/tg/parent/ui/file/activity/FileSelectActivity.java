package com.garlanix.tg.parent.ui.file.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.ui.file.model.FileData;
import com.garlanix.tg.parent.ui.image.fragment.ImageSelectFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks local files to send (the album's images, through ImageSelectFragment in its file mode).
 * "发送" returns the picked files as "result_select_file" with RESULT_OK.
 */
public class FileSelectActivity extends BaseActivity {

    public static final String RESULT_SELECT_FILE = "result_select_file";

    /**
     * The picked files; ImageSelectFragment adds and removes its images here.
     */
    public List<FileData> mSelectedFileData = new ArrayList<>();

    private TextView mTvSend;

    public static Intent getIntent(Context context) {
        return new Intent(context, FileSelectActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_file_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(findViewById(R.id.toolbar), "选择文件");
        mTvSend = findViewById(R.id.tv_send);
        mTvSend.setOnClickListener(v -> {
            Intent data = new Intent();
            // A copy is sent, so later changes to mSelectedFileData leave the result unchanged.
            // The cast picks the Serializable overload of putExtra.
            data.putExtra(RESULT_SELECT_FILE, (Serializable) new ArrayList<>(mSelectedFileData));
            setResult(RESULT_OK, data);
            finish();
        });
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment on its own; adding another
        // here would stack a second one.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            fm.beginTransaction().add(R.id.fragment_container, new ImageSelectFragment(), ImageSelectFragment.TAG).commit();
        }
        // Sets the first label and keeps sending disabled until a file is picked.
        onSelectFileSizeUpdate();
    }

    /**
     * The send button shows how many files are picked.
     */
    public void onSelectFileSizeUpdate() {
        int size = mSelectedFileData.size();
        // For example, 3 picked gives "发送(3)"; none gives the plain label and a disabled button.
        mTvSend.setText(size == 0 ? "发送" : "发送(" + size + ")");
        mTvSend.setEnabled(size > 0);
    }
}
