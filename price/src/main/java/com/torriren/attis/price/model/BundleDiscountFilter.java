/*
 * Query criteria for bundle discounts by version, bundle, business unit, customer and customer
 * group.
 */
package com.torriren.attis.price.model;

import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelFilter;

import java.io.Serializable;

public interface BundleDiscountFilter extends ModelFilter, JsonCompatible, Serializable {

    /**
     * The version ID is held as a String here, while Discount.getVersionId returns an int.
     */
    public String getVersionId();

    public void setVersionId(String newVersionId);

    public String getBundleId();

    public void setBundleId(String newBundleId);

    public String getBusinessUnitId();

    public void setBusinessUnitId(String newBusinessUnitId);

    public String getCustomerId();

    public void setCustomerId(String newCustomerId);

    public String getCustomerGroupId();

    public void setCustomerGroupId(String newCustomerGroupId);

}
