/*
 * Carries one person's identity and account details as plain String properties tied to a userId.
 * These are name and document data, the two URL fields posUrl and revUrl, validity dates, and bank
 * card, phone, mail, company and vocation fields. Getters and setters only store and return
 * values. There is no format validation, no masking and no date parsing, so each field holds
 * exactly what the producer supplied.
 */
package com.quavano.model.personal;

public class WalletCertifyInfoVO {

    private String address;

    /**
     * Kept as a String, so leading zeros and any letters in the number survive, and no length or
     * checksum check applies.
     */
    private String idCardNum;

    private String name;

    /**
     * endDate and startDate are separate unparsed Strings. Nothing checks their order or whether
     * endDate has passed.
     */
    private String endDate;

    private String startDate;

    private String posUrl;

    private String nationality;

    private String revUrl;

    private String sex;

    private String birth;

    private String issue;

    /**
     * Stored and returned in full, since no getter masks or truncates it. Any masking for display
     * must happen outside this class.
     */
    private String individualBankCardNo;

    /**
     * No link is enforced between userId and the other fields. Setting it does not clear or load
     * any other data.
     */
    private String userId;

    private String individualCompany;

    private String individualMail;

    /**
     * Plain text with no number-format check, so spaces or prefixes are kept as entered.
     */
    private String individualReservedPhoneNo;

    private String individualVocation;

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getIndividualBankCardNo() {
        return individualBankCardNo;
    }

    public String getIndividualCompany() {
        return individualCompany;
    }

    public String getIndividualMail() {
        return individualMail;
    }

    public String getIndividualReservedPhoneNo() {
        return individualReservedPhoneNo;
    }

    public String getIndividualVocation() {
        return individualVocation;
    }

    public String getIssue() {
        return issue;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPosUrl() {
        return posUrl;
    }

    public String getRevUrl() {
        return revUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIndividualBankCardNo(String individualBankCardNo) {
        this.individualBankCardNo = individualBankCardNo;
    }

    public void setIndividualCompany(String individualCompany) {
        this.individualCompany = individualCompany;
    }

    public void setIndividualMail(String individualMail) {
        this.individualMail = individualMail;
    }

    public void setIndividualReservedPhoneNo(String individualReservedPhoneNo) {
        this.individualReservedPhoneNo = individualReservedPhoneNo;
    }

    public void setIndividualVocation(String individualVocation) {
        this.individualVocation = individualVocation;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPosUrl(String posUrl) {
        this.posUrl = posUrl;
    }

    public void setRevUrl(String revUrl) {
        this.revUrl = revUrl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
