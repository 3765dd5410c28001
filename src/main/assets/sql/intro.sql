-- Intro and help chapters (read by nm_wildberries/app/IntroRepository). One text column per language.
-- Page ids are the intro modes of IntroModeInfo: 1 GUEST_NATURE .. 5 MANUAL.
CREATE TABLE intro_pages (id INTEGER PRIMARY KEY, section INTEGER, label_en TEXT, label_de TEXT, filename TEXT, order_id INTEGER, nav_mode TEXT);
INSERT INTO intro_pages VALUES (1, 1, 'Guest in nature', 'Gast in der Natur', NULL, 1, 'Default');
INSERT INTO intro_pages VALUES (2, 1, 'Collecting correctly', 'Richtig sammeln', NULL, 2, 'Default');
INSERT INTO intro_pages VALUES (3, 1, 'Basic rules', 'Grundregeln', NULL, 3, 'Default');
INSERT INTO intro_pages VALUES (4, 1, 'Basic recipes', 'Grundrezepte', NULL, 4, 'Default');
INSERT INTO intro_pages VALUES (5, 1, 'Manual', 'Anleitung', NULL, 5, 'Help');

CREATE TABLE intro_content (id INTEGER PRIMARY KEY, page_id INTEGER, content_type TEXT, content_en TEXT, content_de TEXT, order_id INTEGER);
INSERT INTO intro_content VALUES (1, 1, 'ContentHeadline', 'Guest in nature', 'Gast in der Natur', 1);
INSERT INTO intro_content VALUES (2, 1, 'ContentText', 'Keep to the paths, leave plants for the animals and take only what you need.', 'Bleiben Sie auf den Wegen, lassen Sie den Tieren ihren Teil und nehmen Sie nur, was Sie brauchen.', 2);
INSERT INTO intro_content VALUES (3, 2, 'ContentHeadline', 'Collecting correctly', 'Richtig sammeln', 1);
INSERT INTO intro_content VALUES (4, 2, 'ContentText', '<ul><li>Pick only ripe fruit</li><li>Use an airy basket</li></ul>', '<ul><li>Nur reife Früchte pflücken</li><li>Einen luftigen Korb verwenden</li></ul>', 2);
INSERT INTO intro_content VALUES (5, 3, 'ContentHeadline', 'Basic rules', 'Grundregeln', 1);
INSERT INTO intro_content VALUES (6, 3, 'ContentText', 'Eat nothing you have not identified beyond doubt.', 'Essen Sie nichts, was Sie nicht zweifelsfrei bestimmt haben.', 2);
INSERT INTO intro_content VALUES (7, 4, 'ContentHeadline', 'Basic recipes', 'Grundrezepte', 1);
INSERT INTO intro_content VALUES (8, 4, 'ContentText', 'Wash berries just before use and cook jam with equal parts fruit and sugar.', 'Beeren erst kurz vor der Verwendung waschen; Marmelade aus gleichen Teilen Frucht und Zucker kochen.', 2);

CREATE TABLE help_features (id INTEGER PRIMARY KEY, title_en TEXT, title_de TEXT, subtitle_en TEXT, subtitle_de TEXT, text_en TEXT, text_de TEXT, videolink_en TEXT, videolink_de TEXT, order_id INTEGER);
INSERT INTO help_features VALUES (1, 'Menu', 'Menü', 'Open every screen', 'Alle Bereiche öffnen', 'Swipe in from the left edge to open the menu.', 'Wischen Sie vom linken Rand, um das Menü zu öffnen.', NULL, NULL, 1);
INSERT INTO help_features VALUES (2, 'Filter', 'Filter', 'Narrow the species list', 'Die Artenliste eingrenzen', 'Open the filter from the right edge of the guide.', 'Öffnen Sie den Filter vom rechten Rand des Bestimmers.', NULL, NULL, 2);
