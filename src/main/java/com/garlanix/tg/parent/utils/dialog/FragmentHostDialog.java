/*
 * Hosts one Fragment in a dialog pinned to the bottom of the screen at full width, and each
 * subclass supplies that Fragment through createContent from the dialog's arguments. onCreateView
 * returns an empty FrameLayout with a fixed id. onViewCreated adds the content into it through the
 * child fragment manager, and onStart places the window.
 */
package com.garlanix.tg.parent.utils.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;

/**
 * 底部弹出的对话框，内容是一个页面（Fragment），参数为创建时给的 Bundle
 */
abstract class FragmentHostDialog extends DialogFragment {

    FragmentHostDialog(@Nullable Bundle args) {
        // Null becomes an empty Bundle, so requireArguments in onViewCreated never throws.
        setArguments(args == null ? new Bundle() : args);
    }

    protected abstract Fragment createContent(Bundle args);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(R.id.fl_dialog_content);
        return content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager brings back the earlier content itself, so
        // new content is added only when none is there.
        if (getChildFragmentManager().findFragmentById(view.getId()) == null) {
            getChildFragmentManager().beginTransaction().add(view.getId(), createContent(requireArguments())).commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
