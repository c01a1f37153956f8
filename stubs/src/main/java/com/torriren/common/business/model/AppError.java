/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.business.model;

/**
 * An error reported to the caller of a service.
 */
public interface AppError {

    /**
     * @return the error code
     */
    String getCode();

    /**
     * @return the error message
     */
    String getMessage();
}
