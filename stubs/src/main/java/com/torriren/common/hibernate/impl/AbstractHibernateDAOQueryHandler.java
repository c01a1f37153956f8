/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.hibernate.impl;

import com.torriren.common.hibernate.HibernateDaoQueryHandler;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

/**
 * Runs the HQL query whose where clause the filter gives.
 */
public abstract class AbstractHibernateDAOQueryHandler implements HibernateDaoQueryHandler {

    @Override
    public List<?> getAll(Session session, Class<?> type, Object filter) {
        List<?> result = new ArrayList<>();
        String where = this.filterToHSQL(filter);
        if (where != null) {
            String hql = "from " + type.getName() + (where.isEmpty() ? "" : " where " + where);
            result = session.createQuery(hql).getResultList();
        }
        return result;
    }

    /**
     * @param filter the criteria
     * @return the where clause, empty for all, or null where the filter is not of this handler's kind
     */
    protected abstract String filterToHSQL(Object filter);
}
