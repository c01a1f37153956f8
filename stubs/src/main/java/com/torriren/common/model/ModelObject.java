/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.model;

/**
 * An object of the domain model.
 */
public interface ModelObject {

    /**
     * @param property a property name
     * @return the index that serves the property
     */
    String resolveIndexFor(String property);

    /**
     * Releases what the object holds.
     */
    void dispose();
}
