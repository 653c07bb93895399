/*
 * Bottom-style popup that lists age options and reports the tapped option's id and name through
 * ChooseAgeListener. The constructor builds the list and also dims the host activity's window to
 * 0.7, and showAtLocation dims it again each time the popup is shown. The close icon dismisses the
 * popup, while outside touches do not. setData can swap the list later.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.AgeBean;

import java.util.List;

public class ChooseAgePopupWindow extends PopupWindow {
    private Context mContext;
    private RecyclerView mRvAge;
    private AgeAdapter mAgeAdapter;
    private ImageView ivClose;
    private View rootView;
    private List<AgeBean> mListBean;
    private ChooseAgeListener listener;

    /**
     * The context must be an Activity, because backgroundAlpha casts it and runs right here in the
     * constructor.
     */
    public ChooseAgePopupWindow(Context context, List<AgeBean> listBean) {
        super(context);
        mContext = context;
        mListBean = listBean;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_age, null);
        setContentView(rootView);
        ivClose = rootView.findViewById(R.id.iv_close);
        mRvAge = rootView.findViewById(R.id.rv_age);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mAgeAdapter = new AgeAdapter(mListBean);
        mRvAge.setLayoutManager(new LinearLayoutManager(mContext));
        mRvAge.setAdapter(mAgeAdapter);
        mAgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads mListBean by the tapped position, so that field has to match the adapter's
                // data for the reported id and name to be correct.
                if (listener != null) {
                    listener.onClick(mListBean.get(position).getId(), mListBean.get(position).getName());
                }
            }
        });
        // With outside touches off, the close icon is the only control in this class that closes
        // the popup.
        setOutsideTouchable(false);  // 触摸外面时不消失
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pay_popup);
        backgroundAlpha(0.7f);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window; the code shown only ever passes 0.7.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    public interface ChooseAgeListener {
        void onClick(int id, String name);
    }

    public void setChooseAgeListener(ChooseAgeListener chooseListener) {
        listener = chooseListener;
    }

    /**
     * Because the click handler reads mListBean, the field has to be replaced together with the
     * adapter data, or taps would report items from the old list.
     */
    public void setData(List<AgeBean> list) {
        // Swaps the field and hands the new list to the adapter, which redraws with it.
        mListBean = list;
        mAgeAdapter.setNewData(mListBean);
    }


    /**
     * Dims the window on every show, since the alpha set by the constructor may have been changed
     * between shows.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.7f);
    }

    /**
     * Each row shows only the option's name in tv_age; the id reaches callers through the click
     * handler.
     */
    public static class AgeAdapter extends MyBaseQuickAdapter<AgeBean> {
        public AgeAdapter(List<AgeBean> list) {
            super(R.layout.item_age, list);
        }

        @Override
        protected void convert(@NonNull MyBaseViewHolder helper, AgeBean itemC) {
            helper.setText(R.id.tv_age, itemC.getName());
        }

    }
}
