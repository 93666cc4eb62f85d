/*
 * Places a bubble popup next to an anchor view, then picks which arrow to show and which window
 * animation to use. getShowPosition runs the steps in order. calculatePosition sets posX, posY,
 * anchorCenterX and arrowState. adjustArrowPosition, when autoPosition is on, uses those values to
 * show one arrow and move it under the anchor's centre. setAnimation then picks a style from
 * arrowState and anchorCenterX, and the side-specific offsets are added last. The arrow views come
 * from setContentView. screenSize, popupWidth, popupHeight, popupWindow and context come from
 * BasePopup.
 */
package app.popup2;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import valrovex.util.DensityUtils;

import com.quavano.view.R;
import com.quavano.view.ued.popup.BasePopup;
import com.quavano.view.ued.popup.WygPopupLayout;

public class AnchorPopup extends BasePopup {
    /** 箭头状态 */
    public int arrowState;

    /** 上方箭头 */
    public ImageView arrowUp;
    /** 下方箭头 */
    public ImageView arrowDown;

    /**
     * This is the least gap in pixels kept from the left and right screen edges, set to 5dp by the
     * constructor.
     */
    public int edgeMargin;
    /* 距离屏幕上下边缘的边距 */
    public int bottomMargin = 0;

    /**
     * offsetYTop applies when the popup ends above the anchor and offsetYBottom when it ends
     * below. Neither applies for NONE, while offsetX always applies.
     */
    public int offsetYTop, offsetYBottom, offsetX, animationStyle = AnimationStyle.AUTO;
    /**
     * Off by default, so the arrows keep their layout positions and visibility unless this is
     * turned on.
     */
    public boolean autoPosition;
    /** 锚点 View 中心 X 坐标 */
    public int anchorCenterX;
    /**
     * @see ArrowMode
     */
    public int position;
    /**
     * This is read only in setContentView, so it must be set before the content is set.
     */
    public int layoutStyle;

    /** 最终显示位置 X 坐标 */
    public int posX = -1;
    /** 最终显示位置 Y 坐标 */
    public int posY = -1;

    /**
     * Position 0 is ArrowMode.NONE.
     */
    public AnchorPopup(Context context) {
        this(context, 0);
    }

    public AnchorPopup(Context context, int position) {
        this(context, position, 0);
    }

    /**
     * The requested position also seeds arrowState, which calculatePosition may later flip.
     */
    public AnchorPopup(Context context, int position, int layoutStyle) {
        super(context);
        this.position = position;
        this.arrowState = position;
        this.edgeMargin = DensityUtils.dp2px(5.0F);
        this.layoutStyle = layoutStyle;
    }

    public ViewGroup.LayoutParams createLayoutParams(int contentWidth, int contentHeight) {
        return new FrameLayout.LayoutParams(contentWidth, contentHeight);
    }
    /**
     * A value that matches no AnimationStyle case leaves the window animation unchanged.
     */
    public void setAnimationType(int mAnimationType) {
        this.animationStyle = mAnimationType;
    }

    public void setAutoPosition(boolean autoPosition) {
        this.autoPosition = autoPosition;
    }

