package com.torriren.attis.price.model;

import com.torriren.common.business.model.Money;
import com.torriren.common.eis.model.Storable;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelObject;

import java.io.Serializable;

/**
 * Price data for one product, business unit and version. Cost, retail price, margin amount and
 * margin percent are each set on their own. Setting one never recomputes the others, so callers
 * must keep them in step. The tax is a whole SaleTax object, not a bare rate.
 */
public interface BasePrice extends Storable, ModelObject, JsonCompatible, Serializable {

    /**
     * @return the versionId
     */
    public int getVersionId();

    /**
     * @param newVersionId the versionId to set
     */
    public void setVersionId(int newVersionId);

    /**
     * @return the product ID
     */
    public String getProductId();

    /**
     * @param newProductId the product ID
     */
    public void setProductId(String newProductId);

    /**
     * @return the business unit ID
     */
    public String getBusinessUnitId();

    /**
     * @param newBusinessUnitId the business unit ID
     */
    public void setBusinessUnitId(String newBusinessUnitId);

    /**
     * @return the cost
     */
    public Money getCost();

    /**
     * @param newCost the cost to set
     */
    public void setCost(Money newCost);

    /**
     * @return the retailPrice
     */
    public Money getRetailPrice();

    /**
     * @param newRetailPrice the retailPrice to set
     */
    public void setRetailPrice(Money newRetailPrice);

    /**
     * @return the marginAmount
     */
    public Money getMarginAmount();

    /**
     * @param newMarginAmount the marginAmount to set
     */
    public void setMarginAmount(Money newMarginAmount);

    /**
     * @return the marginPercent
     */
    public double getMarginPercent();

    /**
     * @param newMarginPercent the marginPercent to set
     */
    public void setMarginPercent(double newMarginPercent);

    /**
     * @return the marginBasis
     */
    public int getMarginBasis();

    /**
     * @param newMarginBasis the marginBasis to set
     */
    public void setMarginBasis(int newMarginBasis);

    /**
     * @return the tax
     */
    public SaleTax getTax();

    /**
     * @param newTax the tax to set
     */
    public void setTax(SaleTax newTax);

}
