package valrovex.richtext;

import java.util.List;

/**
 * Receives the permissions granted for the request with the given code.
 */
public interface PermissionGrantListener {

    /**
     * 权限授权
     *
     * @param grantedPermissions 已授权权限
     * @param requestCode        请求码
     */
    void onGranted(List<String> grantedPermissions, int requestCode);

}
