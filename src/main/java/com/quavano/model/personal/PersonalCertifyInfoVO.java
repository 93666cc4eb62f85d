/*
 * Carries personal identity-card details, such as the name, card number and dates, bank card,
 * address, profession and the ocridCardFront and ocridCardBack values, plus a validStatus flag,
 * all as mutable properties behind plain accessors. No field is checked, parsed or masked here, so
 * numbers and dates travel exactly as set. Strings start as null and validStatus starts as false.
 */
package com.quavano.model.personal;

public class PersonalCertifyInfoVO {

    private String userName;
    /**
     * cardNo and bankCardNo are strings, so leading zeros and any non-digit characters survive
     * unchanged; no length or checksum is checked.
     */
    private String cardNo;
    private String sex;
    /**
     * Both card dates are text and their order is not checked, so a start date later than the
     * valid date is stored as given.
     */
    private String cardValidDate;
    private String cardStartDate;
    private String bankCardNo;
    private String openBank;
    private String nationality;
    private String address;
    private String issue;
    private String profession;
    /**
     * ocridCardBack and ocridCardFront are set and read independently; setting one leaves the
     * other unchanged.
     */
    private String ocridCardBack;
    private String ocridCardFront;
    /**
     * Defaults to false, so an object whose setter was never called reads as not valid; the other
     * fields do not feed into it.
     */
    private boolean validStatus;

    public String getAddress() {
        return address;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardStartDate() {
        return cardStartDate;
    }

    public String getCardValidDate() {
        return cardValidDate;
    }

    public String getIssue() {
        return issue;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOcridCardBack() {
        return ocridCardBack;
    }

    public String getOcridCardFront() {
        return ocridCardFront;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getProfession() {
        return profession;
    }

    public String getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The getter uses the is prefix, so bean tools see the property as validStatus.
     */
    public boolean isValidStatus() {
        return validStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardStartDate(String cardStartDate) {
        this.cardStartDate = cardStartDate;
    }

    public void setCardValidDate(String cardValidDate) {
        this.cardValidDate = cardValidDate;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOcridCardBack(String ocridCardBack) {
        this.ocridCardBack = ocridCardBack;
    }

    public void setOcridCardFront(String ocridCardFront) {
        this.ocridCardFront = ocridCardFront;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidStatus(boolean validStatus) {
        this.validStatus = validStatus;
    }
}
