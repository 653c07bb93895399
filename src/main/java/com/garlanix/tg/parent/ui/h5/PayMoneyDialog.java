/*
 * The row click handlers change channelId and selectedWallet within the limits set by amountState,
 * which setAmount fixes. updatePayUI redraws the check marks from those two fields, and
 * getPayGroup turns them into the group sent on confirm.
 */
package com.garlanix.tg.parent.ui.h5;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.enums.ChannelType;
import com.garlanix.tg.parent.enums.PayGroupType;

/**
 * Channel picker of the pay screen: WeChat, Alipay or the wallet. The wallet alone is offered when
 * the balance covers the amount; a smaller balance is combined with WeChat or Alipay; an empty one
 * can't be picked. Confirm reports (channelId, payGroup); cancel reports onCancelPayMethod.
 */
public class PayMoneyDialog extends Dialog {

    public interface OnPayMethodSelectedListener {
        void onPayMethodSelected(int channelId, int payGroup);

        void onCancelPayMethod();
    }

    /**
     * Balance at least the amount, below it but positive, or zero or less; setAmount picks one.
     */
    private static final int STATE_ENOUGH = 1;
    private static final int STATE_LESS = 2;
    private static final int STATE_ZERO = 3;

    private OnPayMethodSelectedListener mListener;
    private final ImageView selectWxIv, selectAliIv, selectWalletIv;
    private final TextView amountTv;
    /**
     * WeChat is the starting channel; 0 means no charge channel, used when the wallet pays alone.
     */
    private int channelId = ChannelType.WX.getCode();
    private boolean selectedWallet = false;
    /** -1 until setAmount: the wallet can't be picked before the balance is known. */
    private int amountState = -1;

    public PayMoneyDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.layout_pay_method);
        selectWxIv = findViewById(R.id.iv_select_wx);
        selectAliIv = findViewById(R.id.iv_select_ali);
        selectWalletIv = findViewById(R.id.iv_select_wallet);
        amountTv = findViewById(R.id.tv_amount);
        findViewById(R.id.rl_wx).setOnClickListener(v -> {
            channelId = ChannelType.WX.getCode();
            // With a full balance the wallet is exclusive, so picking WeChat drops it; with a
            // partial balance the wallet stays ticked alongside.
            if (amountState == STATE_ENOUGH) {
                selectedWallet = false;
            }
            updatePayUI();
        });
        findViewById(R.id.rl_ali).setOnClickListener(v -> {
            channelId = ChannelType.ALIPAY.getCode();
            if (amountState == STATE_ENOUGH) {
                selectedWallet = false;
            }
            updatePayUI();
        });
        findViewById(R.id.rl_wallet).setOnClickListener(v -> {
            // Full balance: wallet only, clearing the charge channel. Partial balance: toggles the
            // wallet on top of the current channel. Zero or unset: no change.
            if (amountState == STATE_ENOUGH) {
                selectedWallet = true;
                channelId = 0;
            } else if (amountState == STATE_LESS) {
                selectedWallet = !selectedWallet;
            }
            updatePayUI();
        });
        findViewById(R.id.btn_confirm_pay).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onPayMethodSelected(channelId, getPayGroup());
            }
        });
        findViewById(R.id.txt_cancel).setOnClickListener(v -> {
            if (mListener != null) {
                // With a listener set the dialog stays open, and the listener decides whether to
                // dismiss it.
                mListener.onCancelPayMethod();
            } else {
                dismiss();
            }
        });
        updatePayUI();
    }

    private int getPayGroup() {
        // Balance 60 for 50: a wallet tap sets channel 0, giving WALLET. Balance 30 for 50, with
        // WeChat and the wallet ticked, gives WALLET_AND_CHARGE. With no wallet tick the result is
        // CHARGE.
        if (selectedWallet && channelId == 0) {
            return PayGroupType.WALLET.getCode();
        }
        return selectedWallet ? PayGroupType.WALLET_AND_CHARGE.getCode() : PayGroupType.CHARGE.getCode();
    }

    private void updatePayUI() {
        selectWalletIv.setVisibility(selectedWallet ? View.VISIBLE : View.GONE);
        selectWxIv.setVisibility(channelId == ChannelType.WX.getCode() ? View.VISIBLE : View.GONE);
        selectAliIv.setVisibility(channelId == ChannelType.ALIPAY.getCode() ? View.VISIBLE : View.GONE);
    }

    /**
     * @param amount    钱包余额
     * @param payAmount 支付金额
     */
    public void setAmount(float amount, float payAmount) {
        // Equal counts as enough, e.g. 50 against 50. Only a zero or negative balance unticks the
        // wallet here; the other states keep the current ticks.
        if (amount >= payAmount) {
            amountState = STATE_ENOUGH;
        } else if (amount > 0) {
            amountState = STATE_LESS;
        } else {
            amountState = STATE_ZERO;
            selectedWallet = false;
        }
        // Shows the balance, not the pay amount, with two decimals.
        amountTv.setText("余额:" + FormatUtils.decimalDouble(amount, "0.00") + "元");
        updatePayUI();
    }

    public void setOnPayMethodSelectedListener(OnPayMethodSelectedListener listener) {
        mListener = listener;
    }
}
