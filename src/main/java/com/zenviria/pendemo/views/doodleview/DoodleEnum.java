package com.zenviria.pendemo.views.doodleview;

/**
 * 画板的枚举类型。
 */
public class DoodleEnum {

    /**
     * 画板对象的选择模式；本应用只用到类型本身（ISelectionModeChangedListener），画板不做对象选择。
     */
    public enum SelectionMode {
    }
}
