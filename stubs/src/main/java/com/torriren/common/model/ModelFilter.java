/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.model;

/**
 * Criteria that select model objects.
 */
public interface ModelFilter {

    /**
     * @param target a model object
     * @return true where the target meets the criteria
     */
    boolean matches(ModelObject target);
}
