/*
 * Contract for a stored, JSON-capable bundle that ties a list of product IDs to a bundle ID and a
 * business unit. The list can be replaced whole through setProductIds or changed one ID at a time
 * with addProductId and removeProductId.
 */
package com.torriren.attis.price.model;

import com.torriren.common.eis.model.Storable;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelObject;

import java.io.Serializable;
import java.util.List;

public interface Bundle extends Storable, ModelObject, JsonCompatible, Serializable {

    /**
     * @return the bundle ID
     */
    public String getBundleId();

    /**
     * @param newBundleId the bundle ID to set
     */
    public void setBundleId(String newBundleId);

    /**
     * @return the business unit ID
     */
    public String getBusinessUnitId();

    public List<String> getProductIds();

    public String getProductId(String id);

    public void setProductIds(List<String> newProductIds);

    public void addProductId(String newProductId);

    public void removeProductId(String oldProductId);

    public void setBusinessUnitId(String newBusinessUnitId);
    
}
