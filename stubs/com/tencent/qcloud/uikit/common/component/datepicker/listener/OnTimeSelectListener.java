// Stand-in for TUIKit's date picker (com.tencent.qcloud.uikit, a module of Tencent's IM UI kit that
// is not in the tree nor served): called with the picked date when the user confirms.
package com.tencent.qcloud.uikit.common.component.datepicker.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
