/*
 * Static helpers for the price tests. start points price.database.url at a named H2 in-memory
 * database, then loads price-context.xml. gbp and basePrice build GBP test data.
 */
package com.torriren.attis.price;

import com.torriren.attis.price.model.impl.BasePriceImpl;
import com.torriren.attis.price.model.impl.SaleTaxImpl;
import com.torriren.common.business.model.impl.MoneyImpl;

import java.math.BigDecimal;

import org.javamoney.moneta.Money;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the shipped price context on an H2 database in memory, and builds test data.
 */
public final class PriceContext {

    private PriceContext() { }

    public static ClassPathXmlApplicationContext start(String database) {
        // The property is set before the context is created, so the new context sees this test
        // class's own database name. DB_CLOSE_DELAY=-1 keeps the data until the JVM ends.
        System.setProperty("price.database.url", "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1");
        return new ClassPathXmlApplicationContext("price-context.xml");
    }

    public static MoneyImpl gbp(String amount) {
        return new MoneyImpl(Money.of(new BigDecimal(amount), "GBP"));
    }

    public static BasePriceImpl basePrice(int versionId, String productId, String businessUnitId, String retail) {
        // Every base price built here costs GBP 1.00 and carries VAT at 0.2. For example, a retail
        // of 10.00 gives tax 2.00.
        return new BasePriceImpl(versionId, productId, businessUnitId, gbp("1.00"), gbp(retail), null, 0d, 0, new SaleTaxImpl("VAT", 0.2));
    }
}
