/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.service;

/**
 * A service cannot do what was asked.
 */
public class ServiceException extends Exception {

    /**
     * @param msg what went wrong
     */
    public ServiceException(String msg) {
        super(msg);
    }
}
