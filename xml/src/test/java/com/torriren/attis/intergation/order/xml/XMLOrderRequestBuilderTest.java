/*
 * Tests that parseOrderXML turns a parsed order element into nested maps and lists. Data declared
 * at the order level must reach sections, products and add-ons, and repeated keys must collect
 * into lists. The tests also check that a section appending to an inherited list leaves its
 * sibling untouched, and that a root which is not an order yields an empty map.
 */
package com.torriren.attis.intergation.order.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

class XMLOrderRequestBuilderTest {

    /**
     * Fixture: section S1 holds one product with a repeated colour key, a dataGroup and an add-on;
     * section S2 holds a bare product with no data, checking that sparse sections still parse.
     */
    private static final String ORDER = "<order orderId='O1'>\n"
            + "  <orderData><data key='currency' value='GBP'/></orderData>\n"
            + "  <orderSections>\n"
            + "    <orderSection sectionId='S1'>\n"
            + "      <orderSectionData><data key='delivery' value='post'/></orderSectionData>\n"
            + "      <products>\n"
            + "        <product productTypeId='P1'>\n"
            + "          <productData>\n"
            + "            <data key='colour' value='red'/>\n"
            + "            <data key='colour' value='blue'/>\n"
            + "            <dataGroup key='size'><data key='width' value='10'/></dataGroup>\n"
            + "          </productData>\n"
            + "          <addOns><addOn addOnId='A1'><data key='gift' value='yes'/></addOn></addOns>\n"
            + "        </product>\n"
            + "      </products>\n"
            + "    </orderSection>\n"
            + "    <orderSection sectionId='S2'><products><product productTypeId='P2'/></products></orderSection>\n"
            + "  </orderSections>\n"
            + "</order>";

    /**
     * Encodes the text as UTF-8 and parses it with a default factory, returning the root element,
     * which is the node parseOrderXML takes.
     */
    private static Node parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    @Test
    @SuppressWarnings("unchecked")
    void parsesAnOrderIntoNestedMapsThatInheritTheDataAbove() throws Exception {
        Map<String, Object> order = XMLOrderRequestBuilder.parseOrderXML(parse(ORDER));

        assertEquals("O1", order.get("orderId"));
        assertEquals(Map.of("currency", "GBP"), order.get("orderData"));
        List<Map<String, Object>> sections = (List<Map<String, Object>>) order.get("orderSections");
        assertEquals(2, sections.size());

        Map<String, Object> first = sections.get(0);
        assertEquals("S1", first.get("sectionId"));
        // The section map itself carries the inherited currency entry, not only its
        // orderSectionData.
        assertEquals("GBP", first.get("currency"));
        // The section's data is the order's data merged with the section's own delivery entry.
        assertEquals(Map.of("currency", "GBP", "delivery", "post"), first.get("orderSectionData"));

        Map<String, Object> product = ((List<Map<String, Object>>) first.get("products")).get(0);
        assertEquals("P1", product.get("productTypeId"));
        Map<String, Object> productData = (Map<String, Object>) product.get("productData");
        // Two data elements with the same key become one list, kept in document order.
        assertEquals(Arrays.asList("red", "blue"), productData.get("colour"));
        // A dataGroup becomes a nested map under its own key.
        assertEquals(Map.of("width", "10"), productData.get("size"));
        // Section data reaches product data, so inheritance spans two levels.
        assertEquals("post", productData.get("delivery"));

        // The addOns element is read under the key productAddOns.
        Map<String, Object> addOn = ((List<Map<String, Object>>) product.get("productAddOns")).get(0);
        assertEquals("A1", addOn.get("addOnId"));
        assertEquals("yes", ((Map<String, Object>) addOn.get("addOnData")).get("gift"));
        // Add-on data inherits the product's colour list, so its first element is red.
        assertEquals("red", ((List<Object>) ((Map<String, Object>) addOn.get("addOnData")).get("colour")).get(0));

        Map<String, Object> second = sections.get(1);
        assertEquals("P2", ((List<Map<String, Object>>) second.get("products")).get(0).get("productTypeId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void aKeyRepeatedBelowAddsToItsOwnCopyOfTheListAbove() throws Exception {
        String tagged = "<order><orderData><data key='tag' value='a'/><data key='tag' value='b'/></orderData><orderSections>"
                + "<orderSection><orderSectionData><data key='tag' value='c'/></orderSectionData></orderSection>"
                + "<orderSection><orderSectionData><data key='tag' value='d'/></orderSectionData></orderSection>"
                + "</orderSections></order>";

        Map<String, Object> order = XMLOrderRequestBuilder.parseOrderXML(parse(tagged));

        assertEquals(List.of("a", "b"), ((Map<String, Object>) order.get("orderData")).get("tag"));
        List<Map<String, Object>> sections = (List<Map<String, Object>>) order.get("orderSections");
        // Section one extends the inherited list a, b with c.
        assertEquals(List.of("a", "b", "c"), ((Map<String, Object>) sections.get(0).get("orderSectionData")).get("tag"));
        // Section two sees a, b, d without c, so each section appends to its own copy, not one
        // shared list.
        assertEquals(List.of("a", "b", "d"), ((Map<String, Object>) sections.get(1).get("orderSectionData")).get("tag"));
    }

    @Test
    void aDocumentThatIsNotAnOrderGivesAnEmptyMap() throws Exception {
        // The root is named invoice, not order, so nothing is read.
        assertTrue(XMLOrderRequestBuilder.parseOrderXML(parse("<invoice><orderData/></invoice>")).isEmpty());
    }
}
