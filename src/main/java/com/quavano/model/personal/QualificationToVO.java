/*
 * Holds one qualification or certificate record as a flat set of mutable properties, each read and
 * written through a plain getter and setter pair with no logic, checks or conversion. Every date
 * and time is kept as an unparsed String, so its format and ordering are whatever the producer
 * wrote. Fields start as null, or 0 for the two long fields, until a setter or the public id field
 * assigns them. No member derives one value from another.
 */
package com.quavano.model.personal;

/**
 * There is only the implicit no-argument constructor, so instances are built empty and filled
 * field by field. Without equals or hashCode overrides, two instances holding identical values
 * still compare unequal and hash by identity.
 */
public class QualificationToVO {
    /**
     * This field is public and is also exposed through getId and setId. Both routes touch the same
     * field, and since the accessors add nothing, writing it directly behaves the same. As a
     * primitive it cannot be null, so 0 cannot be told apart from an id that was never set.
     */
    public long id;

    /**
     * This is a long rather than a boolean, so any value is possible. The class attaches no
     * meaning to particular values, and a fresh instance reports 0.
     */
    private long isDelete;

    /**
     * 单位
     */
    private String unit;

    /**
     * 批准时间
     */
    private String approveTime;

    /**
     * 附件
     */
    private String attachment;

    /**
     * 附件地址
     */
    private String attachmentUrl;

    /**
     * 证书到期日期
     */
    private String certificateExpiryDate;

    /**
     * 公司资质类别
     */
    private String companyQualificationCate;

    /**
     * 公司资质证书编号
     */
    private String companyQualificationCertificateNum;

    /**
     * 公司资质名称
     */
    private String companyQualificationName;

    /**
     * 创建人姓名
     */
    private String createName;

    /**
     * The value is stored as given. Nothing fills created or modified automatically, so both stay
     * null unless the caller sets them.
     */
    private String created;

    /**
     * 证书大类
     */
    private String credentialBigType;

    /**
     * 证书名称
     */
    private String credentialName;

    /**
     * 证书编号
     */
    private String credentialNo;

    /**
     * 证书小类
     */
    private String credentialSmallType;

    /**
     * 数据来源
     */
    private String dataSource;

    /**
     * 失效日期
     */
    private String expireDate;

    /**
     * 发证日期
     */
    private String issuedDate;

    /**
     * 发证机关名称
     */
    private String issuingInstitutionName;

    /**
     * Kept independent of created. No code here compares the two, so a modified value that reads
     * earlier than created is accepted.
     */
    private String modified;

    /**
     * 操作项
     */
    private String operateItem;

    /**
     * Held as a String even though id is a long, so it is stored and compared as text and may be
     * null or empty.
     */
    private String personId;

    private String postName;

    private String registerCode;

    /**
     * 注册公司
     */
    private String registerCompany;

    /**
     * Despite its name this is a single String, not a collection. Any multiple entries must be
     * packed into that text by whoever sets it, and nothing here splits it.
     */
    private String registerSpecialityList;

    /**
     * 审批机构
     */
    private String reviewOrganization;

    /**
     * 审批时间
     */
    private String reviewTime;

    /**
     * 来源
     */
    private String source;

    /**
     * 开始日期
     */
    private String startDate;

    /**
     * updateId and updateName have independent setters, so nothing keeps the name in step with the
     * id when only one of them changes.
     */
    private String updateId;

    private String updateName;

    /**
     * 岗位类别
     */
    private String jobType;

    /**
     * 岗位级别
     */
    private String jobLevel;

    /**
     * 专业
     */
    private String specialty;

    /**
     * 专业类别
     */
    private String majorType;

    /**
     * 培训机构
     */
    private String trainInstitutions;

    /**
     * 资格名称
     */
    private String qualificationName;

    /**
     * A plain String like the rest, with no set of allowed values enforced.
     */
    private String titleLevel;

    public String getApproveTime() {
        return approveTime;
    }


