/*
 * Turns price requests into stored Price records and manages versioned price sets per business
 * unit, all through the inherited eis service and its key. process resolves a PriceStrategy for
 * the request's business unit, customer and customer group, passes it the business unit's active
 * price set version and saves the resulting Price, turning failures into AppError entries. Active
 * versions are cached in one map built lazily from the ACTIVE price sets and discarded by update,
 * so the next price rereads them. Activating a set through update retires the one previously
 * active.
 */
package com.torriren.attis.price.service.impl;

import com.torriren.attis.price.model.Price;
import com.torriren.attis.price.model.PriceRequest;
import com.torriren.attis.price.model.PriceResponse;
import com.torriren.attis.price.model.PriceSet;
import com.torriren.attis.price.model.PriceSetFilter;
import com.torriren.attis.price.model.impl.PriceResponseImpl;
import com.torriren.attis.price.model.impl.PriceSetFilterImpl;
import com.torriren.attis.price.service.PriceException;
import com.torriren.attis.price.service.PriceService;
import com.torriren.attis.price.service.PriceSetException;
import com.torriren.attis.price.service.PriceStrategy;
import com.torriren.common.business.model.AppError;
import com.torriren.common.business.model.impl.AppErrorImpl;
import com.torriren.common.eis.model.impl.AbstractModelService;
import com.torriren.common.object.KeyBuilder;
import com.torriren.common.service.ServiceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The Service provides access to Pricing Functions, Enabling a product, order
 * component or Bundle to be priced.
 *
 */
public class AbstractPriceService extends AbstractModelService implements PriceService {

    //## The Logger
    private static final Logger LOG = Logger.getLogger(AbstractPriceService.class);
    //## A Cache of the current priceset versions
    private Map<String, Integer> priceSetVersions;

    //## the strategies that have been configured
    private Map<String, PriceStrategy> strategies;

    //##The Default strategy- used if nothing else can be found
    private PriceStrategy defaultPriceStrategy;

    public AbstractPriceService() {
        super("PriceService");
    }

    public AbstractPriceService(String name) {
        super(name);
    }

    /**
     *
     * @return
     */
    public Map<String, PriceStrategy> getStrategies() {
        return strategies;
    }

    /**
     *
     * @param strategies
     */
    public void setStrategies(Map<String, PriceStrategy> strategies) {
        // Keys follow the "businessUnit#customerGroup#customer" pattern that resolvePriceStrategy
        // looks up, with ? in the slot that does not apply.
        this.strategies = strategies;
    }

    /**
     *
     * @return
     */
    public PriceStrategy getDefaultPriceStrategy() {
        return this.defaultPriceStrategy;
    }

    /**
     *
     * @param newDefaultPriceStrategy
     */
    public void setDefaultPriceStrategy(PriceStrategy newDefaultPriceStrategy) {
        // Returned by resolvePriceStrategy when no keyed strategy matches; getPrice calls the
        // resolved strategy without a null check, so this must be set before pricing.
        this.defaultPriceStrategy = newDefaultPriceStrategy;
    }

    /**
     * The service processes a request and generates a response
     *
     * @param request
     * @return
     */
    @Override
    public final PriceResponse process(PriceRequest request) {
        List<AppError> errors = new ArrayList<>();
        Price price = null;
        try {
            // A null Price yields error PRC-001 and a PriceException yields PRC-002 with its
            // message; in every case a response is built from the price, possibly null, and the
            // collected errors.
            price = this.getPrice(request.getBusinessUnitId(), request.getCustomerId(), request.getCustomerGroupId(), request.getPriceData());
            if (price == null) {
                errors.add(new AppErrorImpl("PRC-001", "Unknown error creating price."));
            }
        } catch (PriceException ex) {
            errors.add(new AppErrorImpl("PRC-002", ex.getMessage()));
        }
        return new PriceResponseImpl(price, errors);
    }

