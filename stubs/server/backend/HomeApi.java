/*
 * The stand-in backend's home tab paths: the user lists per tab (1 recommended: every user of the
 * other sex with a complete profile; 2 new: those registered in the last week, newest first; 3
 * nearby: those of my city), filtered and paged; greeting (a man pays gold, a woman has a daily
 * number); and the gift notices of the TV wall.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeApi {
    static final int PAGE_SIZE = 20;
    static final int TEASE_GOLD = 10;
    static final int GREETS_PER_DAY = 20;
    static final long NEW_USER_MS = 7L * 24 * 3600 * 1000;

    static void register(ApiServer server) {
        State state = server.state;
        server.route("/app/v1/index/index_list.php", call -> call.me == null ? ApiServer.notSignedIn()
                : ApiServer.result(1, "", list(state, call)));
        server.route("/app/v1/user/anchor_tease.php", call -> tease(state, call));
        server.route("/app/v1/index/gift_show.php", call -> {
            JsonArray msg = new JsonArray();
            for (int i = state.giftSends.size() - 1; i >= 0 && msg.size() < PAGE_SIZE; i--) {
                State.GiftSend send = state.giftSends.get(i);
                JsonObject notice = new JsonObject();
                notice.addProperty("nickname", state.users.get(send.senderId).nickname);
                notice.addProperty("head_image", state.users.get(send.senderId).headImage);
                notice.addProperty("to_nickname", state.users.get(send.receiverId).nickname);
                notice.addProperty("gift_name", state.gift(send.giftId).name);
                notice.addProperty("gift_num", String.valueOf(send.num));
                notice.addProperty("time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(send.time)));
                msg.add(notice);
            }
            return ApiServer.result(1, "", msg);
        });
    }

    private static JsonArray list(State state, ApiServer.Call call) {
        State.User me = call.me;
        String type = call.param("type");
        JsonObject filter = new JsonObject();
        try {
            if (!call.param("search").isEmpty()) {
                filter = JsonParser.parseString(call.param("search")).getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // an unreadable filter filters nothing
        }
        int minAge = filter.has("min_age") ? filter.get("min_age").getAsInt() : 0;
        int maxAge = filter.has("max_age") ? filter.get("max_age").getAsInt() : Integer.MAX_VALUE;
        String city = filter.has("city") ? filter.get("city").getAsString() : "";
        long now = System.currentTimeMillis();
        List<State.User> found = new ArrayList<>();
        for (State.User user : state.users.values()) {
            boolean shown = user.perfected && user.id != me.id && (me.sex == 0 || user.sex != me.sex)
                    && user.age >= minAge && user.age <= maxAge && (city.isEmpty() || city.equals(user.city))
                    && (!"2".equals(type) || now - user.registeredAt < NEW_USER_MS)
                    && (!"3".equals(type) || !me.city.isEmpty() && me.city.equals(user.city));
            if (shown) {
                found.add("2".equals(type) ? 0 : found.size(), user);
            }
        }
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray msg = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            msg.add(userHome(state, me, found.get(i), now));
        }
        return msg;
    }

    /** A user as a home card (the app's UserHome). */
    private static JsonObject userHome(State state, State.User me, State.User user, long now) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(user.id));
        json.addProperty("nickname", user.nickname);
        json.addProperty("head_image", user.headImage);
        json.addProperty("online", user.online);
        json.addProperty("age", user.age > 0 ? String.valueOf(user.age) : "");
        json.addProperty("height", user.height);
        json.addProperty("job", user.job);
        json.addProperty("city", user.city);
        json.addProperty("signature", user.signature);
        json.addProperty("is_faceAuth", user.faceAuth);
        json.addProperty("sex", user.sex);
        json.addProperty("vip", user.vip);
        json.addProperty("show_addr", user.city.isEmpty() ? 0 : 1);
        json.addProperty("is_tease", state.teases.contains(me.id + ">" + user.id) ? 1 : 0);
        json.addProperty("is_new_user", now - user.registeredAt < NEW_USER_MS ? 1 : 0);
        json.addProperty("video_price", user.videoPrice);
        json.addProperty("audio_price", user.audioPrice);
        if (!user.videoUrl.isEmpty()) {
            JsonObject video = new JsonObject();
            video.addProperty("first_photo", user.videoCover);
            video.addProperty("url", user.videoUrl);
            json.add("anchor_video", video);
        }
        return json;
    }

    /** A greet: 400 with result -1 for a man short of gold, 420 for a second greet or a woman's last one. */
    private static JsonObject tease(State state, ApiServer.Call call) {
        State.User me = call.me;
        State.User other = state.user(call.param("user_id"));
        if (me == null) {
            return ApiServer.notSignedIn();
        } else if (other == null || other.id == me.id) {
            return fail(400, "用户不存在", 0);
        } else if (state.teases.contains(me.id + ">" + other.id)) {
            return fail(420, "已经和TA打过招呼了", 0);
        } else if (me.sex == 1 && me.gold < TEASE_GOLD) {
            return fail(400, "余额不足", -1);
        }
        int greets = state.greetsToday.getOrDefault(me.id, 0);
        if (me.sex == 2 && greets >= GREETS_PER_DAY) {
            return fail(420, "您当天的搭讪次数已用完", 0);
        }
        if (me.sex == 1) {
            me.gold -= TEASE_GOLD;
        }
        state.greetsToday.put(me.id, greets + 1);
        state.teases.add(me.id + ">" + other.id);
        JsonObject data = new JsonObject();
        data.addProperty("result", 1);
        data.addProperty("greet_count", me.sex == 2 ? GREETS_PER_DAY - greets - 1 : -1);
        return ApiServer.reply(200, "搭讪成功", data);
    }

    private static JsonObject fail(int code, String desc, int result) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        return ApiServer.reply(code, desc, data);
    }
}
