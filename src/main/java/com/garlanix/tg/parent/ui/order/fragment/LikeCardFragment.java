/*
 * Shows a card's serial number as text, as a barcode and as a QR code, and closes the host
 * activity when the root layout is tapped. initEventAndData sets the toolbar and asks the
 * presenter for the card, and the presenter answers through getVidCardInfoFinish. The barcode is
 * encoded on the callback's thread. The QR code is encoded on a worker thread and handed back
 * through the handler, which sets it on mImgCode. The barcode, the QR code and the serial text all
 * come from the same card serial number.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.SizeUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.order.contract.LikeCardContract;
import com.garlanix.tg.parent.ui.order.model.VipCardInfoBean;
import com.garlanix.tg.parent.ui.order.presenter.LikeCardPresenter;

public class LikeCardFragment extends MVPFragment<LikeCardPresenter> implements LikeCardContract.View {


    @BindView(R.id.txt_toolbar_title)
    TextView mTxtToolbarTitle;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_card_bg)
    ImageView mImgCardBg;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.img_bar_code)
    ImageView mImgBarCode;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.tv_code_number)
    TextView mTvCodeNumber;
    @BindView(R.id.rl_view)
    RelativeLayout mRlView;
    /**
     * Message code shared by the worker thread and the handler; the handler ignores messages with
     * any other code.
     */
    private final static int CHANGE_TEXT = 1;

    /**
     * Passes the given bundle to setArguments as it is; nothing in this class reads the arguments.
     */
    public static LikeCardFragment newInstance(Bundle agruments) {
        LikeCardFragment fragment = new LikeCardFragment();
        fragment.setArguments(agruments);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "我的今喜卡");
        // If no presenter was injected, no request is made and the card views keep their layout
        // defaults.
        if (null != mPresenter) {
            mPresenter.getVidCardInfo();
        }
    }


    @Override
    protected void initInject() {
        getFragmentComponent().injectLikeCardFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_card;
    }

    /**
     * Left empty because the card request is started from initEventAndData instead.
     */
    @Override
    protected void load() {

    }


    /**
     * A Handler built with the no-argument constructor is tied to the looper of the thread that
     * creates the fragment, so handleMessage runs there. The null check drops a bitmap that
     * arrives after the view fields have been cleared by unbind.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == CHANGE_TEXT && mImgCode != null) {
                mImgCode.setImageBitmap((Bitmap) msg.obj);
            }
        }
    };

    @OnClick(R.id.rl_view)
    public void onViewClicked() {
        // Finishes the whole host activity, not only this fragment.
        mActivity.finish();
    }

    @Override
    public void getVidCardInfoFinish(boolean isSuccess, VipCardInfoBean cardInfo, ErrorResponse error) {
        // On failure nothing is shown and the error is not used.
        if (isSuccess) {
            // For a serial number of 123 this displays NO123.
            mTvCodeNumber.setText("NO" + cardInfo.getVipcardModel().getCardSn());

            // Encoded synchronously to a size of 268 by 92 dp, converted to pixels. It is set on
            // mImgBarCode straight away.
            Bitmap bit = QRCodeEncoder.syncEncodeBarcode(cardInfo.getVipcardModel().getCardSn(), SizeUtils.dp2px(268), SizeUtils.dp2px(92), DensityUtils.dpToPx(mContext, 16));

            mImgBarCode.setImageBitmap(bit);

            // QR code is generated off the UI thread and posted back through the handler
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Encoded as a square 92 dp on a side, away from the thread that touches the
                    // views.
                    Bitmap mBitmap = QRCodeEncoder.syncEncodeQRCode(cardInfo.getVipcardModel().getCardSn(), SizeUtils.dp2px(92));
                    Message message = new Message();
                    message.obj = mBitmap;
                    message.what = CHANGE_TEXT;
                    // Hands the bitmap to the handler's thread, because views may only be changed
                    // there.
                    handler.sendMessage(message);
                }
            }.start();

        }
    }
}
