/*
 * Holds a reply made of a status and description, a set of string fields sharing the bosent
 * prefix, and a nested result object. ResultBaiduBean carries an error code and message, a log id,
 * a timestamp, a cached flag and a ResultBean. ResultBean holds a Double score and a list of
 * FaceListBean entries, each with one face_token string. To reach the score, a caller walks
 * resultBaidu, then result, then score, and any step may be null. Every class is a plain holder
 * with public fields and matching accessors.
 */
package com.telvimex.iih.response;

import java.util.List;

public class FaceMatchResponse {

    /**
     * status and desc are free text; nothing in this class defines which values mean success.
     */
    public String status;
    public String desc;
    public String bosentAcctDate;
    public String bosentBackSeqNum;
    public String bosentChannelId;
    public String bosentCurrentNum;
    public String bosentFilFlg;
    public String bosentFilPath;
    /**
     * The page and count fields are strings, so arithmetic needs parsing first, and
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    public String bosentPageEnd;
    public String bosentPageStart;
    public String bosentPageTotalNum;
    public String bosentPgUpDownFlag;
    public String bosentRetCode;
    public String bosentRetMsg;
    public String bosentRetStatus;
    public String bosentTotalNum;
    /**
     * Null until set, so callers must check it before calling getResult on it.
     */
    public ResultBaiduBean resultBaidu;

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public String getBosentChannelId() {
        return bosentChannelId;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public String getBosentRetMsg() {
        return bosentRetMsg;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBaiduBean getResultBaidu() {
        return resultBaidu;
    }

    public String getStatus() {
        return status;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public void setBosentChannelId(String bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public void setBosentRetMsg(String bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setResultBaidu(ResultBaiduBean resultBaidu) {
        this.resultBaidu = resultBaidu;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A static nested class, so it can be created without an outer FaceMatchResponse instance.
     */
    public static class ResultBaiduBean {

        public Integer cached;
        /**
         * A boxed Integer, so a missing value is null; a comparison such as error_code == 0
         * unboxes it and throws NullPointerException when it is null.
         */
        public Integer error_code;
        public String error_msg;
        /**
         * A Long, so values above Integer.MAX_VALUE (2147483647) fit here, while timestamp is
         * limited to the Integer range.
         */
        public Long log_id;
        public Integer timestamp;
        /**
         * Null whenever no result was set, which callers have to allow for before reading score or
         * face_list.
         */
        public ResultBean result;

        public Integer getCached() {
            return cached;
        }

        public Integer getError_code() {
            return error_code;
        }

        public String getError_msg() {
            return error_msg;
        }

        public Long getLog_id() {
            return log_id;
        }

        public ResultBean getResult() {
            return result;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setCached(Integer cached) {
            this.cached = cached;
        }

        public void setError_code(Integer error_code) {
            this.error_code = error_code;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public void setLog_id(Long log_id) {
            this.log_id = log_id;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public static class ResultBean {
            /**
             * A boxed Double; a check such as score > 80 unboxes it and throws
             * NullPointerException if the score is null.
             */
            public Double score;
            /**
             * May be null or empty, so reading face_list.get(0) needs a size check first.
             */
            public List<FaceListBean> face_list;

            public List<FaceListBean> getFace_list() {
                return face_list;
            }

            public Double getScore() {
                return score;
            }

            public void setFace_list(List<FaceListBean> face_list) {
                this.face_list = face_list;
            }

            public void setScore(Double score) {
                this.score = score;
            }

            /**
             * Each entry holds a single token string and nothing else.
             */
            public static class FaceListBean {
                public String face_token;

                public String getFace_token() {
                    return face_token;
                }

                public void setFace_token(String face_token) {
                    this.face_token = face_token;
                }
            }
        }

    }
}
