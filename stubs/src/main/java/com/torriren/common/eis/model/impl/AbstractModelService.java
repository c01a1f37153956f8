/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.eis.model.impl;

import com.torriren.common.eis.service.EisService;
import com.torriren.common.service.Service;
import com.torriren.common.service.ServiceException;

import org.apache.log4j.Logger;

/**
 * A service over the enterprise data: starting it starts its EisService where needed and opens
 * the eis session that it works in.
 */
public abstract class AbstractModelService implements Service {

    private static final Logger LOG = Logger.getLogger(AbstractModelService.class);

    private final String name;
    private EisService eisService;
    private String eisCredentials;
    private String eisKey;
    private boolean running;

    /**
     * @param newName the service name
     */
    protected AbstractModelService(String newName) {
        this.name = newName;
    }

    /**
     * @return the service that grants access to the data
     */
    public EisService getEisService() {
        return this.eisService;
    }

    /**
     * @param newEisService the service that grants access to the data
     */
    public void setEisService(EisService newEisService) {
        this.eisService = newEisService;
    }

    /**
     * @param newEisCredentials the credentials of the eis session
     */
    public void setEisCredentials(String newEisCredentials) {
        this.eisCredentials = newEisCredentials;
    }

    /**
     * @return the key of the eis session opened at start, null while stopped
     */
    public String getEisKey() {
        return this.eisKey;
    }

    @Override
    public void start() throws ServiceException {
        if (this.eisService == null) {
            throw new ServiceException(this.name + " has no eis service");
        }
        if (!this.eisService.isRunning()) {
            this.eisService.start();
        }
        this.eisKey = this.eisService.startSession(this.eisCredentials);
        this.running = true;
        LOG.info(this.name + " started");
    }

    @Override
    public void stop() {
        if (this.running) {
            this.eisService.endSession(this.eisKey);
            this.eisKey = null;
            this.running = false;
            LOG.info(this.name + " stopped");
        }
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }
}
