/*
 * One participant's uid with two FeedInfo lists: feeds it publishes in feedList and subscriptions
 * in subscribeIdList. Both lists are InnerArrayList, whose add locks mutexObject, and
 * containFeedId, removeFeedId and removeSubscribeId lock the same object, so additions do not
 * interleave with those scans. copy builds a new participant whose lists hold the same FeedInfo
 * references.
 */
package com.alipay.mobile.artvc.params;

import java.util.ArrayList;
import java.util.List;

/**
 *  Participant info, one participant maybe has more than one feed id
 */
public class ParticipantInfo {
    /**
     * Values for the deprecated userType field: 0 normal and 101.
     */
    public static final int userType_normal = 0;
    public static final int userType_rtcvod = 101;

    /**
     * A non-static inner class, so add can reach the enclosing participant's mutexObject; only add
     * is overridden, and other methods take the lock only where the callers below do. Although the
     * lists are created before mutexObject, field initializers finish before any add can run.
     */
    public class InnerArrayList<E> extends ArrayList<E> {

        private InnerArrayList() {
        }

        @Override
        public boolean add(E e) {
            synchronized (mutexObject) {
                return super.add(e);
            }
        }
    }

    public String uid;

    @Deprecated
    public int    userType;

    public final List<FeedInfo> feedList = new InnerArrayList<FeedInfo>();
    public final List<FeedInfo> subscribeIdList = new InnerArrayList<FeedInfo>();
    /**
     * The lock shared by InnerArrayList.add and the lookup and removal methods.
     */
    public final Object mutexObject = new Object();

    /**
     * Linear scan comparing feedId with equals; a null argument returns false without taking the
     * lock.
     */
    public boolean containFeedId(String feedId) {
        boolean contain = false;
        if(feedId != null) {
            synchronized (mutexObject){
                for (FeedInfo info : feedList){
                    if (feedId.equals(info.feedId)){
                        contain = true;
                        break;
                    }
                }
            }
        }
        return contain;
    }

    public ParticipantInfo() {
    }

    /**
     * Copies uid and userType, and copies the list entries by reference, so changing a FeedInfo in
     * either participant shows in both; the source lists are read without taking this object's
     * lock.
     */
    public ParticipantInfo copy() {
        ParticipantInfo copyParticipant = new ParticipantInfo();
        copyParticipant.uid         = this.uid;
        copyParticipant.userType    = this.userType;
        copyParticipant.feedList.addAll(feedList);
        copyParticipant.subscribeIdList.addAll(subscribeIdList);
        return copyParticipant;
    }

    /**
     * Removes the first entry whose feedId matches, ignoring uid; breaking right after remove is
     * required, since continuing the for-each after a removal would throw
     * ConcurrentModificationException. A null argument or null feedId does nothing.
     */
    public void removeFeedId(FeedInfo feedInfo) {
        if(feedInfo != null && feedInfo.feedId != null) {
            synchronized (mutexObject) {
                for (FeedInfo info : feedList) {
                    if (feedInfo.feedId.equals(info.feedId)) {
                        feedList.remove(info);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same matching and early break as removeFeedId, applied to subscribeIdList.
     */
    public void removeSubscribeId(FeedInfo feed) {
        if(feed != null && feed.feedId != null) {
            synchronized (mutexObject){
                for (FeedInfo feedInfo : subscribeIdList) {
                    if (feed.feedId.equals(feedInfo.feedId)){
                        subscribeIdList.remove(feedInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds a text summary without taking the lock; an empty list leaves its part null, so it
     * prints as "feedList=null". Example: feeds a and b with tags t1 and t2 and userType 0 give
     * "feedInfo = a, tag = t1, type = 0, feedInfo = b, tag = t2, type = 0". Here type is the
     * participant's userType, not each feed's.
     */
    @Override
    public String toString() {
        String detailFeedInfo = null;
        boolean first = true;
        for(FeedInfo feedInfo: feedList){
            if(first){
                detailFeedInfo = "feedInfo = "+feedInfo.feedId+", tag = "+feedInfo.tag+", type = "+userType;
                first = false;
            } else {
                detailFeedInfo += ", feedInfo = "+feedInfo.feedId+", tag = "+feedInfo.tag+", type = "+userType;
            }
        }

        String detailSubscriber = null;
        first = true;
        for(FeedInfo feedInfo: subscribeIdList){
            if(first){
                detailSubscriber = feedInfo.feedId;
                first = false;
            } else {
                detailSubscriber += ", "+feedInfo.feedId;
            }
        }


        return "ParticipantInfo{" +
                "uid='" + uid + '\'' +
                ", feedList=" + detailFeedInfo +
                ", subscribeIdList=" + detailSubscriber +
                '}';
    }
}
