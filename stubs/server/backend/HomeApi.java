/*
 * The stand-in backend's home tab paths: the user lists per tab, greeting, gift notices and
 * matching.
 */
package backend;

public class HomeApi {
    static void register(ApiServer server) {
    }
}
