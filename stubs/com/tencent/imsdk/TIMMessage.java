package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for Tencent IM SDK (TIM v3/v4 API): a message, built by the app (addElement) or read
 * from the IM service (the stand-in's backend.ImServer row form).
 */
public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private String msgId = "";
    private String sender = "";
    private long timestamp;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private TIMConversation conversation;
    private boolean read = true;

    public TIMMessage() {
        timestamp = System.currentTimeMillis() / 1000;
        sender = TIMManager.getInstance().getLoginUser();
    }

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * This stub only sets the status to HasDeleted and always returns true, while the SDK's remove
     * deletes the message from local storage.
     */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    // ---- the IM service's form ----

    JsonArray elemsJson() {
        JsonArray a = new JsonArray();
        for (TIMElem e : elems) {
            JsonObject o = new JsonObject();
            if (e instanceof TIMTextElem) {
                o.addProperty("type", "Text");
                o.addProperty("text", ((TIMTextElem) e).getText());
            } else if (e instanceof TIMCustomElem) {
                TIMCustomElem c = (TIMCustomElem) e;
                o.addProperty("type", "Custom");
                o.addProperty("data", new String(c.getData(), StandardCharsets.UTF_8));
                o.addProperty("desc", c.getDesc());
                o.addProperty("ext", Base64.getEncoder().encodeToString(c.getExt()));
            } else {
                continue;
            }
            a.add(o);
        }
        return a;
    }

    void sent(JsonObject row, TIMConversation conversation) {
        msgId = String.valueOf(row.get("id").getAsLong());
        sender = row.get("sender").getAsString();
        timestamp = row.get("time").getAsLong();
        status = TIMMessageStatus.SendSucc;
        this.conversation = conversation;
    }

    void failed(String sender, TIMConversation conversation) {
        this.sender = sender;
        this.status = TIMMessageStatus.SendFail;
        this.conversation = conversation;
    }

    static TIMMessage fromRow(JsonObject row, String owner) {
        TIMMessage m = new TIMMessage();
        String type = row.get("convType").getAsString();
        String sender = row.get("sender").getAsString();
        String peer = row.get("peer").getAsString();
        TIMConversationType convType = "Group".equals(type) ? TIMConversationType.Group : TIMConversationType.C2C;
        m.sent(row, new TIMConversation(convType,
                convType == TIMConversationType.C2C && peer.equals(owner) ? sender : peer));
        boolean read = false;
        for (JsonElement r : row.getAsJsonArray("readBy")) read |= owner.equals(r.getAsString());
        m.read = read;
        for (JsonElement e : row.getAsJsonArray("elems")) {
            JsonObject o = e.getAsJsonObject();
            if ("Text".equals(o.get("type").getAsString())) {
                TIMTextElem t = new TIMTextElem();
                t.setText(o.get("text").getAsString());
                m.elems.add(t);
            } else {
                TIMCustomElem c = new TIMCustomElem();
                c.setData(o.get("data").getAsString().getBytes(StandardCharsets.UTF_8));
                c.setDesc(o.has("desc") ? o.get("desc").getAsString() : "");
                if (o.has("ext")) c.setExt(Base64.getDecoder().decode(o.get("ext").getAsString()));
                m.elems.add(c);
            }
        }
        return m;
    }
}
