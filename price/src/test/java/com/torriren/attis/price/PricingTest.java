/*
 * Prices hand-built orders through LocalPriceService against data saved once in @BeforeAll.
 * Business units RET, DISC and BUN each get an active version 1 price set and base prices P1
 * 10.00, P2 4.50 and P3 2.00. DISC also gets product discounts and BUN gets bundle discounts, some
 * on version 2, which is never activated for them. Strategies are put into the shared map from
 * getStrategies under keys of the form unit#group#customer, with ? matching any value. These
 * entries stay for the rest of the run, so each test uses its own unit id.
 */
package com.torriren.attis.price;

import static com.torriren.attis.price.PriceContext.basePrice;
import static com.torriren.attis.price.PriceContext.gbp;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torriren.attis.price.model.Price;
import com.torriren.attis.price.model.PriceItem;
import com.torriren.attis.price.model.PriceResponse;
import com.torriren.attis.price.model.PriceSet;
import com.torriren.attis.price.model.impl.BundleDiscountImpl;
import com.torriren.attis.price.model.impl.BundleImpl;
import com.torriren.attis.price.model.impl.PriceImpl;
import com.torriren.attis.price.model.impl.PriceRequestImpl;
import com.torriren.attis.price.model.impl.ProductDiscountImpl;
import com.torriren.attis.price.service.PriceException;
import com.torriren.attis.price.service.PriceStrategy;
import com.torriren.attis.price.service.impl.LocalPriceService;
import com.torriren.attis.price.service.impl.RetailPriceStrategy;
import com.torriren.common.eis.service.EisService;
import com.torriren.common.object.KeyBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

class PricingTest {

    private static ClassPathXmlApplicationContext context;
    private static LocalPriceService service;
    private static EisService eis;
    private static String key;

    @BeforeAll
    static void start() throws Exception {
        context = PriceContext.start("pricing");
        service = context.getBean(LocalPriceService.class);
        eis = context.getBean(EisService.class);
        key = eis.startSession("test");
        for (String unit : List.of("RET", "DISC", "BUN")) {
            PriceSet priceSet = service.createPriceSet(unit);
            priceSet.setPriceSetStatus(PriceSet.ACTIVE);
            service.update(priceSet);
            eis.save(basePrice(1, "P1", unit, "10.00"), key);
            eis.save(basePrice(1, "P2", unit, "4.50"), key);
            eis.save(basePrice(1, "P3", unit, "2.00"), key);
        }
        // RET has a 0.5 discount on P1, yet the retail test expects discount 0 under
        // RetailPriceStrategy.
        eis.save(new ProductDiscountImpl(1, "P1", "RET", null, null, 0.5, null, 0), key);
        eis.save(new ProductDiscountImpl(1, "P1", "DISC", "C1", null, 0.1, null, 0), key);
        eis.save(new ProductDiscountImpl(1, "P1", "DISC", null, "G1", 0.05, null, 0), key);
        eis.save(new ProductDiscountImpl(1, "P2", "DISC", null, null, 0.2, null, 0), key);
        // This discount is on version 2, which is not active for DISC, so the tests expect P3
        // undiscounted.
        eis.save(new ProductDiscountImpl(2, "P3", "DISC", null, null, 0.9, null, 0), key);
        // B1 (P1 and P2) applies to everyone in BUN. B2 applies only to customer C2 and B3 only to
        // group G2, both covering P2 and P3. B4 is on the inactive version 2.
        eis.save(new BundleDiscountImpl(1, new BundleImpl("B1", "BUN", Arrays.asList("P1", "P2")), "BUN", null, null, 0.1, null, 0), key);
        eis.save(new BundleDiscountImpl(1, new BundleImpl("B2", "BUN", Arrays.asList("P2", "P3")), "BUN", "C2", null, 0.3, null, 0), key);
        eis.save(new BundleDiscountImpl(1, new BundleImpl("B3", "BUN", Arrays.asList("P2", "P3")), "BUN", null, "G2", 0.3, null, 0), key);
        eis.save(new BundleDiscountImpl(2, new BundleImpl("B4", "BUN", Arrays.asList("P1", "P3")), "BUN", null, null, 0.9, null, 0), key);
    }

    @AfterAll
    static void stop() {
        context.close();
    }

