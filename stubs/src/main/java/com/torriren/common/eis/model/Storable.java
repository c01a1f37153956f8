/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.eis.model;

/**
 * A model object that is stored under a key.
 */
public interface Storable {

    /**
     * @return the key values, in the order of the key fields of the object's DAO
     */
    Object[] getKey();
}
