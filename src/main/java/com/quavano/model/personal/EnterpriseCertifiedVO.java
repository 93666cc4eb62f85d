/*
 * Holds one page of Record entries with long-valued current page, size and total. Each Record
 * gathers a name, ids, an auth status, a map of auth types, a list of BizAuthType entries and one
 * DeptLinkEnterpriseResp, so a page forms a three-level tree of plain getter and setter objects.
 * BizAuthType and Record are static nested classes and can be built on their own, whereas
 * DeptLinkEnterpriseResp is an inner class whose instances need an enclosing
 * EnterpriseCertifiedVO. Nothing here validates or converts any value.
 */
package com.quavano.model.personal;

import java.util.List;
import java.util.Map;

public class EnterpriseCertifiedVO {
    /**
     * All three paging counters are longs that default to 0, and records stays null until
     * setRecords runs.
     */
    private long current;
    private List<Record> records;
    private long size;
    private long total;

    public long getCurrent() {
        return current;
    }

    public List<Record> getRecords() {
        return records;
    }

    public long getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Inner, non-static class: create it on an existing page with page.new
     * DeptLinkEnterpriseResp(), and each instance keeps a hidden reference to that enclosing
     * object.
     */
    public class DeptLinkEnterpriseResp {
        /**
         * ancestors, parentCode and parentId are separate Strings, and nothing keeps them
         * consistent with one another or with id.
         */
        private String ancestors;
        /**
         * createId is a String while updateId is a long, so comparing the creator with the updater
         * needs a conversion.
         */
        private String createId;
        private String createName;
        /**
         * created and modified are raw Strings, and nothing here parses them, so sorting by them
         * compares text.
         */
        private String created;
        private String deptCode;
        private String deptName;
        private String email;
        /**
         * enterpriseId and tenantId are separate Strings, and setting one never fills the other.
         */
        private String enterpriseId;
        /**
         * id is a primitive long, so an unset value reads as 0. parentId is a String, so matching
         * a child to this id needs a conversion.
         */
        private long id;
        /**
         * leaderEmployeeId and leaderUserId are primitive longs that read 0 when absent, unlike
         * the String leaderEmployeeId in DepartInfo.
         */
        private long leaderEmployeeId;
        private long leaderUserId;
        /**
         * Primitive boolean read through isLinkStatus, so it reads false when never set.
         */
        private boolean linkStatus;
        /**
         * mark/markDesc, scaleType/scaleTypeDesc and status/statusDesc are stored as independent
         * pairs; setting a code never updates its description.
         */
        private String mark;
        private String markDesc;
        private String modified;
        /**
         * orderNum is a long that defaults to 0, and nothing here sorts by it.
         */
        private long orderNum;
        private String parentCode;
        private String parentId;
        private String phone;
        private String profile;
        private String scaleType;
        private String scaleTypeDesc;
        private String status;
        private String statusDesc;
        private String tenantId;
        private long updateId;
        private String updateName;

        public String getAncestors() {
            return ancestors;
        }

