/*
 * Holds a list of skill types on top of BaseModel, each with a description, a string id, optional
 * parent and timestamp values, and a selection flag. Every field except isSelect is stored as
 * given; isSelect starts false and changes only through setSelect or direct assignment.
 */
package com.telvimex.iih.model.response;

import java.util.List;

public class RoleSkillModel extends BaseModel {

    /**
     * Null until set; the setter keeps the caller's list, so toggling selection on its elements is
     * visible through this model.
     */
    public List<SkillTypeListBean> skillTypeList;

    public List<SkillTypeListBean> getSkillTypeList() {
        return skillTypeList;
    }

    public void setSkillTypeList(List<SkillTypeListBean> skillTypeList) {
        this.skillTypeList = skillTypeList;
    }


    public static class SkillTypeListBean {
        /**
         * createdStamp : null
         * createdTxStamp : null
         * description : 护理
         * hasTable : null
         * lastUpdatedStamp : null
         * lastUpdatedTxStamp : null
         * parentTypeId : null
         * skillTypeId : 4
         * isSelect : false
         */

        public Object createdStamp;//创建时间戳
        public Object createdTxStamp;//创建时间扩展时间戳
        public String description;//技能类型描述
        public Object hasTable;
        public Object lastUpdatedStamp;//最后升级时间戳
        public Object lastUpdatedTxStamp;//最大更新扩展时间戳
        public Object parentTypeId;//父类型id
        public String skillTypeId;//技能类型id
        /**
         * Primitive boolean, so it defaults to false, matching the sample, and can never be null.
         */
        public boolean isSelect;//为了列表能记录勾选状态，自己添加的字段

        public Object getCreatedStamp() {
            return createdStamp;
        }

        public Object getCreatedTxStamp() {
            return createdTxStamp;
        }

        public String getDescription() {
            return description;
        }

        public Object getHasTable() {
            return hasTable;
        }

        public Object getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public Object getLastUpdatedTxStamp() {
            return lastUpdatedTxStamp;
        }

        public Object getParentTypeId() {
            return parentTypeId;
        }

        public String getSkillTypeId() {
            return skillTypeId;
        }

        /**
         * Getter uses the boolean isX form and the setter is setSelect, so JavaBeans-style
         * introspection sees a property named select, not isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setCreatedStamp(Object createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setCreatedTxStamp(Object createdTxStamp) {
            this.createdTxStamp = createdTxStamp;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHasTable(Object hasTable) {
            this.hasTable = hasTable;
        }

        public void setLastUpdatedStamp(Object lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setLastUpdatedTxStamp(Object lastUpdatedTxStamp) {
            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
        }

        public void setParentTypeId(Object parentTypeId) {
            this.parentTypeId = parentTypeId;
        }

        /**
         * The parameter is named select, so the bare isSelect on the left is the field and no this
         * is needed.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSkillTypeId(String skillTypeId) {
            this.skillTypeId = skillTypeId;
        }
    }
}
