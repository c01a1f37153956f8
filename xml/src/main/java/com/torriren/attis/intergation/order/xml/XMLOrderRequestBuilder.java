/*
 * Turns a DOM tree rooted at an <order> element into nested HashMaps and ArrayLists. Each parse
 * method checks its element's name, walks the child elements and hands each known child name to
 * the next method down: order, sections, products, add-ons, with data and dataGroup leaves. Data
 * maps are inherited downward by copying: order data seeds each section, section data seeds
 * product data, and product data seeds each add-on. Because a collection element reads its sibling
 * data map at the moment it is reached, the data element must come before the collection in
 * document order, or nothing is inherited.
 */
package com.torriren.attis.intergation.order.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLOrderRequestBuilder {
	
	private static final Logger LOG = Logger.getLogger(XMLOrderRequestBuilder.class);

	/**
	 * Only static methods are used, so instances are never created.
	 */
	private XMLOrderRequestBuilder() { }
	
	public static Map<String, Object> parseOrderXML(Node node) {
		Map<String, Object> result = new HashMap<String, Object>();
		if (node.getNodeName().compareTo("order") == 0) {
			NodeList children = node.getChildNodes();
			
			for (int i = 0; i < children.getLength(); i++) {
				// Whitespace between elements arrives as text nodes. Comments and other
				// non-element nodes are not skipped, but their names match no branch, so they are
				// ignored.
				if (children.item(i).getNodeType() == Node.TEXT_NODE) continue;
				
				if (children.item(i).getNodeName().compareTo("orderData") == 0) {
					Map<String, Object> orderData = parseOrderDataXML(children.item(i));
					result.put("orderData", orderData);					
				} else if (children.item(i).getNodeName().compareTo("orderSections") == 0) {
					// If <orderSections> comes before <orderData>, this lookup yields null and the
					// sections inherit nothing.
					result.put("orderSections", parseOrderSectionsXML(children.item(i), (Map<String, Object>)result.get("orderData")));
				}
			}
			
			// Attributes are applied after the children, so an attribute named "orderData" or
			// "orderSections" would replace the parsed value.
			addAttributes(node, result);
		} else {
			// On a wrong root element the returned map is empty.
			LOG.error("Expected a <order> node, but got a <" + node.getNodeName() + ">");			
		}
		
		return result;
	}
	
	public static final Map<String, Object> parseOrderDataXML(Node node) {
		// Passing null means order data starts empty; it is the top of the inheritance chain.
		return parseAnyDataNodeXML(node, "orderData", null);
	}
	
	public static final List<Map<String, Object>> parseOrderSectionsXML(Node node, Map<String, Object> orderData) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		
		// Unlike the single-element parsers, a wrong element name here returns an empty list
		// without logging.
		if (node.getNodeName().compareTo("orderSections") == 0) {
			NodeList children = node.getChildNodes();
			
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.TEXT_NODE) continue;
				
				// Child elements with any other name are dropped.
				if (children.item(i).getNodeName().compareTo("orderSection") == 0) {
					result.add(parseOrderSectionXML(children.item(i), orderData));
				} 
			}
		} 
		
		return result;
	}
	
	public static final Map<String, Object> parseOrderSectionXML(Node node, Map<String, Object> orderData) {
		Map<String, Object> result = new HashMap<String, Object>();
		// The section map itself, not only its orderSectionData, starts as a shallow copy of the
		// order data. Its entries can then be overwritten by the section's attributes or child
		// keys.
		if (orderData != null) result.putAll(orderData);
		
		if (node.getNodeName().compareTo("orderSection") == 0) {
			NodeList children = node.getChildNodes();
					
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.TEXT_NODE) continue;
				
				if (children.item(i).getNodeName().compareTo("orderSectionData") == 0) {
					// This receives the order data, not the section map, so section data is order
					// data plus the section's own data and dataGroup entries.
					result.put("orderSectionData", parseOrderSectionDataXML(children.item(i), orderData));					
				} else if (children.item(i).getNodeName().compareTo("products") == 0) {
					// Products are seeded from the section data, which already carries the
					// order-level entries, so product data inherits from both levels.
					result.put("products", parseProductsXML(children.item(i), (Map<String, Object>)result.get("orderSectionData")));
				}
			}
			
			addAttributes(node, result);
		} else {
			LOG.error("Expected a <orderSection> node, but got a <" + node.getNodeName() + ">");			
		}
		
		return result;
	}
	
	public static final Map<String, Object> parseOrderSectionDataXML(Node node, Map<String, Object> orderData) {
		return parseAnyDataNodeXML(node, "orderSectionData", orderData);
	}

	public static final List<Map<String, Object>> parseProductsXML(Node node, Map<String, Object> sectionData) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		
		if (node.getNodeName().compareTo("products") == 0) {
			NodeList children = node.getChildNodes();
			
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.TEXT_NODE) continue;
				
				if (children.item(i).getNodeName().compareTo("product") == 0) {
					result.add(parseProductXML(children.item(i), sectionData));
				} 
			}
		} 
		
		return result;
	}
	
	public static final Map<String, Object> parseProductXML(Node node, Map<String, Object> sectionData) {
		// Unlike sections and add-ons, the product map is not seeded with the inherited data. Only
		// productData carries it.
		Map<String, Object> result = new HashMap<String, Object>();
		
		if (node.getNodeName().compareTo("product") == 0) {
			NodeList children = node.getChildNodes();
						
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.TEXT_NODE) continue;
				
				if (children.item(i).getNodeName().compareTo("productData") == 0) {
					Map<String, Object> productData = parseProductDataXML(children.item(i), sectionData);
					result.put("productData", productData);					
				} else if (children.item(i).getNodeName().compareTo("addOns") == 0) {
					// Stored under "productAddOns", while the element name is "addOns".
					result.put("productAddOns", parseAddOnsXML(children.item(i), (Map<String, Object>)result.get("productData")));
				}
			}
			
			addAttributes(node, result);
		} else {
			LOG.error("Expected a <product> node, but got a <" + node.getNodeName() + ">");			
		}
		
		return result;
	}
	
	public static final Map<String, Object> parseProductDataXML(Node node, Map<String, Object> sectionData) {
		return parseAnyDataNodeXML(node, "productData", sectionData);
	}

	public static final List<Map<String, Object>> parseAddOnsXML(Node node, Map<String, Object> productData) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		
		if (node.getNodeName().compareTo("addOns") == 0) {
			NodeList children = node.getChildNodes();
						
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.TEXT_NODE) continue;
		
				if (children.item(i).getNodeName().compareTo("addOn") == 0) {
					result.add(parseAddOnXML(children.item(i), productData));
				} 
			}
		} 
		
		return result;
	}
	
	public static final Map<String, Object> parseAddOnXML(Node node, Map<String, Object> productData) {
		Map<String, Object> result = new HashMap<String, Object>();
		if (productData != null) result.putAll(productData);
		
		if (node.getNodeName().compareTo("addOn") == 0) {
			// An <addOn> holds its data and dataGroup children directly, with no wrapper element.
			// addOnData is therefore the product data plus those entries, and the add-on map also
			// has the product data at its top level.
			result.put("addOnData", parseAnyDataXML(node, productData));
			addAttributes(node, result);
		} else {
			LOG.error("Expected a <addOn> node, but got a <" + node.getNodeName() + ">");			
		}
		
		return result;
	}

	public static final void parseDataGroupXML(Node node, Map<String, Object> data) {
		if (node.getNodeName().compareTo("dataGroup") == 0) {
			NamedNodeMap attributes = node.getAttributes();
			
			// A missing key attribute leaves the key null. HashMap accepts null, so such entries
			// all collect under the null key.
			String key = null;
			Map<String, Object> value = new HashMap<String, Object>();
			
			if (attributes.getNamedItem("key") != null) key = valueFor(attributes.getNamedItem("key"));
			
			NodeList children = node.getChildNodes();
			
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.TEXT_NODE) continue;
				
				if (children.item(i).getNodeName().compareTo("data") == 0) {
					parseDataXML(children.item(i), value);
				} else if (children.item(i).getNodeName().compareTo("dataGroup") == 0) {
					parseDataGroupXML(children.item(i), value);
				}
			}
			
			// The group's children fill their own nested map, which is added to the parent as a
			// single value under the group key.
			addDataToCollection(data, key, value);
		} else {
			LOG.error("Expected a <dataGroup> node, but got a <" + node.getNodeName() + ">");
		}
	}
	
	public static final void parseDataXML(Node node, Map<String, Object> data) {
		if (node.getNodeName().compareTo("data") == 0) {
			NamedNodeMap attributes = node.getAttributes();
	
			String key = null;
			String value = null;
			
			if (attributes.getNamedItem("key") != null) key = valueFor(attributes.getNamedItem("key"));
			// A missing value attribute stores null under the key.
			if (attributes.getNamedItem("value") != null) value = valueFor(attributes.getNamedItem("value"));
			
			addDataToCollection(data, key, value);
		} else {
			LOG.error("Expected a <data> node, but got a <" + node.getNodeName() + ">");
		}
	}
	
	/**
	 * Repeated keys become a list instead of overwriting. For example, if the order data has
	 * "x"="a" and a section's data adds "x"="b", the section data holds ["a","b"], and a third "x"
	 * makes it three items. The only lists here are ones this method builds.
	 */
	private static void addDataToCollection(Map<String, Object> data, String key, Object value) {
		if (data.containsKey(key)) {
			List<Object> items = null;
			
			if (!(data.get(key) instanceof List)) {
				Object item = data.get(key);
				items = new ArrayList<Object>();
				items.add(item);
			} else {
				// Inherited maps come from putAll, which copies shallowly, so an existing list may
				// be shared with the parent map. Copying it before appending keeps the parent's
				// list unchanged.
				items = new ArrayList<Object>((List<Object>)data.get(key));
			}
			
			items.add(value);
			data.put(key, items);
		} else {
			data.put(key, value);
		}
	}
	
	private static void addAttributes(Node node, Map<String, Object> data) {
		NamedNodeMap attributes = node.getAttributes();
		
		for (int i = 0; i < attributes.getLength(); i++) {
			Node item = attributes.item(i);
			
			// Attribute values are stored as strings and overwrite any entry with the same name.
			data.put(item.getNodeName(), item.getNodeValue());
		}
	}
	
	public static final Map<String, Object> parseAnyDataNodeXML(Node node, String nodeName, Map<String, Object> data) {
		Map<String, Object> result = new HashMap<String, Object>();
		
		if (node.getNodeName().compareTo(nodeName) == 0) {
			result = parseAnyDataXML(node, data);
		} else {
			// On a name mismatch the returned map is empty, even when inherited data was supplied.
			LOG.error("Expected a <" + nodeName + "> node, but got a <" + node.getNodeName() + ">");
		}
		
		return result;
	}
	
	private static Map<String, Object> parseAnyDataXML(Node node, Map<String, Object> baseData) {
		Map<String, Object> result = new HashMap<String, Object>();
		// The base map is copied, not modified, so each child level gets its own map and the
		// parent's entries stay as they were.
		if (baseData != null) result.putAll(baseData);
		
		NodeList children = node.getChildNodes();
		
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.TEXT_NODE) continue;
			
			if (children.item(i).getNodeName().compareTo("data") == 0) {
				parseDataXML(children.item(i), result);
			} else if (children.item(i).getNodeName().compareTo("dataGroup") == 0) {
				parseDataGroupXML(children.item(i), result);
			}
		}
		
		return result;
	}
	
	public static String valueFor(Node node) {
		String result = null;
		// Returns null for a null node, so a missing attribute can be passed in directly.
		if (node != null) result = node.getNodeValue();
		
		return result;
	}
}
