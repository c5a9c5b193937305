/*
 * The stand-in backend's discover tab paths: post lists (recommend: every post newest first,
 * follow: posts of the users the requester follows), publishing with its pre-check and media
 * upload, likes, comments, the post detail and the notices about the requester's own posts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class TopicApi {
    /** Posts one user may publish a day. */
    static final int DAILY_POSTS = 5;

    static void register(ApiServer server) {
        State state = server.state;
        server.route("/app/v1/topic/topic_list.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            boolean follow = "2".equals(call.param("type"));
            JsonArray list = new JsonArray();
            for (int i = state.posts.size() - 1; i >= 0; i--) {
                State.Post post = state.posts.get(i);
                State.User author = state.users.get(post.uid);
                if (!post.deleted && author != null && (!follow || state.follows(call.me, author))) {
                    list.add(topic(state, post, call.me));
                }
            }
            return ApiServer.result(1, "", list);
        });
        server.route("/app/v1/topic/insert_topic.php", call -> insert(state, call));
        server.route("/app/v1/topic/upload_file.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(call.param("file").replaceAll("\\s", ""));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0) {
                return ApiServer.reply(400, "文件上传失败", null);
            }
            String path = "/uploads/" + (server.files.size() + 1) + ("2".equals(call.param("type")) ? ".mp4" : ".jpg");
            server.files.put(path, bytes);
            return ApiServer.result(1, "", new JsonPrimitive(call.base + path));
        });
        server.route("/app/v1/topic/topic_dian_zan.php", call -> {
            State.Post post = state.post(call.param("id"));
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            if (post == null) {
                return ApiServer.reply(400, "动态不存在", null);
            }
            boolean like = "1".equals(call.param("type"));
            if (like == post.zans.contains(call.me.id)) {
                return ApiServer.result(0, "", new JsonPrimitive(like ? "已经点过赞了" : "还没有点赞"));
            }
            if (like) {
                post.zans.add(call.me.id);
                post.zanTimes.put(call.me.id, System.currentTimeMillis());
            } else {
                post.zans.remove(call.me.id);
            }
            return ApiServer.result(1, "", new JsonPrimitive(post.zans.size()));
        });
        server.route("/app/v1/topic/topic_detail.php", call -> {
            State.Post post = state.post(call.param("id"));
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            if (post == null) {
                return ApiServer.reply(400, "动态不存在", null);
            }
            JsonObject msg = topic(state, post, call.me);
            JsonArray comments = new JsonArray();
            for (State.Comment comment : state.comments) {
                if (comment.postId == post.id) {
                    JsonObject item = author(state.users.get(comment.uid));
                    item.addProperty("content", comment.content);
                    item.addProperty("time", String.valueOf(comment.time));
                    comments.add(item);
                }
            }
            msg.add("comments", comments);
            return ApiServer.result(1, "", msg);
        });
        server.route("/app/v1/topic/topic_comment.php", call -> {
            State.Post post = state.post(call.param("id"));
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            if (post == null || call.param("content").trim().isEmpty()) {
                return ApiServer.reply(400, post == null ? "动态不存在" : "请输入评论内容", null);
            }
            state.addComment(post, call.me, call.param("content").trim());
            return ApiServer.result(1, "", new JsonPrimitive(post.replyCount));
        });
        server.route("/app/v1/topic/topic_notice.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            call.me.noticesReadAt = System.currentTimeMillis();
            JsonArray list = new JsonArray();
            for (int i = state.comments.size() - 1; i >= 0; i--) {
                State.Comment comment = state.comments.get(i);
                State.Post post = state.post(String.valueOf(comment.postId));
                if (post != null && post.uid == call.me.id && comment.uid != call.me.id) {
                    list.add(notice(state, comment.uid, post, "2", comment.content, comment.time));
                }
            }
            for (State.Post post : state.posts) {
                for (int uid : post.uid == call.me.id && !post.deleted ? post.zans : new ArrayList<Integer>()) {
                    if (uid != call.me.id) {
                        list.add(notice(state, uid, post, "1", "", 0));
                    }
                }
            }
            return ApiServer.result(1, "", list);
        });
    }

    /** request_type 2 is the pre-check before the editor opens; 1 publishes content with photos or a video. */
    private static JsonObject insert(State state, ApiServer.Call call) {
        if (call.me == null) {
            return ApiServer.notSignedIn();
        }
        long dayStart = System.currentTimeMillis() - 24L * 3600 * 1000;
        int today = 0;
        for (State.Post post : state.posts) {
            today += post.uid == call.me.id && !post.deleted && post.publishTime > dayStart ? 1 : 0;
        }
        if (today >= DAILY_POSTS) {
            return ApiServer.reply(400, "今天发布的动态已达上限，明天再来吧", null);
        }
        if ("2".equals(call.param("request_type"))) {
            return ApiServer.result(1, "", null);
        }
        List<String> photos = new ArrayList<>();
        for (String url : call.param("photo").split(",")) {
            if (!url.trim().isEmpty()) {
                photos.add(url.trim());
            }
        }
        String video = call.param("video_url").trim();
        String content = call.param("content").trim();
        if (content.isEmpty() && photos.isEmpty() && video.isEmpty()) {
            return ApiServer.reply(400, "请输入动态内容或选择图片、视频", null);
        }
        State.Post post = state.addPost(call.me, content);
        post.photos.addAll(photos);
        post.videoUrl = video;
        post.videoImg = video;
        return ApiServer.result(1, "发布成功", new JsonPrimitive(String.valueOf(post.id)));
    }

    /** A post as the apps' Topic reads it, seen by the user me. */
    static JsonObject topic(State state, State.Post post, State.User me) {
        State.User user = state.users.get(post.uid);
        JsonObject json = author(user);
        json.addProperty("id", String.valueOf(post.id));
        json.addProperty("age", String.valueOf(user.age));
        json.addProperty("sex", user.sex);
        JsonObject auth = new JsonObject();
        auth.addProperty("real_img_status", "1".equals(user.faceAuth) ? 1 : 0);
        auth.addProperty("real_card_status", 0);
        json.add("auth", auth);
        json.addProperty("noble", user.noble);
        json.addProperty("publish_time", String.valueOf(post.publishTime));
        json.addProperty("content", post.content);
        json.addProperty("reply_count", post.replyCount);
        json.addProperty("zan_count", String.valueOf(post.zans.size()));
        json.addProperty("is_zan", post.zans.contains(me.id) ? 1 : 0);
        json.addProperty("video_url", post.videoUrl);
        json.addProperty("first_video_img", post.videoImg);
        JsonArray photos = new JsonArray();
        post.photos.forEach(photos::add);
        json.add("photo", photos);
        json.addProperty("status", 1);
        json.addProperty("is_care_user", state.follows(me, user) ? 1 : 0);
        json.addProperty("is_tease", state.teases.contains(me.id + ">" + user.id) ? 1 : 0);
        json.addProperty("is_new_user", System.currentTimeMillis() - user.registeredAt < HomeApi.NEW_USER_MS ? 1 : 0);
        json.addProperty("online", user.online);
        return json;
    }

    private static JsonObject author(State.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", String.valueOf(user.id));
        json.addProperty("nickname", user.nickname);
        json.addProperty("head_image", user.headImage);
        return json;
    }

    /** The likes and comments by others on the user's posts since the user last opened the notices. */
    static int unreadNotices(State state, State.User me) {
        int unread = 0;
        for (State.Comment comment : state.comments) {
            State.Post post = state.post(String.valueOf(comment.postId));
            unread += post != null && post.uid == me.id && comment.uid != me.id && comment.time > me.noticesReadAt ? 1 : 0;
        }
        for (State.Post post : state.posts) {
            for (int uid : post.uid == me.id && !post.deleted ? post.zans : new ArrayList<Integer>()) {
                unread += uid != me.id && post.zanTimes.getOrDefault(uid, 0L) > me.noticesReadAt ? 1 : 0;
            }
        }
        return unread;
    }

    /** type 1 a like, 2 a comment, by the user uid on the post. */
    private static JsonObject notice(State state, int uid, State.Post post, String type, String content, long time) {
        JsonObject json = author(state.users.get(uid));
        json.addProperty("type", type);
        json.addProperty("topic_id", String.valueOf(post.id));
        json.addProperty("content", content);
        json.addProperty("time", String.valueOf(time));
        return json;
    }
}
