/*
 * Shows the users who liked a trend in a bottom sheet, with a title giving the like count and an
 * eight-column grid of avatars. Tapping an avatar passes that user's id to the listener given in
 * the constructor. The close button is throttled through the shared ClickThrottle state, and
 * touching outside the sheet also cancels it.
 */
package com.quavano.im.circle.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.im.R
import com.quavano.im.circle.ui.adapter.SmallImageAdapter
import com.quavano.im.databinding.ImDialogLikeBinding
import com.quavano.model.circle.entity.resp.TrendLikeResp
import throttle.ClickThrottle

class LikeBottomDialog(
    private val userList: ArrayList<TrendLikeResp>,
    private val callBack: OnUserSelectedListener
) : BottomSheetDialogFragment() {
    /**
     * The no-argument constructor is for system re-creation; it uses an empty list and a no-op
     * listener, and onCreate then dismisses the dialog.
     */
    constructor() : this(arrayListOf(), {})

    private lateinit var binding: ImDialogLikeBinding

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.im_dialog_like, container)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Eight avatars per row; the same manager is also passed to SmallImageAdapter.
        val grid = GridLayoutManager(context, 8)
        binding = ImDialogLikeBinding.bind(view)

        val closeView = binding.imDialogTrendLikeTopClose
        // Ignore repeated clicks on the same view within 1000 ms
        closeView.setOnClickListener {
            // ClickThrottle is shared, so a click after one on a different view always passes. For
            // example, clicks here at 0 ms and 800 ms close once, and the second is ignored.
            if (closeView.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = closeView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
            }
        }
        binding.imDialogTrendLikeTopTitle.text = "${userList.size}人点赞"
        binding.imDialogTrendLikeRv.layoutManager = grid
        val imageAdapter = SmallImageAdapter<String>(grid)
        // The index i matches userList because imageList is built from it in the same order; users
        // with a null userId are ignored.
        imageAdapter.setOnItemClickListener { _, _, i ->
            userList[i].userId?.let { callBack.onUserSelected(it) }

        }
        val imageList = arrayListOf<String>()
        userList.forEach { s ->
            imageList.add(s.avatar ?: "")
        }
        imageAdapter.setList(imageList)
        binding.imDialogTrendLikeRv.adapter = imageAdapter
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog == null) {
            return
        }
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true

    }

    fun interface OnUserSelectedListener {
        fun onUserSelected(id: String)
    }
}
