/*
 * Holds a person's qualification or credential record, covering credential names, numbers and
 * types, job and title details, review and registration data, dates and audit names, as mutable
 * fields behind accessors that each override a QualificationToVO method. Because every accessor is
 * an override, code holding a QualificationToVO reference reaches this class's fields through
 * dynamic dispatch. Every date and time is kept as text, values pass through unchanged, and unset
 * strings are null while isDelete starts at 0.
 */
package com.quavano.model.personal;

public class QualificationPerInfoVO extends QualificationToVO{

    /**
     * approveTime, created, modified, reviewTime, startDate and expireDate are all strings, so
     * their format is whatever the producer sends and no ordering between them is checked.
     */
    private String approveTime;         //批准时间
    private String attachmentUrl;       //附件地址
    private String createName;          //创建名字
    private String created;             //创建时间
    /**
     * credentialBigType and credentialSmallType are independent fields; nothing here checks that a
     * small type belongs to its big type.
     */
    private String credentialBigType;   //证书类别大
    private String credentialName;      //证书名称
    private String credentialNo;        //证书编号
    private String credentialSmallType; //证书类别小
    private String dataSource;          //数据来源

    private String expireDate;          //证书过期时间
    /**
     * A long rather than a boolean, so callers compare it as a number; it reads 0 until
     * setIsDelete runs, and any other value, negative included, is stored as given.
     */
    private long isDelete;              //是否已经删除
    private String jobLevel;            //职务级别
    private String jobType;             //职务类型
    /**
     * majorType and specialty share the same existing comment but are separate fields, and setting
     * one does not change the other.
     */
    private String majorType;           //专业

    private String modified;            //修改时间
    /**
     * Carried as free text with no meaning fixed by this class.
     */
    private String operateItem;
    /**
     * Kept as text, so an id with leading zeros or letters is stored exactly as given.
     */
    private String personId;            //个人ID
    private String postName;            //职务名称
    private String qualificationName;   //资格名称

    /**
     * registerCode and registerCompany are plain strings with no link to personId or credentialNo.
     */
    private String registerCode;
    private String registerCompany;
    private String registerSpecialityList;
    private String reviewOrganization;  //审核机构人
    private String reviewTime;          //审核时间
    private String specialty;           //专业

    private String startDate;           //开始时间
    private String titleLevel;          //称号级别
    private String trainInstitutions;   //培训机构
    private String unit;                //发证单位
    /**
     * updateId and updateName are set separately, so nothing keeps the name in step with the id.
     */
    private String updateId;            //更新ID

    private String updateName;          //更新名字

    /**
     * Each getter returns its field directly, and because it overrides QualificationToVO, the base
     * type's getter of the same name resolves here for instances of this class.
     */
    @Override
    public String getApproveTime() {
        return approveTime;
    }

    @Override
    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    @Override
    public String getCreateName() {
        return createName;
    }

    @Override
    public String getCreated() {
        return created;
    }

    @Override
    public String getCredentialBigType() {
        return credentialBigType;
    }

    @Override
    public String getCredentialName() {
        return credentialName;
    }

    @Override
    public String getCredentialNo() {
        return credentialNo;
    }

    @Override
    public String getCredentialSmallType() {
        return credentialSmallType;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public String getExpireDate() {
        return expireDate;
    }

    /**
     * Returns the primitive, so an unset flag reads as 0 rather than null.
     */
    @Override
    public long getIsDelete() {
        return isDelete;
    }

    @Override
    public String getJobLevel() {
        return jobLevel;
    }

    @Override
    public String getJobType() {
        return jobType;
    }

    @Override
    public String getMajorType() {
        return majorType;
    }

    @Override
    public String getModified() {
        return modified;
    }

    @Override
    public String getOperateItem() {
        return operateItem;
    }

    @Override
    public String getPersonId() {
        return personId;
    }

    @Override
    public String getPostName() {
        return postName;
    }

    @Override
    public String getQualificationName() {
        return qualificationName;
    }

    @Override
    public String getRegisterCode() {
        return registerCode;
    }

    @Override
    public String getRegisterCompany() {
        return registerCompany;
    }

    @Override
    public String getReviewOrganization() {
        return reviewOrganization;
    }

    @Override
    public String getReviewTime() {
        return reviewTime;
    }

    @Override
    public String getSpecialty() {
        return specialty;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getTitleLevel() {
        return titleLevel;
    }

    @Override
    public String getTrainInstitutions() {
        return trainInstitutions;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public String getUpdateId() {
        return updateId;
    }

    @Override
    public String getUpdateName() {
        return updateName;
    }

    /**
     * Each setter assigns unconditionally, accepts null or empty strings and touches no other
     * field.
     */
    @Override
    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    @Override
    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    @Override
    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * created is text, the same type as modified, and no code keeps modified at or after created.
     */
    @Override
    public void setCreated(String created) {
        this.created = created;
    }

    @Override
    public void setCredentialBigType(String credentialBigType) {
        this.credentialBigType = credentialBigType;
    }

    @Override
    public void setCredentialName(String credentialName) {
        this.credentialName = credentialName;
    }

    @Override
    public void setCredentialNo(String credentialNo) {
        this.credentialNo = credentialNo;
    }

    @Override
    public void setCredentialSmallType(String credentialSmallType) {
        this.credentialSmallType = credentialSmallType;
    }

    @Override
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Accepts any long with no range enforced, so the caller decides which values mean deleted.
     */
    @Override
    public void setIsDelete(long isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    @Override
    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    @Override
    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    @Override
    public void setModified(String modified) {
        this.modified = modified;
    }

    @Override
    public void setOperateItem(String operateItem) {
        this.operateItem = operateItem;
    }

    @Override
    public void setPersonId(String personId) {
        this.personId = personId;
    }

    @Override
    public void setPostName(String postName) {
        this.postName = postName;
    }

    @Override
    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    @Override
    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    @Override
    public void setRegisterCompany(String registerCompany) {
        this.registerCompany = registerCompany;
    }

    @Override
    public void setReviewOrganization(String reviewOrganization) {
        this.reviewOrganization = reviewOrganization;
    }

    @Override
    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    @Override
    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    @Override
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void setTitleLevel(String titleLevel) {
        this.titleLevel = titleLevel;
    }

    @Override
    public void setTrainInstitutions(String trainInstitutions) {
        this.trainInstitutions = trainInstitutions;
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    /**
     * Overrides the base setter like the rest, so assigning updateName through a QualificationToVO
     * reference lands in this field.
     */
    @Override
    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
