// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// the kit's title bar: a back arrow on the left, the title, and a right group (a text button).
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageTitleBar extends LinearLayout {

    public enum POSITION {
        LEFT, CENTER, RIGHT
    }

    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final TextView leftTitle;
    private final TextView centerTitle;
    private final TextView rightTitle;

    public PageTitleBar(Context context) {
        this(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftGroup = new LinearLayout(context);
        leftTitle = new TextView(context);
        // The back arrow here is the text "<", whereas TUIKit's title bar shows an image icon.
        leftTitle.setText("<");
        leftTitle.setId(id(context, "page_title_left_icon"));
        leftGroup.addView(leftTitle);
        centerTitle = new TextView(context);
        centerTitle.setId(id(context, "page_title"));
        centerTitle.setGravity(Gravity.CENTER);
        rightGroup = new LinearLayout(context);
        rightTitle = new TextView(context);
        rightTitle.setId(id(context, "page_title_right_text"));
        rightGroup.addView(rightTitle);
        addView(leftGroup);
        addView(centerTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightGroup);
    }

    /** The app's id of that name, when its resources declare one. */
    public static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public void setTitle(String title, POSITION position) {
        if (position == POSITION.LEFT) leftTitle.setText(title);
        else if (position == POSITION.RIGHT) rightTitle.setText(title);
        else centerTitle.setText(title);
    }

    public TextView getMiddleTitle() {
        return centerTitle;
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public void setLeftClick(OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
        leftTitle.setOnClickListener(listener);
    }

    public void setRightClick(OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
        rightTitle.setOnClickListener(listener);
    }
}
