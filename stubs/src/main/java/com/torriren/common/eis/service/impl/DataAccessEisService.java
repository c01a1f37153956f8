/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.eis.service.impl;

import com.torriren.common.application.ApplicationConfigurationFactory;
import com.torriren.common.eis.dao.DataAccessObject;
import com.torriren.common.eis.service.EisService;
import com.torriren.common.model.ModelFilter;
import com.torriren.common.service.ServiceException;
import com.torriren.common.session.service.SessionService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * An EisService over DAOs: each call goes to the DAO whose objects are of the type asked for,
 * and sessions are those of the SessionService.
 */
public class DataAccessEisService implements EisService {

    private static final Logger LOG = Logger.getLogger(DataAccessEisService.class);

    private enum State { STOPPED, RUNNING, FAILED }

    private final SessionService sessionService;
    private final List<DataAccessObject<?>> daos;
    private State state = State.STOPPED;

    /**
     * @param newSessionService the service that opens and ends sessions
     * @param newDaos the DAOs, one a model type
     */
    public DataAccessEisService(SessionService newSessionService, List<DataAccessObject<?>> newDaos) {
        this.sessionService = newSessionService;
        this.daos = new ArrayList<>(newDaos);
    }

    @Override
    public void start() throws ServiceException {
        if (this.sessionService == null) {
            this.state = State.FAILED;
            throw new ServiceException("No session service");
        }
        this.state = State.RUNNING;
    }

    @Override
    public void stop() {
        this.state = State.STOPPED;
    }

    @Override
    public boolean isRunning() {
        return this.state == State.RUNNING;
    }

    @Override
    public boolean isStopped() {
        return this.state == State.STOPPED;
    }

    @Override
    public boolean isFailed() {
        return this.state == State.FAILED;
    }

    @Override
    public String startSession(String credentials) {
        return this.sessionService.startSession(credentials);
    }

    @Override
    public void endSession(String key) {
        this.sessionService.endSession(key);
    }

    @Override
    public <T> T newInstance(Class<T> type, Object[] args, String key) {
        return type.cast(ApplicationConfigurationFactory.getConfiguration().newInstance(type.getName(), args));
    }

    @Override
    public <T> T load(Class<T> type, Object[] values, String key) {
        DataAccessObject<?> dao = this.daoFor(type);
        return dao == null ? null : type.cast(dao.load(values));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> getAll(Class<T> type, ModelFilter filter, String key) {
        DataAccessObject<?> dao = this.daoFor(type);
        return dao == null ? new ArrayList<>() : (List<T>) dao.getAll(filter);
    }

    @Override
    public boolean save(Object object, String key) {
        DataAccessObject<Object> dao = this.daoFor(object.getClass());
        return dao != null && dao.save(object);
    }

    @Override
    public boolean delete(Object object, String key) {
        DataAccessObject<Object> dao = this.daoFor(object.getClass());
        return dao != null && dao.delete(object);
    }

    @SuppressWarnings("unchecked")
    private DataAccessObject<Object> daoFor(Class<?> type) {
        DataAccessObject<Object> result = null;
        for (DataAccessObject<?> dao : this.daos) {
            if (result == null && type.isAssignableFrom(dao.getModelClass())) {
                result = (DataAccessObject<Object>) dao;
            }
        }
        if (result == null) {
            LOG.error("No DAO stores " + type.getName());
        }
        return result;
    }
}
