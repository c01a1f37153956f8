/*
 * Runs PriceOrder.main with standard output captured and checks what it prints. One test prices
 * order.xml for SHOP1 after pricing.sql has been loaded into an in-memory H2 database. The other
 * expects an invoice document to print nothing.
 */
package com.torriren.attis.price.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PriceOrderTest {

    /**
     * Swaps System.out for an auto-flushing UTF-8 stream into a buffer. The finally block puts the
     * real stream back even when main throws, so later output is not swallowed.
     */
    private static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            PriceOrder.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    void theExamplePricesTheExampleOrderFromTheExampleData() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after main closes its
        // context, so the script below and the second run reach the same database.
        String url = "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1";
        System.setProperty("price.database.url", url);
        // This first run's output is ignored; it only lets main start its context against the
        // empty database before pricing.sql is run into it.
        run("order.xml", "SHOP1");
        try (Connection connection = DriverManager.getConnection(url); FileReader data = new FileReader("pricing.sql")) {
            RunScript.execute(connection, data);
        }

        String printed = run("order.xml", "SHOP1");

        assertTrue(printed.contains("\"productId\":\"MUG\""), printed);
        assertTrue(printed.contains("\"productId\":\"BREAKFAST\""), printed);
        assertTrue(printed.contains("\"totalPrice\":{\"amount\":56.1,\"currency\":\"GBP\"}"), printed);
    }

    @Test
    void aFileThatIsNotAnOrderIsNotPriced(@TempDir Path folder) throws Exception {
        Path invoice = Files.writeString(folder.resolve("invoice.xml"), "<invoice orderId=\"9\"><orderData/></invoice>");

        // The root element is invoice, and the test expects main to print neither price JSON nor
        // any error line for it.
        assertEquals("", run(invoice.toString(), "SHOP1"));
    }
}
