-- MySQL/MariaDB schema for jdbc/ejb/mysqlclickdb (RecruiterEJBClass).

CREATE TABLE tcostcenter (
  id BIGINT,
  teamid BIGINT,
  name VARCHAR(500),
  deleted INT,
  PRIMARY KEY (teamid, id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE trecruiter (
  id BIGINT,
  active INT,
  address1 VARCHAR(500),
  address2 VARCHAR(500),
  city VARCHAR(500),
  costcenter BIGINT,
  countryid VARCHAR(100),
  dateentered DATETIME,
  department VARCHAR(500),
  division BIGINT,
  email VARCHAR(500),
  firstname VARCHAR(500),
  groupid BIGINT,
  homephone VARCHAR(500),
  lastname VARCHAR(500),
  leader INT,
  province VARCHAR(500),
  state VARCHAR(500),
  title VARCHAR(500),
  workphone VARCHAR(500),
  zipcode VARCHAR(500),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE tteam (
  id BIGINT,
  active_spiders INT,
  company VARCHAR(500),
  department VARCHAR(500),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
