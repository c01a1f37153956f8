/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.hibernate;

import com.torriren.common.application.ApplicationConfigurationFactory;
import com.torriren.common.eis.dao.DataAccessObject;
import com.torriren.common.model.ModelFilter;
import com.torriren.common.session.service.SessionService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.persistence.PersistenceException;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.query.Query;

/**
 * A DAO over a class mapped by Hibernate, one session a call.
 *
 * @param <T> the model type
 */
public abstract class AbstractHibernateDAO<T> implements DataAccessObject<T> {

    private static final Logger LOG = Logger.getLogger(AbstractHibernateDAO.class);

    private final Class<?> modelClass;
    private final HibernateDaoQueryHandler queryHandler;
    private final SessionFactory sessionFactory;

    /**
     * @param cls the mapped class
     * @param qhInterface the query handler interface configured for the class's filter, or null where it has none
     * @param newSessionService the service of the eis sessions; the EisService checks no keys, so this stand-in does not consult it
     * @param newSessionFactory the Hibernate session factory
     */
    protected AbstractHibernateDAO(Class<?> cls, Class<?> qhInterface, SessionService newSessionService, SessionFactory newSessionFactory) {
        this.modelClass = cls;
        this.queryHandler = qhInterface == null ? null
                : (HibernateDaoQueryHandler) ApplicationConfigurationFactory.getConfiguration().newInstance(qhInterface.getName(), null);
        this.sessionFactory = newSessionFactory;
    }

    /**
     * @return the fields of the key, in the order of the key values
     */
    public abstract String[] getKeyFieldNames();

    @Override
    public Class<?> getModelClass() {
        return this.modelClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T load(Object[] key) {
        T result = null;
        String[] fields = this.getKeyFieldNames();
        StringBuilder hql = new StringBuilder("from ").append(this.modelClass.getName());
        for (int i = 0; i < fields.length; i++) {
            hql.append(i == 0 ? " where " : " and ").append(fields[i]).append(key[i] == null ? " is null" : " = :k" + i);
        }
        try (Session session = this.sessionFactory.openSession()) {
            Query<?> query = session.createQuery(hql.toString());
            for (int i = 0; i < fields.length; i++) {
                if (key[i] != null) {
                    query.setParameter("k" + i, key[i]);
                }
            }
            result = (T) query.uniqueResult();
        } catch (PersistenceException ex) {
            LOG.error("Failed to load " + this.modelClass.getSimpleName(), ex);
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<T> getAll(ModelFilter filter) {
        List<T> result = new ArrayList<>();
        if (this.queryHandler == null) {
            LOG.error(this.modelClass.getSimpleName() + " has no query handler");
        } else {
            try (Session session = this.sessionFactory.openSession()) {
                result = (List<T>) this.queryHandler.getAll(session, this.modelClass, filter);
            } catch (PersistenceException ex) {
                LOG.error("Failed to query " + this.modelClass.getSimpleName(), ex);
            }
        }
        return result;
    }

    @Override
    public boolean save(T object) {
        return this.write(session -> session.saveOrUpdate(object));
    }

    @Override
    public boolean delete(T object) {
        return this.write(session -> session.delete(object));
    }

    private boolean write(Consumer<Session> change) {
        boolean result = false;
        Session session = this.sessionFactory.openSession();
        Transaction transaction = session.beginTransaction();
        try {
            change.accept(session);
            transaction.commit();
            result = true;
        } catch (PersistenceException ex) {
            LOG.error("Failed to write " + this.modelClass.getSimpleName(), ex);
            if (transaction.getStatus().canRollback()) {
                transaction.rollback();
            }
        } finally {
            session.close();
        }
        return result;
    }
}
