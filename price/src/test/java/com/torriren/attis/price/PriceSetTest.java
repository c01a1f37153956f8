/*
 * Tests the price set lifecycle through the PriceService bean: version numbering per business
 * unit, activation, plain update, delete, duplicate active sets and a stopped service. The context
 * and service live in static fields, are started once and are closed after all tests. Each test
 * uses its own business unit id, so the order in which JUnit runs the tests does not matter.
 */
package com.torriren.attis.price;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torriren.attis.price.model.PriceSet;
import com.torriren.attis.price.model.impl.PriceSetImpl;
import com.torriren.attis.price.service.PriceService;
import com.torriren.attis.price.service.impl.LocalPriceService;
import com.torriren.common.eis.service.EisService;
import com.torriren.common.service.ServiceException;

import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

class PriceSetTest {

    private static ClassPathXmlApplicationContext context;
    private static PriceService service;

    @BeforeAll
    static void start() {
        context = PriceContext.start("pricesets");
        service = context.getBean(PriceService.class);
    }

    @AfterAll
    static void stop() {
        context.close();
    }

    @Test
    void createdPriceSetsTakeTheNextVersionOfTheirBusinessUnit() throws Exception {
        // Versions count per business unit: NEW gets 1 and then 2, while OTHER starts again at 1.
        // A reloaded new set is expected to be INACTIVE.
        assertEquals(1, service.createPriceSet("NEW").getVersionId());
        assertEquals(2, service.createPriceSet("NEW").getVersionId());
        assertEquals(1, service.createPriceSet("OTHER").getVersionId());

        PriceSet loaded = service.getPriceSet("NEW", 2);
        assertEquals(2, loaded.getVersionId());
        assertEquals(PriceSet.INACTIVE, loaded.getPriceSetStatus());
    }

    @Test
    void activatingAPriceSetStampsItAndEndsTheOneActiveBefore() throws Exception {
        // Version -1 asks for the business unit's active set. Before any activation it gives null.
        assertNull(service.getPriceSet("ACT", -1));
        PriceSet first = service.createPriceSet("ACT");
        first.setPriceSetStatus(PriceSet.ACTIVE);
        assertTrue(service.update(first));
        PriceSet second = service.createPriceSet("ACT");
        second.setPriceSetStatus(PriceSet.ACTIVE);
        assertTrue(service.update(second));

        // After the second activation, the active set is version 2 and it has been given a
        // validFrom.
        PriceSet active = service.getPriceSet("ACT", -1);
        assertEquals(2, active.getVersionId());
        assertNotNull(active.getValidFrom());
        PriceSet ended = service.getPriceSet("ACT", 1);
        assertEquals(PriceSet.INACTIVE, ended.getPriceSetStatus());
        // The previously active set is expected to end exactly 1000 ms before the new one starts.
        // For example, validFrom 10:00:00 gives validTo 09:59:59.
        assertEquals(active.getValidFrom().getTime() - 1000, ended.getValidTo().getTime());
    }

    @Test
    void anyOtherUpdateSavesThePriceSetAsItIs() throws Exception {
        PriceSet priceSet = service.createPriceSet("UPD");
        // 86400000 ms is one day after the epoch.
        Date end = new Date(86400000L);
        priceSet.setValidTo(end);
        priceSet.setPriceSetStatus(PriceSet.ACTIVE);
        priceSet.setValidFrom(new Date(0L));

        // The set is activated with validFrom and validTo already set by hand. The reload expects
        // both values kept as given, not stamped as in the activation test.
        assertTrue(service.update(priceSet));

        PriceSet loaded = service.getPriceSet("UPD", 1);
        assertEquals(0L, loaded.getValidFrom().getTime());
        assertEquals(end, loaded.getValidTo());
    }

    @Test
    void aDeletedPriceSetIsGone() throws Exception {
        service.createPriceSet("DEL");

        service.delete(service.getPriceSet("DEL", 1));

        assertNull(service.getPriceSet("DEL", 1));
    }

    @Test
    void twoActivePriceSetsAreRefused() {
        // Saves two active sets straight through EisService, so the service's update never ends
        // the first one. Looking up the active set must then throw.
        EisService eis = context.getBean(EisService.class);
        String key = eis.startSession("test");
        for (int version = 1; version <= 2; version++) {
            PriceSetImpl priceSet = new PriceSetImpl("TWO", version);
            priceSet.setPriceSetStatus(PriceSet.ACTIVE);
            eis.save(priceSet, key);
        }

        assertThrows(RuntimeException.class, () -> service.getPriceSet("TWO", -1));
    }

    @Test
    void aServiceThatIsNotRunningCreatesNoPriceSet() throws Exception {
        // The cast needs the context's PriceService bean to be a LocalPriceService. Restarting it
        // in finally leaves the shared service running for the other tests.
        LocalPriceService local = (LocalPriceService) service;
        local.stop();
        try {
            assertThrows(ServiceException.class, () -> service.createPriceSet("STOP"));
        } finally {
            local.start();
        }
    }
}
