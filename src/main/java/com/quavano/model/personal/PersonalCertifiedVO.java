/*
 * Holds one personal certification record as nine mutable string properties read and written
 * through plain getters and setters, with every value null until set and no validation or
 * conversion in between.
 */
package com.quavano.model.personal;

/** 个人认证
 */

public class PersonalCertifiedVO {
    private String certifyId;
    /**
     * Named clazz because a property accessor called getClass could not be declared, since
     * Object.getClass is final.
     */
    private String clazz;
    /**
     * Kept as text, so no numeric range or currency is checked or computed here.
     */
    private String cost;
    private String function;
    private String institution;
    private String interests;
    private String mark;
    private String name;
    /**
     * Free text; this class checks no set of allowed values.
     */
    private String status;

    public String getCertifyId() {
        return certifyId;
    }

    public String getClazz() {
        return clazz;
    }

    public String getCost() {
        return cost;
    }

    public String getFunction() {
        return function;
    }

    public String getInstitution() {
        return institution;
    }

    public String getInterests() {
        return interests;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
