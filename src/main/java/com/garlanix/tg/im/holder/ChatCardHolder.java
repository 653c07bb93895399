/*
 * Binds a chat message that carries a card. The first element of the message's TIM message is read
 * as a TIMCustomElem, and its bytes are decoded and parsed into a CustomInfoBean. That bean's
 * result fills the icon, name and sign views, and tapping the content group opens the result's URL
 * through IMManager. When parsing gives no bean or no result, the texts and the click listener are
 * cleared, so no name, sign or link from an earlier bind stays on these views.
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

public class ChatCardHolder extends BaseChatHolder {

    private ImageView iconView;
    private TextView nameView, signView;
    private View contentGroup;

    public ChatCardHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.iv_carder_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_carder_name);
        signView = (TextView) itemView.findViewById(R.id.tv_carder_sign);
        contentGroup = itemView.findViewById(R.id.ll_content_group);
    }

    @Override
    protected void bindContent(MessageInfo msg) {

        // The cast requires the first element to be a custom element; any other element type
        // throws ClassCastException.
        TIMCustomElem elem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
        // new String(byte[]) decodes with the platform's default charset.
        String data = new String(elem.getData());
        final CustomInfoBean customInfoBean = GsonUtils.gson2Bean(data, CustomInfoBean.class);
        if (customInfoBean == null || customInfoBean.getResult() == null) {
            nameView.setText(null);
            signView.setText(null);
            contentGroup.setOnClickListener(null);
            return;
        }

        Glide.with(TUIKit.getAppContext()).load(customInfoBean.getResult().getImage())
                .placeholder(R.color.im_default_image_color)
                .error(R.color.im_default_image_color)
                .into(iconView);

        nameView.setText(customInfoBean.getResult().getTitle());
        signView.setText(customInfoBean.getResult().getContent());
        contentGroup.setOnClickListener(view -> IMManager.getInstance().openUrl(customInfoBean.getResult().getUrl()));
    }
}
