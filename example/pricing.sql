-- Example pricing data for business unit SHOP1: price set version 1 (active), base prices in GBP
-- with 20% VAT, a BREAKFAST bundle at 15% off, 10% off mugs, and 25% off kettles for group STAFF.
-- Rates are fractions. Load it once, after a first start has created the tables.
INSERT INTO sale_tax (taxCode, percent) VALUES ('VAT', 0.2);
INSERT INTO price_set (businessUnitId, versionId, priceSetStatus, validFrom) VALUES ('SHOP1', 1, 1, CURRENT_TIMESTAMP);
INSERT INTO base_price (versionId, productId, businessUnitId, cost_amount, cost_currency, retail_amount, retail_currency, marginPercent, marginBasis, tax_row_id)
    VALUES (1, 'KETTLE', 'SHOP1', 12.00, 'GBP', 25.00, 'GBP', 0, 0, (SELECT row_id FROM sale_tax WHERE taxCode = 'VAT')),
           (1, 'TOASTER', 'SHOP1', 15.00, 'GBP', 30.00, 'GBP', 0, 0, (SELECT row_id FROM sale_tax WHERE taxCode = 'VAT')),
           (1, 'MUG', 'SHOP1', 2.00, 'GBP', 6.00, 'GBP', 0, 0, (SELECT row_id FROM sale_tax WHERE taxCode = 'VAT'));
INSERT INTO bundle (bundleId, businessUnitId) VALUES ('BREAKFAST', 'SHOP1');
INSERT INTO bundle_product (bundle_row_id, position, productId)
    VALUES ((SELECT row_id FROM bundle WHERE bundleId = 'BREAKFAST'), 0, 'KETTLE'),
           ((SELECT row_id FROM bundle WHERE bundleId = 'BREAKFAST'), 1, 'TOASTER');
INSERT INTO bundle_discount (versionId, businessUnitId, discountPercent, discountBasis, bundle_row_id)
    VALUES (1, 'SHOP1', 0.15, 0, (SELECT row_id FROM bundle WHERE bundleId = 'BREAKFAST'));
INSERT INTO product_discount (versionId, productId, businessUnitId, customerGroupId, discountPercent, discountBasis)
    VALUES (1, 'MUG', 'SHOP1', NULL, 0.1, 0),
           (1, 'KETTLE', 'SHOP1', 'STAFF', 0.25, 0);
