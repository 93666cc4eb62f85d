/*
 * Builds a dialog that names the denied permissions that have a message and offers a jump to the
 * app's system settings page. A Builder collects denied and permanently denied permission names,
 * and build() hands it to the constructor. Setup waits until the dialog's view is created. It then
 * maps the denied names to message strings through a static table and sets the joined text as the
 * title. Only the denied list feeds the title; the permanently denied list is read only by the
 * Builder's has-checks.
 */
package com.quavano.module.permission;

import android.Manifest;
import android.content.Context;

import com.quavano.module.R;
import com.quavano.module.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionDenyDialog extends CommonDialog<String> {
    /**
     * Both location permissions share one string id and both storage permissions share another, so
     * related permissions collapse to a single entry in the title.
     */
    public static final Map<String, Integer> permissionMessages = new HashMap<>();

    static {
        permissionMessages.put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.location);
        permissionMessages.put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.location);
        permissionMessages.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.storage);
        permissionMessages.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.storage);
        permissionMessages.put(Manifest.permission.READ_PHONE_STATE, R.string.call);
        permissionMessages.put(Manifest.permission.CAMERA, R.string.camera);
        permissionMessages.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, R.string.allow);
    }

    private void setupDialog(Builder builder) {
        setTitleStyle(R.style.CommonDialogTitleBoldTextAppearance)
                .setConfirmText(R.string.action_to_settings)
                .setCloseText(R.string.cancel);
        setTitle(buildPermissionTips(Builder.getContext(builder), Builder.getDeniedPermissions(builder)));
    }


    public final String buildPermissionTips(Context ctx, List<String> deniedPermissions) {
        // A set keeps each message id once, in no fixed order; a name missing from the table adds
        // null, which the loop below skips.
        Set<Integer> permissions = new HashSet<>();
        for (String permission : deniedPermissions) {
            permissions.add(permissionMessages.get(permission));
        }
        StringBuilder gen = new StringBuilder();
        if (permissions.size() > 0) {

            for (Integer permission : permissions) {
                if (permission != null) {
                    gen.append(ctx.getString(permission));
                    gen.append("、");
                }
            }
        }
        // Drops the separator added after the last entry, so location and camera become "A、B"
        // rather than "A、B、"; if no name had a message the method returns null.
        if (gen.length() > 0) {
            String string = gen.substring(0, gen.length() - 1);
            return ctx.getString(R.string.permission_tips, string);
        }
        return null;
    }

    public PermissionDenyDialog(Builder builder) {
        // Title and message start empty; setupDialog fills in the title once the view exists.
        super("", "", 1, Builder.getContext(builder), PermissionDenyDialog::onDialogCallback);
        setViewCreatedListener(() -> setupDialog(builder));
    }

    /**
     * The value passed in is ignored; every call opens the app details settings page.
     */
    public static void onDialogCallback(Object confirm) {
        com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
    }

    public static class Builder {
        public final List<String> permanentlyDeniedPermissions = new ArrayList<>();
        public final List<String> deniedPermissions = new ArrayList<>();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        /**
         * Returns the Builder's own list, not a copy, as a raw List.
         */
        public static List getDeniedPermissions(Builder builder) {
            return builder.deniedPermissions;
        }

        /**
         * Duplicates are kept, and returning this allows chained calls.
         */
        public Builder addPermanentlyDenied(String permission) {
            permanentlyDeniedPermissions.add(permission);
            return this;
        }

        public Builder addDenied(String permission) {
            deniedPermissions.add(permission);
            return this;
        }

        public PermissionDenyDialog build() {
            return new PermissionDenyDialog(this);
        }

        public boolean hasPermanentlyDenied() {
            return !permanentlyDeniedPermissions.isEmpty();
        }

        public boolean hasDenied() {
            return !deniedPermissions.isEmpty();
        }
    }
}
