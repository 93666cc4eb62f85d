/*
 * Inflates a voice-recording panel into itself and switches it among states through setShowType.
 * Recording shows the send box, action text, close and text buttons and both tips. Cancel restyles
 * the close button, narrows the send box and drops its right-edge constraint. Text shows the
 * text-conversion container and hides the rest, and the idle state changes nothing. The uiUpdating
 * flag makes a show call that arrives while another is in progress return at once; each method
 * clears the flag when it finishes. The getters expose the bound views so callers can attach
 * listeners.
 */
package com.quavano.im.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import valrovex.util.DensityUtils;
import util.ResourceUtils;

import com.quavano.im.R;
import com.quavano.im.databinding.ImNewViewVoiceSendBinding;

public class VoiceSendingNewView extends ConstraintLayout {

    public ImNewViewVoiceSendBinding binding;
    public Context context;

    /**
     * Value 2 leaves the UI unchanged, and any value outside 1–4 is treated as recording.
     */
    public static final int SHOW_RECORDING = 1;
    public static final int SHOW_IDLE = 2;
    public static final int SHOW_CANCEL = 3;
    public static final int SHOW_TEXT = 4;

    public VoiceSendingNewView( Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.im_new_view_voice_send, this);
        binding = ImNewViewVoiceSendBinding.bind(view);
    }

    // 显示取消发送UI
    public boolean uiUpdating = false;
    public final void showCancelUI() {
        // Returns without any change while another show call has uiUpdating set.
        if(uiUpdating)return;
        uiUpdating = true;
        binding.closeBtn.setBackground(context.getResources().getDrawable(R.drawable.im_bg_radius_voice_black_31));
        binding.closeIcon.setBackground(context.getResources().getDrawable(R.mipmap.im_voice_close));
        binding.actionText.setText(ResourceUtils.getString(R.string.im_chat_voice_cancel));

        ViewGroup.LayoutParams layoutParams3 = binding.sendBox.getLayoutParams();
        // 120 dp here against 160 dp in showRecordingUI, so moving between the two states resizes
        // the send box.
        layoutParams3.width = DensityUtils.dp2px(120f);
        binding.sendBox.setLayoutParams(layoutParams3);

        ConstraintSet set3 = new ConstraintSet();
        // The constraints are copied from the send box's parent, which is assumed to be a
        // ConstraintLayout. Its right anchor is cleared and the set is written back, leaving the
        // box held only by its remaining constraints.
        set3.clone((ConstraintLayout) binding.sendBox.getParent());
        set3.clear(binding.sendBox.getId(), ConstraintSet.RIGHT);
        set3.applyTo((ConstraintLayout) binding.sendBox.getParent());

        binding.sendBox.setBackground(context.getResources().getDrawable(R.mipmap.im_voice_top2));
        binding.voiceWare.setLinePaintColor("#ffffff");
        uiUpdating = false;
    }
    // 显示录制UI
    public final void showRecordingUI() {
        Log.e("TAG", "showRecordingUI: "+uiUpdating, null);
        if(uiUpdating)return;
        uiUpdating = true;

        binding.textBtn.setBackground(context.getResources().getDrawable(R.drawable.im_bg_radius_voice_31));
        binding.textIcon.setBackground(context.getResources().getDrawable(R.mipmap.im_voice_text));
        binding.clText.setVisibility(GONE);
        // Each entry into recording clears any earlier conversion text and restores the
        // placeholder hint.
        binding.etChange.setText("");
        binding.etChange.setHint("文字转换中...");
        // Every call installs a new listener that replaces the previous one; it only logs focus
        // changes.
        binding.etChange.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("TAG", "onFocusChange: "+hasFocus, null);
            }
        });

        // 显示按钮与提示
        binding.sendBox.setVisibility(VISIBLE);
        binding.actionText.setVisibility(VISIBLE);
        binding.closeBtn.setVisibility(VISIBLE);
        binding.textBtn.setVisibility(VISIBLE);
        binding.leftTip.setVisibility(VISIBLE);
        binding.rightTip.setVisibility(VISIBLE);

        binding.closeBtn.setBackground(context.getResources().getDrawable(R.drawable.im_bg_radius_voice_31));
        binding.closeIcon.setBackground(context.getResources().getDrawable(R.mipmap.im_voice_close2));
        binding.actionText.setText(ResourceUtils.getString(R.string.im_chat_voice_send));

        // The cast requires the send box's layout params to be ConstraintLayout params.
        ConstraintLayout.LayoutParams layoutParams3 = ((ConstraintLayout.LayoutParams) binding.sendBox.getLayoutParams());
        layoutParams3.width = DensityUtils.dp2px(160f);
        binding.sendBox.setLayoutParams(layoutParams3);

        ConstraintSet set3 = new ConstraintSet();
        set3.clone((ConstraintLayout) binding.sendBox.getParent());
        // Reattaches the right edge to the parent, undoing the clear done in showCancelUI.
        set3.connect(binding.sendBox.getId(),ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,0);
        set3.applyTo((ConstraintLayout) binding.sendBox.getParent());

        binding.sendBox.setBackground(context.getResources().getDrawable(R.mipmap.im_voice_top));
        binding.voiceWare.setLinePaintColor("#494949");
        uiUpdating = false;

    }

    // 显示转文字UI
    public final void showTextUI() {
        if(uiUpdating)return;
        uiUpdating = true;
        binding.textBtn.setBackground(context.getResources().getDrawable(R.drawable.im_bg_radius_voice_blue_31));
        binding.textIcon.setBackground(context.getResources().getDrawable(R.mipmap.im_voice_send));
        // Hides textBtn and the other recording controls, so leaving this state needs a call that
        // ends in showRecordingUI.
        binding.clText.setVisibility(VISIBLE);
        binding.sendBox.setVisibility(GONE);
        binding.actionText.setVisibility(GONE);
        binding.closeBtn.setVisibility(GONE);
        binding.textBtn.setVisibility(GONE);
        binding.leftTip.setVisibility(GONE);
        binding.rightTip.setVisibility(GONE);
        uiUpdating = false;

    }

    // 显示待命中UI
    public final void showIdleUI() {

    }
    /*-----------------------------------------------------对外功能函数区-----------------------------------*/
    /**
     * 设置当前显示状态
     * @param setShowType 显示状态
     */
    public void setShowType(int setShowType) {
        // Each call sets a listener that returns true for every event, so touches landing on this
        // view are consumed here and go no further.
        setOnTouchListener((v, event) -> {
            // 消费所有触摸事件
            return true;
        });
        switch (setShowType) {
            case SHOW_RECORDING: // 录制状态
                showRecordingUI();
                break;
            case SHOW_IDLE: // 待发送中状态
                showIdleUI();
                break;
            case SHOW_CANCEL: // 取消状态
                showCancelUI();
                break;
            case SHOW_TEXT: // 转文字状态
                showTextUI();
                break;
            default: // 录制状态
                showRecordingUI();
                break;
        }
    }

    /**
     * The getters return the bound child views so callers can attach their own listeners and read
     * their state.
     */
    public WXVoiceButton getVoiceWare() {
        return binding.voiceWare;
    }
    public FrameLayout getTextBtn() {
        return binding.textBtn;
    }
    public FrameLayout getCloseBtn() {
        return binding.closeBtn;
    }
    public ImageView getTextVoiceBtn() {
        return binding.textVoiceBtn;
    }
    public ConstraintLayout getRoot() {
        return binding.getRoot();
    }
    public ImageView getTextSendBtn() {
        return binding.textSendBtn;
    }
    public ConstraintLayout getClText() {
        return binding.clText;
    }
    public ImageView getTextCloseBtn() {
        return binding.textCloseBtn;
    }
    public EditText getEtChange() {
        return binding.etChange;
    }

}
