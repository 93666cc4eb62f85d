package com.quavano.module.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavano.model.common.WygUserInfo;
import com.quavano.model.personal.PersonalInfoVO;
import com.quavano.model.personal.Tenant;

import okhttp3.HttpUrl;

import app.chat.notify.ImMessenger;
import app.common.NetworkConfig;
import app.prefs.AppPrefs;
import app.routes.LoginRoute;

/**
 * 当前登录用户：token、用户信息（个人信息 + 当前租户）和 IM 用户 id。
 * They are kept in AppPrefs, so a session outlives the process; the user is logged in while the
 * token is not empty, and logout clears all three.
 */
public class WygUserManager {

    public static final WygUserManager instance = new WygUserManager();
    /**
     * The same object, under the other name the callers use.
     */
    public static final WygUserManager instanceLazy = instance;

    private final MutableLiveData<String> tokenLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> imUserIdLiveData = new MutableLiveData<>();
    private final MutableLiveData<WygUserInfo> userInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<PersonalInfoVO> personalInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<Tenant> tenantLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> clearEventLiveData = new MutableLiveData<>();

    private WygUserManager() {
    }

    public static WygUserManager getInstance() {
        return instance;
    }

    public static WygUserManager getInstanceLazy() {
        return instance;
    }

    @Nullable
    public WygUserInfo getUserInfo() {
        return AppPrefs.UserPrefs.INSTANCE.getUserInfo();
    }

    @NonNull
    public String getToken() {
        WygUserInfo info = getUserInfo();
        return info == null ? "" : info.getToken();
    }

    /**
     * The token to add to a link the user opens: the session token when the link is a page of the
     * app's own web host (the host of NetworkConfig.serviceUrl) or of the domain that
     * WygWebViewActivity gives the token cookie (.portal.example), "" for a link to any other place.
     */
    @NonNull
    public String tokenFor(@Nullable String url) {
        HttpUrl link = url == null ? null : HttpUrl.parse(url);
        HttpUrl own = HttpUrl.parse(String.valueOf(NetworkConfig.INSTANCE.getServiceUrl()));
        return link != null && (own != null && link.host().equals(own.host())
                || ("." + link.host()).endsWith(".portal.example")) ? getToken() : "";
    }

    /**
     * Set on login, before the personal info and tenant are known.
     */
    public void setToken(String token) {
        WygUserInfo info = currentUserInfo();
        info.setToken(token == null ? "" : token);
        saveUserInfo(info);
        tokenLiveData.postValue(token);
    }

    @NonNull
    public String getImUserId() {
        return AppPrefs.ChatPrefs.INSTANCE.getImUserId();
    }

    public void setImUserId(String imUserId) {
        AppPrefs.ChatPrefs.INSTANCE.setImUserId(imUserId == null ? "" : imUserId);
        imUserIdLiveData.postValue(imUserId);
    }

    /**
     * The signed-in user's id, "" before the personal info is loaded.
     */
    @NonNull
    public String getUserId() {
        WygUserInfo info = getUserInfo();
        String userId = info == null || info.getPersonalInfoVo() == null ? null : info.getPersonalInfoVo().getUserId();
        return userId == null ? "" : userId;
    }

    public long getTenantId() {
        WygUserInfo info = getUserInfo();
        return info == null || info.getPersonalInfoVo() == null ? 0L : info.getPersonalInfoVo().getTenantId();
    }

    public void setPersonalInfo(@Nullable PersonalInfoVO personalInfo) {
        WygUserInfo info = currentUserInfo();
        info.setPersonalInfoVo(personalInfo);
        saveUserInfo(info);
        personalInfoLiveData.postValue(personalInfo);
    }

    /**
     * A null tenant leaves the stored one as it was.
     */
    public void setTenant(@Nullable Tenant tenant) {
        if (tenant == null) {
            return;
        }
        WygUserInfo info = currentUserInfo();
        info.setTenant(tenant);
        saveUserInfo(info);
        tenantLiveData.postValue(tenant);
    }

    /**
     * Codes 1013 and 1018 (the user left the tenant or module): posted for the main screen to
     * clear what it shows of the tenant.
     */
    public void postClearEvent(int code) {
        clearEventLiveData.postValue(code);
    }

    /**
     * Forgets the session: token, user info and IM user id, and closes the IM socket, so that no
     * message reaches the signed-out user. Observers of the token, user info and tenant get null.
     */
    public void logout() {
        LoginRoute.OneKeyLoginRoute.INSTANCE.setSignedOut(!getToken().isEmpty());
        ImMessenger.INSTANCE.disconnect();
        AppPrefs.INSTANCE.removeValue(AppPrefs.UserPrefs.USER_INFO_KEY);
        AppPrefs.ChatPrefs.INSTANCE.setImUserId("");
        tokenLiveData.postValue(null);
        userInfoLiveData.postValue(null);
        imUserIdLiveData.postValue(null);
        tenantLiveData.postValue(null);
    }

    @NonNull
    public LiveData<String> getTokenLiveData() {
        return tokenLiveData;
    }

    @NonNull
    public LiveData<String> getImUserIdLiveData() {
        return imUserIdLiveData;
    }

    @NonNull
    public LiveData<WygUserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    @NonNull
    public LiveData<PersonalInfoVO> getPersonalInfoLiveData() {
        return personalInfoLiveData;
    }

    @NonNull
    public LiveData<Tenant> getTenantLiveData() {
        return tenantLiveData;
    }

    @NonNull
    public LiveData<Integer> getClearEventLiveData() {
        return clearEventLiveData;
    }

    private WygUserInfo currentUserInfo() {
        WygUserInfo info = getUserInfo();
        return info == null ? new WygUserInfo() : info;
    }

    private void saveUserInfo(WygUserInfo info) {
        AppPrefs.UserPrefs.INSTANCE.setUserInfo(info);
        userInfoLiveData.postValue(info);
    }
}
