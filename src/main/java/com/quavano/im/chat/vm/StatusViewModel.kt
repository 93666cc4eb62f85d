/*
 * Turns status requests from HttpRequestManager into LiveData that a screen can observe: listing,
 * adding, updating, fetching, deleting, and saving or clearing a selected status. Each method
 * starts one request and writes the success payload into its own private MutableLiveData. It
 * writes null there when observeError fires, then hands the job to manageCall from BaseViewModel.
 * No call depends on another having run first, and each one updates only its own LiveData.
 */
package com.quavano.im.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.resp.StatusResp
import com.quavano.model.im.req.ImAddStatusReq
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class StatusViewModel : BaseViewModel() {
    /**
     * There is one holder per request. LiveData keeps its last value, so an observer that attaches
     * late still gets the latest result, including a null left by a failure.
     */
    private val mutableStatusList = MutableLiveData<List<StatusResp>?>()
    private val mutableAddedStatus = MutableLiveData<StatusResp?>()
    private val mutableUpdateResult = MutableLiveData<Boolean?>()
    private val mutableStatus = MutableLiveData<StatusResp?>()
    private val mutableDeleteResult = MutableLiveData<Boolean?>()
    private val mutableSaveSelectResult = MutableLiveData<Boolean?>()
    private val mutableClearSelectResult = MutableLiveData<Boolean?>()

    /**
     * These are typed as LiveData so callers can observe them but not assign to them; each one
     * points at the matching private holder above.
     */
    val statusList: LiveData<List<StatusResp>?> = mutableStatusList
    val addedStatus: LiveData<StatusResp?> = mutableAddedStatus
    val updateResult: LiveData<Boolean?> = mutableUpdateResult
    val status: LiveData<StatusResp?> = mutableStatus
    val deleteResult: LiveData<Boolean?> = mutableDeleteResult
    val saveSelectResult: LiveData<Boolean?> = mutableSaveSelectResult
    val clearSelectResult: LiveData<Boolean?> = mutableClearSelectResult

    fun getStatusList() {
        // The success and error blocks assign value, which LiveData only allows on the main
        // thread.
        val job = HttpRequestManager.getStatusList()
            .onSuccess { mutableStatusList.value = it }
            .observeError {
                // Null marks a failed call, so observers of the list see null after an error.
                mutableStatusList.value = null
            }
            .observeApiError {
            }
        manageCall(job)
    }

    fun addStatus(param: ImAddStatusReq) {
        val job = HttpRequestManager.addStatus(param)
            .onSuccess { mutableAddedStatus.value = it }
            .observeError {
                mutableAddedStatus.value = null
            }
            .observeApiError {
            }
        manageCall(job)
    }

    /**
     * This reuses the request type from addStatus for the new fields, and statusId picks which
     * status changes.
     */
    fun updateStatus(param: ImAddStatusReq, statusId: String) {
        val job = HttpRequestManager.updateStatus(param, statusId)
            .onSuccess { mutableUpdateResult.value = it }
            .observeError {
                mutableUpdateResult.value = null
            }
            .observeApiError {
            }
        manageCall(job)
    }

    fun getStatus(statusId: String) {
        val job = HttpRequestManager.getStatus(statusId)
            .onSuccess { mutableStatus.value = it }
            .observeError {
                mutableStatus.value = null
            }
            .observeApiError {
            }
        manageCall(job)
    }

    fun deleteStatus(statusId: String) {
        val job = HttpRequestManager.deleteStatus(statusId)
            .onSuccess { mutableDeleteResult.value = it }
            .observeError {
                mutableDeleteResult.value = null
            }
            .observeApiError {
            }
        manageCall(job)
    }

    fun saveSelectStatus(statusId: String) {
        val job = HttpRequestManager.saveSelectStatus(statusId)
            .onSuccess { mutableSaveSelectResult.value = it }
            .observeError {
                mutableSaveSelectResult.value = null
            }
            .observeApiError {
            }
        manageCall(job)
    }

    /**
     * Unlike saveSelectStatus, this takes no id, so the request names no status.
     */
    fun clearSelectStatus() {
        val job = HttpRequestManager.clearSelectStatus()
            .onSuccess { mutableClearSelectResult.value = it }
            .observeError {
                mutableClearSelectResult.value = null
            }
            .observeApiError {
            }
        manageCall(job)
    }
}
