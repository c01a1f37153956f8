/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.business.model;

import com.torriren.common.json.JsonCompatible;

import javax.money.MonetaryAmount;

/**
 * An amount of money that renders itself as JSON.
 */
public interface Money extends MonetaryAmount, JsonCompatible {
}
