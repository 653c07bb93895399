/*
 * Binds one cart line per product: image, title, spec text, unit price and an editable quantity
 * between a minus and a plus button. Quantity changes come from plus and minus taps, from typing
 * in the field, and from the keyboard closing. Each writes the value into the item, repaints the
 * two button icons against the item's stock and, when the stored quantity changes, calls the
 * optional UpdateQuantity listener with the row's adapter position. Every setText the code makes
 * while a watcher is attached is paired with the shared isEditTextState flag, so the watcher skips
 * that change. Recycled fields carry their current watcher and item in view tags.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.ui.newstore.bean.NewsBuyInfoBean;
import com.garlanix.tg.parent.utils.OnKeyboardChangedListener;
import com.garlanix.tg.parent.utils.KeyboardLayoutListener;

import java.util.List;

public class NewsShopInfoAdapter extends MyBaseQuickAdapter<NewsBuyInfoBean.ProductListBean> {
    private Context context;
    /**
     * One flag for the whole adapter, shared by every row's watcher. Code sets it false right
     * before its own setText, so the next afterTextChanged skips once and sets it back to true. It
     * starts true so the first typed change is handled.
     */
    private boolean isEditTextState = true;
    /**
     * Optional; while null, quantity changes still update the item but nothing is notified.
     */
    private UpdateQuantity updateQuantity;

    public void setUpdateQuantity(UpdateQuantity updateQuantity) {
        this.updateQuantity = updateQuantity;
    }

    /**
     * Called with the row's adapter position after a quantity has been written into that row's
     * item; the receiver reads the new value from the data list.
     */
    public interface UpdateQuantity {
        void newQuantity(int position);
    }

    public NewsShopInfoAdapter(List<NewsBuyInfoBean.ProductListBean> data, Context context) {
        super(R.layout.item_news_shop_info, data);
        this.context = context;
    }


    /**
     * Runs on every bind, including for recycled holders, so each listener set here either
     * replaces the previous one or is guarded against duplicates.
     */
    @Override
    protected void convert(@NonNull MyBaseViewHolder holder, NewsBuyInfoBean.ProductListBean item) {
        ImageView subGoods = holder.itemView.findViewById(R.id.mIvSubGoods);
        //添加
        ImageView addGoods = holder.itemView.findViewById(R.id.mIvAddGoods);
        //数量
        EditText mEtGoodsNumber = holder.itemView.findViewById(R.id.mEtGoodsNumber);
        Glide.with(mContext)
                .load(item.getProductImg())
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, 8))
                .into((ImageView) holder.getView(R.id.iv_head));

        holder.setText(R.id.tv_title, item.getProductTitle());
        holder.setText(R.id.tv_specsDetail, item.getSpecsComposeValue());
        // The watcher from an earlier bind of a recycled holder is removed before this setText.
        TextWatcher oldWatcher = (TextWatcher) mEtGoodsNumber.getTag(R.id.mEtGoodsNumber);
        if (oldWatcher != null) {
            mEtGoodsNumber.removeTextChangedListener(oldWatcher);
        }
        // Runs while no watcher is attached, so restoring the item's quantity neither writes back
        // to the item nor fires the callback; the cursor goes to the end.
        mEtGoodsNumber.setText("" + item.getQuantity());
        mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
        // The plus icon depends on room left: with stock 5, quantity 3 gives apply_add and
        // quantity 5 gives ic_addition.
        if (item.getStock() > item.getQuantity()) {
            addGoods.setImageResource(R.mipmap.apply_add);
        } else {
            addGoods.setImageResource(R.mipmap.ic_addition);
        }
        // The minus icon shows not-allowed at 1 or below, where a minus tap does nothing.
        if (item.getQuantity() <= 1) {
            subGoods.setImageResource(R.mipmap.apply_minus_noallow);
        } else {
            subGoods.setImageResource(R.mipmap.ic_subtraction);
        }
        // A layout listener is added only on the first bind of a field; it reads the item bound last.
        boolean hasLayoutListener = mEtGoodsNumber.getTag(R.id.tv_title) != null;
        // Refreshed on every bind so the single long-lived layout listener always reads the item
        // now shown in this field.
        mEtGoodsNumber.setTag(R.id.tv_title, item);
        if (!hasLayoutListener)
        mEtGoodsNumber.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(mEtGoodsNumber, new OnKeyboardChangedListener() {
            @Override
            public void onKeyboardChanged(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight) {
                NewsBuyInfoBean.ProductListBean item = (NewsBuyInfoBean.ProductListBean) mEtGoodsNumber.getTag(R.id.tv_title);
                // On keyboard hide, an empty field or a typed 0 shows "1" and stores 1.
                if (!isShow) {
                    String string = mEtGoodsNumber.getText().toString();
                    // A setText made with the flag false makes the watcher skip it, so 1 is stored
                    // and the listener notified right here. Any other value was already stored by
                    // the watcher while typing, so this branch and the zero branch below are the
                    // only resets.
                    if (string.equals("")) {
                        isEditTextState = false;
                        mEtGoodsNumber.setText("1");
                        mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                        item.setQuantity(1);
                        if (updateQuantity != null)
                            updateQuantity.newQuantity(holder.getAdapterPosition());
                    } else if (Integer.parseInt(string) == 0) {
                        isEditTextState = false;
                        mEtGoodsNumber.setText("1");
                        mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                        item.setQuantity(1);
                        if (updateQuantity != null)
                            updateQuantity.newQuantity(holder.getAdapterPosition());

                    }


                    // After the keyboard closes, the plus icon here depends only on whether stock
                    // is 1, while the minus icon follows the stored quantity.
                    if (item.getStock() == 1) {
                        addGoods.setImageResource(R.mipmap.ic_addition);
                    } else {
                        addGoods.setImageResource(R.mipmap.apply_add);
                    }

                    if (item.getQuantity() <= 1) {
                        subGoods.setImageResource(R.mipmap.apply_minus_noallow);
                    } else {
                        subGoods.setImageResource(R.mipmap.ic_subtraction);
                    }
                }
            }
        }));
        //数量的改变…
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the flag is false, this change is skipped once and the flag reset. That is
                // how the code's own setText calls, below and in the click handlers, avoid being
                // processed again.
                if (isEditTextState) {

                    String string = editable.toString();
                    // An empty field stores 0 with no icon change and no text reset; the
                    // keyboard-hide path later turns it into 1.
                    if (string.equals("")) {
                        item.setQuantity(0);
                    } else {
                        // Over-stock input is clamped: with stock 5, typing 9 shows and stores 5
                        // and paints the plus at its limit.
                        if (Integer.parseInt(string) > item.getStock()) {
                            isEditTextState = false;
                            mEtGoodsNumber.setText(item.getStock() + "");
                            mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                            item.setQuantity(item.getStock());
                            addGoods.setImageResource(R.mipmap.ic_addition);

                        } else {
                            // Within stock, the text is set again to itself with the flag false,
                            // so the nested watcher call only resets the flag; then the number is
                            // stored.
                            isEditTextState = false;
                            mEtGoodsNumber.setText(string);
                            mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                            item.setQuantity(Integer.parseInt(string));
                            addGoods.setImageResource(R.mipmap.apply_add);
                        }

                        if (item.getQuantity() <= 1) {
                            subGoods.setImageResource(R.mipmap.apply_minus_noallow);
                        } else {
                            addGoods.setImageResource(R.mipmap.apply_add);
                        }

                        // The minus icon follows the typed string, so "0" and "1" both disable it.
                        // When 9 is clamped to 5, the string is still "9", so minus is enabled.
                        if (string.equals("1") || string.equals("0")) {
                            subGoods.setImageResource(R.mipmap.apply_minus_noallow);
                        } else {
                            subGoods.setImageResource(R.mipmap.ic_subtraction);
                        }
                        // Typing exactly the stock value, such as 5 with stock 5, also paints the
                        // plus at its limit.
                        if (Integer.parseInt(string) == item.getStock()) {
                            addGoods.setImageResource(R.mipmap.ic_addition);
                        }
                    }
                    // Notifies for empty and numeric input alike, so an empty field reports
                    // quantity 0.
                    if (updateQuantity != null)
                        updateQuantity.newQuantity(holder.getAdapterPosition());
                } else {
                    isEditTextState = true;
                }

            }
        };
        mEtGoodsNumber.addTextChangedListener(textWatcher);
        // Tagged so the next bind of this recycled field can detach this watcher before setting
        // text.
        mEtGoodsNumber.setTag(R.id.mEtGoodsNumber, textWatcher);

        addGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works from the item's stored quantity, not from the field text.
                int quantity = item.getQuantity();
                // Only below stock: with stock 4, quantity 3 goes to 4 and the plus switches to
                // its limit icon. At 4, a short toast shows instead.
                if (item.getStock() > quantity) {
                    quantity++;
                    isEditTextState = false;
                    mEtGoodsNumber.setText(quantity + "");

                    mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                    item.setQuantity(quantity);
                    if (item.getStock() == quantity) {
                        addGoods.setImageResource(R.mipmap.ic_addition);
                    }
                    subGoods.setImageResource(R.mipmap.ic_subtraction);
                    if (updateQuantity != null)
                        updateQuantity.newQuantity(holder.getAdapterPosition());
                } else {

                    ToastUtils.showShort("就这么几件啦");
                }
            }
        });
        subGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Never goes below 1; at 1 a tap does nothing and shows no toast. From 2 it drops
                // to 1 and the minus switches to not-allowed.
                int quantity = item.getQuantity();
                if (quantity > 1) {
                    quantity--;
                    isEditTextState = false;
                    mEtGoodsNumber.setText(quantity + "");
                    mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                    item.setQuantity(quantity);
                    if (item.getStock() > item.getQuantity()) {
                        addGoods.setImageResource(R.mipmap.apply_add);
                    } else {
                        addGoods.setImageResource(R.mipmap.ic_addition);
                    }
                    if (quantity == 1) {
                        subGoods.setImageResource(R.mipmap.apply_minus_noallow);
                    }
                    if (updateQuantity != null)
                        updateQuantity.newQuantity(holder.getAdapterPosition());
                }
            }
        });
        // The unit price arrives as a string and is shown with two decimals, so "12.5" becomes
        // "¥12.50".
        holder.setText(R.id.tv_price, "¥" + String.format("%.2f", Double.parseDouble(item.getUnitPrice())));

    }
}
