/*
 * A concrete price service adding nothing to AbstractPriceService; the no-argument constructor
 * keeps the default name "PriceService".
 */
package com.torriren.attis.price.service.impl;

import org.apache.log4j.Logger;

public class LocalPriceService extends AbstractPriceService {

    private static final Logger LOG = Logger.getLogger(LocalPriceService.class);

    public LocalPriceService() {
    }

    /**
     *
     * @param name
     */
    public LocalPriceService(String name) {
        super(name);
    }

}
