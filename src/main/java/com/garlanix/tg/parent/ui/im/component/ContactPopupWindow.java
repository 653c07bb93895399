/*
 * Shows a two-entry action menu for a contact at a position worked out from an anchor view, and
 * reports the picked action through OnSelectedListener. showPopupWindow inflates the container and
 * wraps it in a PopupWindow, then adds the rows. It then asks PopupWindowUtil for a position and
 * shows the window there. Each row's ItemClick passes the contact and an action code to the
 * listener registered via getSelected, then closes the window.
 */
package com.garlanix.tg.parent.ui.im.component;

import android.app.Activity;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.PopupWindowUtil;
import com.garlanix.tg.parent.common.utils.ScreenUtils;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.parent.ui.im.model.Contact;

public class ContactPopupWindow {

    /**
     * Action codes sent as itemId. They reuse the numbers of ChatItemPopupWindow's codes, so they
     * mean something only together with this class's listener type.
     */
    public static final Integer DELETE = 1;
    public static final Integer EDIT = 2;

    private ContactPopupWindow.OnSelectedListener mListener;
    private LayoutInflater mInflater;
    private PopupWindow popupWindow;

    /**
     * The rows are added first, so the view handed to calculatePopWindowPos already holds both
     * entries. The x result is then moved 20 pixels left and used as a plain coordinate under
     * NO_GRAVITY. For example, a result of {300, 500} shows the window at x 280, y 500.
     */
    public void showPopupWindow(Activity context, View anchor, Contact contact) {
        this.mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.layout_chat_popup_window, null);
        LinearLayout listView = (LinearLayout) view.findViewById(R.id.layout_popup);
        popupWindow = getCommonPopupWindow(context, view, null);
        createListView(listView, contact);

        //计算弹窗显示位置
        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(anchor, view);
        int xOff = 20;// 可以自己调整偏移
        windowPos[0] -= xOff;
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, windowPos[0], windowPos[1]);
    }

    /**
     * Always adds exactly two rows in a fixed order: the edit-remark row tagged EDIT, then the
     * delete-friend row tagged DELETE.
     */
    private void createListView(LinearLayout listView, Contact contact) {
        View childView;
        childView = mInflater.inflate(R.layout.item_chat_popup_window, null);
        TextView tvName = (TextView)childView.findViewById(R.id.tv_name);
        tvName.setText("修改备注");
        listView.addView(childView);
        childView.setOnClickListener(new ContactPopupWindow.ItemClick(contact, EDIT));

        childView = mInflater.inflate(R.layout.item_chat_popup_window, null);
        tvName = (TextView)childView.findViewById(R.id.tv_name);
        tvName.setText("删除好友");
        listView.addView(childView);
        childView.setOnClickListener(new ContactPopupWindow.ItemClick(contact, DELETE));
    }

    /**
     * Registers the callback despite the getter-like name, and replaces any earlier listener.
     */
    public void getSelected(ContactPopupWindow.OnSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Builds a focusable popup that wraps its content (-2 is WRAP_CONTENT) and has a transparent
     * background. The animation style is set only for a non-null animation, and showPopupWindow
     * passes null.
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
     * Dismisses the window, doing nothing when it is null or not showing.
     */
    public static void closePopupWindow(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnSelectedListener {
        void onSelected(Contact contact, Integer itemId);
    }

    /**
     * Inner class so onClick can use the outer mListener and popupWindow.
     */
    public class ItemClick implements android.view.View.OnClickListener {
        private Contact contact;
        private Integer type;

        public ItemClick(Contact contact, Integer type) {
            this.contact = contact;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // The listener is called before the dismissal, and the dismissal goes through
            // PopupWindowFactory.
            mListener.onSelected(contact, type);
            PopupWindowFactory.closePopupWindow(popupWindow);
        }
    }

}
