/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.model.event;

import org.apache.log4j.Logger;

/**
 * Receives the events that a model object fires; no listeners are registered, so it logs them.
 */
public class EventHandler {

    private static final Logger LOG = Logger.getLogger(EventHandler.class);

    /**
     * @param event the event fired
     */
    public void fireEvent(OnPropertyChangeEvent event) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(event.getSource().getClass().getSimpleName() + "." + event.getPropertyName() + " changed");
        }
    }
}
