/*
 * Holds one department's attributes as nine String fields, with a plain getter and setter for
 * each. No method checks, trims or converts a value, so whatever is set, null included, comes back
 * unchanged. DepartVo carries an instance of this class in its info field.
 */
package com.quavano.model.oa.dto;

public class DepartInfo {
    /**
     * ancestors, parentCode and parentId are stored as given. Nothing here splits them or checks
     * them against id, so keeping them consistent is up to the caller.
     */
    private String ancestors;
    private String deptCode;
    private String deptName;
    /**
     * id, parentId and leaderEmployeeId are Strings here, so comparing departments by them needs
     * equals rather than ==.
     */
    private String id;
    private String leaderEmployeeId;
    private String parentCode;
    private String parentId;
    private String profile;
    private String tenantId;

    public String getAncestors() {
        return ancestors;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getId() {
        return id;
    }

    public String getLeaderEmployeeId() {
        return leaderEmployeeId;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getParentId() {
        return parentId;
    }


    public String getProfile() {
        return profile;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setAncestors(String ancestors) {
        this.ancestors = ancestors;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaderEmployeeId(String leaderEmployeeId) {
        this.leaderEmployeeId = leaderEmployeeId;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }


    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
