/*
 * Wraps the group-robot network requests as observable state. Each public method sends one request
 * through HttpRequestManager, passes it to manageCall, and writes the outcome into its own private
 * MutableLiveData, which is exposed read-only. On success the response is stored, or an empty
 * string for add and remove; on error null is stored, so observers tell the outcomes apart by
 * checking for null. The calls do not depend on one another.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.resp.RobotResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class RobotViewModel : BaseViewModel() {
    /**
     * Filled only by getRobotOwnList, while robotList is filled only by getRobotList, so the two
     * lists never overwrite each other.
     */
    private val ownRobotList = MutableLiveData<List<RobotResp>>()
    private val robotList = MutableLiveData<List<RobotResp>>()
    private val robotInfo = MutableLiveData<RobotResp>()
    private val addRobotResult = MutableLiveData<String>()
    private val removeRobotResult = MutableLiveData<String>()

    /**
     * Read-only views, so only this class can post new values.
     */
    val ownRobotListLiveData: LiveData<List<RobotResp>> get() = ownRobotList
    val robotListLiveData: LiveData<List<RobotResp>> get() = robotList
    val robotInfoLiveData: LiveData<RobotResp> get() = robotInfo
    val addRobotResultLiveData: LiveData<String> get() = addRobotResult
    val removeRobotResultLiveData: LiveData<String> get() = removeRobotResult


    /**
     * A null id is sent as an empty string, so the request is always built; for example,
     * addRobot(null, "r1") sends ("", "r1").
     */
    fun addRobot(imGroupId: String?, robotId: String?) {
        manageCall(
            HttpRequestManager.instance.addRobot(imGroupId ?:"",robotId ?:"")
                .onSuccess {
                    // The response body is not kept; an empty string alone signals success.
                    addRobotResult.value = ""
                }
                .observeError {
                    // Null marks failure, so observers must treat null as an error, not as missing
                    // data.
                    addRobotResult.value = null
                }
                .observeApiError {
                }
        )
    }

    fun getRobotInfo(imGroupId: String?, robotId: String?) {
        manageCall(
            HttpRequestManager.instance.getRobotInfo(imGroupId ?:"",robotId ?:"")
                .onSuccess {
                    // Each call overwrites the last value, so if requests overlap, whichever
                    // finishes last decides what observers see.
                    robotInfo.value = it
                }
                .observeError {
                    robotInfo.value = null
                }
                .observeApiError {
                }
        )
    }

    fun getRobotList(imGroupId: String?) {
        manageCall(
            HttpRequestManager.instance.getRobotList(imGroupId ?:"")
                .onSuccess {
                    robotList.value = it
                }
                .observeError {
                    robotList.value = null
                }
                .observeApiError {
                }
        )
    }

    fun getRobotOwnList(imGroupId: String?) {
        manageCall(
            HttpRequestManager.instance.getRobotOwnList(imGroupId ?:"")
                .onSuccess {
                    ownRobotList.value = it
                }
                .observeError {
                    ownRobotList.value = null
                }
                .observeApiError {
                }
        )
    }

    /**
     * Uses the same signalling as addRobot: an empty string on success and null on error.
     */
    fun removeRobot(imGroupId: String?, robotId: String?) {
        manageCall(
            HttpRequestManager.instance.removeRobot(imGroupId ?:"",robotId ?:"")
                .onSuccess {
                    removeRobotResult.value = ""
                }
                .observeError {
                    removeRobotResult.value = null
                }
                .observeApiError {
                }
        )
    }
}
