-- quiz part: the quiz's items are the species of catalog.sql. The code names the training filter
-- table after the item table (<items>_filter), so the items are read through a view of their own.
CREATE VIEW quiz_species AS SELECT * FROM species;

-- Training filters: a group row (key_name listed in the setting quiz_training_fields) and its
-- entries (key_column = the group's key_name; filter_values = comma list of species ids).
CREATE TABLE quiz_species_filter (id INTEGER PRIMARY KEY, parent INTEGER, name_en TEXT, name_de TEXT, subtitle_en TEXT, subtitle_de TEXT, key_name TEXT, key_column TEXT, filter_values TEXT, visible INTEGER, is_group INTEGER, orderid INTEGER);
INSERT INTO quiz_species_filter VALUES (1, 0, 'Fruit colour', 'Fruchtfarbe', NULL, NULL, 'colour', NULL, NULL, 1, 1, 1);
INSERT INTO quiz_species_filter VALUES (2, 1, 'Red', 'Rot', NULL, NULL, 'red', 'colour', '2,3', 1, 0, 1);
INSERT INTO quiz_species_filter VALUES (3, 1, 'Blue-black', 'Blauschwarz', NULL, NULL, 'black', 'colour', '1,4,5', 1, 0, 2);
INSERT INTO quiz_species_filter VALUES (4, 0, 'Habitat', 'Standort', NULL, NULL, 'habitat', NULL, NULL, 1, 1, 2);
INSERT INTO quiz_species_filter VALUES (5, 4, 'Forest', 'Wald', 'Woods and clearings', 'Waelder und Lichtungen', 'forest', 'habitat', '1,2,3', 1, 0, 1);
INSERT INTO quiz_species_filter VALUES (6, 4, 'Hedges', 'Hecken', NULL, NULL, 'hedge', 'habitat', '2,4,5', 1, 0, 2);

INSERT INTO app_settings (key, value) VALUES ('quiz_training_fields', 'colour,habitat');
