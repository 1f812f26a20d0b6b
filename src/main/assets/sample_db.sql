PRAGMA user_version = 3;
-- Made-up SAMPLE data for development and tests only: every trade name, company, store, phone
-- number, address and text below is invented and is no medical advice. The seven asset pieces
-- db/part1.bin .. db/part7.bin are this script's database file, split in order.
-- Rules the app relies on: an absent generic has its name '' and its concentration NULL;
-- single-ingredient drugs have DrugInfo_ID_B = 0; DrugInfo_ID_A = 647 is remapped to 5000 by
-- the details screen; System '-' is the drug-use placeholder.

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE DrugStores (
  DrugStore_ID INTEGER PRIMARY KEY, DrugStoreName TEXT, DrugStorePhone TEXT, DrugStoreFax TEXT,
  DrugStoreWebsite TEXT, DrugStoreEmail TEXT, Location TEXT, Notes TEXT);
INSERT INTO DrugStores VALUES
 (1, 'Amberline Pharma Supply', '06-555-0101', '06-555-0102', 'www.amberline-pharma.example', 'info@amberline-pharma.example', 'Sample City, Block 1', 'Main sample wholesaler'),
 (2, 'Bluebay Medical Trading', '06-555-0201', '06-555-7788', 'www.bluebay-medical.example', 'sales@bluebay-medical.example', 'Sample City, Block 2', 'Sample importer'),
 (3, 'Cedarview Health Distributors', '06-555-0301', '06-555-0302', 'www.cedarview-health.example', 'contact@cedarview-health.example', 'Harbor Town, Block 3', 'Offers night delivery'),
 (4, 'Dunmore Drug Store', '06-555-0401', '06-555-0402', 'www.dunmore-drugs.example', 'hello@dunmore-drugs.example', 'Hill Village, Block 4', 'Small retail sample');

CREATE TABLE DrugInfo (
  DrugInfo_ID INTEGER PRIMARY KEY, brand TEXT, System TEXT, Class TEXT, SubClass TEXT,
  Generic_Names TEXT, MOA TEXT, Indication TEXT, Contraindications TEXT, Adverse_Reactions TEXT,
  Dosage TEXT, Adminstration TEXT, Specific_Consideration TEXT, Conunciling TEXT,
  Impornat_Points TEXT, Notes TEXT);
INSERT INTO DrugInfo VALUES
 (1, 'Paracetamol', 'Central Nervous System', 'Analgesics', 'Non-opioid analgesics', 'Paracetamol', 'Sample MOA text 1', 'Sample indication text 1', 'Sample contraindication text 1', 'Sample adverse reaction text 1', 'Sample dosage text 1', 'Sample administration text 1', 'Sample consideration text 1', 'Sample counseling text 1', 'Sample important points 1', 'Sample notes 1'),
 (2, 'Ibuprofen', 'Musculoskeletal System', 'NSAIDs', 'Propionic acid derivatives', 'Ibuprofen', 'Sample MOA text 2', 'Sample indication text 2', 'Sample contraindication text 2', 'Sample adverse reaction text 2', 'Sample dosage text 2', 'Sample administration text 2', 'Sample consideration text 2', 'Sample counseling text 2', 'Sample important points 2', 'Sample notes 2'),
 (3, 'Codeine', 'Central Nervous System', 'Analgesics', 'Opioid analgesics', 'Codeine', 'Sample MOA text 3', 'Sample indication text 3', 'Sample contraindication text 3', 'Sample adverse reaction text 3', 'Sample dosage text 3', 'Sample administration text 3', 'Sample consideration text 3', 'Sample counseling text 3', 'Sample important points 3', 'Sample notes 3'),
 (4, 'Amoxicillin', 'Infections', 'Antibacterials', 'Penicillins', 'Amoxicillin', 'Sample MOA text 4', 'Sample indication text 4', 'Sample contraindication text 4', 'Sample adverse reaction text 4', 'Sample dosage text 4', 'Sample administration text 4', 'Sample consideration text 4', 'Sample counseling text 4', 'Sample important points 4', 'Sample notes 4'),
 (5, 'Caffeine', 'Central Nervous System', 'Stimulants', 'Methylxanthines', 'Caffeine', 'Sample MOA text 5', 'Sample indication text 5', 'Sample contraindication text 5', 'Sample adverse reaction text 5', 'Sample dosage text 5', 'Sample administration text 5', 'Sample consideration text 5', 'Sample counseling text 5', 'Sample important points 5', 'Sample notes 5'),
 (5000, 'Zinc oxide', '-', '-', '-', 'Zinc oxide', 'Sample MOA text 5000', 'Sample indication text 5000', 'Sample contraindication text 5000', 'Sample adverse reaction text 5000', 'Sample dosage text 5000', 'Sample administration text 5000', 'Sample consideration text 5000', 'Sample counseling text 5000', 'Sample important points 5000', 'Sample notes 5000');

