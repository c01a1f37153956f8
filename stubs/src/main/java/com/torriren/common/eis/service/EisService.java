/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.eis.service;

import com.torriren.common.model.ModelFilter;
import com.torriren.common.service.Service;

import java.util.List;

/**
 * Access to the enterprise data, within sessions opened by credentials.
 */
public interface EisService extends Service {

    /**
     * @return true before the first start and after a stop
     */
    boolean isStopped();

    /**
     * @return true where the last start failed
     */
    boolean isFailed();

    /**
     * @param credentials the credentials to sign in with
     * @return the key of the new session
     */
    String startSession(String credentials);

    /**
     * @param key the key of a session
     */
    void endSession(String key);

    /**
     * @param <T> the model type
     * @param type the model interface
     * @param args the constructor arguments, or null
     * @param key the session key
     * @return a new object of the class configured for the interface
     */
    <T> T newInstance(Class<T> type, Object[] args, String key);

    /**
     * @param <T> the model type
     * @param type the model interface
     * @param values the key values
     * @param key the session key
     * @return the object stored under the key values, or null
     */
    <T> T load(Class<T> type, Object[] values, String key);

    /**
     * @param <T> the model type
     * @param type the model interface
     * @param filter the criteria
     * @param key the session key
     * @return the objects that meet the criteria
     */
    <T> List<T> getAll(Class<T> type, ModelFilter filter, String key);

    /**
     * @param object an object to insert or update
     * @param key the session key
     * @return true where it was stored
     */
    boolean save(Object object, String key);

    /**
     * @param object a stored object
     * @param key the session key
     * @return true where it was removed
     */
    boolean delete(Object object, String key);
}
