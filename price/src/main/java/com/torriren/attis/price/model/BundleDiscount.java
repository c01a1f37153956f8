/*
 * A Discount that also carries the Bundle it covers, adding only that reference to the shared
 * Discount fields.
 */
package com.torriren.attis.price.model;

import com.torriren.common.eis.model.Storable;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelObject;

import java.io.Serializable;

public interface BundleDiscount extends Discount, Storable, ModelObject, JsonCompatible, Serializable {

    public Bundle getBundle();

    public void setBundle(Bundle newBundle);

}
