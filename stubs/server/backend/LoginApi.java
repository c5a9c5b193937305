/*
 * The stand-in backend's sign-in paths: SMS codes, login by code, password, WeChat or one-key,
 * sessions, profile completion and the own profile, and the web pages the screens open.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LoginApi {
    static void register(ApiServer server) {
        State state = server.state;
        server.route("/app/v1/user/my_info.php", call -> call.me == null ? ApiServer.notSignedIn()
                : ApiServer.result(1, "", myInfo(state, call.me)));
    }

    /** The own profile: the user, the follow counts, the activity banners and the function switches. */
    static JsonObject myInfo(State state, State.User me) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(me.id));
        user.addProperty("nickname", me.nickname);
        user.addProperty("head_image", me.headImage);
        user.addProperty("head_image_new", me.headImage);
        user.addProperty("sex", String.valueOf(me.sex));
        user.addProperty("age", String.valueOf(me.age));
        user.addProperty("noble", String.valueOf(me.noble));
        user.addProperty("call_gold", String.valueOf(me.gold));
        user.addProperty("is_binding", me.phone.isEmpty() ? "0" : "1");
        user.addProperty("is_faceAuth", me.faceAuth);
        user.addProperty("goddess_rank", "0");
        int topics = 0;
        for (State.Post post : state.posts) {
            topics += post.uid == me.id && !post.deleted ? 1 : 0;
        }
        int focus = 0;
        int fans = 0;
        for (String pair : state.follows) {
            focus += pair.startsWith(me.id + ">") ? 1 : 0;
            fans += pair.endsWith(">" + me.id) ? 1 : 0;
        }
        int visits = 0;
        for (State.Visit visit : state.visits) {
            visits += visit.visitedId == me.id ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("topic_num", String.valueOf(topics));
        counts.addProperty("focus", String.valueOf(focus));
        counts.addProperty("fan", String.valueOf(fans));
        counts.addProperty("visit_num", String.valueOf(visits));
        JsonObject functions = new JsonObject();
        functions.addProperty("setting_price", me.sex == 2 ? 1 : 0);
        JsonObject msg = new JsonObject();
        msg.add("user", user);
        msg.add("follow_number", counts);
        msg.add("activity_banner", new JsonArray());
        msg.add("function_status", functions);
        return msg;
    }
}
