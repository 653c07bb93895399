/*
 * Displays a single growth record unpacked from the launching intent: avatar, name, gender, a
 * school and grade line, and the record time. A missing record closes the page at once.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.GrowthRecordList;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;

/**
 * One growth record, opened from GrowthRecordFragment: the record comes as the parcelable
 * "growthRecord" inside the bundle extra "bundle".
 */
public class ItemGrowthActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_item_growth;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar((Toolbar) findViewById(R.id.toolbar), "成长记录");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle and a missing record both end in finish, before any view is filled.
        GrowthRecordList record = bundle == null ? null : bundle.getParcelable("growthRecord");
        if (record == null) {
            finish();
            return;
        }
        ImageHelper.loadAvatar(this, record.getHead_url(), (ImageView) findViewById(R.id.img_header), true, false);
        ((TextView) findViewById(R.id.txt_name)).setText(record.getC_name());
        ((TextView) findViewById(R.id.txt_gender)).setText(record.getC_gender());
        // Joins the non-empty parts with " | ". School "A" and grade "B" give "A | B", only grade
        // "B" gives "B", and neither gives an empty line.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(record.getC_school())) {
            sb.append(record.getC_school());
        }
        if (!TextUtils.isEmpty(record.getC_grade())) {
            // The separator goes in only when something precedes it, so a lone grade gets no
            // leading bar.
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(record.getC_grade());
        }
        ((TextView) findViewById(R.id.txt_school_grade)).setText(sb.toString());
        ((TextView) findViewById(R.id.txt_time)).setText(TimeUtil.getStringForMillis(record.getCtime(), "yyyy年MM月dd日 HH:mm"));
    }
}
