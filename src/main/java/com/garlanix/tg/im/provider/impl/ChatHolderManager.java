/*
 * Single shared access point for custom chat holders. It forwards both IChatHolderProvider calls
 * to an optional provider set with setProvider and answers with defaults when none is set.
 */
package com.garlanix.tg.im.provider.impl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.provider.IChatHolderProvider;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public class ChatHolderManager implements IChatHolderProvider {
    private static volatile ChatHolderManager instance;
    /**
     * Null until setProvider is called.
     */
    private IChatHolderProvider provider;

    public static ChatHolderManager getInstance() {
        if (instance == null) {
            synchronized (ChatHolderManager.class) {
                if (instance == null) {
                    instance = new ChatHolderManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean handleHolder(BaseChatHolder holder, int chatWinType, MessageInfo messageInfo) {
        // Without a provider, reports false, meaning no holder was handled.
        return provider == null ? false : provider.handleHolder(holder, chatWinType, messageInfo);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Without a provider, returns null instead of a holder.
        return provider == null ? null : provider.createViewHolder(parent, viewType);
    }

    public void setProvider(IChatHolderProvider provider) {
        // Null is accepted and removes the current provider.
        this.provider = provider;
    }
}
