/*
 * Shows a full-width drop-down panel of four filter options under a toolbar and reports the result
 * to one listener when it closes. The constructor inflates and binds the layout, and the bound
 * click handler highlights the tapped option, records its text and closes the popup. Every
 * dismissal fires the dismiss listener, which passes the sort string, the last chosen option text
 * and whether an option was tapped. A listener must be set before the options respond to taps.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterPopupWindow extends PopupWindow {
    private Context mContext;
    private View mView;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_filter_1)
    TextView tvFilter1;
    @BindView(R.id.tv_filter_2)
    TextView tvFilter2;
    @BindView(R.id.tv_filter_3)
    TextView tvFilter3;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Option views in index order 0 to 3; the position of each view here is the value mTag takes
     * when it is tapped, so the highlight loop depends on this order.
     */
    private List<TextView> mTextList;
    private int mTag;
    /**
     * Sent unchanged as the first argument of every dismiss report; nothing in this class
     * reassigns it.
     */
    private String mSortStr="DISTANCE";
    /**
     * Reported if the popup closes before any option is tapped; afterwards it holds the text of
     * the last tapped option.
     */
    private String mFilterStr="综合";

    /**
     * Starts false, becomes true after an option tap and false after a background tap; any other
     * dismissal reports whatever value it last held.
     */
    private boolean isChoose;

    public HomeFilterPopupWindow(Context context) {
        super(context);
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.popup_home_filter, null);
        setContentView(mView);
        ButterKnife.bind(this, mView);
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.animation_drop_down_popup);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set after binding, so it replaces the listener the binding attached to this view; a tap
        // here closes the popup and reports no choice.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChoose=false;
                dismiss();
            }
        });

        mTextList = new ArrayList<>();
        mTextList.add(tvFilter);
        mTextList.add(tvFilter1);
        mTextList.add(tvFilter2);
        mTextList.add(tvFilter3);

        // Runs on every dismissal, including those started inside onViewClicked, so the listener
        // receives the three values as they stand at close.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onClick(mSortStr,mFilterStr,isChoose);
                }
            }
        });

    }

    /**
     * Taps are ignored while no listener is set, leaving the popup open. Example: tapping
     * tv_filter_2 sets mTag to 2, so index 2 gets the selected background and color while indices
     * 0, 1 and 3 get the unselected style; the text is stored, isChoose becomes true and dismiss
     * triggers the report.
     */
    @OnClick({R.id.view_bg, R.id.tv_filter, R.id.tv_filter_1, R.id.tv_filter_2, R.id.tv_filter_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                if (listener != null) {
                    mFilterStr=tvFilter.getText().toString();
                    mTag = 0;
                    for (int i = 0; i < mTextList.size(); i++) {
                        if (i == mTag) {
                            mTextList.get(i).setBackgroundResource(R.drawable.shape_radius_15_filter_yes);
                            mTextList.get(i).setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_yes));
                        } else {
                            mTextList.get(i).setBackgroundResource(R.drawable.shape_radius_15_filter_no);
                            mTextList.get(i).setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_no));
                        }
                    }
                    // Set before dismiss so the dismiss listener reports this tap as a choice.
                    isChoose=true;
                    dismiss();
                }
                break;
            case R.id.tv_filter_1:
                if (listener != null) {
                    mFilterStr=tvFilter1.getText().toString();
                    mTag = 1;
                    for (int i = 0; i < mTextList.size(); i++) {
                        if (i == mTag) {
                            mTextList.get(i).setBackgroundResource(R.drawable.shape_radius_15_filter_yes);
                            mTextList.get(i).setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_yes));
                        } else {
                            mTextList.get(i).setBackgroundResource(R.drawable.shape_radius_15_filter_no);
                            mTextList.get(i).setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_no));
                        }
                    }
                    isChoose=true;
                    dismiss();
                }
                break;
            case R.id.tv_filter_2:
                if (listener != null) {
                    mFilterStr=tvFilter2.getText().toString();
                    mTag = 2;
                    for (int i = 0; i < mTextList.size(); i++) {
                        if (i == mTag) {
                            mTextList.get(i).setBackgroundResource(R.drawable.shape_radius_15_filter_yes);
                            mTextList.get(i).setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_yes));
                        } else {
                            mTextList.get(i).setBackgroundResource(R.drawable.shape_radius_15_filter_no);
                            mTextList.get(i).setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_no));
                        }
                    }
                    isChoose=true;
                    dismiss();
                }
                break;
            case R.id.tv_filter_3:
                if (listener != null) {
                    mFilterStr=tvFilter3.getText().toString();
                    mTag = 3;
                    for (int i = 0; i < mTextList.size(); i++) {
                        if (i == mTag) {
                            mTextList.get(i).setBackgroundResource(R.drawable.shape_radius_15_filter_yes);
                            mTextList.get(i).setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_yes));
                        } else {
                            mTextList.get(i).setBackgroundResource(R.drawable.shape_radius_15_filter_no);
                            mTextList.get(i).setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_no));
                        }
                    }
                    isChoose=true;
                    dismiss();
                }
                break;
        }
    }

    private IFilterListener listener;

    /**
     * onClick receives sortStr, filterStr and isClick from the dismiss listener.
     */
    public interface IFilterListener {

        void choose(int i);

        void onClick(String sortStr,String filterStr,boolean isClick);
    }

    public void setOnIFilterListener(IFilterListener iFilterListener) {
        this.listener = iFilterListener;
    }

    /**
     * Shows the options row and anchors the popup under the toolbar at zero offset. On API level
     * 24 only, the height is set to the space below the toolbar: a 1920 px screen with the
     * toolbar's visible bottom edge at y 200 gives 1720. That height stays set for later calls;
     * other levels keep WRAP_CONTENT from the constructor.
     */
    public void showAsDropDown(Toolbar parent) {
        llFilter.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(parent, 0, 0);

    }
}
