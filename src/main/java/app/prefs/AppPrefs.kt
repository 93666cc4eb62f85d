/*
 * Stores app, user, chat and settings values in one multi-process MMKV file, and init must run
 * before any property is read because mmkv is set there. Many keys are the base key with the
 * current user's id appended, taken from the userInfo JSON, so those values are kept apart per
 * user; when no user is stored, Kotlin string concatenation appends the text "null" instead. Chat
 * drafts live as one JSON array string per user under chatDrafts, which saveDraft, removeDraft and
 * getDraft each read whole, change and write back. userInfo goes through jsonConverter, drafts
 * through fastjson, and the up-clock map through a fresh Gson.
 */
package app.prefs

import android.app.Application
import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.tencent.mmkv.MMKV
import com.quavano.model.common.WygUserInfo
import com.quavano.model.im.resp.DraftsResp
import com.quavano.module.base.ConnectModel
import com.quavano.module.manager.WygUserManager
import json.GsonHolder
import com.google.gson.Gson as GsonParser

object AppPrefs {
    const val PREFERENCES_NAME = "wyg-preferences"
    /**
     * Set only by init; reading any property before init throws
     * UninitializedPropertyAccessException because the field is lateinit.
     */
    lateinit var mmkv: MMKV
        private set
    /**
     * Used only for the userInfo property, so user records are written and read by the same
     * converter.
     */
    private val jsonConverter = GsonHolder.jsonConverter()

    fun init(application: Application) {
        // MMKV needs this global initialization before mmkvWithID can open the named store on the
        // next line.
        MMKV.initialize(application)
        // MULTI_PROCESS_MODE lets other processes of the app open and share this same file.
        mmkv = MMKV.mmkvWithID(PREFERENCES_NAME, MMKV.MULTI_PROCESS_MODE)
    }

    object UserPrefs {
        const val USER_INFO_KEY = "wyg_user_info"

        const val LAST_TENANT_ID_KEY = "last_tenant_id"
        /**
         * Each read parses the stored JSON again, so every per-user key below that appends the
         * user id also re-parses userInfo on each access.
         */
        var userInfo: WygUserInfo?
            get() {
                with(mmkv) {
                    return jsonConverter.fromJson(this.getString(USER_INFO_KEY, ""), WygUserInfo::class.java)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(USER_INFO_KEY, jsonConverter.toJson(value))
                }
            }
        /**
         * Persisted across restarts, unlike currentTenantId below; it is empty when never set.
         */
        var lastTenantId: String
            get() {
                with(mmkv) {
                    return this.getString(LAST_TENANT_ID_KEY, "") ?: ""
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(LAST_TENANT_ID_KEY, value)
                }
            }

        /**
         * Held only in memory: it restarts as empty in every process launch and is never written
         * to MMKV.
         */
        var currentTenantId: String = ""

        const val SHOW_UPGRADE_KEY = "show_upgrade"
        /**
         * Key is prefix + userId + currentTenantId. For example, user "42" in tenant "t1" uses
         * "show_upgrade42t1". Before currentTenantId is set, the key is "show_upgrade42", a
         * separate slot. An unset slot reads true.
         */
        var isShowUpgrade: Boolean
            get() {
                with(mmkv) {
                    return this.getBoolean(SHOW_UPGRADE_KEY + userInfo?.personalInfoVo?.userId + currentTenantId, true)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(SHOW_UPGRADE_KEY + userInfo?.personalInfoVo?.userId + currentTenantId, value)
                }
            }

        const val UPDATE_TRACKS_KEY = "updateTracks"
        /**
         * Scoped per user only, not per tenant, and defaults to true when the user has no stored
         * value.
         */
        var isUpdateTracks: Boolean
            get() {
                with(mmkv) {
                    return this.getBoolean(UPDATE_TRACKS_KEY + userInfo?.personalInfoVo?.userId, true)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(UPDATE_TRACKS_KEY + userInfo?.personalInfoVo?.userId, value)
                }
            }

    }

    object ChatPrefs {

        const val IM_USER_ID_KEY = "im_userid"

        const val CURRENT_CONVERSATION_ID_KEY = "current_conversationId"

        const val PUSH_MESSAGE_KEY = "pushMessage"
        const val SWITCH_TENANT_CACHE_KEY = "switchTenantCache"

        const val FIND_REMOVE_TIME_KEY = "findRemoveTime"

        const val FIND_TAB_SELECTED_KEY = "findTabIsSelect"
        const val SCHEMA_EMOJI_KEY = "schemaEmoji"
        const val EMOJI_IMG_KEY = "EmojiImg"
        const val NOTICE_TIP_KEY = "noticeTip"
        const val CHAT_DRAFTS_KEY = "chatDrafts"
        const val VIDEO_THUMBNAIL_KEY = "video_Thumbnail"
        const val MEMBER_RECORD_TIP_KEY = "member_record_tip"
        const val NOTICE_CLOSE_KEY = "notice_close"
        const val BADGER_COUNT_KEY = "badger_count"
        const val KEYBOARD_HEIGHT_KEY = "keyboardHeight"

