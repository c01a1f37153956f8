/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.model.event;

import java.util.EventObject;

/**
 * Tells that a property of a model object has changed.
 */
public class OnPropertyChangeEvent extends EventObject {

    private final String propertyName;

    /**
     * @param source the changed object
     * @param newPropertyName the changed property
     */
    public OnPropertyChangeEvent(Object source, String newPropertyName) {
        super(source);
        this.propertyName = newPropertyName;
    }

    /**
     * @return the changed property
     */
    public String getPropertyName() {
        return this.propertyName;
    }
}
