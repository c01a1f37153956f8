/*
 * Contract for a stored price set with a business unit, a version, a status and a validity window
 * given by the validFrom and validTo dates.
 */
package com.torriren.attis.price.model;

import com.torriren.common.eis.model.Storable;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelObject;

import java.io.Serializable;
import java.util.Date;

public interface PriceSet extends Storable, ModelObject, JsonCompatible, Serializable {

    /**
     * INACTIVE and ACTIVE are the two values defined for getPriceSetStatus and setPriceSetStatus,
     * which take a plain int.
     */
    public final static int INACTIVE = 0;
    public final static int ACTIVE = 1;

    /**
     *
     * @return business unit ID
     */
    public String getBusinessUnitId();

    /**
     *
     * @return version ID
     */
    public int getVersionId();

    public int getPriceSetStatus();

    public void setPriceSetStatus(int newPriceSetStatus);

    public Date getValidFrom();

    public void setValidFrom(Date newValidFrom);

    public Date getValidTo();

    public void setValidTo(Date newValidTo);

}
