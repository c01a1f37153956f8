package com.torriren.attis.price.service;

import java.io.Serializable;

/**
 * An Exception Occuring when trying to modify a PriceSet
 *
 *
 */
public class PriceSetException extends Exception implements Serializable {

    public PriceSetException() {
    }

    /**
     * Checked, so callers of createPriceSet must catch or declare it.
     */
    public PriceSetException(String msg) {
        super(msg);
    }
}
