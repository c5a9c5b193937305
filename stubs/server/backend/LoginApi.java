/*
 * The stand-in backend's sign-in paths: SMS codes, login by code, password, WeChat or one-key,
 * sessions, profile completion and the own profile, and the web pages the screens open.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import javax.imageio.ImageIO;

public class LoginApi {
    static final Random random = new Random();
    static final String SURNAMES = "李王张刘陈杨赵黄周吴徐孙朱马胡郭林何高罗";
    static final String NAMES = "晓月雨晨星子安心宁悦欣然思远若云清风";

    static void register(ApiServer server) {
        State state = server.state;
        for (int i = 1; i <= 3; i++) {
            server.files.put("/app/avatar/man" + i + ".png", png(0x3060C0 + i * 0x202000));
            server.files.put("/app/avatar/woman" + i + ".png", png(0xE05080 + i * 0x002020));
        }
        server.files.put("/app/h5/xieyi.html", page("用户协议", "欢迎使用沐爱。注册即表示您同意遵守本协议，文明交友，不发布违法信息。"));
        server.files.put("/app/h5/zc.html", page("隐私政策", "我们仅在提供服务所需的范围内收集您的手机号、设备信息和资料，不会出售您的个人信息。"));
        server.files.put("/app/h5/gf.html", page("行为规范", "请尊重他人，禁止骚扰、诈骗、色情和广告。违规账号将被封禁。"));
        server.files.put("/app/v1/index/kefu.php", page("在线客服", "客服在线时间 9:00-21:00，请描述您的问题，我们会尽快回复。"));
        server.route("/app/v1/user/send_sms.php", call -> {
            if (!call.param("phone").matches("1\\d{10}")) {
                return ApiServer.result(2, "请输入正确的手机号", null);
            }
            state.smsCodes.put(call.param("phone"), String.format("%04d", random.nextInt(10000)));
            return ApiServer.result(1, "验证码已发送", null);
        });
        server.route("/app/v1/user/login.php", call -> login(state, call));
        server.route("/app/v1/user/session.php", call -> session(call));
        server.route("/app/v1/user/random_headimage.php", call -> {
            int sex = call.intParam("sex", call.me == null ? 1 : call.me.sex);
            JsonObject msg = new JsonObject();
            msg.addProperty("head_image", call.base + "/app/avatar/" + (sex == 2 ? "woman" : "man") + (1 + random.nextInt(3)) + ".png");
            return ApiServer.result(1, "", msg);
        });
        server.route("/app/v1/user/nickname.php", call -> {
            JsonObject msg = new JsonObject();
            msg.addProperty("nickname", "" + SURNAMES.charAt(random.nextInt(SURNAMES.length()))
                    + NAMES.charAt(random.nextInt(NAMES.length())) + NAMES.charAt(random.nextInt(NAMES.length())));
            return ApiServer.result(1, "", msg);
        });
        server.route("/app/v1/user/perfect.php", call -> perfect(state, call));
        server.route("/app/v1/user/upload_image.php", call -> {
            byte[] image;
            try {
                image = Base64.getDecoder().decode(call.param("image"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (call.me == null || image.length == 0) {
                return call.me == null ? ApiServer.notSignedIn() : ApiServer.result(2, "图片上传失败", null);
            }
            String path = "/uploads/" + (server.files.size() + 1) + ".png";
            server.files.put(path, image);
            JsonObject msg = new JsonObject();
            msg.addProperty("url", call.base + path);
            return ApiServer.result(1, "", msg);
        });
        server.route("/app/v1/user/channel_info.php", call -> {
            state.channelReports.add(call.param("page"));
            return ApiServer.result(1, "", null);
        });
        server.route("/app/v1/user/reset_password.php", call -> {
            State.User user = state.userByPhone(call.param("phone"));
            String password = call.param("password");
            if (user != null && (password.length() < 6 || password.length() > 12)) {
                return ApiServer.result(2, "请输入6-12位密码", null);
            }
            if (user == null || !codeOk(state, call)) {
                return ApiServer.result(2, user == null ? "该手机号未注册" : "验证码错误", null);
            }
            user.password = password;
            return ApiServer.result(1, "密码已重置", null);
        });
        server.route("/app/v1/user/bind_phone.php", call -> {
            State.User owner = state.userByPhone(call.param("phone"));
            if (call.me == null) {
                return ApiServer.notSignedIn();
            }
            if (owner != null && owner != call.me || !codeOk(state, call)) {
                return ApiServer.result(2, owner != null && owner != call.me ? "该手机号已绑定其他账号" : "验证码错误", null);
            }
            call.me.phone = call.param("phone");
            return ApiServer.result(1, "绑定成功", null);
        });
        server.route("/app/v1/user/my_info.php", call -> call.me == null ? ApiServer.notSignedIn()
                : ApiServer.result(1, "", myInfo(state, call.me)));
    }

    /** Whether the call's code is the last one sent to its phone (which it uses up). */
    static boolean codeOk(State state, ApiServer.Call call) {
        String phone = call.param("phone").isEmpty() ? call.param("account") : call.param("phone");
        boolean ok = !call.param("code").isEmpty() && call.param("code").equals(state.smsCodes.get(phone));
        if (ok) {
            state.smsCodes.remove(phone);
        }
        return ok;
    }

    /**
     * Login by SMS code (type 1; an unknown phone registers), password (8), WeChat code (2; the
     * code names the WeChat account) or one-key token (7; the carrier gives State.simPhone).
     * Result 4: the profile is to be completed; 5: no phone bound yet; 1: signed in. A banned
     * user is refused with code 400.
     */
    static JsonObject login(State state, ApiServer.Call call) {
        String account = call.param("account");
        State.User user;
        switch (call.param("type")) {
            case "1":
                if (!codeOk(state, call)) {
                    return ApiServer.result(2, "验证码错误", null);
                }
                user = state.userByPhone(account);
                user = user != null ? user : state.addUser(account, 0, "");
                break;
            case "8":
                user = state.userByPhone(account);
                if (user == null || user.password.isEmpty() || !user.password.equals(call.param("password"))) {
                    return ApiServer.result(2, "账号或密码错误", null);
                }
                break;
            case "2":
                String openId = call.param("code");
                if (openId.isEmpty() || "null".equals(openId)) {
                    return ApiServer.result(2, "微信授权失败", null);
                }
                user = null;
                for (State.User known : state.users.values()) {
                    user = known.wechatOpenId.equals(openId) ? known : user;
                }
                if (user == null) {
                    user = state.addUser("", 0, "");
                    user.wechatOpenId = openId;
                }
                break;
            case "7":
                if (call.param("accessToken").isEmpty()) {
                    return ApiServer.result(2, "一键登录失败，请使用其他方式登录", null);
                }
                user = state.userByPhone(state.simPhone);
                user = user != null ? user : state.addUser(state.simPhone, 0, "");
                break;
            default:
                return ApiServer.result(2, "不支持的登录方式", null);
        }
        JsonObject msg = new JsonObject();
        if (user.banned) {
            msg.addProperty("uid", String.valueOf(user.id));
            msg.addProperty("nickname", user.nickname);
            msg.addProperty("remark", user.banRemark);
            msg.addProperty("show_customer_service", "1");
            JsonObject data = new JsonObject();
            data.addProperty("result", 3);
            data.add("msg", msg);
            return ApiServer.reply(400, "该账号已被封禁", data);
        }
        msg.addProperty("id", String.valueOf(user.id));
        msg.addProperty("session_id", state.startSession(user));
        return ApiServer.result(!user.perfected ? 4 : user.phone.isEmpty() ? 5 : 1, "", msg);
    }

    /** The app's configuration for this client (and the signed-in user, if any). */
    static JsonObject session(ApiServer.Call call) {
        JsonObject reply = ApiServer.result(call.me != null && call.me.teenMode ? 20 : 1, "", null);
        JsonObject data = reply.getAsJsonObject("data");
        JsonObject msg = new JsonObject();
        msg.addProperty("id", call.me == null ? "" : String.valueOf(call.me.id));
        data.add("msg", msg);
        JsonObject agreement = new JsonObject();
        agreement.addProperty("agreement", call.base + "/app/h5/xieyi.html");
        agreement.addProperty("privacy", call.base + "/app/h5/zc.html");
        data.add("agreement", agreement);
        data.addProperty("yunxinAppkey", "stand-in-im-key");
        data.addProperty("login_env", "1");
        data.add("equality_power", new JsonObject());
        JsonObject h5 = new JsonObject();
        h5.add("sdk_explain", link("SDK信息说明", call.base + "/app/h5/gf.html"));
        h5.add("collect", link("个人信息收集清单", call.base + "/app/h5/zc.html"));
        data.add("h5_url", h5);
        JsonObject init = new JsonObject();
        init.addProperty("chat_room_func_switch", "0");
        data.add("init_param", init);
        data.addProperty("matchmaker_assistant_id", -7);
        JsonArray tabs = new JsonArray();
        String[][] tabList = {{"推荐", "1"}, {"新人", "2"}, {"附近", "3"}};
        for (String[] tab : tabList) {
            JsonObject item = new JsonObject();
            item.addProperty("title", tab[0]);
            item.addProperty("type", tab[1]);
            tabs.add(item);
        }
        data.add("index_tab", tabs);
        return reply;
    }

    /** Completes a new user's profile: a CJK nickname of up to 8, a sex, an age (needed for men). */
    static JsonObject perfect(State state, ApiServer.Call call) {
        State.User me = call.me;
        String nickname = call.param("nickname");
        int sex = call.intParam("sex", 0);
        int age = call.intParam("age", 0);
        if (me == null) {
            return ApiServer.notSignedIn();
        }
        if (!nickname.matches("[\\u4e00-\\u9fa5]{1,8}")) {
            return ApiServer.reply(201, "昵称须为1-8个汉字", null);
        }
        if (sex != 1 && sex != 2) {
            return ApiServer.reply(201, "请选择性别", null);
        }
        if (age != 0 && (age < 18 || age > 88) || age == 0 && sex == 1) {
            return ApiServer.reply(201, "请选择18-88岁的年龄", null);
        }
        String device = call.param("imei_md5");
        int sameDevice = 0;
        for (State.User user : state.users.values()) {
            sameDevice += !device.isEmpty() && user.perfected && device.equals(user.device) ? 1 : 0;
        }
        if (sameDevice >= 3) {
            return ApiServer.reply(406, "该设备注册账号过多", null);
        }
        me.nickname = nickname;
        me.sex = sex;
        me.age = age;
        me.headImage = call.param("head_image");
        me.device = device;
        me.perfected = true;
        JsonObject msg = new JsonObject();
        msg.addProperty("id", String.valueOf(me.id));
        msg.addProperty("session_id", me.sessionId);
        return ApiServer.result(1, "", msg);
    }

    static JsonObject link(String title, String url) {
        JsonObject page = new JsonObject();
        page.addProperty("title", title);
        page.addProperty("url", url);
        return page;
    }

    static byte[] page(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small plain avatar picture of this colour. */
    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) {
            image.setRGB(i % 32, i / 32, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The own profile: the user, the follow counts, the activity banners, the function switches
     * and the unread post notices.
     */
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
        // the free-call card the user holds decides the match buttons' hint: 1 video, 7 voice
        String roleType = "0";
        for (State.Card card : state.cardsOf(me)) {
            roleType = "1".equals(card.cardType) || "1".equals(roleType) ? "1" : "7".equals(card.cardType) ? "7" : roleType;
        }
        user.addProperty("role_type", roleType);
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
        JsonArray banners = new JsonArray();
        for (State.Banner banner : state.banners) {
            JsonObject item = new JsonObject();
            item.addProperty("img", banner.img);
            item.addProperty("url", banner.url);
            item.addProperty("title", banner.title);
            banners.add(item);
        }
        msg.add("activity_banner", banners);
        msg.addProperty("dynamic_num", String.valueOf(TopicApi.unreadNotices(state, me)));
        msg.add("function_status", functions);
        return msg;
    }
}