        /**
         * Per-user flag; a user with no stored value reads false.
         */
        var isMemberRecordTip: Boolean
            get() {
                with(mmkv) {
                    return this.getBoolean(
                        MEMBER_RECORD_TIP_KEY + UserPrefs.userInfo?.personalInfoVo?.userId,
                        false,
                    )
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(
                        MEMBER_RECORD_TIP_KEY + UserPrefs.userInfo?.personalInfoVo?.userId,
                        value,
                    )
                }
            }

        /**
         * The URL itself is the key, with no prefix, so these entries share the key space with
         * every other key in the store; removeFileId deletes that same key.
         */
        fun saveFileId(url: String, fileId: String) {
            with(mmkv) {
                this.putString(url, fileId)
            }
        }

        /**
         * A URL with no saved entry yields the empty-string default, so callers should test for
         * empty as well as null.
         */
        fun getFileId(url: String): String? {
            with(mmkv) {
                return this.getString(url, "")
            }
        }

        fun removeFileId(url: String) {
            with(mmkv) {
                remove(url)
            }
        }

        /**
         * Stored under one global key, so the count is shared by all users on the device.
         */
        var badgerCount: Int
            get() {
                with(mmkv) {
                    return this.getInt(BADGER_COUNT_KEY, 0)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putInt(BADGER_COUNT_KEY, value)
                }
            }

        /**
         * Global, not per user; an unset value reads as "".
         */
        var currentConversationId: String
            get() {
                with(mmkv) {
                    return this.getString(CURRENT_CONVERSATION_ID_KEY, "") ?: ""
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(CURRENT_CONVERSATION_ID_KEY, value)
                }
            }

        /**
         * Per-user JSON array of DraftsResp; changing userInfo switches which draft set the draft
         * functions see.
         */
        var chatDrafts: String?
            get() {
                with(mmkv) {
                    return this.getString(CHAT_DRAFTS_KEY + UserPrefs.userInfo?.personalInfoVo?.userId, "")
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(CHAT_DRAFTS_KEY + UserPrefs.userInfo?.personalInfoVo?.userId, value)
                }
            }

        /**
         * Global timestamp-style value; 0 means never written.
         */
        var findRemoveTime: Long
            get() {
                with(mmkv) {
                    return this.getLong(FIND_REMOVE_TIME_KEY, 0L)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putLong(FIND_REMOVE_TIME_KEY, value)
                }
            }

        var isFindTabSelected: Boolean
            get() {
                with(mmkv) {
                    return this.getBoolean(FIND_TAB_SELECTED_KEY, false)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(FIND_TAB_SELECTED_KEY, value)
                }
            }

        /**
         * Global; also forms part of the notice-close keys, so changing it hides earlier
         * notice-close records.
         */
        var imUserId: String
            get() {
                with(mmkv) {
                    return this.getString(IM_USER_ID_KEY, "") ?: ""
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(IM_USER_ID_KEY, value)
                }
            }

        var pushMessage: String
            get() {
                with(mmkv) {
                    return this.getString(PUSH_MESSAGE_KEY, "") ?: ""
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(PUSH_MESSAGE_KEY, value)
                }
            }

        /**
         * Per user; an unset value reads as "", which is not null, so callers should check for
         * emptiness.
         */
        var schemaEmoji: String?
            get() {
                with(mmkv) {
                    return this.getString(SCHEMA_EMOJI_KEY + UserPrefs.userInfo?.personalInfoVo?.userId, "")
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(SCHEMA_EMOJI_KEY + UserPrefs.userInfo?.personalInfoVo?.userId, value)
                }
            }

        /**
         * Global value; 0 means no height has been saved yet.
         */
        var keyboardHeight: Int
            get() {
                with(mmkv) {
                    return this.getInt(KEYBOARD_HEIGHT_KEY, 0)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putInt(KEYBOARD_HEIGHT_KEY, value)
                }
            }
        var switchTenantCache: String
            get() {
                with(mmkv) {
                    return this.getString(SWITCH_TENANT_CACHE_KEY, "") ?: ""
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(SWITCH_TENANT_CACHE_KEY, value)
                }
            }

        /**
         * Key is prefix + imUserId + imGroupId. For example, imUserId "u1" and group "g9" read
         * "notice_closeu1g9". An unset key returns "".
         */
        fun getNoticeClose(imGroupId: String): String? {
            with(mmkv) {
                return this.getString(NOTICE_CLOSE_KEY + imUserId + imGroupId, "")
            }
        }

