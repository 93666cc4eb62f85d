/*
 * Shows the user's common phrases in a paged, pull-to-refresh list and lets each one be added,
 * edited or deleted. Every request goes through ImCommonPhrasesViewModel, and its LiveData results
 * come back through observeViewModel, which updates both the list and the refresh layout.
 * currentPage is the shared paging state: loads read it, and the list observer sets it from each
 * response and then moves it one page ahead. A delete or edit result patches the adapter's models
 * at the row position the request was sent with. Buttons are throttled through the shared
 * ClickThrottle view hash and click time.
 */
package com.quavano.im.chat.commonphrases

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.chat.vm.ImCommonPhrasesViewModel
import com.quavano.im.databinding.ImActivityChatCommonPhrasesSettingBinding
import com.quavano.im.databinding.ImItemCommonPhrasesSettingBinding
import com.quavano.model.im.req.ImCommonPhrasesAddReq
import com.quavano.model.im.req.ImCommonPhrasesDeleteReq
import com.quavano.model.im.req.ImCommonPhrasesEditReq
import com.quavano.model.im.req.ImCommonPhrasesListReq
import com.quavano.model.im.resp.ImCommonPhrase
import com.quavano.module.base.BaseActivity
import com.quavano.view.kotlinextension.intOrZero
import throttle.ClickThrottle
import app.chat.notify.GroupDialogs

@Route(path = "/im/commonPhrasesSetting")
class ChatCommonPhrasesSettingsActivity : BaseActivity() {

    /**
     * Page to request on the next load-more, starting at 1; isFirstPage compares against 1.
     */
    private var currentPage = 1

    override fun getLayoutId(): Int = R.layout.im_activity_chat_common_phrases_setting

