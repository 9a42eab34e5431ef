/*
 * Holds a status, a description and a single DataBean made of nine string fields: ids, a key and
 * value pair, a description, an encryption flag, a parent id, a sequence and a state. A caller
 * reads data and then fields such as commonValue, and data may be null when it was never set. No
 * method here reads isEncrypt or changes commonValue, and every member is a plain field with
 * matching accessors.
 */
package com.telvimex.iih.response;

public class IsFaceResponse {

    /**
     * A single object, not a list, so the reply carries at most one configuration entry.
     */
    public DataBean data;
    public String status;
    public String desc;

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        public String commonConfigId;
        public String commonConfigItemId;
        public String commonKey;
        public String commonValue;
        public String description;
        /**
         * A text flag, so any check has to compare strings rather than test a boolean.
         */
        public String isEncrypt;
        public String parentId;
        /**
         * seq is a String, so sorting entries by it orders them as text: "10" sorts before "9".
         */
        public String seq;
        public String stateitem;

        public String getCommonConfigId() {
            return commonConfigId;
        }

        public String getCommonConfigItemId() {
            return commonConfigItemId;
        }

        public String getCommonKey() {
            return commonKey;
        }

        public String getCommonValue() {
            return commonValue;
        }

        public String getDescription() {
            return description;
        }

        public String getIsEncrypt() {
            return isEncrypt;
        }

        public String getParentId() {
            return parentId;
        }

        public String getSeq() {
            return seq;
        }

        public String getStateitem() {
            return stateitem;
        }

        public void setCommonConfigId(String commonConfigId) {
            this.commonConfigId = commonConfigId;
        }

        public void setCommonConfigItemId(String commonConfigItemId) {
            this.commonConfigItemId = commonConfigItemId;
        }

        public void setCommonKey(String commonKey) {
            this.commonKey = commonKey;
        }

        public void setCommonValue(String commonValue) {
            this.commonValue = commonValue;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsEncrypt(String isEncrypt) {
            this.isEncrypt = isEncrypt;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public void setStateitem(String stateitem) {
            this.stateitem = stateitem;
        }
    }
}
