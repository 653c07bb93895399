/*
 * Binds a chat message made of an image and text. The first element of the TIM message is read as
 * a TIMCustomElem, and its bytes are decoded and parsed by GsonUtils into a CustomInfoBean. The
 * result's image, title and content fill the three views. Glide loads the image with the default
 * image color as both placeholder and error fallback, and tapping the content group passes the
 * result's URL to IMManager.openUrl.
 */
package com.garlanix.tg.im.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.CustomInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.utils.GsonUtils;

public class ChatImageTextHolder extends BaseChatHolder {

    private ImageView imageView;
    private TextView titleView, contentView;
    private View contentGroup;

    public ChatImageTextHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.tv_image_text_title);
        contentView = (TextView) itemView.findViewById(R.id.tv_image_text_content);
        imageView = (ImageView) itemView.findViewById(R.id.iv_image_text_image);
        contentGroup = itemView.findViewById(R.id.ll_content_group);
    }

    @Override
    protected void bindContent(MessageInfo msg) {

        // The first element must be a custom element, or the cast throws; its data is decoded with
        // the platform's default charset.
        TIMCustomElem elem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
        String data = new String(elem.getData());
        // A null result or bean from parsing leaves the item empty.
        final CustomInfoBean customInfoBean = GsonUtils.gson2Bean(data, CustomInfoBean.class);
        if (customInfoBean == null || customInfoBean.getResult() == null) {
            titleView.setText(null);
            contentView.setText(null);
            // Clearing the listener keeps a tap from opening a link left from an earlier bind of
            // these views.
            contentGroup.setOnClickListener(null);
            return;
        }

        Glide.with(TUIKit.getAppContext()).load(customInfoBean.getResult().getImage())
                .placeholder(R.color.im_default_image_color)
                .error(R.color.im_default_image_color)
                .into(imageView);

        titleView.setText(customInfoBean.getResult().getTitle());
        contentView.setText(customInfoBean.getResult().getContent());
        contentGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMManager.getInstance().openUrl(customInfoBean.getResult().getUrl());
            }
        });
    }
}
