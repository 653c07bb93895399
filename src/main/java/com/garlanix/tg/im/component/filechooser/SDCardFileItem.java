/*
 * Builds one file-chooser row in code: a text column with weight 1 beside a check box that only
 * displays state. setFileInfo fills the row from a FileInfo and the current selection list.
 */
package com.garlanix.tg.im.component.filechooser;

import android.content.Context;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of the file chooser: name, then size and date (or "文件夹" for a folder), and a check box
 * that is ticked when the file is among the selected ones. Every call to setFileInfo resets all
 * three, so recycled rows show the new item only.
 */
public class SDCardFileItem extends LinearLayout {
    private final TextView nameView;
    private final TextView infoView;
    private final CheckBox checkBox;

    public SDCardFileItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels for the screen density and used as padding on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        infoView = new TextView(context);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(nameView);
        texts.addView(infoView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        checkBox = new CheckBox(context);
        // Not clickable or focusable, so taps go to the row rather than toggling the box; its
        // state changes only in setFileInfo.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFileInfo(FileInfo fileInfo, List<SelectedFile> selectedFiles) {
        nameView.setText(fileInfo.getName());
        if (fileInfo.isDirectory()) {
            infoView.setText("文件夹");
            checkBox.setVisibility(GONE);
            // Also unchecked, so a folder row never keeps a tick left by the file it showed
            // before.
            checkBox.setChecked(false);
            return;
        }
        String size = Formatter.formatFileSize(getContext(), fileInfo.getSize());
        // Shows the size alone when there is no date, otherwise the size, two spaces and the date.
        infoView.setText(fileInfo.getDate() == null ? size : size + "  " + fileInfo.getDate());
        checkBox.setVisibility(VISIBLE);
        boolean selected = fileInfo.isSelected();
        // A null list counts as empty; a file is ticked when its own flag is set or when any
        // listed entry with a non-null path equals its path, checked one entry at a time.
        if (selectedFiles != null) {
            for (SelectedFile file : selectedFiles) {
                if (file.getPath() != null && file.getPath().equals(fileInfo.getPath())) {
                    selected = true;
                    break;
                }
            }
        }
        checkBox.setChecked(selected);
    }
}
