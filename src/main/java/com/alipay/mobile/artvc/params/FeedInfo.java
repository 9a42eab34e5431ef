/*
 * Identifies a feed by owner uid, feedId and tag; equals(FeedInfo) compares only uid and feedId,
 * treating two nulls as a match.
 */
package com.alipay.mobile.artvc.params;

/**
 *  Feed Info
 */
public class FeedInfo {
    public String uid = null;
    public String feedId = null;
    public String tag = null;

    /**
     * Set only by the four-argument constructor; otherwise it stays 0.
     */
    @Deprecated
    public int    userType = 0;

    public FeedInfo(String uid, String feedId, String tag) {
        this.uid    = uid;
        this.feedId = feedId;
        this.tag    = tag;
    }

    public FeedInfo(String uid, String feedId, String tag, int userType) {
        this(uid, feedId, tag);
        this.userType = userType;
    }

    @Override
    public String toString() {
        return "FeedInfo{" +
                "uid='" + uid + '\'' +
                ", feedId='" + feedId + '\'' +
                ", tag='" + tag + '\'' +
                ", userType=" + userType +
                '}';
    }

    /**
     * Leaves uid, feedId and tag null and userType at 0.
     */
    public FeedInfo() {
    }

    /**
     * An overload that takes FeedInfo rather than Object, so it is chosen only when the argument's
     * static type is FeedInfo; calls made through Object use Object.equals. Example: two feeds
     * with uid null and feedId "f1" are equal even if their tags differ.
     */
    public boolean equals(FeedInfo feed) {
        if(feed == null) {
            return false;
        }

        // A null uid on both sides counts as equal, and a null on only one side fails; feedId
        // below follows the same rule.
        if(feed.uid == null) {
            if(this.uid != null) {
                return false;
            }
        }
        else {
            if(this.uid == null) {
                return false;
            }

            if(!this.uid.equals(feed.uid)) {
                return false;
            }
        }

        if(feed.feedId == null) {
            if(this.feedId != null) {
                return false;
            }
        }
        else {
            if(this.feedId == null) {
                return false;
            }

            if(!this.feedId.equals(feed.feedId)) {
                return false;
            }
        }

        return true;
    }
}
