/*
 * Turns a BundleFilter into an HQL where-clause string. bundleId and businessUnitId become quoted
 * equality tests, and the productIds list becomes a bracketed OR group of membership tests on the
 * productIds collection; joinStrings links the parts with AND. Other arguments are logged as
 * errors and give null.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.BundleFilterQueryHandler;
import com.torriren.attis.price.model.BundleFilter;
import com.torriren.common.hibernate.impl.AbstractHibernateDAOQueryHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * QueryHandler implementation for BundleFilter
 * Refer {@link BundleFilter}
 *
 */
public final class BundleFilterHibQueryHandler extends
		AbstractHibernateDAOQueryHandler implements
		BundleFilterQueryHandler {

	private static final Logger LOG = Logger.getLogger(BundleFilterHibQueryHandler.class);
	
	@Override
	protected String filterToHSQL(Object object) {
		String result = null;
		if (object instanceof BundleFilter) {
			BundleFilter filter = (BundleFilter) object;
			List<String> statements = new ArrayList<String>();
			if (filter.getBundleId() != null && !filter.getBundleId().isEmpty()) {
				statements.add(String.format("%s='%s'", "bundleId", escapeHQL(filter.getBundleId())));
			}
			if (filter.getBusinessUnitId() != null && !filter.getBusinessUnitId().isEmpty()) {
				statements.add(String.format("%s='%s'", "businessUnitId", escapeHQL(filter.getBusinessUnitId())));
			}
			// The group is added only for a non-empty list; its brackets keep the inner OR from
			// binding with the outer AND.
			if (filter.getProductIds() != null && !filter.getProductIds().isEmpty()) {
				statements.add(buildHSQLStatementsFromStringList(filter.getProductIds()));
			}
			// For bundleId "b1" and productIds ["p1", "p2"] this gives bundleId='b1' AND ('p1' in
			// elements(productIds) OR 'p2' in elements(productIds)).
			result = joinStrings(statements, " AND ");
		} else {
			LOG.error("Unable to filter - object passed does not resemble filter.");
		}
		return result;
	}
	
	private String buildHSQLStatementsFromStringList(List<String> list) {
		List<String> statements = new ArrayList<String>();
		for (String item : list) {
			// Null items are skipped, so they add no membership test.
			if (item != null) {
				statements.add(String.format("'%s' in elements(productIds)", escapeHQL(item)));
			}
		}
		return "(" + joinStrings(statements, " OR ") + ")";
	}
	
	// doubles single quotes so a value cannot leave its HQL string literal
	private static String escapeHQL(String value) {
		return value.replace("'", "''");
	}
	
	/**
	 * Puts joinWord only between items; an empty list gives "".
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
