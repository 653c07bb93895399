/*
 * Presents a bottom popup for paying by WeChat, Alipay, the wallet balance or the wallet plus one
 * of the two, and reports the chosen channel and pay group codes to a listener on confirm. Row
 * taps set three selection flags plus channelId, and updatePayUI turns the flags into a payGroup
 * and the visible check marks according to amountState. setAmount sets that state by comparing
 * balance with price and writes the balance label, so it must follow showPopopWindow. Until
 * setAmount runs, amountState stays -1 and updatePayUI changes nothing.
 */
package com.garlanix.tg.parent.ui.course.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.parent.enums.ChannelType;
import com.garlanix.tg.parent.enums.PayGroupType;

public class PayMethodPopupWindow {
    private OnPayMethodSelectedListener mListener;
    private View view;
    private View wxView,aliView,walletView;
    private ImageView selectWxIv,selectAliIv,selectWalletIv;
    private Button confirmBtn;
    private TextView cancel;
    private TextView amountTv;
    /**
     * These defaults mean a confirm with no taps reports WeChat with the plain charge group.
     */
    private int channelId = ChannelType.WX.getCode();
    private int payGroup = PayGroupType.CHARGE.getCode();
    /**
     * -1 marks that no balance has been supplied yet; only the three states below are handled.
     */
    private int amountState = -1;

    /**
     * State 1 means the wallet covers the whole price, 2 that it covers part of it, 3 that it is
     * empty or negative.
     */
    private final int STATE_ENOUGH = 1;
    private final int STATE_LESS = 2;
    private final int STATE_ZERO = 3;

    //是否选择了钱包
    private boolean seletedWallet = false;
    //是否选择了微信
    private boolean seletedWx = true;
    //是否选择了支付宝
    private boolean seletedAli = false;


