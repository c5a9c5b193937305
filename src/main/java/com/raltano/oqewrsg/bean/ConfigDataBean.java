/*
 * Configuration out of the session data: the web pages the settings list (h5_url) and the
 * start-up switches (init_param).
 */
package com.raltano.oqewrsg.bean;

public class ConfigDataBean {
    private H5Url h5_url;
    private InitParam init_param;

    public H5Url getH5Url() {
        return h5_url;
    }

    public InitParam getInitParam() {
        return init_param;
    }

    public static class H5Url {
        private Page sdk_explain;
        private Page collect;

        public Page getSdkExplain() {
            return sdk_explain;
        }

        public Page getCollect() {
            return collect;
        }
    }

    public static class Page {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class InitParam {
        /** "1" when chat rooms are on. */
        private String chat_room_func_switch;

        public String getChatRoomFuncSwitch() {
            return chat_room_func_switch;
        }
    }
}
