/*
 * Represents one node of a tree of entries. childList holds child nodes of the same type and
 * parentId points upward, but the class never keeps the two in step or checks for cycles. The
 * caller that assembles the tree owns that consistency.
 */
package com.quavano.model.personal;

import java.util.List;

public class SystemDictVO {

    private long id;

    private String kindCode;

    private String kindName;

    private boolean deleted;

    private String introduce;

    private long type;

    private long parentId;

    private long sortNum;

    /**
     * Nested lists recurse with no depth limit. The list starts as null, so a node without
     * children may hold null rather than an empty list.
     */
    private List<SystemDictVO> childList;

    private List<String> allLevelKindName;

    /**
     * This int is kept apart from childList. Nothing derives it from whether childList is empty,
     * so the two can disagree.
     */
    private int childFlag;

    public List<String> getAllLevelKindName() {
        return allLevelKindName;
    }

    public int getChildFlag() {
        return childFlag;
    }

    public List<SystemDictVO> getChildList() {
        return childList;
    }

    public long getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getKindCode() {
        return kindCode;
    }

    public String getKindName() {
        return kindName;
    }

    public long getParentId() {
        return parentId;
    }

    public long getSortNum() {
        return sortNum;
    }

    public long getType() {
        return type;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools read the property as deleted.
     */
    public boolean isDeleted() {
        return deleted;
    }


    public void setAllLevelKindName(List<String> allLevelKindName) {
        this.allLevelKindName = allLevelKindName;
    }

    public void setChildFlag(int childFlag) {
        this.childFlag = childFlag;
    }

    public void setChildList(List<SystemDictVO> childList) {
        this.childList = childList;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public void setType(long type) {
        this.type = type;
    }
}
