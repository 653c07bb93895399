package com.garlanix.tg.parent.ui.conversation.presenter;

import android.text.TextUtils;

import com.garlanix.tg.parent.api.push.PushApi;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.conversation.model.NoticeBean;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class AfficheListPresenter extends PushConversationPresenter {

    @Inject
    public AfficheListPresenter(PushApi pushApi) {
        super(pushApi);
    }

    /**
     * Turns raw push items into NoticeBeans before handing them to the base class, which passes
     * them to the view.
     */
    @Override
    public void onLoadSuccess(List list) {
        List<NoticeBean> notices = new ArrayList<>();
        // One bad item stops the loop; notices built so far are still delivered and the rest are
        // dropped.
        try {
            if (!ListUtils.isEmpty(list)) {
                for (PushConversation data : (List<PushConversation>) list) {
                    NoticeBean notice = new NoticeBean();
                    notice.setContent(data.getContent());
                    notice.setTitle(data.getTitle());
                    notice.setDate(data.getPushTime());
                    notice.setNoticeId(data.getId());
                    notice.setAttachImage(data.getBanner());
                    if (!TextUtils.isEmpty(data.getJsonContent())) {
                        JSONObject content = new JSONObject(data.getJsonContent());
                        // A missing entModel or missing keys leave the author fields unset or empty
                        // and the item is still kept.
                        JSONObject subContent = content.optJSONObject("entModel");
                        if (subContent != null) {
                            notice.setAuthor(subContent.optString("name"));
                            notice.setAvatar(subContent.optString("logo"));
                            notice.setAuthorId(subContent.optString("ecode"));
                        }
                    }
                    notices.add(notice);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even on failure or an empty input, so the view always receives a list, possibly
        // empty.
        super.onLoadSuccess(notices);
    }
}
