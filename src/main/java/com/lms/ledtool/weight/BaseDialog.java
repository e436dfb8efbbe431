/*
 * Subclass of the shared handwriting dialog that overrides the two chainable setters only to
 * narrow their return type, so a chain such as
 * setCustomerContent(...).setHeightAndWidthParent(...) keeps this type; all behaviour comes from
 * the parent.
 */
package com.lms.ledtool.weight;

import android.content.Context;

/**
 * 应用内的对话框，与 {@link com.zenviria.handwriting.BaseDialog} 同一实现，链式调用返回本类型。
 */
public class BaseDialog extends com.zenviria.handwriting.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public BaseDialog setCustomerContent(int layoutRes) {
        super.setCustomerContent(layoutRes);
        return this;
    }

    @Override
    public BaseDialog setHeightAndWidthParent(float heightMargin, float widthMargin) {
        super.setHeightAndWidthParent(heightMargin, widthMargin);
        return this;
    }
}