CREATE TABLE DrugList (
  id INTEGER PRIMARY KEY, TradeName TEXT, GenericName TEXT, DrugStore_Ar TEXT,
  DrugStore_ID INTEGER, CurrentPrice REAL, Barcode TEXT UNIQUE, DRG_FILLING TEXT,
  Generic_A_Con TEXT, Generic_A TEXT, Generic_B_Con TEXT, Generic_B TEXT,
  Generic_C_Con TEXT, Generic_C TEXT, Generic_D_Con TEXT, Generic_D TEXT,
  Generic_Else_Con TEXT, Generic_Else TEXT, DrugInfo_ID_A INTEGER, DrugInfo_ID_B INTEGER,
  Factory TEXT, Factory_Country_En TEXT);
-- Columns: id, TradeName, GenericName, DrugStore_Ar, DrugStore_ID, CurrentPrice, Barcode,
-- DRG_FILLING, A_Con, A, B_Con, B, C_Con, C, D_Con, D, Else_Con, Else, Info A, Info B,
-- Factory, Factory_Country_En
INSERT INTO DrugList VALUES
 (1, 'Paramol 500', 'Paracetamol', 'Amberline Pharma Supply', 1, 1.25, '2000000001001', '20 tablets', '500 mg', 'Paracetamol', NULL, '', NULL, '', NULL, '', NULL, '', 1, 0, 'Acmecare Labs', 'Jordan'),
 (2, 'Paxodol 500', 'Paracetamol', 'Bluebay Medical Trading', 2, 1.5, '2000000002002', '24 tablets', '500 mg', 'Paracetamol', NULL, '', NULL, '', NULL, '', NULL, '', 1, 0, 'Brightleaf Pharma Co.', 'Germany'),
 (3, 'Kidopara Syrup', 'Paracetamol', 'Amberline Pharma Supply', 1, 2.75, '2000000003003', '100 ml syrup', '120 mg/5 ml', 'Paracetamol', NULL, '', NULL, '', NULL, '', NULL, '', 1, 0, 'Acmecare Labs', 'Jordan'),
 (4, 'Ibufast 400', 'Ibuprofen', 'Bluebay Medical Trading', 2, 3.5, '2000000004004', '30 tablets', '400 mg', 'Ibuprofen', NULL, '', NULL, '', NULL, '', NULL, '', 2, 0, 'Corvane Industries', 'India'),
 (5, 'Duocodin', 'Ibuprofen + Codeine', 'Amberline Pharma Supply', 1, 4.25, '2000000005005', '20 tablets', '200 mg', 'Ibuprofen', '12.5 mg', 'Codeine', NULL, '', NULL, '', NULL, '', 2, 3, 'Acmecare Labs', 'Jordan'),
 (6, 'Codibrufen Forte', 'Ibuprofen + Codeine', 'Cedarview Health Distributors', 3, 6.4, '2000000006006', '10 tablets', '400 mg', 'Ibuprofen', '25 mg', 'Codeine', NULL, '', NULL, '', NULL, '', 2, 3, 'Corvane Industries', 'India'),
 (7, 'Amoxivan 500', 'Amoxicillin', 'Amberline Pharma Supply', 1, 5.1, '2000000007007', '16 capsules', '500 mg', 'Amoxicillin', NULL, '', NULL, '', NULL, '', NULL, '', 4, 0, 'Brightleaf Pharma Co.', 'Germany'),
 (8, 'Amoxivan Suspension 250', 'Amoxicillin', 'Bluebay Medical Trading', 2, 4.8, '2000000008008', '100 ml suspension', '250 mg/5 ml', 'Amoxicillin', NULL, '', NULL, '', NULL, '', NULL, '', 4, 0, 'Brightleaf Pharma Co.', 'Germany'),
 (9, 'Wakecaf 100', 'Caffeine', 'Dunmore Drug Store', 4, 2.0, '2000000009009', '30 tablets', '100 mg', 'Caffeine', NULL, '', NULL, '', NULL, '', NULL, '', 5, 0, 'Dalmont Remedies', 'Jordan'),
 (10, 'Doctor''s Balm', 'Zinc oxide', 'Cedarview Health Distributors', 3, 3.35, '2000000010010', '50 g ointment', '10 %', 'Zinc oxide', NULL, '', NULL, '', NULL, '', NULL, '', 647, 0, 'Dalmont Remedies', 'Jordan'),
 (11, 'Tri-Relief Cold', 'Paracetamol + Caffeine + Phenylephrine + Chlorphenamine + Ascorbic acid', 'Amberline Pharma Supply', 1, 12.25, '2000000011011', '12 sachets', '500 mg', 'Paracetamol', '30 mg', 'Caffeine', '5 mg', 'Phenylephrine', '2 mg', 'Chlorphenamine', '50 mg', 'Ascorbic acid', 1, 5, 'Acmecare Labs', 'Jordan'),
 (12, 'Ibucalm Gel', 'Ibuprofen', 'Amberline Pharma Supply', 1, 3.0, '2000000012012', '50 g gel', '5 %', 'Ibuprofen', NULL, '', NULL, '', NULL, '', NULL, '', 2, 0, 'Corvane Industries', 'India');
