/*
 * Hibernate DAO for PriceSet entities on the AbstractHibernateDAO base; its only addition is the
 * key property names businessUnitId and versionId.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.PriceSetDAO;
import com.torriren.attis.price.model.PriceSet;
import com.torriren.common.hibernate.AbstractHibernateDAO;
import com.torriren.common.session.service.SessionService;

import java.util.Arrays;

import org.hibernate.SessionFactory;

/**
 * PriceSet Hibernate DAO Implementation
 * 
 *
 */

public class PriceSetHibDAO extends AbstractHibernateDAO <PriceSet> implements PriceSetDAO {
	
	@SuppressWarnings("rawtypes")
	public PriceSetHibDAO(Class cls, Class qhInterface, SessionService sessionService, SessionFactory sessionFactory) {
		super(cls, qhInterface, sessionService, sessionFactory);
	}
	
	private static final String[] FIELDS = {"businessUnitId", "versionId"};

	@Override
	public final String[] getKeyFieldNames() {
		// Returns a copy each time, so callers can never alter the static FIELDS array.
		return Arrays.copyOf(FIELDS, FIELDS.length);
	}

}
