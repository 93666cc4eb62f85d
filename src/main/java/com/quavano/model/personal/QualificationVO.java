/*
 * Groups a list of Record entries with three int counters, current, size and total, none of which
 * the class computes or cross-checks against the list. Each Record carries its own lists of
 * Attachment and Major entries, giving a three-level tree that callers build and read through
 * setters and getters. Record and Major are inner classes bound to an outer QualificationVO
 * instance. Attachment is static and can be created on its own.
 */
package com.quavano.model.personal;

import java.util.List;

@Deprecated
public class QualificationVO {

    /**
     * Unlike the counters, this list has no getter or setter and is reachable only as a public
     * field. It starts as null, not as an empty list.
     */
    public List<Record> records;

    public int current;

    public int size;

    /**
     * total, size and current are independent ints that default to 0. Nothing ties total to
     * records.size() or guards against negative or overflowing values.
     */
    public int total;


    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing QualificationVO and is
     * created as outer.new Record(). Each instance also holds a hidden reference to that outer
     * object.
     */
    public class Record {
        /**
         * Record uses a primitive long id, while Attachment and Major use String ids, so ids from
         * different levels are not directly comparable.
         */
        private long id;

        private String enterpriseId;

        private String credentialNo;

        private String credentialType;

        private String registerNo;

        private String industryType;

        private String office;

        private String validDate;

        private String issueDate;


        /**
         * issuingDate sits beside issueDate as a separate String. Each has its own accessors, and
         * neither is copied into the other.
         */
        private String issuingDate;

        private String credentialTypeCode;

        private String scopeCode;

        private String scope;

        private String source;

        /**
         * attachments and majors start as null. The setters keep the list reference passed in, so
         * any later change the caller makes to that list shows through the getters.
         */
        private List<Attachment> attachments;

        private List<Major> majors;

        public List<Attachment> getAttachments() {
            return attachments;
        }

        public String getCredentialNo() {
            return credentialNo;
        }

        public String getCredentialType() {
            return credentialType;
        }

        public String getCredentialTypeCode() {
            return credentialTypeCode;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public long getId() {
            return id;
        }

        public String getIndustryType() {
            return industryType;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getIssuingDate() {
            return issuingDate;
        }

        public List<Major> getMajors() {
            return majors;
        }

        public String getOffice() {
            return office;
        }

        public String getRegisterNo() {
            return registerNo;
        }

        public String getScope() {
            return scope;
        }

        public String getScopeCode() {
            return scopeCode;
        }

        public String getSource() {
            return source;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setAttachments(List<Attachment> attachments) {
            this.attachments = attachments;
        }

        public void setCredentialNo(String credentialNo) {
            this.credentialNo = credentialNo;
        }

        public void setCredentialType(String credentialType) {
            this.credentialType = credentialType;
        }

        public void setCredentialTypeCode(String credentialTypeCode) {
            this.credentialTypeCode = credentialTypeCode;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setIssuingDate(String issuingDate) {
            this.issuingDate = issuingDate;
        }

        public void setMajors(List<Major> majors) {
            this.majors = majors;
        }

        public void setOffice(String office) {
            this.office = office;
        }

        public void setRegisterNo(String registerNo) {
            this.registerNo = registerNo;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setScopeCode(String scopeCode) {
            this.scopeCode = scopeCode;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }

    /**
     * A static nested class, so unlike Record and Major it can be created without an outer
     * instance.
     */
    public static class Attachment {
        private String id;

        private String name;

        private String type;

        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * An inner class like Record. Creating one requires an enclosing QualificationVO, not a
     * Record, even though Records are what hold the Major lists.
     */
    public class Major {
        private String id;

        private String major;

        private String majorCode;

        /**
         * startDate and endDate are unparsed Strings, and no check ensures that endDate does not
         * come before startDate.
         */
        private String startDate;

        private String endDate;

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getMajor() {
            return major;
        }

        public String getMajorCode() {
            return majorCode;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setMajorCode(String majorCode) {
            this.majorCode = majorCode;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
