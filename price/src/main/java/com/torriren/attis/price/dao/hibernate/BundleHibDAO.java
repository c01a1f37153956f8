/*
 * Hibernate DAO for Bundle entities on the AbstractHibernateDAO base; its only addition is the key
 * property names bundleId and businessUnitId.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.BundleDAO;
import com.torriren.attis.price.model.Bundle;
import com.torriren.common.hibernate.AbstractHibernateDAO;
import com.torriren.common.session.service.SessionService;

import java.util.Arrays;

import org.hibernate.SessionFactory;

/**
 * Bundle Hibernate DAO Implementation
 * 
 *
 */

public class BundleHibDAO extends AbstractHibernateDAO <Bundle> implements BundleDAO {
	
	@SuppressWarnings("rawtypes")
	public BundleHibDAO(Class cls, Class qhInterface, SessionService sessionService, SessionFactory sessionFactory) {
		super(cls, qhInterface, sessionService, sessionFactory);
	}
	
	private static final String[] FIELDS = {"bundleId", "businessUnitId"};

	@Override
	public final String[] getKeyFieldNames() {
		// Each call copies FIELDS, so the caller gets an array it may change without affecting the
		// stored key names.
		return Arrays.copyOf(FIELDS, FIELDS.length);
	}

}
