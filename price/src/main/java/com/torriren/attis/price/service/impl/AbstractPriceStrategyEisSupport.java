package com.torriren.attis.price.service.impl;

import com.torriren.attis.price.service.PriceStrategy;
import com.torriren.common.eis.service.EisService;
import com.torriren.common.service.Service;
import com.torriren.common.service.ServiceException;

import org.apache.log4j.Logger;

/**
 * A Price Strategy, requiring access to Overarching data, such as price for
 * current version, or discounts
 *
 *
 */
public abstract class AbstractPriceStrategyEisSupport implements PriceStrategy {

    private static final Logger LOG = Logger.getLogger(AbstractPriceStrategyEisSupport.class);
    //## The service that grants access to session based eis transactional methods
    private EisService eisService;

    /**
     * the credentials to apply to the start session call to the eis service
     */
    private String eisCredentials;

    /**
     * Retrieves the configured eis service
     *
     * @return the current eis service
     */
    public final EisService getEisService() {
        return this.eisService;
    }

    /**
     * Configures a new eis service
     *
     * @param eisService the eis service to set
     */
    public final void setEisService(EisService eisService) {
        this.eisService = eisService;
    }

    /**
     * Retrieve the credentials used when starting a session with the eis
     * service
     *
     * @return the credentials to start session
     */
    public final String getEisCredentials() {
        return this.eisCredentials;
    }

    /**
     * Configure the credentials to use when starting session with Eis
     *
     * @param eisCredentials the credentials to start a session as
     */
    public final void setEisCredentials(String eisCredentials) {
        this.eisCredentials = eisCredentials;
    }

    /**
     * Starts the eis services
     *
     * @param service
     * @return
     */
    protected boolean startEisService(Service service) {
        // A failed start is reported only through the false return and a fixed log message. The
        // ServiceException is not rethrown, so callers must check the result before using the
        // service.
        boolean result = false;
        try {
            // setEisService must have been called before this point. With no service configured,
            // this line throws NullPointerException, which the catch below does not handle.
            this.getEisService().start();
            result = true;
        } catch (ServiceException ex) {
            LOG.error("Failed to start Eis Service");
        }
        return result;
    }

}
