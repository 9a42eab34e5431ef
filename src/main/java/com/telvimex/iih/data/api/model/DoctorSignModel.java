/*
 * Serializes a doctor's department sign-in: the login id plus a list of department ids, one per
 * chosen department.
 */
package com.telvimex.iih.data.api.model;

import java.util.List;

/**
 * Body of a doctor's department sign-in.
 */
public class DoctorSignModel extends UserRequest {
    public String userLoginId;
    public List<String> departmentId;

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setDepartmentId(List<String> departmentId) {
        this.departmentId = departmentId;
    }
}
