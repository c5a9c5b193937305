/*
 * The stand-in backend's discover tab paths: post lists, likes, publishing and post details.
 */
package backend;

public class TopicApi {
    static void register(ApiServer server) {
    }
}
