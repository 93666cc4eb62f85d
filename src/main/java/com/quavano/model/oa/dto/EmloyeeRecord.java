/*
 * Holds one employee row as eight String fields (names, contact details and two ids), each with a
 * getter and setter. EmployeeListVO collects these rows in its records list, and every value
 * passes through unchanged, nulls included.
 */
package com.quavano.model.oa.dto;

public class EmloyeeRecord {
    private String deptName;
    private String email;
    /**
     * employeeId and id are separate fields, and setting one never updates the other, so a caller
     * that needs both must set both.
     */
    private String employeeId;
    private String id;
    private String jobName;
    /**
     * mobile and email are kept as raw Strings with no format check.
     */
    private String mobile;
    private String personName;
    private String postName;

    public String getDeptName() {
        return deptName;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPostName() {
        return postName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
