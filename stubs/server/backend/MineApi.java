/*
 * The stand-in backend's profile paths: user details, photos, videos, follows, fans, visitors
 * and the user's own posts.
 */
package backend;

public class MineApi {
    static void register(ApiServer server) {
    }
}
