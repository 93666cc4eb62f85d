/*
 * Holds the fields of a personal real-name certification request, covering identity, bank card,
 * card-image and return-address data. It is a plain holder: each property has a getter and setter
 * and no logic, and any value, including null, is stored and returned unchanged.
 */
package com.quavano.model.login.body;

/**
 * <p>
 * 个人实名认证请求体
 */
public class CertifyBody {
    private String cardNo;      // 银行卡号
    /**
     * The validity period is kept as a String; no date parsing or format check happens here.
     */
    private String cardValidData; // 卡有效期
    private String idNo;        // 用户身份证号码
    private String metaInfo;    // 元信息
    private String name;        // 用户姓名
    private String ocrIdCardBack; // 国徽面图片
    private String ocrIdCardFront;      // 人像面图片
    private String openBank;    // 开户银行
    private String profession;  // 职业
    private String returnUrl;   // 返回跳转地址
    /**
     * A boxed Boolean, so it has three states: null when never set, true or false. Unboxing a null
     * into a boolean, as in an if test, throws NullPointerException.
     */
    private Boolean validStatus;    // 有效状态

    public String getCardNo() {
        return cardNo;
    }

    public String getCardValidData() {
        return cardValidData;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public String getName() {
        return name;
    }

    public String getOcrIdCardBack() {
        return ocrIdCardBack;
    }

    public String getOcrIdCardFront() {
        return ocrIdCardFront;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getProfession() {
        return profession;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    /**
     * The Boolean is returned as is; callers that test it directly must first handle the null
     * case.
     */
    public Boolean getValidStatus() {
        return validStatus;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardValidData(String cardValidData) {
        this.cardValidData = cardValidData;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcrIdCardBack(String ocrIdCardBack) {
        this.ocrIdCardBack = ocrIdCardBack;
    }

    public void setOcrIdCardFront(String ocrIdCardFront) {
        this.ocrIdCardFront = ocrIdCardFront;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * Accepts null, which returns the status to its unset state.
     */
    public void setValidStatus(Boolean validStatus) {
        this.validStatus = validStatus;
    }
}