    override fun initView(rootView: View) {
        binding = ImActivityChatCommonPhrasesSettingBinding.bind(rootView)
        // Load-more asks for currentPage, while refresh always asks for page 1; both use a page
        // size of 20.
        binding.refreshLayout.onLoadMore {
            viewModel.loadCommonPhrases(ImCommonPhrasesListReq("", currentPage, 20))
        }.onRefresh {
            viewModel.loadCommonPhrases(ImCommonPhrasesListReq("", 1, 20))
        }
        binding.phrasesList.linear().setup {
            addType<ImCommonPhrase>(R.layout.im_item_common_phrases_setting)

            onBind {
                val model = getModel<ImCommonPhrase>()

                val view = getBinding<ImItemCommonPhrasesSettingBinding>()

                view.tvCommonPhrasesContent.text = model.content
                // Repeated clicks on the same view within 1000 ms are ignored
                val deleteView = view.tvDeleteCommonPhrases
                deleteView.setOnClickListener {
                    // A click on a view other than the last accepted one passes at once and
                    // records that view's hash. A click on the same view passes only once more
                    // than 1000 ms have passed, and each accepted click resets the timestamp.
                    if (deleteView.hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = deleteView.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        GroupDialogs.createDeleteCommonPhraseDialog(this@ChatCommonPhrasesSettingsActivity) {
                            if (it) {
                                // layoutPosition is read when the dialog is confirmed, not when
                                // the row was bound. The deleteResultLive observer removes the row
                                // at that same index.
                                viewModel.deleteCommonPhrase(
                                    ImCommonPhrasesDeleteReq(model.id),
                                    this@onBind.layoutPosition
                                )
                            }
                        }.show()
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        GroupDialogs.createDeleteCommonPhraseDialog(this@ChatCommonPhrasesSettingsActivity) {
                            if (it) {
                                viewModel.deleteCommonPhrase(
                                    ImCommonPhrasesDeleteReq(model.id),
                                    this@onBind.layoutPosition
                                )
                            }
                        }.show()
                    }
                }
                val editView = view.tvEditCommonPhrases
                editView.setOnClickListener {
                    if (editView.hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = editView.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        // The edit dialog is prefilled with the current content, and its callback
                        // receives the new text as it.
                        ChatCommonPhrasesAddDialog().showWithCallbacks(
                            supportFragmentManager,
                            "",
                            model.content,
                            {
                                viewModel.editCommonPhrase(
                                    ImCommonPhrasesEditReq(
                                        it,
                                        model.id
                                    ),
                                    this@onBind.layoutPosition
                                )
                            },
                            {})
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        ChatCommonPhrasesAddDialog().showWithCallbacks(
                            supportFragmentManager,
                            "",
                            model.content,
                            {
                                viewModel.editCommonPhrase(
                                    ImCommonPhrasesEditReq(
                                        it,
                                        model.id
                                    ),
                                    this@onBind.layoutPosition
                                )
                            },
                            {})
                    }
                }
            }
        }
        val addButton = binding.addPhraseButton
        addButton.setOnClickListener {
            if (addButton.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = addButton.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                showAddCommonPhrasesDialog()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                showAddCommonPhrasesDialog()
            }
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel
            .phraseListResultLive
            .observe(this) {
                // A null result is treated as a failure. The refresh spinner is closed if this was
                // a first-page or refreshing load; otherwise the load-more is closed as failed.
                if (it == null) {
                    if (isFirstPage() || binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    return@observe
                }
                // Taken from the response before the checks below, so isFirstPage reflects the
                // page actually returned. For example, a refresh answered with current 1 replaces
                // the list rather than appending to it.
                currentPage = it.current
                // An empty first page clears the list and skips the no-more-data check.
                if (it.records.isEmpty() && isFirstPage()) {
                    binding.refreshLayout.finishRefresh()
                    binding.phrasesList.models = emptyList()
                    return@observe
                }
                if (isFirstPage()) {
                    binding.phrasesList.models = it.records
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.phrasesList.addModels(it.records)
                }
                // A page with fewer than 20 records is the last one. For example, 13 records stops
                // further load-more.
                if (it.records.size.intOrZero() < 20) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // Advances to the page after the one just shown. For example, a response with
                // current 2 leaves currentPage at 3.
                currentPage++
            }
        // Any non-null value here resets paging and reloads from page 1 so the list is rebuilt
        // from the server.
        viewModel.phraseLive.observe(this) {
            if (it != null) {
                currentPage = 1
                viewModel.loadCommonPhrases(ImCommonPhrasesListReq("", currentPage, 20))
            }
        }
        // The value is a pair of success flag and row position. The models are copied, the row is
        // removed, and the list is diff-updated.
        viewModel.deleteResultLive.observe(this) {
            if (it.first) {
                val models = binding.phrasesList.bindingAdapter.models?.toMutableList()
                models?.removeAt(it.second)
                binding.phrasesList.setDifferModels(models, true)
            }
        }
        viewModel.editResultLive.observe(this) {
            if (it.first) {
                val models = binding.phrasesList.bindingAdapter.models?.toMutableList()
                // The value is a triple of success flag, row position and new text. The model
                // object is changed in place, then the list is reassigned so the row is bound
                // again.
                val current = models?.get(it.second) as ImCommonPhrase
                current.content = it.third
                binding.phrasesList.models = models
            }
        }
    }

    private val viewModel: ImCommonPhrasesViewModel by viewModels()

    /**
     * Reloads currentPage, which after a successful load already points past the last page shown.
     */
    override fun refresh() {
        viewModel.loadCommonPhrases(ImCommonPhrasesListReq("", currentPage, 20))
    }

    lateinit var binding: ImActivityChatCommonPhrasesSettingBinding

    /**
     * Sets the title and a back icon that finishes the activity, then hides the toolbar while
     * still returning true.
     */
    override fun hasToolbar(): Boolean {
        setToolbarTitle(R.string.im_chat_common_phrases_setting_center_title)
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarVisible(false)
        return true
    }

    private fun isFirstPage(): Boolean {
        return currentPage == 1
    }

    /**
     * Opens the shared add/edit dialog with empty text. On confirm it sends the entered text to
     * addCommonPhrase, and the result arrives through phraseLive.
     */
    private fun showAddCommonPhrasesDialog() {
        ChatCommonPhrasesAddDialog().showWithCallbacks(
            supportFragmentManager,
            "",
            "",
            { viewModel.addCommonPhrase(ImCommonPhrasesAddReq(it)) },
            {})
    }
}
