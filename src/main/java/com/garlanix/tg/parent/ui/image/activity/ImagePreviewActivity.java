/*
 * Image preview screen that reads two image lists from its launching intent, shows one of them in
 * an ImagePreviewFragment, and returns the selection as its result. onCreate binds the views, then
 * setup reads the lists and writes the counter label, then initFragment builds the fragment from
 * those lists, so the three steps must stay in this order. Each onImageSwitch updates the counter,
 * select checkbox and size text from the item at that index in mSelectedList. The system back key,
 * the title back button and the send text all finish with RESULT_OK and mSelectedList, and only
 * the send text sets the send flag to true.
 */
package com.garlanix.tg.parent.ui.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.utils.FragmentStack;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.image.fragment.ImagePreviewFragment;
import com.garlanix.tg.parent.ui.image.listener.ImageSwitchListener;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity implements ImageSwitchListener {
    public static final String TAG = ImagePreviewActivity.class.getSimpleName();
    public static final String INTENT_IMAGE_DISPLAY_LIST = "image_display_list";
    /**
     * Key for the list whose isSelected flags this screen toggles and returns. It also sets the
     * counter total and the index used by onImageSwitch.
     */
    public static final String INTENT_IMAGE_SELECTED_LIST = "image_select_list";
    /**
     * Result extra that carries mSelectedList back, with any toggles made here.
     */
    public static final String RESULT_SELECT_PREVIEW_IMAGE_INTENT = "result_select_preview_image_intent";
    /**
     * Boolean result extra: true only when the send text was clicked with at least one item
     * selected.
     */
    public static final String INTENT_IMAGE_SEND_RESULT = "image_send";

    public List<ImageItem> mImageList;
    public List<ImageItem> mSelectedList;

    @BindView(R.id.title_bar_common_right_text)
    TextView mSend;
    @BindView(R.id.title_bar_common_title)
    TextView mTitle;
    @BindView(R.id.check_select)
    CheckBox mSelectBtn;
    @BindView(R.id.image_org_size)
    TextView mSize;
    @BindView(R.id.title_bar_common_left_title)
    TextView mLeftTitle;
    @BindView(R.id.check_send_org_image)
    CheckBox mCheckBox;
    @BindView(R.id.select_text)
    TextView mSelectText;

    private FragmentStack mFragmentManager;
    private ImagePreviewFragment mImagePreviewFragment;
    /**
     * Index into mSelectedList of the item being shown, which check_select toggles. It stays 0
     * until the first onImageSwitch.
     */
    private int mCurrentPos = 0;

    /**
     * Alias of this, used for overridePendingTransition in the click handler.
     */
    final Activity activity = this;

    public static Intent getImagePreviewIntent(Context context) {
        return new Intent(context, ImagePreviewActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setup, because setup writes to mLeftTitle.
        ButterKnife.bind(this);
        setup();
        initFragment();
    }

    /**
     * Empties and drops both lists after super.onDestroy, then drops the input method manager's
     * reference to a focused view of this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSelectedList != null) {
            mSelectedList.clear();
            mSelectedList = null;
        }

        if (mImageList != null) {
            mImageList.clear();
            mImageList = null;
        }

        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    @Override
    public void onBackPressed() {
        // Returns the selection with the send flag false, so the caller keeps the toggles but does
        // not send. The slide-out animation is set after finish.
        Intent intent = new Intent();
        intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT, (Serializable) mSelectedList);
        intent.putExtra(INTENT_IMAGE_SEND_RESULT, false);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private void initFragment() {
        mFragmentManager = new FragmentStack(this, R.id.fragment_preview_image);
        mImagePreviewFragment = new ImagePreviewFragment();
        // With neither list supplied, the fragment is created but never added, so the container
        // stays empty.
        if (mImageList == null && mSelectedList == null) {
            return;

        } else {
            onSubmitUpdate();

            Bundle bundle = new Bundle();
            // The display list takes precedence. The selected list goes to the fragment under the
            // same key only when no display list was passed.
            if (mImageList == null) {
                bundle.putSerializable("current_image_list", (Serializable) mSelectedList);

            } else {
                bundle.putSerializable("current_image_list", (Serializable) mImageList);
            }
            mImagePreviewFragment.setArguments(bundle);
            mFragmentManager.addFragment(mImagePreviewFragment, ImagePreviewFragment.TAG);
        }
    }

    private void onSubmitUpdate() {
        // Counts non-null items with isSelected set, skipping null entries. For example,
        // [selected, null, unselected, selected] gives 2 and the label 完成(2/9). With 0 it returns
        // early.
        int selectCount = 0;
        for (ImageItem imageItem : mSelectedList) {
            if (imageItem == null) {
                continue;
            }

            if (imageItem.isSelected) {
                selectCount += 1;
            }
        }

        if (selectCount == 0) {
            return;
        }

        String submitText = "完成" + "(" + selectCount + "/9)";
    }

    private void setup() {
        Intent intent = getIntent();
        // Unchecked casts. Each is null if its extra was not put on the intent.
        mImageList = (List<ImageItem>) intent.getSerializableExtra(INTENT_IMAGE_DISPLAY_LIST);
        mSelectedList = (List<ImageItem>) intent.getSerializableExtra(INTENT_IMAGE_SELECTED_LIST);

        mLeftTitle.setVisibility(View.VISIBLE);
        // The counter starts at 1 over the size of mSelectedList, e.g. 1/5 for five items.
        mLeftTitle.setText("1/" + mSelectedList.size());
    }

    @Override
    public void onImageSwitch(int position) {
        ImageItem imageItem = mSelectedList.get(position);
        if (imageItem == null) {
            return;
        }

        // A size of 0 is treated as unknown. It is filled from the file's length on disk and
        // stored back into the item, so later switches reuse it. If the file is missing, the size
        // stays 0.
        if (imageItem.size == 0) {
            File orgFile = new File(imageItem.imagePath);
            if (orgFile != null && orgFile.exists()) {
                imageItem.size = orgFile.length();
            }
        }

        mCurrentPos = position;
        mSelectBtn.setChecked(imageItem.isSelected);
        mSize.setText(String.format(getString(R.string.orig_size), FormatUtils.formatMemorySize(imageItem.size)));

        // The position is zero-based and the label one-based: position 2 of 5 shows 3/5.
        mLeftTitle.setText((position + 1) + "/" + mSelectedList.size());
    }

    @OnClick({R.id.title_bar_common_right_text, R.id.check_select, R.id.title_bar_common_back})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_bar_common_back:
                intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT, (Serializable) mSelectedList);
                intent.putExtra(INTENT_IMAGE_SEND_RESULT, false);
                this.setResult(Activity.RESULT_OK, intent);
                this.finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

            case R.id.title_bar_common_right_text:
                // Same count as onSubmitUpdate. With nothing selected, the click is ignored and
                // the screen stays open.
                int count = 0;
                for (ImageItem item : mSelectedList) {
                    if (item == null) {
                        continue;
                    }
                    if (item.isSelected) {
                        count += 1;
                    }
                }

                if (count == 0) {
                    return;
                }
                intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT, (Serializable) mSelectedList);
                intent.putExtra(INTENT_IMAGE_SEND_RESULT, true);
                this.setResult(Activity.RESULT_OK, intent);
                this.finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

            case R.id.check_select:
                // Toggles the item at the last position reported through onImageSwitch, or at
                // index 0 if no switch has happened yet.
                ImageItem imageItem = mSelectedList.get(mCurrentPos);
                if (imageItem == null) {
                    return;
                }
                imageItem.isSelected = !imageItem.isSelected;
                onSubmitUpdate();
                break;
        }
    }
}
