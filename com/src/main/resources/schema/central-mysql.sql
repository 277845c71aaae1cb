-- The central database (MySQL, database `central`) as EmailCache.refreshCache reads it.
-- Table names keep the case the code writes: MariaDB on Linux tells them apart by case.
-- Load: mysql -uroot central < com/src/main/resources/schema/central-mysql.sql
CREATE TABLE IF NOT EXISTS tmaindbs (
  id INT NOT NULL PRIMARY KEY,
  connect_thin VARCHAR(200),
  connect_user VARCHAR(50),
  connect_password VARCHAR(50),
  wafer_servlet VARCHAR(200),
  wafer_backup_servlet VARCHAR(200)
);
-- getAllDbConnections reads the same table as TMAINDBS
CREATE OR REPLACE VIEW TMAINDBS AS SELECT * FROM tmaindbs;
CREATE TABLE IF NOT EXISTS tmaindb_teamid (
  teamid BIGINT NOT NULL PRIMARY KEY,
  maindbid INT NOT NULL
);
CREATE TABLE IF NOT EXISTS tJunkEmail (
  email VARCHAR(200) NOT NULL,
  autoreply INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS tJunkPhone (
  id BIGINT NOT NULL PRIMARY KEY,
  phone VARCHAR(50) NOT NULL
);
CREATE TABLE IF NOT EXISTS tSkillMapping (
  primaryskill VARCHAR(200) NOT NULL,
  secondaryskill VARCHAR(200) NOT NULL,
  implication INT DEFAULT 0,
  flag VARCHAR(10),
  exceptionskill VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS tMajorMapping (
  primaryskill VARCHAR(200) NOT NULL,
  secondaryskill VARCHAR(200) NOT NULL,
  implication INT DEFAULT 0,
  flag VARCHAR(10),
  exceptionskill VARCHAR(200)
);