    public void setEdgeMargin(int edgeMargin) {
        this.edgeMargin = edgeMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetYBottom(int offsetYBottom) {
        this.offsetYBottom = offsetYBottom;
    }

    public void setOffsetYTop(int offsetYTop) {
        this.offsetYTop = offsetYTop;
    }

    /**
     * Only the requested mode changes here; arrowState follows on the next calculatePosition.
     */
    public void setPositionMode(int position) {
        this.position = position;
    }

    /**
     * 计算气泡显示的位置
     * @param anchor 锚点 View
     */
    public final void calculatePosition(View anchor) {
        // With no anchor, the popup is centred and shows no arrow. For example, a 1080x2400 screen
        // with a 400x300 popup gives (340, 1050).
        if (anchor == null) {
            posX = (screenSize.x - popupWidth) / 2;
            posY = (screenSize.y - popupHeight) / 2;
            arrowState = ArrowMode.NONE;
            return;
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // 计算锚点中心
        anchorCenterX = location[0] + anchor.getWidth() / 2;

        int screenWidth = screenSize.x;
        int idealX;

        // The popup is centred on the anchor and clamped on the anchor's side only. With screen
        // 1080, margin 15 and popup 400, centre 100 gives ideal -100, so posX is 15. Centre 1000
        // reaches 1200 past 1065, so posX is 1080-15-400=665.
        if (anchorCenterX < screenWidth / 2) {
            // 锚点在屏幕左半边
            idealX = anchorCenterX - popupWidth / 2;
            if (idealX > edgeMargin) {
                posX = idealX;
            } else {
                posX = edgeMargin; // 防止超出左边缘
            }
        } else {
            // 锚点在屏幕右半边
            idealX = anchorCenterX + popupWidth / 2;
            if (idealX < screenWidth - edgeMargin) {
                posX = anchorCenterX - popupWidth / 2;
            } else {
                posX = screenWidth - edgeMargin - popupWidth; // 防止超出右边缘
            }
        }

        // Resetting to the requested mode each call stops an earlier flip from sticking.
        arrowState = position;

        switch (position) {
            case ArrowMode.NONE:
                // NONE puts the popup's top at the anchor's top, so it covers the anchor.
                posY = location[1];
                break;
            case ArrowMode.ABOVE:
                // The popup's bottom meets the anchor's top. For example, anchor top 100 and
                // height 300 give -200, which is below bottomMargin 0, so the popup moves under
                // the anchor and the arrow flips.
                posY = location[1] - popupHeight;
                Log.e("", "calculatePosition: "+ location[1], null);
                Log.e("", "calculatePosition: "+ posY, null);
                Log.e("", "calculatePosition: "+ popupHeight, null);
                Log.e("", "calculatePosition: "+ anchor.getHeight(), null);
                Log.e("", "calculatePosition: "+ bottomMargin, null);
                if (posY < bottomMargin) {
                    posY = location[1] + anchor.getHeight();
                    arrowState = ArrowMode.BELOW;
                }
                break;
            case ArrowMode.BELOW:
                posY = location[1] + anchor.getHeight();
                // Only the popup's top edge is tested against screen height minus bottomMargin.
                if (posY > screenSize.y - bottomMargin) {
                    posY = location[1] - popupHeight;
                    arrowState = ArrowMode.ABOVE;
                }
                break;
            // Any other position leaves posY from the previous call, or -1 the first time.
            default:
                break;
        }
    }


    /**
     * 设置动画
     *
     * @param screenWidth 屏幕宽度
     * @param anchorX     锚点中心X坐标
     */
    public final void setAnimation(int screenWidth, int anchorX) {

        // Index 1 means the popup ended above the anchor and selects the UpMenu styles. BELOW and
        // NONE both take the DownMenu styles.
        int index = arrowState == ArrowMode.ABOVE ? 1 : 0;

        // The half-arrow shift applies only once setContentView has supplied arrowUp, and only
        // AUTO reads anchorX.
        if (arrowUp != null) {
            anchorX = anchorX - (arrowUp.getMeasuredWidth() / 2);
        }

        switch (animationStyle) {
            case AnimationStyle.LEFT:

                popupWindow.setAnimationStyle(index != 0 ? R.style.Widget_Wyg_Ued_Popup_Animation_UpMenu_Left : R.style.Widget_Wyg_Ued_Popup_Animation_DownMenu_Left);

                break;
            case AnimationStyle.RIGHT:
                popupWindow.setAnimationStyle(index != 0 ?
                        R.style.Widget_Wyg_Ued_Popup_Animation_UpMenu_Right :
                        R.style.Widget_Wyg_Ued_Popup_Animation_DownMenu_Right);
                break;
            case AnimationStyle.CENTER:
                popupWindow.setAnimationStyle(index != 0 ?
                        R.style.Widget_Wyg_Ued_Popup_Animation_UpMenu_Center :
                        R.style.Widget_Wyg_Ued_Popup_Animation_DownMenu_Center);
                break;
            case AnimationStyle.AUTO:
                // The screen is split into quarters. For example, at width 1080 the left limit is
                // 270: anchorX 270 is Left, 500 is Center, and 810 is Right, because the centre
                // test is strict.
                int left = screenWidth / 4;
                if (anchorX <= left) {
                    // 左边
                    popupWindow.setAnimationStyle(index != 0 ?
                            R.style.Widget_Wyg_Ued_Popup_Animation_UpMenu_Left :
                            R.style.Widget_Wyg_Ued_Popup_Animation_DownMenu_Left);
                } else if (anchorX > left && anchorX < left * 3) {
                    // 中间
                    popupWindow.setAnimationStyle(index != 0 ?
                            R.style.Widget_Wyg_Ued_Popup_Animation_UpMenu_Center :
                            R.style.Widget_Wyg_Ued_Popup_Animation_DownMenu_Center);
                } else {
                    // 右边
                    popupWindow.setAnimationStyle(index != 0 ?
                            R.style.Widget_Wyg_Ued_Popup_Animation_UpMenu_Right:
                            R.style.Widget_Wyg_Ued_Popup_Animation_DownMenu_Right);
                }
                break;
            case AnimationStyle.SCALE:
                popupWindow.setAnimationStyle(index != 0 ?
                        R.style.Widget_Wyg_Ued_Popup_Animation_UpMenu_SCALEY :
                        R.style.Widget_Wyg_Ued_Popup_Animation_DownMenu_SCALEY);
                break;

            default:
                break;
        }
    }

    /**
     * 调整箭头位置
     */
    public final void adjustArrowPosition() {
        View targetArrow = null;
        // ABOVE shows the lower arrow, since the popup sits over the anchor, and BELOW shows the
        // upper arrow. Hidden arrows stay INVISIBLE, so they keep their space.
        switch (arrowState) {
            case ArrowMode.ABOVE:
                setArrowVisible(arrowDown, true);
                setArrowVisible(arrowUp, false);
                targetArrow = arrowDown;
                break;

            case ArrowMode.BELOW:
                setArrowVisible(arrowUp, true);
                setArrowVisible(arrowDown, false);
                targetArrow = arrowUp;
                break;

            case ArrowMode.NONE:
                setArrowVisible(arrowDown, false);
                setArrowVisible(arrowUp, false);
                break;

            default:
                break;
        }

        if (targetArrow != null) {
            // arrowUp's width is used for either arrow, so both are taken to be the same width.
            int arrowWidth = arrowUp.getMeasuredWidth();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) targetArrow.getLayoutParams();
            // This puts the arrow's centre over the anchor's centre, measured from the popup's
            // left. For example, centre 100, posX 15 and arrow 30 give 70.
            int margin = anchorCenterX - posX - (arrowWidth / 2);
            params.leftMargin = margin;
        }
    }
    /**
     * The offsets are added after the arrow and animation are chosen, so they move the window but
     * not the arrow margin.
     */
    @Override
    public Point getShowPosition(View mAnchor) {
        // 计算气泡最终显示位置
        calculatePosition(mAnchor);
        // 如果配置了自动适配就调整箭头坐标
        if (autoPosition) {
            adjustArrowPosition();
        }
        // 设置气泡的动画
        setAnimation(screenSize.x, anchorCenterX);

        int offsetY = 0;
        if (arrowState == ArrowMode.ABOVE) {
            offsetY = offsetYTop;
        } else if (arrowState == ArrowMode.BELOW) {
            offsetY = offsetYBottom;
        }

        return new Point(posX + offsetX, posY + offsetY);
    }

    /**
     * Arrows are null until setContentView runs, and they are skipped here in that case.
     */
    public final void setArrowVisible(View arrow, boolean visible) {
        if (arrow != null) {
            arrow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Wraps the content in WygPopupLayout and takes the arrows from it. Arrows exist only after
     * this call.
     */
    @Override
    public void setContentView(View view) {
        WygPopupLayout popupLayout = new WygPopupLayout(context,layoutStyle);
        this.arrowDown = popupLayout.getArrowDown();
        this.arrowUp = popupLayout.getArrowUp();
        ViewGroup viewGroup = popupLayout.getContentBox();
        // The caller's view goes into the content box, and the whole layout, arrows included,
        // becomes the popup content.
        viewGroup.addView(view);
        super.setContentView(popupLayout);
    }
}
