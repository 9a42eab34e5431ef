/*
 * Describes a role: an int icon, name, description, type id, an optional childType and a list of
 * RoleSkillModel skill entries. equals and hashCode use childType, icon, desc, roleName and
 * roleTypeId but ignore skillTypeList. Two items that differ only in their skill lists therefore
 * compare equal.
 */
package com.telvimex.iih.model.other;

import com.telvimex.iih.model.response.RoleSkillModel;

import java.util.List;
import java.util.Objects;

public class RoleItemModel {
    public String childType;
    public String desc;
    public int icon;
    public String roleName;
    public String roleTypeId;
    public List<RoleSkillModel.SkillTypeListBean> skillTypeList;

    /**
     * childType and skillTypeList are not constructor arguments and stay null until set.
     */
    public RoleItemModel(int icon, String roleName, String desc, String roleTypeId) {
        setDesc(desc);
        setIcon(icon);
        setRoleName(roleName);
        setRoleTypeId(roleTypeId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test accepts subclasses too, so a subclass instance with matching fields
        // equals a base instance.
        if (!(o instanceof RoleItemModel)) return false;
        RoleItemModel roleItemModel = (RoleItemModel) o;
        // Objects.equals treats two nulls as equal, so two items that both lack childType still
        // match on that field.
        return Objects.equals(getChildType(), roleItemModel.getChildType()) &&
                getIcon() == roleItemModel.getIcon() &&
                Objects.equals(getDesc(), roleItemModel.getDesc()) &&
                Objects.equals(getRoleName(), roleItemModel.getRoleName()) &&
                Objects.equals(getRoleTypeId(), roleItemModel.getRoleTypeId());
    }

    @Override
    public int hashCode() {
        // The hash covers the same five fields as equals, so equal items hash alike; argument
        // order differs from equals but does not affect that.
        return Objects.hash(getIcon(), getRoleName(), getDesc(), getRoleTypeId(), getChildType());
    }

    public String getChildType() {
        return childType;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleTypeId() {
        return roleTypeId;
    }

    public List<RoleSkillModel.SkillTypeListBean> getSkillTypeList() {
        return skillTypeList;
    }

    /**
     * This field and those of the following setters except setSkillTypeList feed equals and
     * hashCode. Changing one while the item sits in a HashSet or is a HashMap key leaves it stored
     * under its old hash.
     */
    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleTypeId(String roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    /**
     * Stores the caller's list reference. It has no effect on equality or hashing.
     */
    public void setSkillTypeList(List<RoleSkillModel.SkillTypeListBean> skillTypeList) {
        this.skillTypeList = skillTypeList;
    }

}
