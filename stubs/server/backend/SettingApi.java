/*
 * The stand-in backend's settings paths: the settings data and logout.
 */
package backend;

import com.google.gson.JsonObject;

public class SettingApi {
    static void register(ApiServer server) {
        server.route("/app/v1/user/setting.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("show_report", call.me.reportCount > 0 ? "1" : "0");
            return ApiServer.result(1, "", msg);
        });
        server.route("/app/user/logout.php", call -> {
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            call.me.sessionId = "";
            return ApiServer.result(1, "已退出登录", null);
        });
    }
}
