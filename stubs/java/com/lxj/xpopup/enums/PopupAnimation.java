/*
 * Stand-in for XPopup's animation choice (com.lxj.xpopup, not served by any registry here).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom
}
