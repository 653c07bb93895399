/*
 * Shows a small drop-down menu of actions for one chat message and reports the chosen action
 * through a listener. showPopupWindow inflates the container and wraps it in a PopupWindow, then
 * adds one row for each action that applies. Each row's ItemClick carries the message and an
 * action code, calls the registered listener and then closes the window. The listener must be set
 * with getSelected before any row is clicked, because onClick calls it directly.
 */
package com.garlanix.tg.parent.ui.im.component;

import android.app.Activity;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ScreenUtils;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.parent.ui.im.model.ImageMessage;
import com.garlanix.tg.parent.ui.im.model.Message;

public class ChatItemPopupWindow {

    /**
     * Action codes handed to OnSelectedListener.onSelected to tell which row was clicked.
     */
    public static final Integer DELETE_MESSAGE = 1;
    public static final Integer RESEND_MESSAGE = 2;
    public static final Integer SAVE_MESSAGE = 3;

    /**
     * Set by getSelected and read on every row click.
     */
    private OnSelectedListener mListener;
    /**
     * Kept by showPopupWindow so createListView can inflate rows with the same activity context.
     */
    private LayoutInflater mInflater;
    /**
     * Holds the window most recently shown by this instance; ItemClick dismisses whatever this
     * field holds at click time.
     */
    private PopupWindow popupWindow;

    /**
     * The window is built around view before rows are added, which still works because the rows go
     * into listView inside that same view. The popup then drops below tv, shifted by 10 and -45
     * pixels on x and y.
     */
    public void showPopupWindow(Activity context, View tv, Message message) {
        this.mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.layout_chat_popup_window, null);
        LinearLayout listView = (LinearLayout) view.findViewById(R.id.layout_popup);
        popupWindow = getCommonPopupWindow(context, view, null);
        createListView(listView, message);

        popupWindow.showAsDropDown(tv, 10, -45);
    }

    /**
     * Always adds a delete row first, adds a resend row only when message.isSendFail() is true,
     * and adds a save row only for an ImageMessage. For example, a failed image message gets three
     * rows in the order delete, resend, save, while a sent text message gets only delete.
     */
    private void createListView(LinearLayout listView, Message message) {
        View childView;
        childView = mInflater.inflate(R.layout.item_chat_popup_window, null);
        TextView tvName = (TextView)childView.findViewById(R.id.tv_name);
        tvName.setText("删除");
        listView.addView(childView);
        childView.setOnClickListener(new ItemClick(message, DELETE_MESSAGE));

        if (message.isSendFail()) {
            childView = mInflater.inflate(R.layout.item_chat_popup_window, null);
            tvName = (TextView)childView.findViewById(R.id.tv_name);
            tvName.setText("重新发送");
            listView.addView(childView);
            childView.setOnClickListener(new ItemClick(message, RESEND_MESSAGE));
        }

        if (message instanceof ImageMessage) {
            childView = mInflater.inflate(R.layout.item_chat_popup_window, null);
            tvName = (TextView)childView.findViewById(R.id.tv_name);
            tvName.setText("保存");
            listView.addView(childView);
            childView.setOnClickListener(new ItemClick(message, SAVE_MESSAGE));
        }
    }

    /**
     * Registers the callback despite the getter-like name, and replaces any earlier listener.
     */
    public void getSelected(OnSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Builds a focusable popup that wraps its content in both directions (-2 is WRAP_CONTENT) and
     * has a transparent background. The animation style is applied only when animation is
     * non-null, and showPopupWindow passes null.
     */
    public static PopupWindow getCommonPopupWindow(Activity activity, View view,
            @Nullable PopUpWindowAnimation animation) {
        PopupWindow popupWindow = new PopupWindow(view, -2, -2, true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        if (animation != null) {
            popupWindow.setAnimationStyle(animation.getAnimResId());
        }
        ScreenUtils.setBackgroundAlpha(activity, 1.0F);
        return popupWindow;
    }

    /**
     * Dismisses the window, doing nothing when it is null or already hidden.
     */
    public static void closePopupWindow(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnSelectedListener {
        void onSelected(Message message, Integer itemId);
    }

    /**
     * Declared as an inner, non-static class so onClick can reach the outer mListener and
     * popupWindow.
     */
    public class ItemClick implements android.view.View.OnClickListener {
        private Message message;
        private Integer type;

        public ItemClick(Message message, Integer type) {
            this.message = message;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // The listener runs before the window is dismissed; the dismissal goes through
            // PopupWindowFactory, not this class's closePopupWindow.
            mListener.onSelected(message, type);
            PopupWindowFactory.closePopupWindow(popupWindow);
        }
    }

}
