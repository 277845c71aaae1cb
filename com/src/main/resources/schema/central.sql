-- Oracle schema for jdbc/ejb/CentralDS (RecruiterEJBClass).

CREATE TABLE authorities (
  authority VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE granted_authorities (
  authority VARCHAR2(500),
  teamid NUMBER(19),
  userid NUMBER(19),
  username VARCHAR2(500)
);

CREATE TABLE temailsource (
  email VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tmaindb_teamid (
  maindbid NUMBER(10),
  teamid NUMBER(19),
  PRIMARY KEY (teamid)
);

CREATE TABLE tmaindbs (
  id NUMBER(10),
  PRIMARY KEY (id)
);

CREATE TABLE users (
  description VARCHAR2(4000),
  enabled NUMBER(10),
  password VARCHAR2(500),
  teamid NUMBER(19),
  userid NUMBER(19),
  username VARCHAR2(500)
);
