/*
 * A popup RelativeLayout showing voice-recording state. setShowType stores showType and toggles
 * seven views into a recording, countdown or sending layout. setMicVolume swaps in one of nine
 * preloaded volume drawables, and setCountdownText only writes while showType is the countdown
 * state. showHint shows an exclamation icon with caller text without changing showType.
 */
package com.quavano.im.chat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavano.im.R;
import com.quavano.im.databinding.ImViewVoiceSendBinding;

/**
 * 发送语音的弹窗
 */
public class VoiceSendingView extends RelativeLayout {
    public ImViewVoiceSendBinding binding;
    public Context context;
    /**
     * Nine drawables loaded once in the constructor; a volume level indexes them from 0 to 8.
     */
    public Drawable[] micVolumeDrawables;
    public int showType;
    // 这个窗口有多个显示状态，设定一下
    public static final int SHOW_RECORDING = 1; // 录制状态
    public static final int SHOW_COUNTDOWN = 2; // 倒计时状态
    public static final int SHOW_SENDING = 3; // 待发送中状态

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.im_view_voice_send, this);
        binding = ImViewVoiceSendBinding.bind(view);
        micVolumeDrawables = new Drawable[] {
                getResources().getDrawable(R.mipmap.record_voice_1),
                getResources().getDrawable(R.mipmap.record_voice_2),
                getResources().getDrawable(R.mipmap.record_voice_3),
                getResources().getDrawable(R.mipmap.record_voice_4),
                getResources().getDrawable(R.mipmap.record_voice_5),
                getResources().getDrawable(R.mipmap.record_voice_6),
                getResources().getDrawable(R.mipmap.record_voice_7),
                getResources().getDrawable(R.mipmap.record_voice_8),
                getResources().getDrawable(R.mipmap.record_voice_9),
        };
    }

    // 显示待发送状态
    public final void showSendingUI() {
        // Hides the mic and volume icons, and shows the back icon with the cancel-send hint.
        binding.micIcon.setVisibility(GONE);
        binding.recordingHintText.setVisibility(GONE);
        binding.volumeIcon.setVisibility(GONE);
        binding.recordBackIcon.setVisibility(VISIBLE);
        binding.recordExclamationIcon.setVisibility(GONE);
        binding.countDownText.setVisibility(GONE);
        binding.cancelSendHintText.setVisibility(VISIBLE);
    }

    // 显示倒计时状态
    public final void showCountdownUI() {
        // Shows the hint text and countdown text, with the hint reset to the cancel string.
        binding.micIcon.setVisibility(GONE);
        binding.recordingHintText.setVisibility(VISIBLE);
        binding.volumeIcon.setVisibility(GONE);
        binding.recordBackIcon.setVisibility(GONE);
        binding.recordExclamationIcon.setVisibility(GONE);
        binding.countDownText.setVisibility(VISIBLE);
        binding.cancelSendHintText.setVisibility(GONE);
        binding.recordingHintText.setText(context.getString(R.string.im_chat_cancel_voice));
    }

    // 显示录制状态
    public final void showRecordingUI() {
        binding.micIcon.setVisibility(VISIBLE);
        binding.recordingHintText.setVisibility(VISIBLE);
        binding.volumeIcon.setVisibility(VISIBLE);
        binding.recordBackIcon.setVisibility(GONE);
        binding.recordExclamationIcon.setVisibility(GONE);
        binding.countDownText.setVisibility(GONE);
        binding.cancelSendHintText.setVisibility(GONE);
        binding.recordingHintText.setText(context.getString(R.string.im_chat_cancel_voice));
    }
    /**
     * 显示提示信息
     */
    public void showHint(String hint) {
        // showType is left as it was, so after a hint shown in countdown state, setCountdownText
        // still writes to the hidden countdown text.
        binding.micIcon.setVisibility(GONE);
        binding.recordingHintText.setVisibility(VISIBLE);
        binding.volumeIcon.setVisibility(GONE);
        binding.recordBackIcon.setVisibility(GONE);
        binding.recordExclamationIcon.setVisibility(VISIBLE);
        binding.countDownText.setVisibility(GONE);
        binding.cancelSendHintText.setVisibility(GONE);
        binding.recordingHintText.setText(hint);
    }
    /*-----------------------------------------------------对外功能函数区-----------------------------------*/
    public void setCountdownText(String seconds) {
        // Writes are dropped in any other state, so a countdown only appears after
        // setShowType(SHOW_COUNTDOWN).
        if (this.showType == SHOW_COUNTDOWN) {
            binding.countDownText.setText(seconds);
        }
    }

    public void setMicVolume(int volumeLevel) {
        if (binding.volumeIcon != null) {
            // volumeLevel must be 0 to 8; for example, level 8 shows record_voice_9.
            binding.volumeIcon.setImageDrawable(micVolumeDrawables[volumeLevel]);
        }
    }

    // 设置显示类型
    public void setShowType(int setShowType) {
        // Stored before the switch, so an unknown value such as 5 is kept in showType while the
        // recording layout is shown, and setCountdownText then ignores updates.
        showType = setShowType;
        switch (setShowType) {
            case SHOW_RECORDING: // 录制状态
                showRecordingUI();
                break;
            case SHOW_COUNTDOWN: // 倒计时状态
                showCountdownUI();
                break;
            case SHOW_SENDING: // 待发送中状态
                showSendingUI();
                break;
            default: // 默认状态
                showRecordingUI();
                break;
        }
    }
}
