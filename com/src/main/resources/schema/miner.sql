-- Oracle schema for jdbc/ejb/QuaderiaDSMiner (RecruiterEJBClass).

CREATE TABLE tharvestercriteria (
  criteriano NUMBER(19),
  datelastsearch DATE,
  location VARCHAR2(500),
  mandatory NUMBER(10),
  miles NUMBER(10),
  notskills VARCHAR2(4000),
  pfirsttime NUMBER(10),
  priority NUMBER(19),
  resume_no NUMBER(10),
  rfqid NUMBER(19),
  rfqno VARCHAR2(100),
  skills VARCHAR2(4000),
  states VARCHAR2(500),
  teamid NUMBER(19),
  username VARCHAR2(500),
  webid NUMBER(19),
  zipcode VARCHAR2(500)
);

CREATE TABLE trfqposted (
  addbyrecruiter NUMBER(10),
  dateposted DATE,
  dateupdated DATE,
  postingerror VARCHAR2(500),
  rfqid NUMBER(19),
  siteid NUMBER(19),
  teamid NUMBER(19),
  username VARCHAR2(500)
);

CREATE TABLE tschedule (
  priority_schedule DATE,
  teamid NUMBER(19),
  time DATE,
  username VARCHAR2(500),
  webid NUMBER(19),
  websitename VARCHAR2(500)
);

CREATE TABLE twebsites (
  id NUMBER(19),
  active NUMBER(10),
  crosscheck NUMBER(10),
  harvest NUMBER(10),
  post NUMBER(10),
  priority_site NUMBER(10),
  url VARCHAR2(500),
  websitename VARCHAR2(500)
);

CREATE TABLE twebsites_detail (
  choiceid VARCHAR2(100),
  choicevalue VARCHAR2(500),
  crosscheck NUMBER(19),
  daydiff NUMBER(19),
  daystoloadjobs NUMBER(19),
  deleted NUMBER(10),
  harvest NUMBER(19),
  harvestlimit NUMBER(19),
  load_open_skills NUMBER(19),
  machine_no NUMBER(19),
  mandatory_skills_no NUMBER(19),
  open_skills_no NUMBER(19),
  password VARCHAR2(500),
  post NUMBER(19),
  postlimit NUMBER(19),
  priority_site NUMBER(19),
  priority_skills_no NUMBER(19),
  teamid NUMBER(19),
  totalposted NUMBER(19),
  username VARCHAR2(500),
  webid NUMBER(19)
);

CREATE TABLE twebsites_postedchoice (
  choiceid VARCHAR2(100),
  choicevalue VARCHAR2(500),
  defaultvalue NUMBER(10),
  sortid NUMBER(19),
  webid NUMBER(10)
);
