/*
 * Holds a list of credential records and a list of project records, each made of plain value
 * objects whose getters and setters only read or assign a field. The outer class carries the two
 * lists. It reports a fixed item type through MultiItemEntity, so it can be handed to a
 * BaseRecyclerViewAdapterHelper multi-type adapter. The two nested static classes are the element
 * types of those lists. No method validates, copies or converts anything, so each field keeps
 * whatever value was last set, and unset fields keep Java defaults: null for strings and lists,
 * zero for ints.
 */
package com.quavano.model.login.dto;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implementing MultiItemEntity lets an adapter ask each element for a view type through
 * getItemType. There is no constructor, so both lists start null until their setters run.
 */
public class CedentialVo implements MultiItemEntity {
    /**
     * Credential records. This is null until setHrPersonCredentialDOList is called, so callers
     * iterating it need a null check. Nothing here checks the list, so it may also be empty or
     * hold duplicate entries.
     */
    private List<HrPersonCredentialDOListBean> hrPersonCredentialDOList;
    /**
     * Project records, with the same null default and the same lack of checks as the credential
     * list.
     */
    private List<HrPersonProjectDOListBean> hrPersonProjectDOList;

    /**
     * Returns the constant 0 whatever the lists contain, so every CedentialVo reports the same
     * view type. An adapter that registers several layouts binds all instances to the layout
     * registered for type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }


    /**
     * Element type of hrPersonCredentialDOList: one credential entry with its registration, review
     * and attachment details, plus audit fields for who created and last updated it. Because it is
     * static, it can be instantiated without an outer CedentialVo.
     */
    public static class HrPersonCredentialDOListBean {
        /**
         * All time and date fields in this class are kept as raw strings: approveTime, created,
         * modified, expireDate, registerDate, reviewTime, startDate and useExpireDate. No format
         * is imposed or parsed here, so any comparison or date arithmetic must parse them first
         * and handle null.
         */
        private String approveTime;
        /**
         * attachmentUrl and evaluationAttachmentUrl are stored as plain strings with no URL
         * parsing. hasAttachment is a separate field that nothing keeps in step with them, so the
         * flag and the URLs can disagree.
         */
        private String attachmentUrl;
        /**
         * createId and updateId are primitive ints, so an absent value reads as 0 and cannot be
         * told apart from a real id of 0.
         */
        private int createId;
        private String createName;
        private String created;
        private String credentialBigType;
        private String credentialName;
        /**
         * credentialNo is text rather than a number, so leading zeros or letters are kept exactly
         * as given.
         */
        private String credentialNo;
        private String credentialSmallType;
        private String dataSource;
        private String evaluationAttachmentUrl;
        private String expireDate;
        /**
         * hasAttachment and the is-prefixed fields below are ints, not booleans. This class gives
         * no meaning to any particular value, so code reading them must agree with whoever fills
         * them on which numbers are used.
         */
        private int hasAttachment;
        /**
         * Record id, which defaults to 0 when never set, the same as personId.
         */
        private int id;
        private int isContinueEducation;
        /**
         * isDelete is only stored here. No getter or list in this class skips entries by it, so
         * any filtering of deleted entries must happen where the lists are used.
         */
        private int isDelete;
        private int isInCompany;
        private int isRegistered;
        private String jobLevel;
        private String jobType;
        private String majorType;
        private String modified;
        private String operateItem;
        private String originalRemainingAddress;
        /**
         * personId links the entry to a person by number. Nothing here checks that it matches the
         * other entries in the same list.
         */
        private int personId;
        private String postName;
        private String qualificationName;
        private String registerCode;
        private String registerCompany;
        private String registerDate;
        /**
         * registerSpecialityList is a single String despite its name, and any splitting into
         * separate items is left to the caller.
         */
        private String registerSpecialityList;
        private String reviewOrganization;
        private String reviewTime;
        private String sourceWebsiteName;
        private String specialty;
        private String startDate;
        private String titleLevel;
        private String trainInstitutions;
        private String unit;
        private int updateId;
        private String updateName;
        private String useExpireDate;

