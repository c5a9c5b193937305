/*
 * The session configuration the server sends (session.php data): agreement links, the IM app key
 * and the home page's tabs.
 */
package com.raltano.oqewrsg.bean;

public class SessionBean {
    private Agreement agreement;
    private String yunxinAppkey;

    public Agreement getAgreement() {
        return agreement;
    }

    public String getYunxinAppkey() {
        return yunxinAppkey;
    }

    /** The user agreement and privacy policy pages. */
    public static class Agreement {
        private String agreement;
        private String privacy;

        public String getAgreement() {
            return agreement;
        }

        public String getPrivacy() {
            return privacy;
        }
    }

    /** One tab of the home page: its title and the list type it shows. */
    public static class tabItemBean {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
