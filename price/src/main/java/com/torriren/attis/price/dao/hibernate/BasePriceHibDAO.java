/*
 * Hibernate DAO for BasePrice entities, built on the AbstractHibernateDAO base; its only addition
 * is the list of key property names: versionId, productId and businessUnitId.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.BasePriceDAO;
import com.torriren.attis.price.model.BasePrice;
import com.torriren.common.hibernate.AbstractHibernateDAO;
import com.torriren.common.session.service.SessionService;

import java.util.Arrays;

import org.hibernate.SessionFactory;

/**
 * BasePrice Hibernate DAO Implementation
 * 
 *
 */

public class BasePriceHibDAO extends AbstractHibernateDAO <BasePrice> implements BasePriceDAO {
	
	@SuppressWarnings("rawtypes")
	public BasePriceHibDAO(Class cls, Class qhInterface, SessionService sessionService, SessionFactory sessionFactory) {
		super(cls, qhInterface, sessionService, sessionFactory);
	}
	
	private static final String[] FIELDS = {"versionId", "productId", "businessUnitId"};

	@Override
	public final String[] getKeyFieldNames() {
		// Returns a fresh copy, so a caller that edits the array cannot change FIELDS for later
		// calls.
		return Arrays.copyOf(FIELDS, FIELDS.length);
	}

}