    public void showPopopWindow(final Activity activity){
        view = LayoutInflater.from(activity).inflate(R.layout.layout_pay_method,null);
        initView();
        final PopupWindow popupWindow = PopupWindowFactory.getCommonPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.fragment_confirm_enroll,null), Gravity.BOTTOM, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowFactory.closePopupWindow(popupWindow);
            }
        });

        // The listener is called without a null check, so it must be set before confirming; it
        // receives the channelId and payGroup last left by the row handlers and updatePayUI.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认选择支付方式
                mListener.onPayMethodSelected(channelId,payGroup);
                PopupWindowFactory.closePopupWindow(popupWindow);
            }
        });
    }

    private void initView() {
        selectWxIv = (ImageView) view.findViewById(R.id.iv_select_wx);
        selectAliIv = (ImageView) view.findViewById(R.id.iv_select_ali);
        selectWalletIv = (ImageView) view.findViewById(R.id.iv_select_wallet);
        confirmBtn = (Button) view.findViewById(R.id.btn_confirm_pay);
        cancel = (TextView) view.findViewById(R.id.txt_cancel);
        amountTv = (TextView) view.findViewById(R.id.tv_amount);
        wxView = view.findViewById(R.id.rl_wx);
        aliView = view.findViewById(R.id.rl_ali);
        walletView = view.findViewById(R.id.rl_wallet);

        wxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A WeChat tap resets the group to plain charge up front, but updatePayUI may
                // still raise it to wallet-and-charge when the wallet flag stays set under a short
                // balance.
                channelId = ChannelType.WX.getCode();
                payGroup = PayGroupType.CHARGE.getCode();
                seletedWx = true;
                seletedAli = false;
                updatePayUI();
            }
        });

        aliView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Alipay tap leaves payGroup and the wallet flag alone and relies on
                // updatePayUI to derive the group.
                channelId = ChannelType.ALIPAY.getCode();
                seletedAli = true;
                seletedWx = false;
                updatePayUI();
            }
        });

        walletView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With enough balance the wallet becomes the only method and channelId is set to
                // 0; with a short balance the tap only toggles the wallet on top of the current
                // WeChat or Alipay choice; with an empty balance no flag changes.
                if(amountState == STATE_ENOUGH){
                    channelId = 0;
                    seletedWallet = true;
                    seletedAli = false;
                    seletedWx = false;
                }else if(amountState == STATE_LESS){
                    seletedWallet = !seletedWallet;
                }
                updatePayUI();
            }
        });
    }

    /**
     * 更新支付选择UI
     */
    private void updatePayUI() {
        // Under STATE_ENOUGH the checks run in order and a later match overwrites an earlier one:
        // if the wallet flag is still set when Alipay is tapped, the wallet branch first sets
        // WALLET, then the Alipay branch sets CHARGE and shows only the Alipay mark.
        if(amountState == STATE_ENOUGH){
            if(seletedWallet){//UI选择钱包
                payGroup = PayGroupType.WALLET.getCode();
                setWalletUISelected();
            }
            if(seletedWx){//UI选择微信
                payGroup = PayGroupType.CHARGE.getCode();
                setWxUISelected();
            }
            if(seletedAli){//UI选择支付宝
                payGroup = PayGroupType.CHARGE.getCode();
                setAliUISelected();
            }
        }else if(amountState == STATE_LESS){
            if(seletedWallet){//UI选择钱包
                if(seletedWx){//UI选择微信和钱包
                    payGroup = PayGroupType.WALLET_AND_CHARGE.getCode();
                    setWalletAndWxUISelected();
                }
                if(seletedAli){//UI选择支付宝和钱包
                    payGroup = PayGroupType.WALLET_AND_CHARGE.getCode();
                    setWalletAndAliUISelected();
                }
            }else{
                if(seletedWx){//UI选择微信
                    payGroup = PayGroupType.CHARGE.getCode();
                    setWxUISelected();
                }
                if(seletedAli){//UI选择支付宝
                    payGroup = PayGroupType.CHARGE.getCode();
                    setAliUISelected();
                }
            }
        }else if(amountState == STATE_ZERO){
            // An empty wallet cannot stay selected, so the flag is cleared and only the WeChat or
            // Alipay branch sets the group.
            if(seletedWallet){//UI钱包
                seletedWallet = false;
            }
            if(seletedWx){//UI选择微信
                payGroup = PayGroupType.CHARGE.getCode();
                setWxUISelected();
            }
            if(seletedAli){//UI选择支付宝
                payGroup = PayGroupType.CHARGE.getCode();
                setAliUISelected();
            }
        }
    }

    /**
     * 设置微信选中UI
     */
    private void setWxUISelected(){
        // Each of these helpers sets all three check marks, so whichever is called last decides
        // what is shown.
        selectWxIv.setVisibility(View.VISIBLE);
        selectAliIv.setVisibility(View.GONE);
        selectWalletIv.setVisibility(View.GONE);
    }

    /**
     * 设置支付宝选中UI
     */
    private void setAliUISelected() {
        selectWxIv.setVisibility(View.GONE);
        selectAliIv.setVisibility(View.VISIBLE);
        selectWalletIv.setVisibility(View.GONE);
    }

    /**
     * 设置钱包选中UI
     */
    private void setWalletUISelected(){
        selectWxIv.setVisibility(View.GONE);
        selectAliIv.setVisibility(View.GONE);
        selectWalletIv.setVisibility(View.VISIBLE);
    }

    /**
     * 设置微信钱包都选中UI
     */
    private void setWalletAndWxUISelected(){
        selectWxIv.setVisibility(View.VISIBLE);
        selectAliIv.setVisibility(View.GONE);
        selectWalletIv.setVisibility(View.VISIBLE);
    }

    /**
     * 设置支付宝钱包都选中UI
     */
    private void setWalletAndAliUISelected() {
        selectWxIv.setVisibility(View.GONE);
        selectAliIv.setVisibility(View.VISIBLE);
        selectWalletIv.setVisibility(View.VISIBLE);
    }

    /**
     * 设置余额
     * @param amount 钱包余额
     * @param payAmount 支付金额
     */
    public void setAmount(Float amount,Float payAmount) {
        // Equal amounts count as enough: with a price of 30, a balance of 30 or 50 gives
        // STATE_ENOUGH, 10 gives STATE_LESS and 0 gives STATE_ZERO. Both arguments are unboxed
        // here, so neither may be null.
        if(amount >= payAmount){
            amountState = STATE_ENOUGH;
        }else if(amount>0&&amount<payAmount){
            amountState = STATE_LESS;
        }else if(amount <=0){
            amountState = STATE_ZERO;
        }
        // amountTv is bound in initView, so this line needs showPopopWindow to have run first.
        amountTv.setText("余额:"+FormatUtils.decimalDouble(amount, "0.00")+"元");
    }

    /**
     * 接口选中回调
     */
    public interface OnPayMethodSelectedListener{
        void onPayMethodSelected(int channelId,int payGroup);
    }
    public void setOnPayMethodSelectedListener(OnPayMethodSelectedListener listener){
        mListener = listener;
    }
}
