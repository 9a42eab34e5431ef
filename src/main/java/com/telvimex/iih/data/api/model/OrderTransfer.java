/*
 * Request to transfer a device allocation, found by reqOrdId and the device registration number,
 * to another department and role. Besides the target department, role, status and company party
 * id, it carries display data for the receiver: a group name, an avatar URL and a name. All nine
 * fields are public strings with no defaults or checks.
 */
package com.telvimex.iih.data.api.model;

public class OrderTransfer extends UserRequest {
    public String departmentId;// 转让目标部门ID
    public String deviceId;//转让设备registerNum
    public String partyRole;// 转让目标角色
    public String reqOrdId;//转让的deviceAllocation的reqOrdId
    public String statusId;// 转让目标设备的状态
    /**
     * The target id fields (departmentId, partyRole, companyPartyId) and the display fields
     * (groupName, partyImgUrl, partyName) are set independently. Nothing here keeps a name
     * consistent with its id, so callers must fill both sides from the same source.
     */
    public String companyPartyId;// 转让目标党群ID
    public String groupName;// 转让目标部门名称
    public String partyImgUrl;// 接收人头像
    public String partyName;// 接收人名称
    public String getDepartmentId() {
        return departmentId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPartyRole() {
        return partyRole;
    }

    public String getReqOrdId() {
        return reqOrdId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPartyRole(String partyRole) {
        this.partyRole = partyRole;
    }

    public void setReqOrdId(String reqOrdId) {
        this.reqOrdId = reqOrdId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getCompanyPartyId() {
        return companyPartyId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPartyImgUrl() {
        return partyImgUrl;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setCompanyPartyId(String companyPartyId) {
        this.companyPartyId = companyPartyId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPartyImgUrl(String partyImgUrl) {
        this.partyImgUrl = partyImgUrl;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }
}
