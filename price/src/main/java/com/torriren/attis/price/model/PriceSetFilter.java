/*
 * Query criteria for price sets, holding the same fields as PriceSet but all as Strings, including
 * the version, the status and both validity dates.
 */
package com.torriren.attis.price.model;

import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelFilter;

import java.io.Serializable;

public interface PriceSetFilter extends ModelFilter, JsonCompatible, Serializable {

    /**
     *
     * @return business unit ID
     */
    public String getBusinessUnitId();

    public void setBusinessUnitId(String newBusinessUnitId);

    /**
     *
     * @return version ID
     */
    public String getVersionId();

    public void setVersionId(String newVersionId);

    /**
     * Status is held as text here, not as the int INACTIVE or ACTIVE constants of PriceSet.
     */
    public String getPriceSetStatus();

    public void setPriceSetStatus(String newPriceSetStatus);

    public String getValidFrom();

    public void setValidFrom(String newValidFrom);

    public String getValidTo();

    public void setValidTo(String newValidTo);

}
