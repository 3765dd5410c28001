-- The tour (NMBase_FullscreenIntroActivity): one page per entry, texts are string resources by name,
-- page N shows drawable splash_photo_N.
INSERT INTO app_settings (key, value) VALUES ('tour_keys', '[{"title_key":"tour_title_1","text_key":"tour_text_1"},{"title_key":"tour_title_2","text_key":"tour_text_2"},{"title_key":"tour_title_3","text_key":"tour_text_3"}]');
-- The API key that getRequestHeaders sends as Api-Key (more apps page, news, the app's requests).
INSERT INTO app_settings (key, value) VALUES ('api_key', 'wildplants-free');
