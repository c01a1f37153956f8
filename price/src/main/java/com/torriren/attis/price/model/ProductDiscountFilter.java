/*
 * Query criteria for product discounts by version, product, business unit, customer and customer
 * group. Each criterion is held as a String, the version included, though Discount returns the
 * version as an int.
 */
package com.torriren.attis.price.model;

import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelFilter;

import java.io.Serializable;

public interface ProductDiscountFilter extends ModelFilter, JsonCompatible, Serializable {

    /**
     *
     * @return version ID
     */
    public String getVersionId();

    public void setVersionId(String newVersionId);

    /**
     *
     * @return product ID
     */
    public String getProductId();

    public void setProductId(String newProductId);

    /**
     *
     * @return business unit ID
     */
    public String getBusinessUnitId();

    public void setBusinessUnitId(String newBusinessUnitId);

    /**
     *
     * @return customer ID
     */
    public String getCustomerId();

    public void setCustomerId(String newCustomerId);

    /**
     *
     * @return customer group ID
     */
    public String getCustomerGroupId();

    /**
     * The parameter named newGroupId sets the customer group ID returned by getCustomerGroupId.
     */
    public void setCustomerGroupId(String newGroupId);

}
