/*
 * Holds an enterprise qualification certificate as string properties, overriding the
 * QualificationToVO accessors for source, category, number, issuing institution, expiry, issued
 * date, name and attachment, so calls through a QualificationToVO reference read and write the
 * fields declared here. It adds attachments, a second image field whose getter and setter are not
 * overrides. No value is validated or parsed, so dates and numbers stay as the given text.
 */
package com.quavano.model.personal;

public class QualificationEntInfoVO extends QualificationToVO {

    private String source;                          //数据来源
    private String companyQualificationCate;        //证书类别
    private String companyQualificationCertificateNum; //证书编号
    private String issuingInstitutionName;          //核准机构人
    /**
     * Both dates are plain text; nothing here checks their format or that expiry falls after
     * issue.
     */
    private String certificateExpiryDate;           //过期时间
    /**
     * attachment and attachments are separate fields, and setting one never changes the other, so
     * a caller that fills only one leaves the other null.
     */
    private String attachment;                      //图片地址

    private String companyQualificationName;        //证书名称
    private String issuedDate;                      //发证日期
    private String attachments;                     //最终图片地址

    @Override
    public String getAttachment() {
        return attachment;
    }

    /**
     * Declared only in this class, so it is not reachable through a QualificationToVO reference
     * without a cast.
     */
    public String getAttachments() {
        return attachments;
    }

    @Override
    public String getCertificateExpiryDate() {
        return certificateExpiryDate;
    }

    @Override
    public String getCompanyQualificationCate() {
        return companyQualificationCate;
    }

    @Override
    public String getCompanyQualificationCertificateNum() {
        return companyQualificationCertificateNum;
    }

    @Override
    public String getCompanyQualificationName() {
        return companyQualificationName;
    }

    @Override
    public String getIssuedDate() {
        return issuedDate;
    }

    @Override
    public String getIssuingInstitutionName() {
        return issuingInstitutionName;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    @Override
    public void setCertificateExpiryDate(String certificateExpiryDate) {
        this.certificateExpiryDate = certificateExpiryDate;
    }

    @Override
    public void setCompanyQualificationCate(String companyQualificationCate) {
        this.companyQualificationCate = companyQualificationCate;
    }

    @Override
    public void setCompanyQualificationCertificateNum(String companyQualificationCertificateNum) {
        this.companyQualificationCertificateNum = companyQualificationCertificateNum;
    }

    @Override
    public void setCompanyQualificationName(String companyQualificationName) {
        this.companyQualificationName = companyQualificationName;
    }

    @Override
    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    @Override
    public void setIssuingInstitutionName(String issuingInstitutionName) {
        this.issuingInstitutionName = issuingInstitutionName;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }
}
