package com.torriren.attis.price.example;

import com.torriren.attis.intergation.order.xml.XMLOrderRequestBuilder;
import com.torriren.attis.price.model.PriceResponse;
import com.torriren.attis.price.model.impl.PriceRequestImpl;
import com.torriren.attis.price.service.PriceService;
import com.torriren.common.business.model.AppError;

import java.io.File;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Prices an order XML file through the price service that price-context.xml wires and starts,
 * and prints the price as JSON and each error's code and message.
 */
public final class PriceOrder {

    private static final Logger LOG = Logger.getLogger(PriceOrder.class);

    private PriceOrder() { }

    /**
     * @param args the order XML file, the business unit id, and optionally the customer id and the customer group id
     * @throws Exception where the order file cannot be read
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: PriceOrder ORDER_XML BUSINESS_UNIT_ID [CUSTOMER_ID [CUSTOMER_GROUP_ID]]");
            return;
        }
        Map<String, Object> orderData = XMLOrderRequestBuilder.parseOrderXML(
                DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0])).getDocumentElement());
        if (orderData.isEmpty()) {
            return;
        }
        String customerId = args.length > 2 ? args[2] : null;
        String customerGroupId = args.length > 3 ? args[3] : null;
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("price-context.xml")) {
            LOG.info("Pricing " + args[0] + " for business unit " + args[1]);
            PriceResponse response = context.getBean(PriceService.class)
                    .process(new PriceRequestImpl(args[1], customerId, customerGroupId, orderData));
            if (response.getData() != null) {
                System.out.println(response.getData().toJson());
            }
            for (AppError error : response.getErrors()) {
                System.out.println(error.getCode() + " " + error.getMessage());
            }
        }
    }
}
