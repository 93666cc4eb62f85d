/*
 * A search box view that inflates its layout into itself, wiring a text field, a clear control and
 * a search button. Every text change toggles the clear control and reports the full text to the
 * one registered ContentCallBack. The clear control and the search button are throttled through
 * fields shared in ClickThrottle, a view hash and a timestamp. Typing, clearing and pressing
 * search all reach the caller through the same onContentChanged.
 */
package com.quavano.module.view.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.quavano.module.R
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import throttle.ClickThrottle

/**
 * @ClassName: SearchLayout
 * @Des: 搜索框
 */
class SearchLayout @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rootView: View
    private var editView: EditText
    private var delContentLayout : LinearLayout
    private var searchButton: Button
    private var callBack: ContentCallBack? = null

    init {
        // Passing this as the root attaches the inflated layout to this LinearLayout and returns
        // this, so rootView is the SearchLayout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_search,this)
        editView = rootView.findViewById(R.id.content_et)
        delContentLayout = rootView.findViewById(R.id.del_content_layout)
        searchButton = rootView.findViewById(R.id.search_btn)
        editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text hides both the clear control and the search button. Setting the text to
            // "" from the clear control comes through here too, so the callback then receives an
            // empty string.
            override fun afterTextChanged(s: Editable?) {
                if (s==null || s.isEmpty()){
                    delContentLayout.setGone()
                    searchButton.setGone()
                }else{
                    delContentLayout.setVisible()
                }
                callBack?.onContentChanged(editView.getText().toString())
            }
        })

        // Repeated clicks on the same view within 1 second are ignored
        delContentLayout.setOnClickListener {
            // The throttle state is shared with every other view that uses ClickThrottle. A click
            // passes at once if the last recorded view was a different one. Example: clear at t=0
            // runs, clear at 600 ms is dropped, and clear at 1200 ms runs because 1200 > 1000.
            if (delContentLayout.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = delContentLayout.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                editView.setText("")
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                editView.setText("")
            }
        }

        // The search press sends the current text through the same onContentChanged used for
        // typing, so the callback cannot tell a press from an edit. It uses the same shared
        // throttle as the clear control.
        searchButton.setOnClickListener {
            if (searchButton.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = searchButton.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                callBack?.onContentChanged(editView.getText().toString())
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                callBack?.onContentChanged(editView.getText().toString())
            }
        }

    }


    interface ContentCallBack {
        fun onContentChanged(content: String)
    }

    /**
     * 获取焦点
     */
    fun focusEditView() {
        // A view that is not focusable does not take focus from requestFocus, so both flags are
        // set first.
        editView.isFocusable = true
        editView.isFocusableInTouchMode = true
        editView.requestFocus()
    }



    /**
     * The declared type is nullable, but the field is always assigned in init.
     */
    fun getEditView(): EditText? {
        return editView
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setOnCallBack(callBack: ContentCallBack) {
        this.callBack = callBack
    }
}
