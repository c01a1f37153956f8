/*
 * A Discount tied to a single product ID, adding that ID and its setter to the shared Discount
 * fields.
 */
package com.torriren.attis.price.model;

import com.torriren.common.eis.model.Storable;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelObject;

import java.io.Serializable;

public interface ProductDiscount extends Discount, Storable, ModelObject, JsonCompatible, Serializable {

    /**
     *
     * @return product ID
     */
    public String getProductId();

    public void setProductId(String newProductId);

}
