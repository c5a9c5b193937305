/*
 * Stand-in for XPopup's attach side (com.lxj.xpopup, not served by any registry here).
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
