/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.business.model.impl;

import com.torriren.common.business.model.AppError;

import java.io.Serializable;

/**
 * An error with a code and a message.
 */
public class AppErrorImpl implements AppError, Serializable {

    private final String code;
    private final String message;

    /**
     * @param newCode the error code
     * @param newMessage the error message
     */
    public AppErrorImpl(String newCode, String newMessage) {
        this.code = newCode;
        this.message = newMessage;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return this.code + ": " + this.message;
    }
}
