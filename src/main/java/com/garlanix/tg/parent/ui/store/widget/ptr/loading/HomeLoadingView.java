/*
 * A full-area loading overlay with a progress panel and an error panel, whose error content is
 * rebuilt on every failure. onLoadingStart shows the view with the progress panel and a fixed
 * message, and onLoadingComplete hides the whole view. onLoadingFailure hides the progress panel,
 * clears the error panel and fills it with one freshly inflated view. For code 11110 that view
 * depends on the login state from UserLoginManager: signed-in users get a message with a
 * switch-location button, and others get a phone field with a submit button, both reported through
 * OnHomeErrorClickListener. Any other code shows the error message with an image chosen by error
 * type.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorType;
import com.garlanix.tg.parent.network.ErrorResponse;

public class HomeLoadingView extends RelativeLayout implements ILoadingView {

    private static final String TAG = HomeLoadingView.class.getSimpleName();


    protected LinearLayout mProgressLayout;
    protected RelativeLayout mErrorLayout;
    /**
     * Starts at PREPARE and moves to LOADING, FAIL or SUCCESS with each callback.
     */
    protected ILoadingView.Status mStatus = ILoadingView.Status.PREPARE;
    protected ProgressBar mProgressBar;
    protected TextView mMsg;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Fixed height in pixels for onMeasure; 0, the default, keeps the parent's measurement.
     */
    private int mHeight;
    private OnHomeErrorClickListener mOnHomeErrorClickListener;

    public HomeLoadingView(Context context) {
        super(context);
        init(context);
    }

    public HomeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * init runs first and mHeight is only read later during measurement, so setting it after init
     * is enough.
     */
    public HomeLoadingView(Context context, int height) {
        super(context);
        init(context);
        this.mHeight = height;
    }


    protected int getLayoutId() {
        return R.layout.layout_home_loading_view;
    }

    /**
     * Keeps the inflater so addErrorView can inflate error views without looking it up again.
     */
    protected void init(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(getLayoutId(), this, true);
        mProgressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mMsg = (TextView) findViewById(R.id.msg);
        mErrorLayout = (RelativeLayout) findViewById(R.id.rl_error);
    }

    @Override
    public void setReloadListener(IReloadListener reloadListener) {
        // retries go through OnHomeErrorClickListener instead
    }

    @Override
    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public void onLoadingComplete() {
        mStatus = ILoadingView.Status.SUCCESS;
        this.setVisibility(GONE);
    }

    @Override
    public void onLoadingFailure(ErrorResponse error) {
        mStatus = ILoadingView.Status.FAIL;

        if (!isVisible()) {
            this.setVisibility(VISIBLE);
        }
        mProgressLayout.setVisibility(GONE);
        if (mErrorLayout.getVisibility() == View.GONE) {
            mErrorLayout.setVisibility(VISIBLE);
        }
        // Clearing first keeps exactly one error view in the panel, so repeated failures do not
        // stack views.
        if (mErrorLayout.getChildCount() > 0) {
            mErrorLayout.removeAllViews();
        }
        // Code 11110 takes the login-dependent layouts; every other code takes the generic message
        // and image.
        if (error.getCode() == 11110) {
            addErrorView(error.getCode());
        } else {
            addErrorView(error);
        }
    }

    /**
     * Inflating with a null parent drops the layout root's layout_* attributes, so addView places
     * the view with default wrap-content RelativeLayout parameters.
     */
    protected void addErrorView(ErrorResponse error) {
        View errorView = mLayoutInflater.inflate(R.layout.layout_common_error, null);
        TextView statusMsg = (TextView) errorView.findViewById(R.id.status_msg);
        ImageView statusImage = (ImageView) errorView.findViewById(R.id.status_img);

        statusMsg.setText(error.getMessage());

        // Example: a CLIENT error gets ic_empty_new, and any other type, including null, gets
        // ic_page_error.
        if (error.getType() == ErrorType.CLIENT) {
            statusImage.setImageResource(R.mipmap.ic_empty_new);
        } else {
            statusImage.setImageResource(R.mipmap.ic_page_error);
        }

        mErrorLayout.addView(errorView);
    }

    /**
     * Adds nothing for any code other than 11110; onLoadingFailure only calls it with that code.
     */
    protected void addErrorView(int code) {
        if (code == 11110) {
            // The login state is read at the moment of failure, so it decides the layout for this
            // failure only.
            if (UserLoginManager.getInstance().isLoggedIn()) {
                View errorView = mLayoutInflater.inflate(R.layout.layout_store_home_empty, null);
                TextView emptyMsg = (TextView) errorView.findViewById(R.id.tv_empty_msg);
                emptyMsg.setText("附近暂无符合托管班");
                errorView.findViewById(R.id.btn_switch_location).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are dropped while no listener is set.
                        if (mOnHomeErrorClickListener != null) {
                            mOnHomeErrorClickListener.switchLocation();
                        }
                    }
                });
                mErrorLayout.addView(errorView);
            } else {
                View errorView = mLayoutInflater.inflate(R.layout.layout_store_home_empty_unlogin, null);
                final EditText phoneNum = (EditText) errorView.findViewById(R.id.et_phone);
                phoneNum.setFocusable(true);
                phoneNum.requestFocus();
                errorView.findViewById(R.id.btn_replace).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnHomeErrorClickListener != null) {
                            // The raw text is passed on, possibly empty; no check happens here.
                            mOnHomeErrorClickListener.submitPhone(phoneNum.getText().toString());
                        }
                    }
                });
                phoneNum.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            KeyboardUtils2.showKeyboard(v);
                        }
                    }
                });
                mErrorLayout.addView(errorView);
            }
        }
    }

    @Override
    public void onLoadingStart() {
        mStatus = ILoadingView.Status.LOADING;
        if (!isVisible()) {
            this.setVisibility(VISIBLE);
        }
        if (mErrorLayout.getVisibility() == View.VISIBLE) {
            mErrorLayout.setVisibility(GONE);
        }
        if (mProgressLayout.getVisibility() == View.GONE) {
            mProgressLayout.setVisibility(VISIBLE);
        }
        // The bar itself is set visible on every start, in addition to its panel being toggled
        // above.
        mProgressBar.setVisibility(View.VISIBLE);
        mMsg.setText("正在加载，请稍候...");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with mHeight 600 the height spec becomes EXACTLY 600, so the view is 600 pixels
        // tall whatever its parent allows.
        if (mHeight > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnHomeErrorClickListener(OnHomeErrorClickListener onHomeErrorClickListener) {
        mOnHomeErrorClickListener = onHomeErrorClickListener;
    }

    public interface OnHomeErrorClickListener {
        void switchLocation();

        void submitPhone(String phone);
    }
}
