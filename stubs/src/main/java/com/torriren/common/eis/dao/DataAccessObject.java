/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.eis.dao;

import com.torriren.common.model.ModelFilter;

import java.util.List;

/**
 * Stores and finds the objects of one model type.
 *
 * @param <T> the model type
 */
public interface DataAccessObject<T> {

    /**
     * @return the class of the objects stored
     */
    Class<?> getModelClass();

    /**
     * @param key the key values
     * @return the object stored under the key, or null
     */
    T load(Object[] key);

    /**
     * @param filter the criteria
     * @return the objects that meet the criteria
     */
    List<T> getAll(ModelFilter filter);

    /**
     * @param object an object to insert or update
     * @return true where it was stored
     */
    boolean save(T object);

    /**
     * @param object a stored object
     * @return true where it was removed
     */
    boolean delete(T object);
}
