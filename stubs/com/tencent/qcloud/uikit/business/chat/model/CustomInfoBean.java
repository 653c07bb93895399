// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// the JSON payload of a custom message: {"result":{"title","content","image","url","actionText"}}.
package com.tencent.qcloud.uikit.business.chat.model;

public class CustomInfoBean {
    private InfoBean result;

    public InfoBean getResult() {
        return result;
    }

    public static class InfoBean {
        private String title;
        private String content;
        private String image;
        private String url;
        private String actionText;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getActionText() {
            return actionText;
        }
    }
}
