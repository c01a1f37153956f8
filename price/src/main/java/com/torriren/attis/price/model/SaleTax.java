package com.torriren.attis.price.model;

import com.torriren.common.eis.model.Storable;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelObject;

import java.io.Serializable;

/**
 * A tax code with its percent. BasePriceImpl holds a whole SaleTax, so equality and hashing of a
 * base price depend on it.
 */
public interface SaleTax extends Storable, ModelObject, JsonCompatible, Serializable {

    /**
     *
     * @return the taxCode
     */
    public String getTaxCode();

    /**
     *
     * @param newTaxCode the taxCode to set
     */
    public void setTaxCode(String newTaxCode);

    /**
     *
     * @return the percent
     */
    public double getPercent();

    /**
     *
     * @param newPercent the percent to set
     */
    public void setPercent(double newPercent);

}
