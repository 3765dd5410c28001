-- Species guide data (catalog part): species list, filter tree and visual filter, recipes, images and sounds.
-- One text column per language (_en, _de). package '0' is the free pack, '1' the full pack (locked in the free app).
CREATE TABLE species (id INTEGER PRIMARY KEY, global_id INTEGER, name_latin TEXT, name_en TEXT, name_de TEXT, altname_en TEXT, altname_de TEXT, package TEXT, family_en TEXT, family_de TEXT, band TEXT, text_en TEXT, text_de TEXT, height_min INTEGER, height_max INTEGER);
INSERT INTO species VALUES (1, 1, 'Vaccinium myrtillus', 'Bilberry', 'Heidelbeere', 'Blueberry, whortleberry', 'Blaubeere', '0', 'Heath family', 'Heidekrautgewächse', '1', 'Low shrub of acid woods; blue-black berries with dark flesh from July.', 'Niedriger Strauch saurer Wälder; blauschwarze Beeren mit dunklem Fruchtfleisch ab Juli.', 10, 50);
INSERT INTO species VALUES (2, 2, 'Rubus idaeus', 'Raspberry', 'Himbeere', 'Wild raspberry', 'Waldhimbeere', '0', 'Rose family', 'Rosengewächse', '1', 'Prickly canes at woodland edges; red fruits that come off the core.', 'Stachelige Ruten an Waldrändern; rote Früchte, die sich vom Zapfen lösen.', 60, 200);
INSERT INTO species VALUES (3, 3, 'Fragaria vesca', 'Wild strawberry', 'Walderdbeere', NULL, 'Monatserdbeere', '0', 'Rose family', 'Rosengewächse', '1', 'Small runner-forming plant; sweet red fruits with seeds on the surface.', 'Kleine Pflanze mit Auslaeufern; suesse rote Fruechte mit aussen sitzenden Samen.', 5, 25);
INSERT INTO species VALUES (4, 4, 'Sambucus nigra', 'Elder', 'Schwarzer Holunder', 'Elderberry', 'Holler', '1', 'Moschatel family', 'Moschuskrautgewaechse', '2', 'Shrub or small tree; black berries in umbels, to be eaten cooked only.', 'Strauch oder kleiner Baum; schwarze Beeren in Dolden, nur gekocht essbar.', 300, 700);
INSERT INTO species VALUES (5, 5, 'Prunus spinosa', 'Sloe', 'Schlehe', 'Blackthorn', 'Schwarzdorn', '0', 'Rose family', 'Rosengewaechse', '1', 'Thorny shrub of hedges; blue-black fruits with a bloom, sour until after the first frost.', 'Dorniger Strauch der Hecken; blauschwarze bereifte Fruechte, erst nach dem ersten Frost mild.', 100, 400);
-- The thumbnail (binary id of the Thumb_* images) of each species: its own id.
ALTER TABLE species ADD COLUMN thumbnail INTEGER;
UPDATE species SET thumbnail = id;

