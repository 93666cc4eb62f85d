/*
 * Wraps a certification reply: code, message and requestId as strings plus a nested Result holding
 * deviceToken, passed, subCode, materialInfo and identityInfo. Every value is held as text and
 * passed through unchanged, so callers must parse passed or the info strings themselves.
 */
package com.quavano.model.personal;

public class PersonalCertifyResultVO {
    private String code;
    private String message;
    private String requestId;
    /**
     * Null until setResultObject runs, so code reading nested values must check it first.
     */
    private Result resultObject;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public Result getResultObject() {
        return resultObject;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResultObject(Result resultObject) {
        this.resultObject = resultObject;
    }


    /**
     * Result is an inner, non-static class, so each instance needs an enclosing
     * PersonalCertifyResultVO; outside an instance of the outer class it is created as outer.new
     * Result(), and a plain new Result() does not compile there.
     */
    public class Result {
        private String deviceToken;
        /**
         * A String, not a boolean, so any pass or fail check on it is a string comparison made by
         * the caller.
         */
        private String passed;
        private String subCode;
        private String materialInfo;
        private String identityInfo;

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getIdentityInfo() {
            return identityInfo;
        }

        public String getMaterialInfo() {
            return materialInfo;
        }

        public String getPassed() {
            return passed;
        }

        public String getSubCode() {
            return subCode;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public void setIdentityInfo(String identityInfo) {
            this.identityInfo = identityInfo;
        }

        public void setMaterialInfo(String materialInfo) {
            this.materialInfo = materialInfo;
        }

        public void setPassed(String passed) {
            this.passed = passed;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }
    }

}
