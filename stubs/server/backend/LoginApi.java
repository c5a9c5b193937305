/*
 * The stand-in backend's sign-in paths: SMS codes, login by code, password, WeChat or one-key,
 * sessions, profile completion and the own profile, and the web pages the screens open.
 */
package backend;

public class LoginApi {
    static void register(ApiServer server) {
    }
}
