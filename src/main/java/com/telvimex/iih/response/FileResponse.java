/*
 * Holds a status, a description and a list of file entries, each pairing an absolatePath string
 * with a string also named fileurlList; there is no logic.
 */
package com.telvimex.iih.response;

import java.util.List;

public class FileResponse {

    public String status;
    public String desc;
    public List<FileurlListBean> fileurlList;

    public String getDesc() {
        return desc;
    }

    public List<FileurlListBean> getFileurlList() {
        return fileurlList;
    }

    public String getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFileurlList(List<FileurlListBean> fileurlList) {
        this.fileurlList = fileurlList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class FileurlListBean {

        public String absolatePath;
        /**
         * Inside an entry, fileurlList is one String, not a list, even though it shares its name
         * with the outer List field.
         */
        public String fileurlList;

        public String getAbsolatePath() {
            return absolatePath;
        }

        public String getFileurlList() {
            return fileurlList;
        }

        public void setAbsolatePath(String absolatePath) {
            this.absolatePath = absolatePath;
        }

        public void setFileurlList(String fileurlList) {
            this.fileurlList = fileurlList;
        }
    }
}
