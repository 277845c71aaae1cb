-- The tables that ZalrevoExperienceParser caches, in Oracle SQL (H2 in MODE=Oracle stands in for the Oracle database here).
CREATE TABLE IF NOT EXISTS tjobanza_skill (
  skill VARCHAR2(200) NOT NULL,
  nonbreakabletitle NUMBER(1),
  verified NUMBER(1) DEFAULT 0,
  jobtitleflag NUMBER(1) DEFAULT 0
);
CREATE TABLE IF NOT EXISTS tjobanza_skillmapping (
  primaryskill VARCHAR2(200) NOT NULL,
  secondaryskill VARCHAR2(200) NOT NULL,
  exceptionskill VARCHAR2(200),
  verified NUMBER(1) DEFAULT 0
);
CREATE TABLE IF NOT EXISTS tmajormapping (
  primaryskill VARCHAR2(200) NOT NULL,
  secondaryskill VARCHAR2(200) NOT NULL,
  implication NUMBER(1),
  flag VARCHAR2(10),
  exceptionskill VARCHAR2(200)
);
CREATE TABLE IF NOT EXISTS tzipinfo (
  zipcode VARCHAR2(10) NOT NULL,
  latitude NUMBER(9,6),
  longitude NUMBER(9,6)
);