    /**
     * Builds an order with a single section whose products list holds one entry per product id,
     * each with empty productData.
     */
    private static PriceResponse process(String unit, String customer, String group, String... productIds) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(Map.of("productTypeId", productId, "productData", Map.of()));
        }
        Map<String, Object> order = Map.of("orderSections", List.of(Map.of("products", products)));
        return service.process(new PriceRequestImpl(unit, customer, group, order));
    }

    /**
     * Fails the calling test on any error before returning the price.
     */
    private static Price price(String unit, String customer, String group, String... productIds) {
        PriceResponse response = process(unit, customer, group, productIds);
        assertEquals(List.of(), response.getErrors());
        return response.getData();
    }

    private static List<String> products(Price price) {
        return price.getItems().stream().map(PriceItem::getProductId).collect(Collectors.toList());
    }

    private static PriceItem item(Price price, String productId) {
        return price.getItems().stream().filter(item -> item.getProductId().equals(productId)).findFirst().orElseThrow();
    }

    @Test
    void anOrderIsPricedAtRetailThroughTheBusinessUnitsStrategyAndStored() {
        // Maps RET with any group and any customer to the RetailPriceStrategy bean.
        service.getStrategies().put("RET#?#?", context.getBean(RetailPriceStrategy.class));

        Price price = price("RET", null, null, "P1", "P2");

        PriceItem first = item(price, "P1");
        // P1 has no discount, so tax is 20% of 10.00, which is 2.00, and the total is 12.00. P2
        // gives 4.50 plus 0.90, which is 5.40.
        assertEquals(0d, first.getDiscount());
        assertEquals(gbp("10.00"), first.getUnitPrice());
        assertEquals(gbp("10.00"), first.getSalePrice());
        assertEquals(gbp("2.00"), first.getTaxAmount());
        assertEquals(gbp("12.00"), first.getTotalPrice());
        assertEquals(gbp("5.40"), item(price, "P2").getTotalPrice());
        // The computed price is expected to be stored under its priceId, with both items.
        Price stored = eis.load(Price.class, KeyBuilder.buildKey(price.getPriceId()), key);
        assertEquals(List.of("P1", "P2"), products(stored));
    }

    @Test
    void productDiscountsOfTheVersionAreTakenForTheCustomerElseTheGroupElseTheBusinessUnit() {
        // C1 gets its own 0.1 on P1, so 10.00 becomes 9.00. P2 has only the unit-wide 0.2. P3's
        // discount is on version 2, so it stays 0.
        Price customer = price("DISC", "C1", null, "P1", "P2", "P3");
        assertEquals(0.1, item(customer, "P1").getDiscount());
        assertEquals(gbp("9.00"), item(customer, "P1").getUnitPrice());
        assertEquals(0.2, item(customer, "P2").getDiscount());
        assertEquals(0d, item(customer, "P3").getDiscount());

        // C2 has no customer discount, so P1 falls back to group G1's 0.05.
        Price group = price("DISC", "C2", "G1", "P1", "P2");
        assertEquals(0.05, item(group, "P1").getDiscount());
        assertEquals(0.2, item(group, "P2").getDiscount());

        // With neither customer nor group, P1 has no unit-wide discount and stays 0. P2 gets 0.2,
        // so 4.50 becomes 3.60.
        Price unit = price("DISC", null, null, "P1", "P2", "P3");
        assertEquals(0d, item(unit, "P1").getDiscount());
        assertEquals(0.2, item(unit, "P2").getDiscount());
        assertEquals(gbp("3.60"), item(unit, "P2").getUnitPrice());
        assertEquals(0d, item(unit, "P3").getDiscount());
    }

    @Test
    void aBundleDiscountGivesOneBundleLineAndTheLooseProductsArePricedByTheFallback() {
        // P1 and P2 make up B1, and loose P3 is priced on its own and listed first. B1 costs 2.00
        // (two costs of 1.00) and retails at 14.50 (10.00 + 4.50). With the 0.1 discount the unit
        // price is 13.05, tax at 20% is 2.61, and the total is 15.66.
        Price price = price("BUN", null, null, "P1", "P2", "P3");

        assertEquals(List.of("P3", "B1"), products(price));
        PriceItem bundle = item(price, "B1");
        assertEquals(1, bundle.getLineIndex());
        assertEquals(gbp("2.00"), bundle.getCostPrice());
        assertEquals(gbp("14.50"), bundle.getRetailPrice());
        assertEquals(gbp("13.05"), bundle.getUnitPrice());
        assertEquals(gbp("2.61"), bundle.getTaxAmount());
        assertEquals(gbp("15.66"), bundle.getTotalPrice());
        // C1 and G1 have no bundle of their own, so the unit-wide B1 still applies. C2 ordering P2
        // and P3 gets its B2.
        assertEquals(List.of("P3", "B1"), products(price("BUN", "C1", "G1", "P1", "P2", "P3")));
        assertEquals(List.of("B2"), products(price("BUN", "C2", null, "P2", "P3")));
    }

    @Test
    void anOrderWithNoApplicableBundleIsPricedWhollyByTheFallback() {
        // P1 and P3 match only B4, which is on the inactive version, so both are priced singly. P1
        // is 12.00 with tax.
        Price price = price("BUN", null, null, "P1", "P3");

        assertEquals(List.of("P1", "P3"), products(price));
        assertEquals(gbp("12.00"), item(price, "P1").getTotalPrice());
    }

    @Test
    void anOrderWithASectionThatMatchesSeveralBundlesIsReportedUnpriced() {
        // The second section holds P2 and P3, which for C2 in G2 match both B2 and B3. The whole
        // order is expected to give no price and error PRC-001.
        List<Map<String, Object>> loose = List.of(Map.of("productTypeId", "P1", "productData", Map.of()));
        List<Map<String, Object>> both = List.of(Map.of("productTypeId", "P2", "productData", Map.of()), Map.of("productTypeId", "P3", "productData", Map.of()));
        Map<String, Object> order = Map.of("orderSections", List.of(Map.of("products", loose), Map.of("products", both)));

        PriceResponse response = service.process(new PriceRequestImpl("BUN", "C2", "G2", order));

        assertNull(response.getData());
        assertEquals("PRC-001", response.getErrors().get(0).getCode());
    }

    @Test
    void aPriceSetActivatedAfterPricingPricesTheNextOrder() throws Exception {
        // Base prices for NEXT exist on versions 1 and 2 before NEXT has any price set. Some order
        // is priced first, so the test covers activation after pricing has already happened.
        eis.save(basePrice(1, "P1", "NEXT", "10.00"), key);
        eis.save(basePrice(2, "P1", "NEXT", "20.00"), key);
        price("DISC", null, null, "P1");
        for (int version = 1; version <= 2; version++) {
            PriceSet priceSet = service.createPriceSet("NEXT");
            priceSet.setPriceSetStatus(PriceSet.ACTIVE);
            service.update(priceSet);
            // gbp(version + "0.00") builds "10.00" for version 1 and "20.00" for version 2. Each
            // newly activated version must price the next order.
            assertEquals(gbp(version + "0.00"), item(price("NEXT", null, null, "P1"), "P1").getUnitPrice());
        }
    }

    @Test
    void anUnknownProductLeavesTheOtherItemsPriced() {
        // NOPE has no base price; the test expects no error and the other two items priced.
        assertEquals(List.of("P1", "P3"), products(price("DISC", null, null, "P1", "NOPE", "P3")));
    }

    @Test
    void theStrategyIsChosenForTheCustomerThenTheGroupThenTheBusinessUnitThenTheDefault() {
        // The lambdas take unit, version, customer, group and data, and return a price whose id
        // names the rule that matched.
        service.getStrategies().put("SEL#?#C1", (unit, version, customer, group, data) -> new PriceImpl("customer"));
        service.getStrategies().put("SEL#G1#?", (unit, version, customer, group, data) -> new PriceImpl("group"));
        service.getStrategies().put("SEL#?#?", (unit, version, customer, group, data) -> new PriceImpl("unit"));

        // C1 and G1 match the customer key; C2 and G1 match the group key; C2 and G2 match only
        // the unit key. BUN has no entry and is expected to get bundle pricing, B1.
        assertEquals("customer", price("SEL", "C1", "G1").getPriceId());
        assertEquals("group", price("SEL", "C2", "G1").getPriceId());
        assertEquals("unit", price("SEL", "C2", "G2").getPriceId());
        assertEquals(List.of("B1"), products(price("BUN", null, null, "P1", "P2")));
    }

    @Test
    void aStrategyThatFailsOrGivesNoPriceIsReportedAsAnError() {
        PriceStrategy failing = (unit, version, customer, group, data) -> {
            throw new PriceException("no price list");
        };
        service.getStrategies().put("ERR#?#?", failing);
        service.getStrategies().put("NUL#?#?", (unit, version, customer, group, data) -> null);

        // A thrown PriceException gives PRC-002 carrying its message, and no price. A strategy
        // that returns null gives PRC-001.
        PriceResponse failed = process("ERR", null, null);
        assertNull(failed.getData());
        assertEquals("PRC-002", failed.getErrors().get(0).getCode());
        assertEquals("no price list", failed.getErrors().get(0).getMessage());
        assertEquals("PRC-001", process("NUL", null, null).getErrors().get(0).getCode());
    }
}
