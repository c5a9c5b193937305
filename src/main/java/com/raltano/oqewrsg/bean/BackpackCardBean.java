/*
 * One card in the user's backpack (/app/v1/my/backpack.php card_list): a free call, chat or gift card.
 */
package com.raltano.oqewrsg.bean;

public class BackpackCardBean {
    private String can_use;
    private String card_type;
    private String id;
    private GiftData gift_data;
    private String usable_id;
    private String usable_nickname;
    private String usable_avatar;

    /** The gift a card carries (card_type 9) or the card's own name and picture. */
    public static class GiftData {
        private String id;
        private String name;
        private String img;
        private String effect_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getEffect_url() {
            return effect_url;
        }
    }

    public String getCan_use() {
        return can_use;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getId() {
        return id;
    }

    public GiftData getGift_data() {
        return gift_data;
    }

    public String getUsable_id() {
        return usable_id;
    }

    public String getUsable_nickname() {
        return usable_nickname;
    }

    public String getUsable_avatar() {
        return usable_avatar;
    }
}
