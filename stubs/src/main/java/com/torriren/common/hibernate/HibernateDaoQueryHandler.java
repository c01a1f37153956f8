/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.hibernate;

import java.util.List;

import org.hibernate.Session;

/**
 * Finds the stored objects that meet a filter.
 */
public interface HibernateDaoQueryHandler {

    /**
     * @param session an open Hibernate session
     * @param type the mapped class
     * @param filter the criteria
     * @return the objects of the class that meet the criteria
     */
    List<?> getAll(Session session, Class<?> type, Object filter);
}
