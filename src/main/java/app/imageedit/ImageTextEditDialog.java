/*
 * A full-screen dialog for typing text onto an image. Text typed in editText is mirrored into
 * previewText with one background span over the whole text, in highlightColor. The color group
 * sets either the text color or that highlight color, depending on a toggle. Views exist only
 * after onCreate, and onStart loads any ImgText queued through setInitialData or reset. Done
 * builds an ImgText from the text and the editor's current text color, hands it to the listener
 * and dismisses.
 */
package app.imageedit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavano.lib_valrovex.R;
import com.quavano.lib_valrovex.view.EditColorGroup;

public class ImageTextEditDialog extends Dialog implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, TextWatcher {
    public static final String TAG = "IMGTextEditDialog";

    /**
     * 用来设置高亮显示的颜色 default transparent
     */
    public int highlightColor = Color.TRANSPARENT;

    /**
     * 是否高亮显示
     */
    public Boolean highlightEnabled = false;
    public OnSubmitListener listener;
    /**
     * Queued by setInitialData and read once in onStart, which sets it back to null, so it must be
     * set again before each show that should load it.
     */
    public ImgText initialData;
    public EditColorGroup colorGroup;

    public EditText editText;

    public TextView previewText;
    public ImageView toggleView;

    /**
     * The layout is inflated here rather than in onCreate, and the window is stretched to match
     * the screen in both directions; views are looked up later, in onCreate.
     */
    public ImageTextEditDialog(Context context, OnSubmitListener listener) {
        // Setup the window
        super(context, R.style.ImageTextDialog);
        setContentView(R.layout.image_text_dialog);
        this.listener = listener;

        // Make the Dialog fill the screen
        Window window = getWindow();
        if (window != null) {
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Without a listener the text is dropped but the dialog still closes; highlightColor travels
     * in the ImgText through setPosition.
     */
    public final void submit() {

        String text = editText.getText().toString();
        if (listener != null) {
            ImgText imgText = new ImgText(text, editText.getCurrentTextColor());
            imgText.setPosition(highlightColor);
            listener.onSubmit(imgText);
        }
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit rebuilds the preview with one span over the whole text, so with the default
        // transparent color no background shows.
        SpannableStringBuilder edited = new SpannableStringBuilder(s);
        edited.setSpan(new BackgroundColorSpan(highlightColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        previewText.setText(edited);

    }

    /**
     * 改变监听事件
     *
     * @param group     颜色选择组
     * @param checkedId 当前选中的radio Id
     */
    @Override
    public void onCheckedChanged(RadioGroup group,
                                 int checkedId) {
        // With highlight off, the chosen color becomes the text color of both editor and preview.
        // With it on, the color becomes highlightColor and only the preview background changes,
        // while the editor keeps its text color.
        if (!highlightEnabled) {
            editText.setTextColor(colorGroup.getCheckColor());
            previewText.setTextColor(colorGroup.getCheckColor());
        } else {
            highlightColor = colorGroup.getCheckColor();
            // toString drops the old span, so the previous highlight is replaced, not stacked.
            String text = previewText.getText().toString();
            SpannableStringBuilder edited = new SpannableStringBuilder(text);
            edited.setSpan(new BackgroundColorSpan(highlightColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            previewText.setText(edited);
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_done) {
            submit();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_empty) {
            // Setting empty text also runs afterTextChanged, which empties the preview.
            editText.setText("");
        } else if (v.getId() == R.id.image_is_ed_prospect) {
            // Each tap flips which property the color group edits, and red is checked in the group
            // whichever way it flips.
            highlightEnabled = !highlightEnabled;
            colorGroup.setCheckColor(Color.RED);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        colorGroup = (EditColorGroup) findViewById(R.id.cg_colors);

        previewText = (TextView) findViewById(R.id.tv_text);

        colorGroup.setVisibility(View.VISIBLE);
        colorGroup.setOnCheckedChangeListener(this);

        editText = ((EditText) findViewById(R.id.et_text));

        toggleView = findViewById(R.id.image_is_ed_prospect);

        findViewById(R.id.tv_cancel).setOnClickListener(this);

        findViewById(R.id.tv_done).setOnClickListener(this);

        findViewById(R.id.tv_empty).setOnClickListener(this);

        toggleView.setOnClickListener(this);

        editText.addTextChangedListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // setText here runs afterTextChanged, so the preview shows the loaded text; highlight
        // state is not reset and carries over from the last show.
        if (initialData != null) {
            editText.setText(initialData.getText());
            editText.setTextColor(initialData.getColor());
            previewText.setTextColor(initialData.getColor());
            if (!initialData.isTextEmpty()) {
                // Puts the cursor after the last character so typing continues the text.
                editText.setSelection(editText.length());
            }
            initialData = null;
        } else {
            // With nothing queued, each show starts from an empty editor.
            editText.setText("");
        }

    }

    public void reset() {
        // Queues empty white text for the next onStart; the editor is not touched until then.
        setInitialData(new ImgText("", Color.WHITE));
    }

    public void setInitialData(ImgText imgText) {
        this.initialData = imgText;
    }

    /**
     * Callback for submitting text from {@link ImageTextEditDialog}
     */
    public interface OnSubmitListener {

        /**
         * Called when the user submits the edited text.
         *
         * @param imgText the edited text
         */
        void onSubmit(ImgText imgText);
    }

}