        /**
         * Writes under the same composed key that getNoticeClose reads, so both must run with the
         * same imUserId.
         */
        fun setNoticeClose(imGroupId: String, descId: String) {
            with(mmkv) {
                this.putString(NOTICE_CLOSE_KEY + imUserId + imGroupId, descId)
            }
        }
    }

    object SettingsPrefs {
        /**
         * Joined with the app version name, so firstOpenApp reads true again after every version
         * change.
         */
        const val FIRST_OPEN_PREFIX = "first-open-app-"
        const val DEBUG_SENSOR_ENABLE_KEY = "isDebugSensorEnable"
        const val AGREE_PRIVACY_KEY = "IS_AGREE_PRIVACY"
        const val LOGOFF_ACCOUNT_KEY = "LOGOFF_ACCOUNT"

        //设置环境
        const val CONNECT_MODEL_KEY = "connect_model"
        // 网关地址，设置后替代环境对应的网关
        const val GATEWAY_URL_KEY = "gateway_url"
        // H5 服务地址和 IM websocket 地址（含 "?token="），设置后同样替代环境对应的地址
        const val SERVICE_URL_KEY = "service_url"
        const val SOCKET_URL_KEY = "socket_url"
        const val INSTALL_PARAMS_KEY = "get_InstallParams"

        const val OA_CLICK_KEY = "oa_click"

        //自动点击
        const val AUTO_CLICK_KEY = "auto_click"

        const val SHOW_DOWNLOAD_TOAST_KEY = "show_download_toast"
        /**
         * Global flag, false until set.
         */
        var isShowDownloadToast: Boolean
            get() {
                with(mmkv) {
                    return this.getBoolean(SHOW_DOWNLOAD_TOAST_KEY, false)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(SHOW_DOWNLOAD_TOAST_KEY, value)
                }
            }
        /**
         * An empty value means no override has been saved.
         */
        var gatewayUrl: String
            get() {
                with(mmkv) {
                    return this.getString(GATEWAY_URL_KEY, "") ?: ""
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(GATEWAY_URL_KEY, value)
                }
            }
        var serviceUrl: String
            get() = mmkv.getString(SERVICE_URL_KEY, "") ?: ""
            set(value) { mmkv.putString(SERVICE_URL_KEY, value) }
        var socketUrl: String
            get() = mmkv.getString(SOCKET_URL_KEY, "") ?: ""
            set(value) { mmkv.putString(SOCKET_URL_KEY, value) }

        /**
         * When no model is stored, the getter returns the name of ConnectModel.TEST, never an
         * empty string.
         */
        var connectModel: String
            get() {
                with(mmkv) {
                    return this.getString(CONNECT_MODEL_KEY, ConnectModel.TEST.name) ?: ConnectModel.TEST.name
                }
            }
            set(value) {
                with(mmkv) {
                    this.putString(CONNECT_MODEL_KEY, value)
                }
            }

        /**
         * The key depends on AppUtils.getAppVersionName(), so each installed version keeps its own
         * flag.
         */
        var firstOpenApp: Boolean
            get() {
                with(mmkv) {
                    return this.getBoolean(FIRST_OPEN_PREFIX + AppUtils.getAppVersionName(), true)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(FIRST_OPEN_PREFIX + AppUtils.getAppVersionName(), value)
                }
            }

        var isDebugSensorEnable: Boolean
            get() {
                with(mmkv) {
                    // default true
                    return this.getBoolean(DEBUG_SENSOR_ENABLE_KEY, true)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(DEBUG_SENSOR_ENABLE_KEY, value)
                }
            }
        /**
         * Device-wide flag, false until set, not tied to any user.
         */
        var agreePrivacy: Boolean
            get() {
                with(mmkv) {
                    return this.getBoolean(AGREE_PRIVACY_KEY, false)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(AGREE_PRIVACY_KEY, value)
                }
            }
        /**
         * Global flag, false until set.
         */
        var isInstallParamsEnabled: Boolean
            get() {
                with(mmkv) {
                    return this.getBoolean(INSTALL_PARAMS_KEY, false)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putBoolean(INSTALL_PARAMS_KEY, value)
                }
            }

        /**
         * Here the user id comes before the suffix, the reverse of the other per-user keys. For
         * example, user "42" uses "42oa_click", and no user gives "nulloa_click".
         */
        var oaClickTime: Long
            get() {
                with(mmkv) {
                    return this.getLong(UserPrefs.userInfo?.personalInfoVo?.userId + OA_CLICK_KEY, 0L)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putLong(UserPrefs.userInfo?.personalInfoVo?.userId + OA_CLICK_KEY, value)
                }
            }