    /**
     * Creates a new Price Set
     *
     * @return
     * @throws PriceSetException
     * @throws ServiceException
     */
    @Override
    public final PriceSet createPriceSet(String newBusinessUnitId) throws PriceSetException, ServiceException {
        PriceSet result = null;
        // Unlike getPriceSet, a stopped service here throws ServiceException instead of returning
        // null.
        if (this.isRunning()) {
            PriceSetFilter filter = new PriceSetFilterImpl();
            filter.setBusinessUnitId(newBusinessUnitId);
            List<PriceSet> allFound = this.getEisService().getAll(PriceSet.class, filter, this.getEisKey());
            // The new version is one above the highest existing version for the business unit, and
            // the store key is built from the business unit and that version.
            int versionId = this.findVersionId(allFound);
            result = this.getEisService().newInstance(PriceSet.class, KeyBuilder.buildKey(newBusinessUnitId, versionId), this.getEisKey());
            if (result != null) {
                // A failed save discards the instance, so the caller gets null rather than an
                // unsaved price set.
                if (!this.getEisService().save(result, this.getEisKey())) {
                    LOG.error("Failed to save new priceset " + result.toString());
                    result = null;
                }
            } else {
                LOG.error("Failed to create new priceset");
            }
        } else {
            LOG.error("This service is not running");
            throw new ServiceException("Service not running");
        }
        return result;
    }

    /**
     * Retrieves a Price Set
     *
     * @param businessUnitId
     * @param versionId
     * @return
     */
    @Override
    public final PriceSet getPriceSet(String businessUnitId, int versionId) {
        PriceSet result = null;
        if (this.isRunning()) {
            // A versionId of -1 selects the single ACTIVE set of the business unit: none found
            // returns null, more than one is treated as corrupt data and throws.
            if (versionId == -1) {
                //##use currently active
                PriceSetFilter filter = new PriceSetFilterImpl();
                filter.setBusinessUnitId(businessUnitId);
                filter.setPriceSetStatus(String.format("%d", PriceSet.ACTIVE));
                List<PriceSet> found = this.getEisService().getAll(PriceSet.class, filter, this.getEisKey());
                if (found.size() == 1) {
                    result = found.get(0);
                } else if (found.size() > 1) {
                    LOG.error("PriceSet is corrupt, too many active Price Sets");
                    throw new RuntimeException("PriceSet corruption, more than one active price for " + businessUnitId);
                }
            } else {
                // Any other versionId loads the set stored under the business unit and version
                // key, whatever its status.
                result = this.getEisService().load(PriceSet.class, KeyBuilder.buildKey(businessUnitId, versionId), this.getEisKey());
            }
        } else {
            // When the service is not running this only logs and returns null.
            LOG.error("This service is not running");
        }
        return result;
    }

