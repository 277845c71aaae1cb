-- MySQL/MariaDB schema for jdbc/ejb/emailsavedb (RecruiterEJBClass).

CREATE TABLE temails_saved_links (
  link_personid BIGINT,
  messageid BIGINT,
  teamid BIGINT,
  type INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
