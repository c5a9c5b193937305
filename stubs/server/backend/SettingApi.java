/*
 * The stand-in backend's settings paths: the settings data and logout.
 */
package backend;

public class SettingApi {
    static void register(ApiServer server) {
    }
}
