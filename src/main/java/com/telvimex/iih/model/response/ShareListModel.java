/*
 * Holds share statistics on top of BaseModel: four counts kept as strings and a list of per-person
 * entries, each with a name, phone, party id and count. Nothing is computed; callers parse the
 * count strings themselves, and unset fields stay null.
 */
package com.telvimex.iih.model.response;

import java.util.List;

public class ShareListModel extends BaseModel {

    /**
     * count : 1,账户积分
     * <p>
     * currentAddOrder : 2,当前增长订单
     * <p>
     * currentAddUser : 3,当前增长用户
     * <p>
     * sonListCount : 3
     * <p>
     * topListCount : 1,分享过的人
     */

    public String count;
    public String currentAddOrder;
    public String currentAddUser;
    public String sonListCount;
    /**
     * Its size is not stored in any field here, so the number of entries comes from the list
     * itself; null until set.
     */
    public List<TopListBean> topList;
    public String getCount() {
        return count;
    }

    public String getCurrentAddOrder() {
        return currentAddOrder;
    }

    public String getCurrentAddUser() {
        return currentAddUser;
    }

    public String getSonListCount() {
        return sonListCount;
    }

    public List<TopListBean> getTopList() {
        return topList;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentAddOrder(String currentAddOrder) {
        this.currentAddOrder = currentAddOrder;
    }

    public void setCurrentAddUser(String currentAddUser) {
        this.currentAddUser = currentAddUser;
    }

    public void setSonListCount(String sonListCount) {
        this.sonListCount = sonListCount;
    }

    public void setTopList(List<TopListBean> topList) {
        this.topList = topList;
    }

    /**
     * Entry for one person; firstName and mobilePhone are not in the sample block, so they stay
     * null when absent.
     */
    public static class TopListBean {
        /**
         * partyId : 14013
         * topCount : 1
         */

        public String firstName; //分享过的人的姓名（展示）
        public String mobilePhone; //手机号（展示）
        public String partyId;//分享过的人的partyId
        /**
         * Text rather than a number, so sorting entries on it directly orders them as text: "10"
         * sorts before "9".
         */
        public String topCount;//分享的人所得的积分

        public String getFirstName() {
            return firstName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPartyId() {
            return partyId;
        }

        public String getTopCount() {
            return topCount;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public void setTopCount(String topCount) {
            this.topCount = topCount;
        }
    }
}
