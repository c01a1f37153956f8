/*
 * Turns a PriceSetFilter into an HQL where-clause string. Each non-empty field among
 * businessUnitId, versionId, priceSetStatus, validFrom and validTo becomes a quoted equality test,
 * escaped by escapeHQL and linked with AND by joinStrings. Other arguments are logged as errors
 * and give null.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.PriceSetFilterQueryHandler;
import com.torriren.attis.price.model.PriceSetFilter;
import com.torriren.common.hibernate.impl.AbstractHibernateDAOQueryHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * QueryHandler implementation for PriceSetFilter
 * Refer {@link PriceSetFilter}
 *
 */
public final class PriceSetFilterHibQueryHandler extends
		AbstractHibernateDAOQueryHandler implements
		PriceSetFilterQueryHandler {

	private static final Logger LOG = Logger.getLogger(PriceSetFilterHibQueryHandler.class);
	
	@Override
	protected String filterToHSQL(Object object) {
		// Null means the argument was not a PriceSetFilter; a filter with no fields set gives ""
		// instead.
		String result = null;
		if (object instanceof PriceSetFilter) {
			PriceSetFilter filter = (PriceSetFilter) object;
			List<String> statements = new ArrayList<String>();
			if (filter.getBusinessUnitId() != null && !filter.getBusinessUnitId().isEmpty()) {
				statements.add(String.format("%s='%s'", "businessUnitId", escapeHQL(filter.getBusinessUnitId())));
			}
			if (filter.getVersionId() != null && !filter.getVersionId().isEmpty()) {
				statements.add(String.format("%s='%s'", "versionId", escapeHQL(filter.getVersionId())));
			}
			if (filter.getPriceSetStatus() != null && !filter.getPriceSetStatus().isEmpty()) {
				statements.add(String.format("%s='%s'", "priceSetStatus", escapeHQL(filter.getPriceSetStatus())));
			}
			// validFrom and validTo are matched by exact string equality, not as a range, so only
			// rows whose value equals the given text match.
			if (filter.getValidFrom() != null && !filter.getValidFrom().isEmpty()) {
				statements.add(String.format("%s='%s'", "validFrom", escapeHQL(filter.getValidFrom())));
			}
			if (filter.getValidTo() != null && !filter.getValidTo().isEmpty()) {
				statements.add(String.format("%s='%s'", "validTo", escapeHQL(filter.getValidTo())));
			}
			// For businessUnitId "BU1" and priceSetStatus "ACTIVE" the result is
			// businessUnitId='BU1' AND priceSetStatus='ACTIVE'.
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
	 * Inserts joinWord only between items, so a single item is returned unchanged.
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
