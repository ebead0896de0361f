/*
 * Item with a settable selection flag that must also be serializable.
 */
package com.obvivik.tablet.billing;

import java.io.Serializable;

public interface Selectable extends Serializable {
    void setSelected(boolean selected);

    boolean isSelected();
}
