package com.torriren.attis.price.service;

/**
 * Exception thrown during price calculation process
 *
 */
public class PriceException extends Exception {

    /**
     * Creates an exception with no message.
     */
    public PriceException() {
    }

    /**
     * The message is passed unchanged to Exception and returned by getMessage.
     */
    public PriceException(String msg) {
        super(msg);
    }

}