        public String getCreateId() {
            return createId;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreated() {
            return created;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getEmail() {
            return email;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public long getId() {
            return id;
        }

        public long getLeaderEmployeeId() {
            return leaderEmployeeId;
        }

        public long getLeaderUserId() {
            return leaderUserId;
        }

        public String getMark() {
            return mark;
        }

        public String getMarkDesc() {
            return markDesc;
        }

        public String getModified() {
            return modified;
        }

        public long getOrderNum() {
            return orderNum;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfile() {
            return profile;
        }

        public String getScaleType() {
            return scaleType;
        }

        public String getScaleTypeDesc() {
            return scaleTypeDesc;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getTenantId() {
            return tenantId;
        }

        public long getUpdateId() {
            return updateId;
        }

        public String getUpdateName() {
            return updateName;
        }

        public boolean isLinkStatus() {
            return linkStatus;
        }

        public void setAncestors(String ancestors) {
            this.ancestors = ancestors;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLeaderEmployeeId(long leaderEmployeeId) {
            this.leaderEmployeeId = leaderEmployeeId;
        }

        public void setLeaderUserId(long leaderUserId) {
            this.leaderUserId = leaderUserId;
        }

        public void setLinkStatus(boolean linkStatus) {
            this.linkStatus = linkStatus;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMarkDesc(String markDesc) {
            this.markDesc = markDesc;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public void setOrderNum(long orderNum) {
            this.orderNum = orderNum;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setScaleType(String scaleType) {
            this.scaleType = scaleType;
        }

        public void setScaleTypeDesc(String scaleTypeDesc) {
            this.scaleTypeDesc = scaleTypeDesc;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUpdateId(long updateId) {
            this.updateId = updateId;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }
    }


    /**
     * Static nested class, so instances can be created without an enclosing EnterpriseCertifiedVO.
     * All eight fields are Strings passed through unchanged.
     */
    public static class BizAuthType {
        private String clazz;
        private String cost;
        private String function;
        private String institution;
        private String interests;
        private String name;
        /**
         * This status is set on its own and has no link to Record.authStatus or to
         * DeptLinkEnterpriseResp.status.
         */
        private String status;
        private String type;

        public String getClazz() {
            return clazz;
        }

        public String getCost() {
            return cost;
        }

        public String getFunction() {
            return function;
        }

        public String getInstitution() {
            return institution;
        }

        public String getInterests() {
            return interests;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public void setInstitution(String institution) {
            this.institution = institution;
        }

        public void setInterests(String interests) {
            this.interests = interests;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Static nested class that can be built on its own. Its deptLinkEnterpriseResp, however, can
     * only be created through an enclosing EnterpriseCertifiedVO.
     */
    public static class Record {
        private String authStatus;
        /**
         * authTypeMap is not derived from the bizAuthType list. Both getters return the stored
         * references, so edits made through them change this record.
         */
        private Map<String, String> authTypeMap;
        private List<BizAuthType> bizAuthType;
        /**
         * chiefly is public as well as having isChiefly and setChiefly, so outside code can change
         * it without going through the setter.
         */
        public boolean chiefly;
        private DeptLinkEnterpriseResp deptLinkEnterpriseResp;
        /**
         * Here id is a String, whereas DeptLinkEnterpriseResp.id is a long.
         */
        private String id;
        private String legalPerson;
        /**
         * licenseUnifiedCode and serialNum are Strings, so leading zeros and letters are kept as
         * set.
         */
        private String licenseUnifiedCode;
        private String name;
        private String serialNum;


        public String getAuthStatus() {
            return authStatus;
        }

        /**
         * Returns null when setAuthTypeMap was never called, so callers that iterate the map must
         * check for null first.
         */
        public Map<String, String> getAuthTypeMap() {
            return authTypeMap;
        }

        /**
         * Returns the stored list or null, so a missing list and an empty one stay
         * distinguishable.
         */
        public List<BizAuthType> getBizAuthType() {
            return bizAuthType;
        }

        public DeptLinkEnterpriseResp getDeptLinkEnterpriseResp() {
            return deptLinkEnterpriseResp;
        }

        public String getId() {
            return id;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLicenseUnifiedCode() {
            return licenseUnifiedCode;
        }

        public String getName() {
            return name;
        }

        public String getSerialNum() {
            return serialNum;
        }

        /**
         * Reads the same public field that outside code may also write directly.
         */
        public boolean isChiefly() {
            return chiefly;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public void setAuthTypeMap(Map<String, String> authTypeMap) {
            this.authTypeMap = authTypeMap;
        }

        public void setBizAuthType(List<BizAuthType> bizAuthType) {
            this.bizAuthType = bizAuthType;
        }

        public void setChiefly(boolean chiefly) {
            this.chiefly = chiefly;
        }

        public void setDeptLinkEnterpriseResp(DeptLinkEnterpriseResp deptLinkEnterpriseResp) {
            this.deptLinkEnterpriseResp = deptLinkEnterpriseResp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setLicenseUnifiedCode(String licenseUnifiedCode) {
            this.licenseUnifiedCode = licenseUnifiedCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }
    }

}
