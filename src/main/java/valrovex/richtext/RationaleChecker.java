package valrovex.richtext;

import java.util.List;

/**
 * Returning true shows the rationale for the denied permissions of that request.
 */
public interface RationaleChecker {

    /**
     * 是否显示Rationale
     *
     * @param deniedPermissions 被拒绝权限
     * @param requestCode       请求码
     * @return true，显示，否则不显示
     */
    boolean shouldShowRationale(List<String> deniedPermissions, int requestCode);

}