    /**
     * Inserts or updates a PriceSet
     *
     * @param priceSet
     * @return
     */
    @Override
    public final boolean update(PriceSet priceSet) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Updating PriceSet Record[" + priceSet + "]");
        }
        // Activation stamps validFrom with the current time and retires the one set already
        // active, giving it status INACTIVE and a validTo one second earlier so the ranges do not
        // overlap: activating at 12:00:00 closes the old set at 11:59:59. A set that already has
        // validFrom skips this step.
        if (priceSet.getPriceSetStatus() == PriceSet.ACTIVE
                && priceSet.getValidFrom() == null) {
            //##Deactivate other records
            Calendar now = Calendar.getInstance();
            priceSet.setValidFrom(now.getTime());
            PriceSetFilter filter = new PriceSetFilterImpl();
            filter.setBusinessUnitId(priceSet.getBusinessUnitId());
            filter.setPriceSetStatus(String.format("%d", PriceSet.ACTIVE));
            List<PriceSet> found = this.getEisService().getAll(PriceSet.class, filter, this.getEisKey());
            if (found.size() == 1) {
                now.add(Calendar.SECOND, -1);
                found.get(0).setPriceSetStatus(PriceSet.INACTIVE);
                found.get(0).setValidTo(now.getTime());
                this.getEisService().save(found.get(0), this.getEisKey());
            } else if (found.size() > 1) {
                LOG.error("PriceSet is corrupt, too many active Price Sets");
                throw new RuntimeException("PriceSet corruption, more than one active price for " + priceSet.getBusinessUnitId());
            }
        }
        boolean result = this.getEisService().save(priceSet, this.getEisKey());
        // Clearing under the same lock as getPriceSetVersions makes the next price rebuild the
        // version map from the store; it is cleared even when the save failed.
        synchronized (this) {
            //##the active versions are read again at the next price
            this.priceSetVersions = null;
        }
        return result;
    }

    /**
     * Delete a Price Set
     *
     * @param priceset
     */
    @Override
    public final void delete(PriceSet priceset) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Deleting PriceSet Record[" + priceset + "]");
        }
        this.getEisService().delete(priceset, this.getEisKey());
    }

    private int findVersionId(List<PriceSet> items) {
        // Versions start at 1 and the result is one above the highest found: versions 1 and 3 give
        // 4, an empty list gives 1.
        int result = 1;
        for (PriceSet priceSet : items) {
            if (priceSet.getVersionId() >= result) {
                result = priceSet.getVersionId() + 1;
            }
        }
        return result;
    }

    /**
     * Built once under the object lock from every ACTIVE price set across all business units,
     * mapping business unit to version, and kept until update clears it.
     */
    private synchronized Map<String, Integer> getPriceSetVersions() {
        if (this.priceSetVersions == null) {
            this.priceSetVersions = new HashMap<>();
            PriceSetFilter filter = new PriceSetFilterImpl();
            filter.setPriceSetStatus(String.format("%d", PriceSet.ACTIVE));
            List<PriceSet> found = this.getEisService().getAll(PriceSet.class, filter, this.getEisKey());
            for (PriceSet priceSet : found) {
                this.priceSetVersions.put(priceSet.getBusinessUnitId(), priceSet.getVersionId());
            }
        }
        return this.priceSetVersions;
    }

    /**
     * Get the current Version Id
     *
     * @param businessUnitId
     * @return
     */
    private int getVersionId(String businessUnitId) {
        // A business unit with no cached active version gets 0, which is passed on to the strategy
        // as its version.
        int result = 0;
        Integer found = this.getPriceSetVersions().get(businessUnitId);
        if (found != null) {
            result = found;
        }
        return result;
    }

    /**
     * Get the Price for an Order
     *
     * @param businessUnitId
     * @param customerId
     * @param customerGroupId
     * @param orderData
     * @return
     * @throws PriceException
     */
    private Price getPrice(String businessUnitId, String customerId, String customerGroupId, Map<String, Object> orderData) throws PriceException {
        LOG.info("Attemping to price");
        Price result = null;
        PriceStrategy strategy = this.resolvePriceStrategy(businessUnitId, customerId, customerGroupId);
        if (strategy == null) {
            LOG.warn("Using default pricing strategy");
            strategy = this.getDefaultPriceStrategy();
        }
        // The strategy receives the cached active version, not a version taken from the request.
        result = strategy.getPrice(businessUnitId, this.getVersionId(businessUnitId), customerId, customerGroupId, orderData);

        if (result == null) {
            LOG.error("Failed to create price");
        } else {
            // Only a non-null price is saved before being handed back to process.
            this.getEisService().save(result, this.getEisKey());
        }
        return result;
    }

    /**
     * Resolves the strategy to use for given data
     *
     * @param businessUnitId
     * @param customerId
     * @param customerGroupId
     * @return
     */
    private PriceStrategy resolvePriceStrategy(String businessUnitId, String customerId, String customerGroupId) {
        // Keys are tried from most to least specific: for business unit B1, group G2 and customer
        // C7 the lookups are B1#?#C7, then B1#G2#?, then B1#?#?, then the default strategy. The
        // strategies map must be set before this runs.
        PriceStrategy result = null;
        //##First look for a specific strategy for this customer
        result = this.getStrategies().get(String.format("%s#?#%s", businessUnitId, customerId));

        if (result == null) {
            //##Then look for a specific strategy for this customer group
            result = this.getStrategies().get(String.format("%s#%s#?", businessUnitId, customerGroupId));
        }

        if (result == null) {
            //##Then revert to generic defined by business unit
            result = this.getStrategies().get(String.format("%s#?#?", businessUnitId));
        }

        if (result == null) {
            //##Then revert to default strategy
            result = this.getDefaultPriceStrategy();
        }
        return result;
    }
}
