/*
 * Forms a tree of departments. Each instance holds ids, a label, a weight and a DepartInfo, and
 * links to its children through a list of the same type, so a whole hierarchy is built by nesting
 * setChildren calls. All members are plain getters and setters with no validation.
 */
package com.quavano.model.oa.dto;

import java.util.List;

public class DepartVo {
    /**
     * Null until setChildren is called. A leaf may hold either null or an empty list, so code that
     * walks the tree must handle both.
     */
    private List<DepartVo> children;
    private String deptCode;
    private String id;
    private DepartInfo info;
    /**
     * Boxed Boolean, so getIsdisabled returns null when it was never set, and unboxing that result
     * directly throws NullPointerException.
     */
    private Boolean isdisabled;
    private String label;
    private String parentId;
    private String weight;

    public List<DepartVo> getChildren() {
        return children;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getId() {
        return id;
    }

    public DepartInfo getInfo() {
        return info;
    }

    public Boolean getIsdisabled() {
        return isdisabled;
    }

    public String getLabel() {
        return label;
    }

    public String getParentId() {
        return parentId;
    }

    public String getWeight() {
        return weight;
    }

    public void setChildren(List<DepartVo> children) {
        this.children = children;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(DepartInfo info) {
        this.info = info;
    }

    public void setIsdisabled(Boolean isdisabled) {
        this.isdisabled = isdisabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
