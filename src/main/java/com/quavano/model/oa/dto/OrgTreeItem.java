package com.quavano.model.oa.dto;

import java.util.List;

/**
 * One row of the employee/department list: itemType 1 is an employee, 2 a department and 3 the
 * title row. Department rows carry deptId, deptCode and their child departments; employee rows
 * carry employeeId, jobName, postName (read as their position) and deptName. Every field starts null
 * (itemType 0) until set.
 */
public class OrgTreeItem {
    private int itemType;
    private String name;
    private String mark;
    private String deptId;
    private String deptCode;
    private String deptName;
    private List<DepartVo> children;
    private String employeeId;
    private String jobName;
    private String postName;

    public OrgTreeItem() {
    }

    public OrgTreeItem(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getMark() {
        return mark;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<DepartVo> getChildren() {
        return children;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getPostName() {
        return postName;
    }

    public String getPosition() {
        return postName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setChildren(List<DepartVo> children) {
        this.children = children;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
