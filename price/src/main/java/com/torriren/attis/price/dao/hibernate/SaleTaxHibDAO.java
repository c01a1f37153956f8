/*
 * Hibernate DAO for SaleTax entities on the AbstractHibernateDAO base; its only addition is
 * taxCode as the single key property name.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.SaleTaxDAO;
import com.torriren.attis.price.model.SaleTax;
import com.torriren.common.hibernate.AbstractHibernateDAO;
import com.torriren.common.session.service.SessionService;

import java.util.Arrays;

import org.hibernate.SessionFactory;

/**
 * SaleTax Hibernate DAO Implementation
 * 
 *
 */

public class SaleTaxHibDAO extends AbstractHibernateDAO <SaleTax> implements SaleTaxDAO {
	
	@SuppressWarnings("rawtypes")
	public SaleTaxHibDAO(Class cls, Class qhInterface, SessionService sessionService, SessionFactory sessionFactory) {
		super(cls, qhInterface, sessionService, sessionFactory);
	}
	
	private static final String[] FIELDS = {"taxCode"};

	@Override
	public final String[] getKeyFieldNames() {
		// Copies FIELDS on each call, so no caller can change the key name that later calls see.
		return Arrays.copyOf(FIELDS, FIELDS.length);
	}

}