        /**
         * Each getter from here to getUseExpireDate returns its field unchanged. String results
         * may be null, and int results are 0 when never set.
         */
        public String getApproveTime() {
            return approveTime;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public int getCreateId() {
            return createId;
        }

        public String getCreateName() {
            return createName;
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

        public String getDataSource() {
            return dataSource;
        }

        public String getEvaluationAttachmentUrl() {
            return evaluationAttachmentUrl;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public int getHasAttachment() {
            return hasAttachment;
        }

        public int getId() {
            return id;
        }

        public int getIsContinueEducation() {
            return isContinueEducation;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getIsInCompany() {
            return isInCompany;
        }

        public int getIsRegistered() {
            return isRegistered;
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

        public String getOriginalRemainingAddress() {
            return originalRemainingAddress;
        }

        public int getPersonId() {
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

        public String getRegisterCompany() {
            return registerCompany;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getRegisterSpecialityList() {
            return registerSpecialityList;
        }

        public String getReviewOrganization() {
            return reviewOrganization;
        }

        public String getReviewTime() {
            return reviewTime;
        }

        public String getSourceWebsiteName() {
            return sourceWebsiteName;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTitleLevel() {
            return titleLevel;
        }

        public String getTrainInstitutions() {
            return trainInstitutions;
        }

        public String getUnit() {
            return unit;
        }

        public int getUpdateId() {
            return updateId;
        }

        public String getUpdateName() {
            return updateName;
        }

        public String getUseExpireDate() {
            return useExpireDate;
        }

        /**
         * Each setter from here to the end of the class assigns the argument as given, including
         * null, with no trimming, range check or format check.
         */
        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCreateId(int createId) {
            this.createId = createId;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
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

        public void setEvaluationAttachmentUrl(String evaluationAttachmentUrl) {
            this.evaluationAttachmentUrl = evaluationAttachmentUrl;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setHasAttachment(int hasAttachment) {
            this.hasAttachment = hasAttachment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsContinueEducation(int isContinueEducation) {
            this.isContinueEducation = isContinueEducation;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsInCompany(int isInCompany) {
            this.isInCompany = isInCompany;
        }

        public void setIsRegistered(int isRegistered) {
            this.isRegistered = isRegistered;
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

        public void setOriginalRemainingAddress(String originalRemainingAddress) {
            this.originalRemainingAddress = originalRemainingAddress;
        }

        public void setPersonId(int personId) {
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

        public void setRegisterCompany(String registerCompany) {
            this.registerCompany = registerCompany;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public void setRegisterSpecialityList(String registerSpecialityList) {
            this.registerSpecialityList = registerSpecialityList;
        }

        public void setReviewOrganization(String reviewOrganization) {
            this.reviewOrganization = reviewOrganization;
        }

        public void setReviewTime(String reviewTime) {
            this.reviewTime = reviewTime;
        }

        public void setSourceWebsiteName(String sourceWebsiteName) {
            this.sourceWebsiteName = sourceWebsiteName;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTitleLevel(String titleLevel) {
            this.titleLevel = titleLevel;
        }

        public void setTrainInstitutions(String trainInstitutions) {
            this.trainInstitutions = trainInstitutions;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUpdateId(int updateId) {
            this.updateId = updateId;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }

        public void setUseExpireDate(String useExpireDate) {
            this.useExpireDate = useExpireDate;
        }
    }

    /**
     * Element type of hrPersonProjectDOList: one project entry with its descriptive fields, dates
     * and audit fields. It shares field names such as id, personId, isDelete, created and modified
     * with the credential class, but it is a separate type, so the two kinds of entry cannot be
     * mixed in one typed list.
     */
    public static class HrPersonProjectDOListBean {
        private String companyNameBuild;
        private String constructProject;
        /**
         * These are the same primitive-int audit ids as in the credential class, so an unset id
         * reads as 0.
         */
        private int createId;
        private String createName;
        private String created;
        private String dataLevel;
        /**
         * endDate, startDate, created and modified are unparsed strings, and nothing checks that
         * endDate falls after startDate.
         */
        private String endDate;
        private int id;
        /**
         * importance is a plain int with no range enforced here, and it defaults to 0 when unset.
         */
        private int importance;
        private String industryMajor;
        /**
         * As in the credential class, isDelete is stored but never consulted by anything in this
         * file.
         */
        private int isDelete;
        private String jobDesc;
        private String level;
        private String modified;
        private int personId;
        private String projectAttributionProvinceName;
        private String projectCate;
        private String projectCharacter;
        private String projectLeader;
        private String projectName;
        private String projectNum;
        private String projectSize;
        private String projectStage;
        private String projectStatus;
        private String source;
        private String startDate;
        private String target;
        /**
         * projectSize, totalArea and totalInvest are held as text, not numbers. Summing or sorting
         * by them needs an explicit parse that copes with null or non-numeric content, because
         * sorting the raw strings orders them lexically, so "100" comes before "20".
         */
        private String totalArea;
        private String totalInvest;
        private int updateId;
        private String updateName;

        /**
         * Each getter through getUpdateName returns its field as stored, with the same null and
         * zero defaults as the credential getters.
         */
        public String getCompanyNameBuild() {
            return companyNameBuild;
        }

        public String getConstructProject() {
            return constructProject;
        }

        public int getCreateId() {
            return createId;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreated() {
            return created;
        }

        public String getDataLevel() {
            return dataLevel;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getId() {
            return id;
        }

        public int getImportance() {
            return importance;
        }

        public String getIndustryMajor() {
            return industryMajor;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getJobDesc() {
            return jobDesc;
        }

        public String getLevel() {
            return level;
        }

        public String getModified() {
            return modified;
        }

        public int getPersonId() {
            return personId;
        }

        public String getProjectAttributionProvinceName() {
            return projectAttributionProvinceName;
        }

        public String getProjectCate() {
            return projectCate;
        }

        public String getProjectCharacter() {
            return projectCharacter;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public String getProjectSize() {
            return projectSize;
        }

        public String getProjectStage() {
            return projectStage;
        }

        public String getProjectStatus() {
            return projectStatus;
        }

        public String getSource() {
            return source;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTarget() {
            return target;
        }

        public String getTotalArea() {
            return totalArea;
        }

        public String getTotalInvest() {
            return totalInvest;
        }

        public int getUpdateId() {
            return updateId;
        }

        public String getUpdateName() {
            return updateName;
        }

        /**
         * Each setter through setUpdateName stores its argument without validation, so passing
         * null clears a string field.
         */
        public void setCompanyNameBuild(String companyNameBuild) {
            this.companyNameBuild = companyNameBuild;
        }

        public void setConstructProject(String constructProject) {
            this.constructProject = constructProject;
        }

        public void setCreateId(int createId) {
            this.createId = createId;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDataLevel(String dataLevel) {
            this.dataLevel = dataLevel;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImportance(int importance) {
            this.importance = importance;
        }

        public void setIndustryMajor(String industryMajor) {
            this.industryMajor = industryMajor;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setJobDesc(String jobDesc) {
            this.jobDesc = jobDesc;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public void setProjectAttributionProvinceName(String projectAttributionProvinceName) {
            this.projectAttributionProvinceName = projectAttributionProvinceName;
        }

        public void setProjectCate(String projectCate) {
            this.projectCate = projectCate;
        }

        public void setProjectCharacter(String projectCharacter) {
            this.projectCharacter = projectCharacter;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }

        public void setProjectSize(String projectSize) {
            this.projectSize = projectSize;
        }

        public void setProjectStage(String projectStage) {
            this.projectStage = projectStage;
        }

        public void setProjectStatus(String projectStatus) {
            this.projectStatus = projectStatus;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setTotalArea(String totalArea) {
            this.totalArea = totalArea;
        }

        public void setTotalInvest(String totalInvest) {
            this.totalInvest = totalInvest;
        }

        public void setUpdateId(int updateId) {
            this.updateId = updateId;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through it changes
     * this object's contents. Returns null if the list was never set.
     */
    public List<HrPersonCredentialDOListBean> getHrPersonCredentialDOList() {
        return hrPersonCredentialDOList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getHrPersonCredentialDOList.
     */
    public void setHrPersonCredentialDOList(List<HrPersonCredentialDOListBean> hrPersonCredentialDOList) {
        this.hrPersonCredentialDOList = hrPersonCredentialDOList;
    }

    /**
     * Works like the credential getter: it returns the live project list, or null if none was set.
     */
    public List<HrPersonProjectDOListBean> getHrPersonProjectDOList() {
        return hrPersonProjectDOList;
    }

    /**
     * Stores the given reference as is, so passing null returns the project list to its unset
     * state.
     */
    public void setHrPersonProjectDOList(List<HrPersonProjectDOListBean> hrPersonProjectDOList) {
        this.hrPersonProjectDOList = hrPersonProjectDOList;
    }


}
