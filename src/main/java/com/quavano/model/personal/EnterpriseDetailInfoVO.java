/*
 * Holds one enterprise's detail record as plain mutable string properties, each with a public
 * getter and setter, so a caller fills it through the setters and reads it back through the
 * getters with no checks, conversion or defaults beyond null. Every field name here also appears
 * in EnterpriseInfoVO in the same package, but this class has no kind, relation, certificate list
 * or boolean flags, and its created value is text rather than a boolean.
 */
package com.quavano.model.personal;

public class EnterpriseDetailInfoVO {
    /**
     * Every field starts as null and stays null until its setter runs, and nothing here requires
     * id, tenantId or name to be present.
     */
    private String id;
    private String tenantId;
    /**
     * Both status fields are free text, and this class checks them against no set of allowed
     * values.
     */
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
     * The four region parts are stored apart from location and are not combined with it or checked
     * against it here.
     */
    private String country;
    private String province;
    private String city;
    private String area;

    /**
     * Kept as a String, so a date or time is carried exactly as given and is not parsed or
     * compared here.
     */
    private String created;

    /**
     * Each getter returns the stored reference directly, null included.
     */
    public String getArea() {
        return area;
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

    public String getCreated() {
        return created;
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
     * Each setter overwrites its field unconditionally, accepting null or empty strings, and
     * returns nothing, so calls cannot be chained.
     */
    public void setArea(String area) {
        this.area = area;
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

    public void setCreated(String created) {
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

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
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
