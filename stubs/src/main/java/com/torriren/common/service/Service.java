/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.service;

/**
 * A service that is started and stopped.
 */
public interface Service {

    /**
     * @throws ServiceException where the service cannot start
     */
    void start() throws ServiceException;

    /**
     * Stops the service.
     */
    void stop();

    /**
     * @return true once started, until stopped
     */
    boolean isRunning();
}
