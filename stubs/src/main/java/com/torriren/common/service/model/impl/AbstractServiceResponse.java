/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.service.model.impl;

import com.torriren.common.business.model.AppError;
import com.torriren.common.service.model.ServiceResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the service responses.
 *
 * @param <T> the data type
 */
public abstract class AbstractServiceResponse<T> implements ServiceResponse<T>, Serializable {

    private final T data;
    private final List<AppError> errors;

    /**
     * @param newData the data
     * @param newErrors the errors met
     */
    protected AbstractServiceResponse(T newData, List<AppError> newErrors) {
        this.data = newData;
        this.errors = newErrors;
    }

    @Override
    public T getData() {
        return this.data;
    }

    @Override
    public List<AppError> getErrors() {
        return this.errors;
    }
}
