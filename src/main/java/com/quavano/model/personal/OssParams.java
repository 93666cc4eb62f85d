/*
 * Bundles six string values, accessId, host, expire, policy, signature and dir, in a mutable
 * holder with a getter and setter each, passing them along unchanged with no validation.
 */
package com.quavano.model.personal;

public class OssParams {
    private String accessId;
    private String host;
    /**
     * Stored as text, so whatever form the producer uses is carried as is and is not parsed or
     * compared here.
     */
    private String expire;
    private String policy;
    private String signature;
    private String dir;

    public String getAccessId() {
        return accessId;
    }

    public String getDir() {
        return dir;
    }

    public String getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
