/*
 * Carries one enterprise entry as mutable properties: strings for identity, status and address
 * parts, a list of certificate types, and four boolean flags. Values go in through setters and
 * come out through getters with no validation or conversion, so callers decide what each status
 * string and flag means. Strings and the list start as null and the booleans start as false until
 * set. Compared with EnterpriseDetailInfoVO, created here is a boolean flag rather than text.
 */
package com.quavano.model.personal;

import java.util.List;

/**
 * 加入的企业 model
 */

public class EnterpriseInfoVO {
    private String id;
    private String tenantId;
    private String authStatus;
    private String joinStatus;
    private String name;
    private String avatar;
    private String xmail;
    private String industryInvolved;
    private String serialNum;
    private String firmSize;
    private String legalPerson;
    private String location;
    private String contactNumber;
    private String introduction;
    /**
     * kind and relation are free text, and no allowed values are checked here.
     */
    private String kind;
    private String relation;

    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so later changes to the list by either side are seen through this object; it may also be
     * null.
     */
    private List<String> authCertType;

    /**
     * These flags default to false, so an object never passed to the matching setter reads as not
     * claimed and not under way.
     */
    private boolean isClaim;
    private boolean isUnderWay;
    /**
     * A boolean flag here, not a timestamp, and false until setCreated(true) runs.
     */
    private boolean created;

    private String country;
    private String province;
    private String city;
    private String area;


    /**
     * Defaults to false like the other flags, and no code here derives it from isClaim or
     * authStatus, so it is set on its own.
     */
    private boolean isClaimAndCertifiedPermission;

    public String getArea() {
        return area;
    }

    public List<String> getAuthCertType() {
        return authCertType;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getFirmSize() {
        return firmSize;
    }

    public String getId() {
        return id;
    }

    public String getIndustryInvolved() {
        return industryInvolved;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public String getKind() {
        return kind;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getRelation() {
        return relation;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getXmail() {
        return xmail;
    }

    /**
     * Each boolean getter reads its field directly; no flag is computed from another.
     */
    public boolean isClaim() {
        return isClaim;
    }

    public boolean isClaimAndCertifiedPermission() {
        return isClaimAndCertifiedPermission;
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isUnderWay() {
        return isUnderWay;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuthCertType(List<String> authCertType) {
        this.authCertType = authCertType;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    public void setFirmSize(String firmSize) {
        this.firmSize = firmSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryInvolved(String industryInvolved) {
        this.industryInvolved = industryInvolved;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Plain assignment with no link to isUnderWay or the permission flag, so any mix of true and
     * false values can be stored together.
     */
    public void setIsClaim(boolean claim) {
        isClaim = claim;
    }

    public void setIsClaimAndCertifiedPermission(boolean claimAndCertifiedPermission) {
        isClaimAndCertifiedPermission = claimAndCertifiedPermission;
    }

    public void setIsUnderWay(boolean underWay) {
        isUnderWay = underWay;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setXmail(String xmail) {
        this.xmail = xmail;
    }
}
