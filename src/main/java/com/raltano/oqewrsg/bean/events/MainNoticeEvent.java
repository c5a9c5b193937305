/*
 * The app-wide "something changed" notice: a user was greeted or followed, a post was liked or
 * commented, a user's online state changed. Lists subscribe and update the matching rows in place.
 */
package com.raltano.oqewrsg.bean.events;

import java.util.List;

/**
 * The Type is not tied to which Content field is set; a subscriber reads the field that matches
 * the Type, such as getLike() for LIKE, and the other fields stay null unless something sets them.
 */
public class MainNoticeEvent {
    public enum Type {
        TEASE, FOLLOW, LIKE, COMMENT, ONLINE
    }

    /**
     * type and content are final, but Content's own fields have setters, so calling one on a
     * delivered event changes it for every other holder of the same object.
     */
    private final Type type;
    private final Content content;

    public MainNoticeEvent(Type type, Content content) {
        this.type = type;
        this.content = content;
    }

    public Type getType() {
        return type;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        /**
         * tease and follow are lists, so one event can report several users, while like, comment
         * and online each carry a single item.
         */
        private List<Tease> tease;
        private List<Follow> follow;
        private Like like;
        private Comment comment;
        private Online online;

        public List<Tease> getTease() {
            return tease;
        }

        public void setTease(List<Tease> tease) {
            this.tease = tease;
        }

        public List<Follow> getFollow() {
            return follow;
        }

        public void setFollow(List<Follow> follow) {
            this.follow = follow;
        }

        public Like getLike() {
            return like;
        }

        public void setLike(Like like) {
            this.like = like;
        }

        public Comment getComment() {
            return comment;
        }

        public void setComment(Comment comment) {
            this.comment = comment;
        }

        public Online getOnline() {
            return online;
        }

        public void setOnline(Online online) {
            this.online = online;
        }

        /** A user who was greeted. */
        public static class Tease {
            /**
             * Only the id is carried, so a subscriber sets its own greeted flag, such as is_tease
             * on a UserHome or Topic row whose id matches.
             */
            private final String userId;

            public Tease(String userId) {
                this.userId = userId;
            }

            public String getUserId() {
                return userId;
            }
        }

        /** A user followed (1) or unfollowed (0). */
        public static class Follow {
            private final String userId;
            private final int followStatus;

            /**
             * followStatus is an int, as are FollowUser.isConcern and Topic.is_care_user, so it
             * can be copied into them unchanged.
             */
            public Follow(String userId, int followStatus) {
                this.userId = userId;
                this.followStatus = followStatus;
            }

            public String getUserId() {
                return userId;
            }

            public int getFollowStatus() {
                return followStatus;
            }
        }

        /** A post's like state and count. */
        public static class Like {
            /**
             * id is an int while Topic.getId returns a String, so a post is matched by comparing
             * String.valueOf(id) with it; a likeCount of 5 becomes "5" for Topic.setZan_count.
             */
            private final int id;
            private final int likeStatus;
            private final int likeCount;

            public Like(int id, int likeStatus, int likeCount) {
                this.id = id;
                this.likeStatus = likeStatus;
                this.likeCount = likeCount;
            }

            public int getId() {
                return id;
            }

            public int getLikeStatus() {
                return likeStatus;
            }

            public int getLikeCount() {
                return likeCount;
            }
        }

        /** A post's comment count. */
        public static class Comment {
            /**
             * commentCount can be passed to Topic.setReply_count unchanged, because both are ints,
             * and id is matched the same way as in Like.
             */
            private final int id;
            private final int commentCount;

            public Comment(int id, int commentCount) {
                this.id = id;
                this.commentCount = commentCount;
            }

            public int getId() {
                return id;
            }

            public int getCommentCount() {
                return commentCount;
            }
        }

        /** A user's online state ("0".."4", see Constants.ONLINE_STATUS_TEXT). */
        public static class Online {
            /**
             * Both values are Strings, as are the online fields of UserHome and Topic, so
             * onlineStatus can be stored on them unchanged.
             */
            private final String userId;
            private final String onlineStatus;

            public Online(String userId, String onlineStatus) {
                this.userId = userId;
                this.onlineStatus = onlineStatus;
            }

            public String getUserId() {
                return userId;
            }

            public String getOnlineStatus() {
                return onlineStatus;
            }
        }
    }
}