    public String getAttachment() {
        return attachment;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    /**
     * certificateExpiryDate and expireDate are separate fields with separate accessors. Setting
     * one leaves the other unchanged, so code reading an expiry must pick the one its source
     * fills.
     */
    public String getCertificateExpiryDate() {
        return certificateExpiryDate;
    }

    public String getCompanyQualificationCate() {
        return companyQualificationCate;
    }

    public String getCompanyQualificationCertificateNum() {
        return companyQualificationCertificateNum;
    }

    public String getCompanyQualificationName() {
        return companyQualificationName;
    }

    public String getRegisterCompany() {
        return registerCompany;
    }

    public String getReviewOrganization() {
        return reviewOrganization;
    }

    /**
     * reviewTime and approveTime are likewise independent, and neither setter copies its value
     * into the other.
     */
    public String getReviewTime() {
        return reviewTime;
    }

    public String getCreateName() {
        return createName;
    }

    public String getTitleLevel() {
        return titleLevel;
    }

    public String getCreated() {
        return created;
    }

    public String getCredentialBigType() {
        return credentialBigType;
    }

    public String getCredentialName() {
        return credentialName;
    }

    public String getCredentialNo() {
        return credentialNo;
    }

    public String getCredentialSmallType() {
        return credentialSmallType;
    }

    /**
     * dataSource and source are separate fields, each with its own setter, and they are never
     * merged.
     */
    public String getDataSource() {
        return dataSource;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public long getId() {
        return id;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public String getIssuingInstitutionName() {
        return issuingInstitutionName;
    }

    public String getJobLevel() {
        return jobLevel;
    }

    public String getJobType() {
        return jobType;
    }

    public String getMajorType() {
        return majorType;
    }

    public String getModified() {
        return modified;
    }

    public String getOperateItem() {
        return operateItem;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPostName() {
        return postName;
    }

    public String getQualificationName() {
        return qualificationName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getRegisterSpecialityList() {
        return registerSpecialityList;
    }

    public String getSource() {
        return source;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTrainInstitutions() {
        return trainInstitutions;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateId() {
        return updateId;
    }

    public String getUpdateName() {
        return updateName;
    }

    /**
     * Setters store the argument as is, including null or an empty String. No trimming, format
     * check or range check is applied, so an invalid date passes through unchanged.
     */
    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setCertificateExpiryDate(String certificateExpiryDate) {
        this.certificateExpiryDate = certificateExpiryDate;
    }

    public void setCompanyQualificationCate(String companyQualificationCate) {
        this.companyQualificationCate = companyQualificationCate;
    }

    public void setCompanyQualificationCertificateNum(String companyQualificationCertificateNum) {
        this.companyQualificationCertificateNum = companyQualificationCertificateNum;
    }

    public void setCompanyQualificationName(String companyQualificationName) {
        this.companyQualificationName = companyQualificationName;
    }

    public void setRegisterCompany(String registerCompany) {
        this.registerCompany = registerCompany;
    }

    public void setReviewOrganization(String reviewOrganization) {
        this.reviewOrganization = reviewOrganization;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setTitleLevel(String titleLevel) {
        this.titleLevel = titleLevel;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCredentialBigType(String credentialBigType) {
        this.credentialBigType = credentialBigType;
    }

    public void setCredentialName(String credentialName) {
        this.credentialName = credentialName;
    }

    public void setCredentialNo(String credentialNo) {
        this.credentialNo = credentialNo;
    }

    public void setCredentialSmallType(String credentialSmallType) {
        this.credentialSmallType = credentialSmallType;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Accepts any long, including negative values and 0. Nothing rejects an id that would then
     * read the same as an unset one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setIssuingInstitutionName(String issuingInstitutionName) {
        this.issuingInstitutionName = issuingInstitutionName;
    }

    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setOperateItem(String operateItem) {
        this.operateItem = operateItem;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setRegisterSpecialityList(String registerSpecialityList) {
        this.registerSpecialityList = registerSpecialityList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrainInstitutions(String trainInstitutions) {
        this.trainInstitutions = trainInstitutions;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    /**
     * Because the get prefix is used on a long, bean-based tools see the property as isDelete, not
     * as a boolean property named delete.
     */
    public long getIsDelete() {
        return isDelete;
    }

    /**
     * Any long is stored. The class neither restricts the value to 0 and 1 nor changes other
     * fields in response, so a flagged record keeps all its data.
     */
    public void setIsDelete(long isDelete) {
        this.isDelete = isDelete;
    }
}
