/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.service.model;

import com.torriren.common.business.model.AppError;

import java.util.List;

/**
 * The answer of a service: its data and the errors met.
 *
 * @param <T> the data type
 */
public interface ServiceResponse<T> {

    /**
     * @return the data, or null
     */
    T getData();

    /**
     * @return the errors met
     */
    List<AppError> getErrors();
}
