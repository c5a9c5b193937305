/*
 * The stand-in backend's profile paths: user details with the gifts received (a look at someone
 * else's detail is a visit), photos, videos, the follow / fan / mutual / closeness and visitor
 * lists, a user's posts and deleting them.
 * Following itself is VideoApi's follow.php.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class MineApi {
    static void register(ApiServer server) {
        State state = server.state;
        server.route("/app/v1/user/user_detail.php", call -> {
            State.User user = state.user(call.param("user_id"));
            if (call.me == null || user == null) {
                return call.me == null ? ApiServer.notSignedIn() : ApiServer.reply(400, "用户不存在", null);
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("id", user.id);
            msg.addProperty("nickname", user.nickname);
            msg.addProperty("head_image", user.headImage);
            msg.addProperty("age", String.valueOf(user.age));
            msg.addProperty("sex", user.sex);
            msg.addProperty("city", user.city);
            msg.addProperty("job", user.job);
            msg.addProperty("signature", user.signature);
            msg.addProperty("online", user.online);
            msg.addProperty("show_gift", "1");
            msg.addProperty("is_follow", state.follows(call.me, user) ? 1 : 0);
            msg.addProperty("weixin", user.wechat);
            msg.addProperty("weixin_price", 520);
            msg.addProperty("qq", "");
            msg.addProperty("qq_price", 520);
            JsonObject reply = ApiServer.result(1, "", msg);
            reply.getAsJsonObject("data").add("evaluate", labels(user));
            reply.getAsJsonObject("data").add("gift", giftsReceived(state, user));
            return reply;
        });
        server.route("/app/v1/user/user_detail_other.php", call -> {
            State.User user = state.user(call.param("user_id"));
            if (call.me == null || user == null) {
                return call.me == null ? ApiServer.notSignedIn() : ApiServer.reply(400, "用户不存在", null);
            }
            if (user != call.me) {
                state.visits.add(new State.Visit(call.me.id, user.id));
            }
            JsonObject reply = ApiServer.result(1, "", null);
            reply.getAsJsonObject("data").add("evaluate", labels(user));
            reply.getAsJsonObject("data").add("gift", giftsReceived(state, user));
            return reply;
        });
        server.route("/app/v1/user/user_photos.php", call -> {
            State.User user = state.user(call.param("user_id"));
            JsonArray list = new JsonArray();
            for (int i = 0; user != null && i < user.photos.size(); i++) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", String.valueOf(i + 1));
                photo.addProperty("img", user.photos.get(i));
                photo.addProperty("is_recommend", user.recommendedPhotos.contains(user.photos.get(i)) ? "1" : "0");
                list.add(photo);
            }
            return call.me == null ? ApiServer.notSignedIn() : ApiServer.result(1, "", list);
        });
        server.route("/app/v1/user/user_video.php", call -> {
            State.User user = state.user(call.param("user_id"));
            JsonArray list = new JsonArray();
            for (int i = 0; call.me != null && user != null && i < user.videos.size(); i++) {
                JsonObject video = new JsonObject();
                video.addProperty("id", i + 1);
                video.addProperty("url", user.videos.get(i));
                video.addProperty("first_photo", user.headImage);
                video.addProperty("is_recommend", 0);
                video.addProperty("is_follow", state.follows(call.me, user) ? 1 : 0);
                list.add(video);
            }
            return call.me == null ? ApiServer.notSignedIn() : ApiServer.result(1, "", list);
        });
        server.route("/app/v1/user/follow_list.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            String type = call.param("type");
            if ("closeness".equals(type)) {
                return ApiServer.result(1, "", closeness(state, call.me));
            }
            boolean fans = "myfans".equals(type);
            JsonArray list = new JsonArray();
            for (String pair : state.follows) {
                String[] ids = pair.split(">");
                State.User other = state.user(fans ? ids[0] : ids[1]);
                if (other != null && ids[fans ? 1 : 0].equals(String.valueOf(call.me.id))
                        && (!"mutual_user".equals(type) || state.follows(other, call.me))) {
                    list.add(listed(state, call.me, other));
                }
            }
            return ApiServer.result(1, "", list);
        });
        server.route("/app/v1/user/visitor_list.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            JsonArray list = new JsonArray();
            for (int i = state.visits.size() - 1; i >= 0; i--) {
                State.Visit visit = state.visits.get(i);
                State.User visitor = state.users.get(visit.visitorId);
                if (visit.visitedId == call.me.id && visitor != null) {
                    JsonObject item = person(visitor);
                    JsonObject ext = new JsonObject();
                    ext.addProperty("job", visitor.job);
                    item.add("extX", ext);
                    item.addProperty("time", String.valueOf(visit.time));
                    item.addProperty("isTease", state.teases.contains(call.me.id + ">" + visitor.id) ? 1 : 0);
                    list.add(item);
                }
            }
            return ApiServer.result(1, "", list);
        });
        server.route("/app/v1/topic/user_topic.php", call -> {
            State.User user = state.user(call.param("user_id"));
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            JsonArray list = new JsonArray();
            for (int i = state.posts.size() - 1; i >= 0 && user != null; i--) {
                State.Post post = state.posts.get(i);
                if (post.uid == user.id && !post.deleted) {
                    list.add(TopicApi.topic(state, post, call.me));
                }
            }
            return ApiServer.result(1, "", list);
        });
        server.route("/app/topic/delete.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            int deleted = 0;
            for (String id : call.param("ids").split(",")) {
                State.Post post = id.isBlank() ? null : state.post(id);
                if (post != null && post.uid == call.me.id) {
                    post.deleted = true;
                    deleted++;
                }
            }
            return deleted > 0 ? ApiServer.result(1, "删除成功", null) : ApiServer.result(0, "动态不存在", null);
        });
    }

    /** A row of the follow lists: the person, VIP, sex, signature, online and whether me follows them. */
    private static JsonObject listed(State state, State.User me, State.User other) {
        JsonObject item = person(other);
        item.addProperty("vip", String.valueOf(other.vip));
        item.addProperty("sex", other.sex);
        item.addProperty("province", other.province);
        item.addProperty("signature", other.signature);
        item.addProperty("isConcern", state.follows(me, other) ? 1 : 0);
        item.addProperty("online", other.online);
        return item;
    }

    /** The users me has sent gifts to or received gifts from, each scored by the gold of those gifts, highest first. */
    private static JsonArray closeness(State state, State.User me) {
        Map<Integer, Integer> gold = new LinkedHashMap<>();
        for (State.GiftSend send : state.giftSends) {
            if (send.senderId == me.id || send.receiverId == me.id) {
                gold.merge(send.senderId == me.id ? send.receiverId : send.senderId, state.gift(send.giftId).price * send.num, Integer::sum);
            }
        }
        JsonArray list = new JsonArray();
        gold.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()).forEach(score -> {
            JsonObject item = listed(state, me, state.users.get(score.getKey()));
            item.addProperty("score", score.getValue());
            list.add(item);
        });
        return list;
    }

    /** The gifts the user has received: one entry per gift, with how many. */
    private static JsonArray giftsReceived(State state, State.User user) {
        JsonArray list = new JsonArray();
        for (State.Gift gift : state.gifts) {
            int num = 0;
            for (State.GiftSend send : state.giftSends) {
                num += send.receiverId == user.id && send.giftId == gift.id ? send.num : 0;
            }
            if (num > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("id", gift.id);
                item.addProperty("name", gift.name);
                item.addProperty("num", num);
                list.add(item);
            }
        }
        return list;
    }

    /** id, avatar, nickname, age and city of a user in a list. */
    private static JsonObject person(State.User user) {
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(user.id));
        item.addProperty("headImage", user.headImage);
        item.addProperty("nickname", user.nickname);
        item.addProperty("age", String.valueOf(user.age));
        item.addProperty("city", user.city);
        return item;
    }

    private static JsonArray labels(State.User user) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> label : user.labels.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("label", label.getKey());
            item.addProperty("num", label.getValue());
            list.add(item);
        }
        return list;
    }
}
