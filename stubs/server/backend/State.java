/*
 * The stand-in backend's in-memory state: users and their sessions, follows, gold, the gift
 * catalogue, backpack cards and what has been sent, posts and the home tab's activity banners.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    public static class User {
        public final int id;
        public String phone = "";
        public String password = "";
        public String nickname = "";
        /** 0 not chosen yet, 1 man, 2 woman. */
        public int sex;
        public String headImage = "";
        public int age;
        public int gold;
        public int videoPrice = 30;
        public int audioPrice = 20;
        public String wechat = "";
        public String sessionId = "";
        /** False until the new user has completed the profile (perfect.php). */
        public boolean perfected;
        public String city = "";
        public String province = "";
        public String job = "";
        public String signature = "";
        /** "0" offline .. "4", as Constants.ONLINE_STATUS_TEXT. */
        public String online = "1";
        public int vip;
        public int noble;
        public String faceAuth = "0";
        public String wechatOpenId = "";
        public final List<String> photos = new ArrayList<>();
        /** Photos of the album the server recommends (hidden in the store-review build). */
        public final Set<String> recommendedPhotos = new LinkedHashSet<>();
        /** Video addresses; a video's id is its place in the list plus one. */
        public final List<String> videos = new ArrayList<>();
        /** Call evaluation labels received, with how often. */
        public final Map<String, Integer> labels = new LinkedHashMap<>();
        /** How many reports the user has filed. */
        public int reportCount;
        /** A banned user is refused at login (code 400) with this remark. */
        public boolean banned;
        public String banRemark = "";
        /** A user the server keeps in teen mode (session.php result 20). */
        public boolean teenMode;
        /** The md5 of the device the profile was completed on. */
        public String device = "";
        public String height = "";
        public final long registeredAt = System.currentTimeMillis();
        /** The preview clip of the home video grid, "" for none. */
        public String videoUrl = "";
        public String videoCover = "";
        /** When the user last opened the post notices; later likes and comments are unread. */
        public long noticesReadAt;

        User(int id) {
            this.id = id;
        }
    }

    public static class Gift {
        public final int id;
        public final String name;
        public final int price;

        Gift(int id, String name, int price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    public static class Card {
        public final int id;
        public final int ownerId;
        /** 1 free video call, 7 free voice call, 9 a gift. */
        public final String cardType;
        public final int giftId;
        public boolean used;

        Card(int id, int ownerId, String cardType, int giftId) {
            this.id = id;
            this.ownerId = ownerId;
            this.cardType = cardType;
            this.giftId = giftId;
        }
    }

    /** One post: text with photos or a video; liked by the ids in zans. */
    public static class Post {
        public final int id;
        public final int uid;
        public final String content;
        public final List<String> photos = new ArrayList<>();
        public String videoUrl = "";
        public String videoImg = "";
        public final long publishTime = System.currentTimeMillis();
        public final Set<Integer> zans = new LinkedHashSet<>();
        /** When each like in zans was given. */
        public final Map<Integer, Long> zanTimes = new LinkedHashMap<>();
        public int replyCount;
        public boolean deleted;

        Post(int id, int uid, String content) {
            this.id = id;
            this.uid = uid;
            this.content = content;
        }
    }

    /** A comment on a post. */
    public static class Comment {
        public final int postId;
        public final int uid;
        public final String content;
        public final long time = System.currentTimeMillis();

        Comment(int postId, int uid, String content) {
            this.postId = postId;
            this.uid = uid;
            this.content = content;
        }
    }

    /** A gift sent, for the home TV wall. */
    public static class GiftSend {
        public final int senderId;
        public final int receiverId;
        public final int giftId;
        public final int num;
        public final long time = System.currentTimeMillis();

        GiftSend(int senderId, int receiverId, int giftId, int num) {
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.giftId = giftId;
            this.num = num;
        }
    }

    /** A visit of one user's profile by another. */
    public static class Visit {
        public final int visitorId;
        public final int visitedId;
        public final long time = System.currentTimeMillis();

        public Visit(int visitorId, int visitedId) {
            this.visitorId = visitorId;
            this.visitedId = visitedId;
        }
    }

    /** An activity banner of the home tab: its picture, the page it opens and that page's title. */
    public static class Banner {
        public final String img;
        public final String url;
        public final String title;

        public Banner(String img, String url, String title) {
            this.img = img;
            this.url = url;
            this.title = title;
        }
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The home tab's activity banners, none by default. */
    public final List<Banner> banners = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** "greeter>greeted" pairs. */
    public final Set<String> teases = new LinkedHashSet<>();
    /** The last code sent to each phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** The number the carrier gives for this phone's SIM: who a one-key sign-in token is. */
    public String simPhone = "13800138000";
    /** Channel reports sent at login: the page that sent each. */
    public final List<String> channelReports = new ArrayList<>();
    /** "follower>followed" pairs. */
    public final Set<String> follows = new LinkedHashSet<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    /** "sender>receiver" pairs that used their one free gift. */
    public final Set<String> freeGiftsUsed = new LinkedHashSet<>();
    public final List<GiftSend> giftSends = new ArrayList<>();
    /** Today's greets per greeter id (a woman has GREETS_PER_DAY). */
    public final Map<Integer, Integer> greetsToday = new LinkedHashMap<>();
    public final List<Integer> callNotices = new ArrayList<>();
    /** How many gifts each user (by id) has received. */
    public final Map<Integer, Integer> giftsReceived = new LinkedHashMap<>();
    /** Calls started by matching; the last one's number is the call id. */
    public int callCount;
    public final List<String> callLabels = List.of("声音好听", "很有礼貌", "聊得开心", "颜值很高");
    private int nextUserId = 10001;
    private int nextCardId = 1;
    private int nextPostId = 1;

    public State() {
        gifts.add(new Gift(1, "玫瑰", 10));
        gifts.add(new Gift(2, "棒棒糖", 20));
        gifts.add(new Gift(3, "爱心", 52));
        gifts.add(new Gift(4, "香水", 99));
        gifts.add(new Gift(5, "钻戒", 520));
        gifts.add(new Gift(6, "跑车", 1314));
        gifts.add(new Gift(7, "城堡", 3344));
        gifts.add(new Gift(8, "游艇", 5200));
        gifts.add(new Gift(9, "火箭", 9999));
    }

    public User addUser(String phone, int sex, String nickname) {
        User user = new User(nextUserId++);
        user.phone = phone;
        user.sex = sex;
        user.nickname = nickname;
        users.put(user.id, user);
        return user;
    }

    /** Starts a new session for the user and returns its id. */
    public String startSession(User user) {
        user.sessionId = UUID.randomUUID().toString();
        return user.sessionId;
    }

    /** The user whose uid and session id these are, or null. */
    public User signedIn(String uid, String sessionId) {
        try {
            User user = users.get(Integer.parseInt(uid));
            return user != null && !user.sessionId.isEmpty() && user.sessionId.equals(sessionId) ? user : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public User user(String id) {
        try {
            return users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void sendGift(User sender, User receiver, Gift gift, int num) {
        giftSends.add(new GiftSend(sender.id, receiver.id, gift.id, num));
    }

    public Post addPost(User author, String content) {
        Post post = new Post(nextPostId++, author.id, content);
        posts.add(post);
        return post;
    }

    public Comment addComment(Post post, User author, String content) {
        Comment comment = new Comment(post.id, author.id, content);
        comments.add(comment);
        post.replyCount++;
        return comment;
    }

    public Post post(String id) {
        for (Post post : posts) {
            if (String.valueOf(post.id).equals(id.trim()) && !post.deleted) {
                return post;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public boolean follows(User follower, User followed) {
        return follows.contains(follower.id + ">" + followed.id);
    }

    public Gift gift(int id) {
        for (Gift gift : gifts) {
            if (gift.id == id) {
                return gift;
            }
        }
        return null;
    }

    public Card addCard(User owner, String cardType, int giftId) {
        Card card = new Card(nextCardId++, owner.id, cardType, giftId);
        cards.add(card);
        return card;
    }

    public List<Card> cardsOf(User owner) {
        List<Card> list = new ArrayList<>();
        for (Card card : cards) {
            if (card.ownerId == owner.id && !card.used) {
                list.add(card);
            }
        }
        return list;
    }
}
