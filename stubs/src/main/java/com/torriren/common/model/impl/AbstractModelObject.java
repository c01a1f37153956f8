/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.model.impl;

import com.torriren.common.model.ModelObject;
import com.torriren.common.model.event.EventHandler;

import java.lang.reflect.Field;

/**
 * Base of the model objects: their event handler and generic access to their properties.
 */
public abstract class AbstractModelObject implements ModelObject {

    private transient EventHandler eventHandler;

    /**
     * @return the handler of this object's events
     */
    public EventHandler getEventHandler() {
        if (this.eventHandler == null) {
            this.eventHandler = new EventHandler();
        }
        return this.eventHandler;
    }

    /**
     * @param name a property name
     * @return the property's value as text, or null where there is none
     */
    public String getAsString(String name) {
        String result = null;
        Field field = null;
        for (Class<?> type = this.getClass(); type != null && field == null; type = type.getSuperclass()) {
            try {
                field = type.getDeclaredField(name);
            } catch (NoSuchFieldException ex) {
                // not declared at this level
            }
        }
        if (field != null) {
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                result = value == null ? null : value.toString();
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return result;
    }

    /**
     * Releases the event handler.
     */
    @Override
    public void dispose() {
        this.eventHandler = null;
    }
}