        /**
         * Per-user counter with the id-first key layout; it starts at 0.
         */
        var autoClickCount: Int
            get() {
                with(mmkv) {
                    return this.getInt(UserPrefs.userInfo?.personalInfoVo?.userId + AUTO_CLICK_KEY, 0)
                }
            }
            set(value) {
                with(mmkv) {
                    this.putInt(UserPrefs.userInfo?.personalInfoVo?.userId + AUTO_CLICK_KEY, value)
                }
            }

        const val UP_CLOCK_KEY = "UP_CLOCK"
        /**
         * Key is prefix + userId from this store + tenantId from WygUserManager, not
         * currentTenantId, so records are kept per user and tenant. Missing records return "".
         */
        fun getUpClockRecord(): String {
            with(mmkv) {
                val string =
                    this.getString(UP_CLOCK_KEY + UserPrefs.userInfo?.personalInfoVo?.userId + WygUserManager.getInstance().userInfo?.tenant?.tenantId, "")
                return string ?: ""
            }
        }

        /**
         * Builds the same composite key as getUpClockRecord, so both calls must see the same user
         * and tenant.
         */
        fun setUpClockRecord(upClockMap: String) {
            with(mmkv) {
                this.putString(UP_CLOCK_KEY + UserPrefs.userInfo?.personalInfoVo?.userId + WygUserManager.getInstance().userInfo?.tenant?.tenantId, upClockMap)
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun getUpClockMap(): HashMap<String, Boolean>? {
            val upClockRecord = getUpClockRecord()
            // Gson returns null for an empty record, so a missing record gives null, not an empty
            // map. The cast is unchecked: values are not checked to be Boolean here.
            return GsonParser().fromJson(upClockRecord, HashMap::class.java) as HashMap<String, Boolean>?
        }

        fun setUpClockMap(upClockMap: HashMap<String, Boolean>) {
            // Replaces the whole stored map with its JSON form; callers merge entries themselves
            // before saving.
            setUpClockRecord(GsonParser().toJson(upClockMap))
        }
    }

    /**
     * Takes the full raw key; per-user values need their composed key, such as the base key plus
     * the user id.
     */
    fun removeValue(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Upserts a single draft per conversation. An empty conversationId or empty draft does
     * nothing, and it does not clear an existing draft.
     */
    fun saveDraft(conversationId: String, draft: String, atIds: String, atNames: String) {
        if (conversationId.isEmpty() || draft.isEmpty()) return
        var draftsList = if (ChatPrefs.chatDrafts.isNullOrEmpty()) {
            mutableListOf()
        } else {
            JSON.parseArray(ChatPrefs.chatDrafts, DraftsResp::class.java)
        }
        if (draftsList.isEmpty()) draftsList = mutableListOf()
        // An existing entry is removed and a new one appended, so order follows the latest save.
        // For example, drafts [A, B] become [B, A] after saving A again.
        val findDraft = draftsList.find { draftsResp -> draftsResp.conversationId == conversationId }
        if (findDraft != null) {
            draftsList.remove(findDraft)
        }
        draftsList.add(DraftsResp(conversationId, draft, atNames, atIds))
        // Serializes the whole list back to the current user's chatDrafts key.
        ChatPrefs.chatDrafts = JSON.toJSONString(draftsList)
    }

    /**
     * Deletes the draft for one conversation and logs at error level under tag "TAG" along the
     * way.
     */
    fun removeDraft(conversationId: String) {
        Log.e("TAG", "cleanDraft: $conversationId", null)
        if (conversationId.isEmpty()) return
        Log.e("TAG", "cleanDraft:1 ${ChatPrefs.chatDrafts}", null)
        val draftsList = if (ChatPrefs.chatDrafts.isNullOrEmpty()) {
            mutableListOf()
        } else {
            JSON.parseArray(ChatPrefs.chatDrafts, DraftsResp::class.java)
        }
        // With no stored drafts there is nothing to remove, and nothing is written.
        if (draftsList.isEmpty()) return
        val findDraft = draftsList.find { draftsResp -> draftsResp.conversationId == conversationId }
        Log.e("TAG", "cleanDraft:1 $findDraft", null)
        // The store is rewritten only when a matching draft was found.
        if (findDraft != null) {
            draftsList.remove(findDraft)
            ChatPrefs.chatDrafts = JSON.toJSONString(draftsList)
        }
    }

    /**
     * Returns null for an empty id, no stored drafts, or no match. Since saveDraft keeps at most
     * one entry per conversation, the first match is the only one.
     */
    fun getDraft(conversationId: String): DraftsResp? {
        if (conversationId.isEmpty()) return null
        val draftsList = if (ChatPrefs.chatDrafts.isNullOrEmpty()) {
            mutableListOf()
        } else {
            JSON.parseArray(ChatPrefs.chatDrafts, DraftsResp::class.java)
        }
        return draftsList?.find { draftsResp -> draftsResp.conversationId == conversationId }
    }
}
