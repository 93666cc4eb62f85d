/*
 * Intercepts the context-menu paste action, turns the clipboard text into a span with small emoji
 * images via EmojiSpanUtils, and inserts it at the cursor. Every other menu action gets the
 * default handling.
 */
package com.quavano.im.chat.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import clipboard.ClipboardUtil;

import app.chat.util.EmojiSpanUtils;

public class EmotionEditText extends AppCompatEditText {

    public EmotionEditText(Context context) {
        super(context);
    }

    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.paste:
                String clip = ClipboardUtil.getText().toString();
                SpannableString spannableString = EmojiSpanUtils.buildSmallEmojiText(this.getContext(), clip);
                // Inserts at the selection start without deleting any selected range; returning
                // true skips the default paste.
                getEditableText().insert(getSelectionStart(), spannableString);
                return true;
        }
        return super.onTextContextMenuItem(id);
    }

}
