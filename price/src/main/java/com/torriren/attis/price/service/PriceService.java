package com.torriren.attis.price.service;

import com.torriren.attis.price.model.PriceRequest;
import com.torriren.attis.price.model.PriceResponse;
import com.torriren.attis.price.model.PriceSet;
import com.torriren.common.service.ServiceException;
import com.torriren.common.service.extension.ServiceExtension;

/**
 * The Service provides access to Pricing Functions, Enabling a product, order
 * component or Bundle to be priced.
 *
 */
public interface PriceService extends ServiceExtension<PriceRequest, PriceResponse> {

    /**
     *
     * @param businessUnitId
     * @return
     * @throws PriceSetException
     * @throws ServiceException
     */
    PriceSet createPriceSet(String businessUnitId) throws PriceSetException, ServiceException;

    /**
     *
     * @param businessUnitId
     * @param versionId
     * @return
     * @throws ServiceException
     */
    PriceSet getPriceSet(String businessUnitId, int versionId) throws ServiceException;

    /**
     *
     * @param priceSet
     * @return
     */
    boolean update(PriceSet priceSet);

    /**
     *
     * @param priceset
     */
    void delete(PriceSet priceset);
}
