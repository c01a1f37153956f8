/*
 * Tests EisService storage directly: saving and loading by key, the filters for price sets,
 * product discounts, bundle discounts and bundles, and deletion. One context on the "storage"
 * database and one session key from startSession serve every test, and each test uses its own
 * business unit ids.
 */
package com.torriren.attis.price;

import static com.torriren.attis.price.PriceContext.basePrice;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torriren.attis.price.model.BasePrice;
import com.torriren.attis.price.model.Bundle;
import com.torriren.attis.price.model.BundleDiscount;
import com.torriren.attis.price.model.PriceSet;
import com.torriren.attis.price.model.ProductDiscount;
import com.torriren.attis.price.model.impl.BasePriceImpl;
import com.torriren.attis.price.model.impl.BundleDiscountFilterImpl;
import com.torriren.attis.price.model.impl.BundleDiscountImpl;
import com.torriren.attis.price.model.impl.BundleFilterImpl;
import com.torriren.attis.price.model.impl.BundleImpl;
import com.torriren.attis.price.model.impl.PriceSetFilterImpl;
import com.torriren.attis.price.model.impl.PriceSetImpl;
import com.torriren.attis.price.model.impl.ProductDiscountFilterImpl;
import com.torriren.attis.price.model.impl.ProductDiscountImpl;
import com.torriren.common.eis.service.EisService;
import com.torriren.common.object.KeyBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

class StorageTest {

    private static ClassPathXmlApplicationContext context;
    private static EisService eis;
    private static String key;

    @BeforeAll
    static void start() {
        context = PriceContext.start("storage");
        eis = context.getBean(EisService.class);
        key = eis.startSession("test");
    }

    @AfterAll
    static void stop() {
        context.close();
    }

    @Test
    void aBasePriceIsStoredWithItsTaxAndLoadedBackByItsKey() {
        BasePriceImpl saved = basePrice(1, "P1", "BU", "9.99");
        assertTrue(eis.save(saved, key));

        // The key is built from version, product and business unit, in that order. The same
        // product under version 2 was never saved, so it loads as null.
        BasePrice loaded = eis.load(BasePrice.class, KeyBuilder.buildKey(1, "P1", "BU"), key);

        assertEquals(saved, loaded);
        assertEquals(0.2, loaded.getTax().getPercent());
        // MoneyImpl prints its currency and then its plain amount.
        assertEquals("GBP 9.99", loaded.getRetailPrice().toString());
        assertNull(eis.load(BasePrice.class, KeyBuilder.buildKey(2, "P1", "BU"), key));
    }

    @Test
    void thePriceSetFilterNarrowsByBusinessUnitAndStatus() {
        eis.save(new PriceSetImpl("PS", 1), key);
        PriceSetImpl active = new PriceSetImpl("PS", 2);
        active.setPriceSetStatus(PriceSet.ACTIVE);
        eis.save(active, key);
        eis.save(new PriceSetImpl("OTHER", 1), key);

        PriceSetFilterImpl filter = new PriceSetFilterImpl();
        filter.setBusinessUnitId("PS");
        // Both PS sets match, while OTHER is excluded. Status is given as the string "1", which is
        // expected to select only the set saved as ACTIVE.
        assertEquals(2, eis.getAll(PriceSet.class, filter, key).size());
        filter.setPriceSetStatus("1");
        assertEquals(List.of(active), eis.getAll(PriceSet.class, filter, key));
        // The filter's JSON is expected to open with the business unit it was given.
        assertTrue(filter.toJson().startsWith("{\"businessUnitId\":\"PS\","), filter.toJson());
    }

    @Test
    void theDiscountFiltersNarrowByProductCustomerAndGroup() {
        eis.save(new ProductDiscountImpl(1, "P1", "PD", "C1", null, 0.1, null, 0), key);
        eis.save(new ProductDiscountImpl(1, "P1", "PD", null, "G1", 0.05, null, 0), key);
        eis.save(new ProductDiscountImpl(1, "P2", "PD", null, null, 0.2, null, 0), key);
        ProductDiscountFilterImpl productFilter = new ProductDiscountFilterImpl();
        productFilter.setBusinessUnitId("PD");
        productFilter.setProductId("P1");
        // P1 in PD has a C1 discount and a G1 discount. Also filtering by group G1 leaves the 0.05
        // one first.
        assertEquals(2, eis.getAll(ProductDiscount.class, productFilter, key).size());
        productFilter.setCustomerGroupId("G1");
        assertEquals(0.05, eis.getAll(ProductDiscount.class, productFilter, key).get(0).getDiscountPercent());

        // Both bundle discounts share one bundle object and differ only in customer and percent.
        Bundle bundle = new BundleImpl("B1", "BD", Arrays.asList("P1", "P2"));
        eis.save(new BundleDiscountImpl(1, bundle, "BD", "C1", null, 0.1, null, 0), key);
        eis.save(new BundleDiscountImpl(1, bundle, "BD", "C2", null, 0.3, null, 0), key);
        BundleDiscountFilterImpl bundleFilter = new BundleDiscountFilterImpl();
        bundleFilter.setBusinessUnitId("BD");
        bundleFilter.setCustomerId("C2");
        List<BundleDiscount> found = eis.getAll(BundleDiscount.class, bundleFilter, key);
        // Only C2's 0.3 discount matches, and its bundle is expected to come back with both
        // product ids.
        assertEquals(1, found.size());
        assertEquals(0.3, found.get(0).getDiscountPercent());
        assertEquals(List.of("P1", "P2"), found.get(0).getBundle().getProductIds());
        // versionId was never set on this filter, and its JSON is expected to show it as null.
        assertTrue(bundleFilter.toJson().startsWith("{\"versionId\":null,"), bundleFilter.toJson());
    }

    @Test
    void theBundleFilterFindsABundleByOneOfItsProducts() {
        eis.save(new BundleImpl("B1", "BF", Arrays.asList("P1", "P2")), key);
        eis.save(new BundleImpl("B2", "BF", Arrays.asList("P3")), key);
        BundleFilterImpl filter = new BundleFilterImpl();
        filter.setBusinessUnitId("BF");
        // A filter on one product finds B1, which contains P2 among others, but not B2.
        filter.addProductId("P2");

        List<Bundle> found = eis.getAll(Bundle.class, filter, key);

        assertEquals(List.of("B1"), found.stream().map(Bundle::getBundleId).collect(Collectors.toList()));
        BundleFilterImpl byUnit = new BundleFilterImpl();
        byUnit.setBusinessUnitId("BF");
        // matches tests a loaded bundle in memory: a filter set only to the bundle's business unit
        // accepts it.
        assertTrue(byUnit.matches(found.get(0)));
    }

    @Test
    void aDeletedObjectIsGone() {
        BasePriceImpl price = basePrice(1, "P9", "DEL", "1.00");
        eis.save(price, key);
        BasePrice loaded = eis.load(BasePrice.class, KeyBuilder.buildKey(1, "P9", "DEL"), key);

        // Deletes the loaded copy, not the instance that was saved.
        assertTrue(eis.delete(loaded, key));

        assertNull(eis.load(BasePrice.class, KeyBuilder.buildKey(1, "P9", "DEL"), key));
    }
}
