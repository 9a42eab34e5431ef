/*
 * Request to bind a device, identified by its registration number, to a department under a request
 * order. It also carries the organization role and the status the device should take. All five
 * fields are public strings with no defaults, and no accessor transforms or validates them. Any
 * field a caller skips stays null in the request.
 */
package com.telvimex.iih.data.api.model;

public class OrderBindDevice extends UserRequest {
    public String deviceId;// 设备registerNum
    public String reqOrdId;//请求单ID
    public String roleTypeId;// 要绑定到部门的组织ID
    public String statusId;// 设备的状态
    public String departmentId;// 设备使用的部门ID
    public String getDeviceId() {
        return deviceId;
    }

    public String getReqOrdId() {
        return reqOrdId;
    }

    public String getRoleTypeId() {
        return roleTypeId;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setReqOrdId(String reqOrdId) {
        this.reqOrdId = reqOrdId;
    }

    public void setRoleTypeId(String roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
}
