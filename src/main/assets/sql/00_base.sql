-- Base tables of the species database (support part): key/value settings of the content database.
-- Every assets/sql/*.sql file runs in name order when the database file is built; this one runs first.
CREATE TABLE app_settings (key TEXT PRIMARY KEY NOT NULL, value TEXT);
