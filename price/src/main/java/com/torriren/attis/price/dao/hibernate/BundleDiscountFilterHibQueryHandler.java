/*
 * Turns a BundleDiscountFilter into an HQL where-clause string. Each non-empty id in the filter
 * becomes a quoted equality test, with single quotes doubled by escapeHQL, and joinStrings links
 * the tests with AND. Any other argument is logged as an error and yields null.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.BundleDiscountFilterQueryHandler;
import com.torriren.attis.price.model.BundleDiscountFilter;
import com.torriren.common.hibernate.impl.AbstractHibernateDAOQueryHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * QueryHandler implementation for BundleDiscountFilter
 * Refer {@link BundleDiscountFilter}
 *
 */
public final class  BundleDiscountFilterHibQueryHandler extends
		AbstractHibernateDAOQueryHandler implements
		BundleDiscountFilterQueryHandler {

	private static final Logger LOG = Logger.getLogger(BundleDiscountFilterHibQueryHandler.class);
	
	@Override
	protected String filterToHSQL(Object object) {
		// Stays null unless the argument is a BundleDiscountFilter; a filter with nothing set
		// gives the empty string instead, since joinStrings of no items returns "".
		String result = null;
		if (object instanceof BundleDiscountFilter) {
			BundleDiscountFilter filter = (BundleDiscountFilter) object;
			List<String> statements = new ArrayList<String>();
			// Null and empty values are both skipped, so an unset field adds no condition; clauses
			// appear in the order of these checks.
			if (filter.getVersionId() != null && !filter.getVersionId().isEmpty()) {
				statements.add(String.format("%s='%s'", "versionId", escapeHQL(filter.getVersionId())));
			}
			if (filter.getBundleId() != null && !filter.getBundleId().isEmpty()) {
				statements.add(String.format("%s='%s'", "bundleId", escapeHQL(filter.getBundleId())));
			}
			if (filter.getBusinessUnitId() != null && !filter.getBusinessUnitId().isEmpty()) {
				statements.add(String.format("%s='%s'", "businessUnitId", escapeHQL(filter.getBusinessUnitId())));
			}
			if (filter.getCustomerId() != null && !filter.getCustomerId().isEmpty()) {
				statements.add(String.format("%s='%s'", "customerId", escapeHQL(filter.getCustomerId())));
			}
			if (filter.getCustomerGroupId() != null && !filter.getCustomerGroupId().isEmpty()) {
				statements.add(String.format("%s='%s'", "customerGroupId", escapeHQL(filter.getCustomerGroupId())));
			}
			// For versionId "v1" and customerId "O'Neil" this yields versionId='v1' AND
			// customerId='O''Neil'.
			result = joinStrings(statements, " AND ");
		} else {
			LOG.error("Unable to filter - object passed does not resemble filter.");
		}
		return result;
	}
	
	// doubles single quotes so a value cannot leave its HQL string literal
	private static String escapeHQL(String value) {
		return value.replace("'", "''");
	}
	
	/**
	 * Places joinWord only between items, never before the first or after the last; a single item
	 * comes back alone.
	 */
	private String joinStrings(List<String> data, String joinWord) {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (String string : data) {
			if (first) {
				first = false;
			} else {
				result.append(joinWord);
			}
			result.append(string);
		}
		return result.toString();
	}

}
