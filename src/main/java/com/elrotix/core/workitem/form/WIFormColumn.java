/*
 * Form layout element for a column, with its two kinds of width as Integers.
 */
package com.elrotix.core.workitem.form;

/**
 * A column of a group, sized in percent or fixed; the width not given is null.
 */
public interface WIFormColumn extends WIFormElement {
    Integer getPercentWidth();

    Integer getFixedWidth();
}
