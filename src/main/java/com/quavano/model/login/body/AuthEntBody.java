/*
 * Carries the data of a subject to be certified: administrator identity, certification result and
 * status, the linked enterprise id and its own id, the legal person's identity, bank card and
 * phone details, file references for licences and certificates, and the name and organisation
 * type. Every property is a plain String with a getter and setter pair and no other logic, so
 * callers fill it through the setters and read the same values back through the getters.
 */
package com.quavano.model.login.body;

/**
 * <p>
 * 认证主体实体
 */
public class AuthEntBody {
    /**
     * No field is final or initialised, so each one reads as null until its setter is called.
     */
    private String adminCardNo;             // 管理员身份证号码
    private String adminName;               // 管理员名称
    /**
     * certificateAuth and certificateAuthStatus are both free-form strings; this class puts no
     * limit on which values they may hold or on how the two relate.
     */
    private String certificateAuth;         // 认证结果
    private String certificateAuthStatus;   // 认证状态
    private String enterpriseId;            // 认证主体关联企业ID
    private String id;                      // 认证主体ID
    /**
     * The fields ending in Url hold file references as plain strings; no format or reachability is
     * checked here.
     */
    private String institutionLegalPersonCertificateUrl;    //机构法人证书文件
    private String legalBankNo;             //法人银行卡号
    private String legalBankPhone;          //法人验证手机号码
    private String legalBankPhoneVerificationCode;      //法人验证手机验证码
    private String legalPerson;             //法人姓名
    private String legalPersonCardNo;       //法人身份证号码
    private String licenseFileUrl;           //营业执照文件
    /**
     * This holds the code value itself, while unifiedSocialCreditCodeCertificateUrl holds the
     * reference to the certificate file; the two are set independently.
     */
    private String licenseUnifiedCode;      //营业证件统一社会信用代码
    private String name;                    //名称
    private String orgType;                 //组织类型
    private String unifiedSocialCreditCodeCertificateUrl; //统一社会信用代码证书

    /**
     * Each getter returns its field directly with no defaulting, so a property that was never set
     * comes back as null.
     */
    public String getAdminCardNo() {
        return adminCardNo;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getCertificateAuth() {
        return certificateAuth;
    }

    public String getCertificateAuthStatus() {
        return certificateAuthStatus;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getId() {
        return id;
    }

    public String getInstitutionLegalPersonCertificateUrl() {
        return institutionLegalPersonCertificateUrl;
    }

    public String getLegalBankNo() {
        return legalBankNo;
    }

    public String getLegalBankPhone() {
        return legalBankPhone;
    }

    public String getLegalBankPhoneVerificationCode() {
        return legalBankPhoneVerificationCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonCardNo() {
        return legalPersonCardNo;
    }

    public String getLicenseFileUrl() {
        return licenseFileUrl;
    }

    public String getLicenseUnifiedCode() {
        return licenseUnifiedCode;
    }

    public String getName() {
        return name;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getUnifiedSocialCreditCodeCertificateUrl() {
        return unifiedSocialCreditCodeCertificateUrl;
    }

    /**
     * Each setter overwrites its field without validation; an empty string is stored as given, and
     * passing null resets the property to its unset state.
     */
    public void setAdminCardNo(String adminCardNo) {
        this.adminCardNo = adminCardNo;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setCertificateAuth(String certificateAuth) {
        this.certificateAuth = certificateAuth;
    }

    public void setCertificateAuthStatus(String certificateAuthStatus) {
        this.certificateAuthStatus = certificateAuthStatus;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstitutionLegalPersonCertificateUrl(String institutionLegalPersonCertificateUrl) {
        this.institutionLegalPersonCertificateUrl = institutionLegalPersonCertificateUrl;
    }

    public void setLegalBankNo(String legalBankNo) {
        this.legalBankNo = legalBankNo;
    }

    public void setLegalBankPhone(String legalBankPhone) {
        this.legalBankPhone = legalBankPhone;
    }

    public void setLegalBankPhoneVerificationCode(String legalBankPhoneVerificationCode) {
        this.legalBankPhoneVerificationCode = legalBankPhoneVerificationCode;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLegalPersonCardNo(String legalPersonCardNo) {
        this.legalPersonCardNo = legalPersonCardNo;
    }

    public void setLicenseFileUrl(String licenseFileUrl) {
        this.licenseFileUrl = licenseFileUrl;
    }

    public void setLicenseUnifiedCode(String licenseUnifiedCode) {
        this.licenseUnifiedCode = licenseUnifiedCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setUnifiedSocialCreditCodeCertificateUrl(String unifiedSocialCreditCodeCertificateUrl) {
        this.unifiedSocialCreditCodeCertificateUrl = unifiedSocialCreditCodeCertificateUrl;
    }
}
