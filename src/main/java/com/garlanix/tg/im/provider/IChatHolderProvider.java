/*
 * Hook for custom chat message rows: handleHolder tells whether it took over binding a holder for
 * a message, and createViewHolder builds holders by view type.
 */
package com.garlanix.tg.im.provider;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public interface IChatHolderProvider {


    boolean handleHolder(BaseChatHolder holder, int chatWinType, MessageInfo messageInfo);


    RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType);

}
