/*
 * The stand-in backend's call-screen paths: follow, call notices, the free-call prompt, the gift
 * catalogue, call labels, sending gifts (gold moves from the sender to the receiver), the backpack,
 * the gift count and balance, and matching a user to call.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Each handler reads the signed-in user from call.me and usually a target from the user_id
 * parameter, then reads or changes the shared State held by the server. Follows and used free
 * gifts are stored as "sender id>receiver id" strings, and received gift counts are summed per
 * receiver. discountPrice serves both the catalogue and sendGift, so the listed price and the
 * charged price agree. Sending from the backpack marks a card used and moves no gold. Matching
 * returns the first qualifying user in the order state.users.values() yields them, and increments
 * the shared call counter.
 */
public class VideoApi {
    static void register(ApiServer server) {
        State state = server.state;
        server.route("/app/v1/user/follow.php", call -> {
            State.User other = state.user(call.param("user_id"));
            if (call.me == null) {
                return ApiServer.notSignedIn();
            } else if (other == null || other == call.me) {
                return ApiServer.result(0, "用户不存在", null);
            }
            String pair = call.me.id + ">" + other.id;
            if ("concern".equals(call.param("action"))) {
                state.follows.add(pair);
                return ApiServer.result(1, "关注成功", null);
            }
            state.follows.remove(pair);
            return ApiServer.result(1, "已取消关注", null);
        });
        server.route("/app/v1/call/call_notice.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            state.callNotices.add(call.me.id);
            return ApiServer.result(1, "", null);
        });
        server.route("/app/v1/call/free_prompt.php", call -> {
            State.User other = state.user(call.param("user_id"));
            if (call.me == null || other == null) {
                return ApiServer.reply(400, "用户不存在", null);
            }
            int freeCards = 0;
            for (State.Card card : state.cardsOf(call.me)) {
                freeCards += "1".equals(card.cardType) ? 1 : 0;
            }
            JsonObject prompt = new JsonObject();
            prompt.addProperty("free_card", freeCards);
            prompt.addProperty("content", freeCards > 0 ? "您有" + freeCards + "张免费视频卡"
                    : "与" + other.nickname + "视频 " + other.videoPrice + "金币/分钟");
            JsonObject data = new JsonObject();
            data.add("prompt", prompt);
            return ApiServer.reply(200, "", data);
        });
        server.route("/app/v1/misc/gift_list.php", call -> {
            State.User other = state.user(call.param("user_id"));
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            JsonArray list = new JsonArray();
            for (State.Gift gift : state.gifts) {
                JsonObject item = new JsonObject();
                item.addProperty("id", gift.id);
                item.addProperty("name", gift.name);
                item.addProperty("price", gift.price);
                item.addProperty("img", "");
                item.addProperty("effect_url", "");
                item.addProperty("discount_price", String.valueOf(discountPrice(state, call.me, other, gift)));
                list.add(item);
            }
            JsonObject reply = ApiServer.result(1, "", list);
            if (other != null && !other.wechat.isEmpty()) {
                JsonObject weixin = new JsonObject();
                weixin.addProperty("weixin", other.wechat);
                weixin.addProperty("price", 520);
                reply.getAsJsonObject("data").add("weixin", weixin);
            }
            return reply;
        });
        server.route("/app/v1/user/evaluate.php", call -> {
            if (call.me == null) {
                return ApiServer.reply(400, "登录已失效，请重新登录", null);
            }
            JsonArray labels = new JsonArray();
            state.callLabels.forEach(labels::add);
            return ApiServer.result(1, "", labels);
        });
        server.route("/app/v1/user/send_gift.php", call -> sendGift(state, call));
        server.route("/app/v1/my/backpack.php", call -> call.me == null ? ApiServer.notSignedIn() : backpack(state, call.me));
        server.route("/app/v1/call/get_gift_count.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            JsonObject data = new JsonObject();
            data.addProperty("gift_count", String.valueOf(state.giftsReceived.getOrDefault(call.me.id, 0)));
            data.addProperty("call_gold", String.valueOf(call.me.gold));
            return ApiServer.reply(200, "", data);
        });
        server.route("/app/v1/call/match.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            for (State.User user : state.users.values()) {
                if (user != call.me && user.perfected && !"0".equals(user.online) && user.sex != 0 && user.sex != call.me.sex) {
                    JsonObject msg = new JsonObject();
                    msg.addProperty("user_id", String.valueOf(user.id));
                    msg.addProperty("nickname", user.nickname);
                    msg.addProperty("head_image", user.headImage);
                    msg.addProperty("call_id", ++state.callCount);
                    return ApiServer.result(1, "匹配成功", msg);
                }
            }
            return ApiServer.result(0, "暂时没有合适的人，请稍后再试", null);
        });
    }

    /** The user's unused cards; a gift card (type 9) carries its gift, the others their own name. */
    private static JsonObject backpack(State state, State.User me) {
        JsonArray cards = new JsonArray();
        for (State.Card card : state.cardsOf(me)) {
            State.Gift gift = state.gift(card.giftId);
            JsonObject giftData = new JsonObject();
            giftData.addProperty("id", String.valueOf(gift == null ? 0 : gift.id));
            giftData.addProperty("name", gift != null ? gift.name : "1".equals(card.cardType) ? "免费视频卡" : "免费语音卡");
            giftData.addProperty("img", "");
            giftData.addProperty("effect_url", "");
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(card.id));
            item.addProperty("card_type", card.cardType);
            item.addProperty("can_use", "1");
            item.add("gift_data", giftData);
            item.addProperty("usable_id", "");
            item.addProperty("usable_nickname", "");
            item.addProperty("usable_avatar", "");
            cards.add(item);
        }
        JsonObject msg = new JsonObject();
        msg.add("card_list", cards);
        return ApiServer.result(1, "", msg);
    }

    /** What a gift costs this sender: a woman's first gift to each user is free, others half price. */
    static int discountPrice(State state, State.User me, State.User other, State.Gift gift) {
        if (me.sex != 2) {
            return gift.price;
        }
        boolean freeLeft = other != null && !state.freeGiftsUsed.contains(me.id + ">" + other.id);
        return gift.id == state.gifts.get(0).id && freeLeft ? 0 : gift.price / 2;
    }

    private static JsonObject sendGift(State state, ApiServer.Call call) {
        State.User other = state.user(call.param("user_id"));
        State.Gift gift = state.gift(call.intParam("gid", -1));
        int num = Math.max(1, call.intParam("num", 1));
        if (call.me == null) {
            return ApiServer.notSignedIn();
        } else if (other == null || gift == null) {
            return ApiServer.result(0, "礼物不存在", null);
        }
        boolean backpack = call.intParam("is_backpack", 0) == 1;
        int cost = 0;
        if (backpack) {
            State.Card card = null;
            for (State.Card each : state.cardsOf(call.me)) {
                if ("9".equals(each.cardType) && each.giftId == gift.id) {
                    card = each;
                }
            }
            if (card == null) {
                return ApiServer.result(0, "背包里没有这个礼物", null);
            }
            card.used = true;
        } else {
            int price = discountPrice(state, call.me, other, gift);
            cost = price * num;
            if (call.me.gold < cost) {
                JsonObject data = new JsonObject();
                data.addProperty("result", 0);
                data.addProperty("recharge_logic", call.me.sex == 1 ? "1" : "0");
                data.addProperty("recharge_msg", "金币不足，还差" + (cost - call.me.gold) + "金币");
                return ApiServer.reply(200, "金币不足", data);
            }
            if (price == 0) {
                state.freeGiftsUsed.add(call.me.id + ">" + other.id);
            }
        }
        call.me.gold -= cost;
        other.gold += cost;
        state.giftsReceived.merge(other.id, num, Integer::sum);
        state.sendGift(call.me, other, gift, num);
        JsonObject msg = new JsonObject();
        msg.addProperty("gift_count", String.valueOf(num));
        msg.addProperty("gift_amount", String.valueOf(cost));
        msg.addProperty("call_gold", String.valueOf(call.me.gold));
        msg.addProperty("can_send", state.freeGiftsUsed.contains(call.me.id + ">" + other.id) ? "0" : "1");
        return ApiServer.result(1, "赠送成功", msg);
    }
}
