// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// the one-to-one chat panel: title bar, the IM status banners (stopped / login / network), the
// message list and an input with a send button. It loads the chat from the IM SDK, shows new
// messages as they arrive and marks them read, and sends text.
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPanel extends LinearLayout implements TIMMessageListener {

    private PageTitleBar titleBar;
    private FrameLayout flImStatus;
    private LinearLayout llImStopStatus;
    private LinearLayout llLoginStatus;
    private LinearLayout llNetWorkStatus;
    private TextView tvBtnRetryLogin;
    private TextView tvBtnService;
    private RecyclerView messageList;
    private EditText input;
    private Button sendButton;
    private final List<MessageInfo> messages = new ArrayList<>();
    private ChatListEvent chatListEvent;
    private TIMConversation conversation;

    public C2CChatPanel(Context context) {
        super(context);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDefault() {
        Context c = getContext();
        removeAllViews();
        setOrientation(VERTICAL);
        titleBar = new PageTitleBar(c);
        addView(titleBar);
        flImStatus = new FrameLayout(c);
        llImStopStatus = banner("聊天服务暂不可用，请联系客服");
        tvBtnService = button(llImStopStatus, "tv_btn_service", "联系客服");
        llLoginStatus = banner("聊天未登录");
        tvBtnRetryLogin = button(llLoginStatus, "tv_btn_retry_login", "重新登录");
        llNetWorkStatus = banner("网络不可用，请检查网络设置");
        llNetWorkStatus.setId(PageTitleBar.id(c, "ll_network_status"));
        addView(flImStatus);
        messageList = new RecyclerView(c);
        messageList.setLayoutManager(new LinearLayoutManager(c));
        messageList.setAdapter(new Adapter());
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(c);
        input = new EditText(c);
        input.setId(PageTitleBar.id(c, "chat_message_input"));
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(c);
        sendButton.setId(PageTitleBar.id(c, "send_btn"));
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendText());
        inputBar.addView(sendButton);
        addView(inputBar);
    }

    private LinearLayout banner(String text) {
        LinearLayout l = new LinearLayout(getContext());
        l.setGravity(Gravity.CENTER_VERTICAL);
        l.setVisibility(GONE);
        TextView t = new TextView(getContext());
        t.setText(text);
        l.addView(t);
        flImStatus.addView(l);
        return l;
    }

    private TextView button(LinearLayout banner, String idName, String text) {
        TextView t = new TextView(getContext());
        t.setId(PageTitleBar.id(getContext(), idName));
        t.setText(text);
        banner.addView(t);
        return t;
    }

    /** Opens the chat with this user: loads its messages and follows new ones. */
    public void setBaseChatId(String peer) {
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        TIMManager.getInstance().addMessageListener(this);
        conversation.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                messages.clear();
                for (TIMMessage m : list) messages.add(new MessageInfo(m));
                refresh();
            }
        });
    }

    private void refresh() {
        messageList.getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) messageList.scrollToPosition(messages.size() - 1);
        new TIMConversationExt(conversation).setReadMessage(null, null);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (conversation == null || TextUtils.isEmpty(text.trim())) return;
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        input.setText("");
        final MessageInfo info = new MessageInfo(msg);
        messages.add(info);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                messageList.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TIMMessage m) {
                refresh();
            }
        });
        refresh();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        boolean mine = false;
        for (TIMMessage m : msgs) {
            if (conversation != null && m.getConversation() != null
                    && conversation.getPeer().equals(m.getConversation().getPeer())) {
                messages.add(new MessageInfo(m));
                mine = true;
            }
        }
        if (mine) refresh();
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TIMManager.getInstance().removeMessageListener(this);
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    public PageTitleBar getTitleBar() {
        return titleBar;
    }

    public FrameLayout getFlImStatus() {
        return flImStatus;
    }

    public LinearLayout getLlImStopStatus() {
        return llImStopStatus;
    }

    public LinearLayout getLlLoginStatus() {
        return llLoginStatus;
    }

    public LinearLayout getLlNetWorkStatus() {
        return llNetWorkStatus;
    }

    public TextView getTvBtnRetryLogin() {
        return tvBtnRetryLogin;
    }

    public TextView getTvBtnService() {
        return tvBtnService;
    }

    public EditText getInput() {
        return input;
    }

    public void setChatListEvent(ChatListEvent event) {
        chatListEvent = event;
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView t = new TextView(parent.getContext());
            t.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(t) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageInfo info = messages.get(position);
            TextView t = (TextView) holder.itemView;
            t.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            t.setText(info.isSendFailed() ? "! " + info.getExtra() : info.getExtra());
            t.setOnLongClickListener(v -> {
                if (chatListEvent != null) chatListEvent.onMessageLongClick(v, holder.getAdapterPosition(), info);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
