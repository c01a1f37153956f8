package com.torriren.attis.price.model;

import com.torriren.common.business.model.Money;

/**
 * Shared view of product and bundle discounts. Version, customer and customer group have no
 * setters here. The percent and the money value are held side by side, with nothing tying one to
 * the other.
 */
public interface Discount {


    /**
     *
     * @return version ID
     */
    public int getVersionId();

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

    /**
     *
     * @return group ID
     */
    public String getCustomerGroupId();

    /**
     *
     * @return discount in percent
     */
    public double getDiscountPercent();

    public void setDiscountPercent(double newDiscountPercent);

    /**
     *
     * @return discount in money
     */
    public Money getDiscountValue();

    public void setDiscountValue(Money newDiscountValue);

    /**
     *
     * @return the discount basis
     */
    public int getDiscountBasis();

    /**
     *
     * @param newDiscountBasis the discount basis
     */
    public void setDiscountBasis(int newDiscountBasis);

}
