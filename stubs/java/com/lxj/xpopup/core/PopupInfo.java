/*
 * Stand-in for XPopup's per-popup options (com.lxj.xpopup, not served by any registry here), filled
 * by XPopup.Builder and read by BasePopupView.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean isLightStatusBar;
    public boolean isViewMode;
    public int maxHeight;
    public int offsetX;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
}