-- The filter tree (FilterRecord columns) and the visual filter groups (is_group = 1, parent -1, not in the tree).
-- type 'special' makes the children range sliders over key_column ("min,max" = two columns).
-- A row with a filename shows its picture (Filter, by the row's id, from the packs) in the drawer.
CREATE TABLE species_filter (id INTEGER PRIMARY KEY, parent INTEGER, group_id INTEGER, code TEXT, radio INTEGER, alpha_sort INTEGER, orderid INTEGER, title_en TEXT, title_de TEXT, subtitle_en TEXT, subtitle_de TEXT, type TEXT, filename TEXT, value_list TEXT, key_column TEXT, extra TEXT, visible INTEGER, zoomable INTEGER, is_group INTEGER DEFAULT 0, group_key TEXT, key TEXT);
INSERT INTO species_filter VALUES (10, 0, 0, 'colour', 0, 0, 1, 'Fruit colour', 'Fruchtfarbe', NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1, 0, 0, NULL, NULL);
INSERT INTO species_filter VALUES (11, 10, 0, 'red', 0, 0, 1, 'Red', 'Rot', NULL, NULL, NULL, '11.png', '2,3', NULL, NULL, 1, 0, 0, NULL, NULL);
INSERT INTO species_filter VALUES (12, 10, 0, 'black', 0, 0, 2, 'Blue-black', 'Blauschwarz', NULL, NULL, NULL, '12.png', '1,4,5', NULL, NULL, 1, 0, 0, NULL, NULL);
INSERT INTO species_filter VALUES (20, 0, 0, 'habitat', 0, 0, 2, 'Habitat', 'Standort', NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1, 0, 0, NULL, NULL);
INSERT INTO species_filter VALUES (21, 20, 0, 'forest', 0, 0, 1, 'Forest', 'Wald', 'Woods and clearings', 'Waelder und Lichtungen', NULL, '21.png', '1,2,3', NULL, NULL, 1, 0, 0, NULL, NULL);
INSERT INTO species_filter VALUES (22, 20, 0, 'hedge', 0, 0, 2, 'Hedges', 'Hecken', NULL, NULL, NULL, '22.png', '2,4,5', NULL, NULL, 1, 0, 0, NULL, NULL);
INSERT INTO species_filter VALUES (30, 0, 0, 'size', 0, 0, 3, 'Size', 'Groesse', NULL, NULL, 'special', NULL, NULL, NULL, NULL, 1, 0, 0, NULL, NULL);
INSERT INTO species_filter VALUES (31, 30, 0, 'height', 0, 0, 1, 'Height', 'Hoehe', NULL, NULL, 'range', NULL, NULL, 'height_min,height_max', NULL, 1, 0, 0, NULL, NULL);
INSERT INTO species_filter VALUES (100, -1, 0, 'vis_colour', 0, 0, 1, 'Fruit colour', 'Fruchtfarbe', NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1, 0, 1, 'colour', 'colour');
INSERT INTO species_filter VALUES (101, 100, 100, 'vis_red', 1, 0, 1, 'Red', 'Rot', NULL, NULL, NULL, NULL, '2,3', NULL, NULL, 1, 1, 0, 'colour', 'red');
INSERT INTO species_filter VALUES (102, 100, 100, 'vis_black', 1, 0, 2, 'Blue-black', 'Blauschwarz', NULL, NULL, NULL, NULL, '1,4,5', NULL, NULL, 1, 1, 0, 'colour', 'black');

-- Recipes (list type 1): category is the recipe group, species the latin names it is made from.
CREATE TABLE recipes (id INTEGER PRIMARY KEY, title_en TEXT, title_de TEXT, category_en TEXT, category_de TEXT, species TEXT, text_en TEXT, text_de TEXT);
INSERT INTO recipes VALUES (1, 'Bilberry jam', 'Heidelbeermarmelade', 'Jam', 'Marmelade', 'Vaccinium myrtillus', 'Cook 1 kg bilberries with 500 g preserving sugar for 4 minutes and fill into hot jars.', '1 kg Heidelbeeren mit 500 g Gelierzucker 4 Minuten kochen und heiss abfuellen.');
INSERT INTO recipes VALUES (2, 'Raspberry syrup', 'Himbeersirup', 'Drinks', 'Getraenke', 'Rubus idaeus,Fragaria vesca', 'Press the berries, bring the juice to the boil with the same weight of sugar and bottle.', 'Beeren auspressen, den Saft mit gleich viel Zucker aufkochen und abfuellen.');

-- Pictures and recordings of the species; the files are found by id (ImageLoader) in the packs
-- (stubs/server/PackRoutes.java). The first picture of each species has the species' id.
CREATE TABLE images (id INTEGER PRIMARY KEY, species_id INTEGER, author TEXT, license TEXT, source TEXT, orderid INTEGER, not_for_quiz INTEGER DEFAULT 0, package TEXT);
INSERT INTO images VALUES (1, 1, 'A. Walker', 'CC BY 4.0', 'Fruiting bilberry', 1, 0, '0');
INSERT INTO images VALUES (6, 1, 'A. Walker', 'CC BY 4.0', 'Bilberry flowers', 2, 0, '0');
INSERT INTO images VALUES (2, 2, 'B. Stone', 'CC BY-SA 3.0', 'Raspberry canes', 1, 0, '0');
INSERT INTO images VALUES (3, 3, 'C. Field', 'CC0', 'Wild strawberry', 1, 0, '0');
INSERT INTO images VALUES (4, 4, 'C. Field', 'CC0', 'Elder in fruit', 1, 0, '1');
INSERT INTO images VALUES (5, 5, 'B. Stone', 'CC BY-SA 3.0', 'Sloes in autumn', 1, 0, '0');

CREATE TABLE sounds (id INTEGER PRIMARY KEY, species_id INTEGER, title TEXT, author TEXT, license TEXT);
INSERT INTO sounds VALUES (2001, 1, 'Picking bilberries', 'A. Walker', 'CC BY 4.0');

-- The visual filter shows the groups whose key the setting lists.
CREATE TABLE IF NOT EXISTS app_settings (key TEXT PRIMARY KEY, value TEXT);
INSERT INTO app_settings (key, value) VALUES ('visual_filter', '[{"key":"colour"}]');
