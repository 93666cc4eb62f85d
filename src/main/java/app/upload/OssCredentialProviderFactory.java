/*
 * Builds an OSS STS credential provider from the access key id, key secret and security token
 * carried by the upload host info.
 */
package app.upload;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.quavano.model.file.WygFileUploadHostInfo;

import java.util.HashMap;

/**
 * OSS 认证 Provider 工厂类
 */
public class OssCredentialProviderFactory {
    public static final String TAG = "OSSCredentialProviderFactory";
    public static HashMap<String, OSSCredentialProvider> providerCache = new HashMap<>();


    public static OSSCredentialProvider createCredentialProvider(WygFileUploadHostInfo uploadHostInfo) {
        OSSStsTokenCredentialProvider provider = null;
        // Any exception, such as one from a null host info, leaves provider null, so callers must
        // check the result before use.
        try {
            String accessKeyID = uploadHostInfo.getAccessKeyId();
            String accessKeySecret = uploadHostInfo.getAccessKeySecret();
            String securityToken = uploadHostInfo.getSecurityToken();
            provider = new OSSStsTokenCredentialProvider(accessKeyID, accessKeySecret, securityToken);
        } catch (Exception e) {
            // A missing host info or failed creation yields no provider
        }
        return provider;
    }
}
