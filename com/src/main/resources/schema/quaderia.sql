-- Oracle schema for jdbc/ejb/QuaderiaDS and jdbc/ejb/MainDS<n> (RecruiterEJBClass).

CREATE GLOBAL TEMPORARY TABLE gtt_number (
  id NUMBER(19)
) ON COMMIT DELETE ROWS;

CREATE TABLE t_team_templates (
  subject VARCHAR2(500),
  teamid NUMBER(19),
  template CLOB,
  templatedesc VARCHAR2(4000),
  templateid NUMBER(19),
  templatetype NUMBER(10),
  PRIMARY KEY (templateid)
);

CREATE TABLE tactiontype (
  id NUMBER(19),
  active NUMBER(10),
  deleted NUMBER(10),
  name VARCHAR2(500),
  teamid NUMBER(19),
  PRIMARY KEY (teamid, id)
);

CREATE TABLE tactiontype_candidate (
  id NUMBER(19),
  active NUMBER(10),
  deleted NUMBER(10),
  name VARCHAR2(500),
  teamid NUMBER(19),
  PRIMARY KEY (teamid, id)
);

CREATE TABLE tadvertisement_identifiers (
  adid NUMBER(10),
  logo BLOB,
  logoflag NUMBER(10)
);

CREATE TABLE talarm_emails (
  email VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tassignment (
  companyid NUMBER(19),
  customerid NUMBER(19),
  recruiter_teamid NUMBER(19)
);

CREATE TABLE tassignment_term (
  companyid NUMBER(19),
  customerid NUMBER(19),
  recruiter_teamid NUMBER(19),
  rfqid NUMBER(19)
);

CREATE TABLE tcandidate (
  id NUMBER(19),
  address1 VARCHAR2(500),
  address2 VARCHAR2(500),
  cellphone VARCHAR2(500),
  cellphone_ext VARCHAR2(500),
  city VARCHAR2(500),
  countryid VARCHAR2(100),
  currentsalary NUMBER,
  currentsalaryper VARCHAR2(500),
  datereceived DATE,
  dateupdated DATE,
  dateupdated_manual DATE,
  email VARCHAR2(500),
  fax VARCHAR2(500),
  fax_ext VARCHAR2(500),
  firstname VARCHAR2(500),
  homephone VARCHAR2(500),
  homephone_ext VARCHAR2(500),
  lastname VARCHAR2(500),
  lic_email_alert NUMBER(19),
  middleinitial VARCHAR2(500),
  password VARCHAR2(500),
  phone_types VARCHAR2(500),
  portal_inactive NUMBER(10),
  preferredsalarymax NUMBER,
  preferredsalarymin NUMBER,
  preferredsalaryper VARCHAR2(500),
  province VARCHAR2(500),
  retag_required NUMBER(10),
  state VARCHAR2(500),
  sysemail VARCHAR2(500),
  teamid NUMBER(19),
  workphone VARCHAR2(500),
  workphone_ext VARCHAR2(500),
  zipcode VARCHAR2(500),
  PRIMARY KEY (id, teamid)
);

CREATE TABLE tcandidate_category (
  candidateid NUMBER(19),
  catid NUMBER(19),
  dcatid NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE tcandidate_excludedrecruiters (
  candidateid NUMBER(19),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcandidate_hotlist (
  candidateid NUMBER(19),
  certificates_1 VARCHAR2(500),
  hotlist_id NUMBER(19),
  licences_1 VARCHAR2(500),
  recruiter_teamid NUMBER(19)
);

CREATE TABLE tcandidate_includedrecruiters (
  candidateid NUMBER(19),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcandidate_userfields (
  candidateid NUMBER(19),
  teamid NUMBER(19),
  userfield_id NUMBER(10),
  userfield_value VARCHAR2(500)
);

CREATE TABLE tcandidatenotes (
  auto NUMBER(10),
  candidateid NUMBER(19),
  contactid NUMBER(19),
  dateaction DATE,
  datecreated DATE,
  deleted NUMBER(10),
  dirty NUMBER(10),
  dirty_attribute NUMBER(10),
  latestcontactnotes NUMBER(10),
  note VARCHAR2(4000),
  note_clob CLOB,
  noteid NUMBER(19),
  recruiter_teamid NUMBER(19),
  recruiterid NUMBER(19),
  rfqid NUMBER(19),
  shared NUMBER(10),
  teamid NUMBER(19),
  type NUMBER(10),
  PRIMARY KEY (noteid)
);

CREATE TABLE tcandidatereferences (
  active NUMBER(10) DEFAULT 1,
  candidateid NUMBER(19),
  customerid NUMBER(19),
  datechecked DATE,
  datecreated DATE,
  note VARCHAR2(4000),
  recruiter_teamid NUMBER(19),
  recruiterid NUMBER(19),
  recruiterid_checked NUMBER(19),
  refform CLOB
);

CREATE TABLE tcandidaterfqref (
  candidateid NUMBER(19),
  certificates_1 VARCHAR2(500),
  docid NUMBER(19),
  licences_1 VARCHAR2(500),
  notes_1 VARCHAR2(4000),
  presented_1 VARCHAR2(500),
  recruiter_teamid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcategories_detail (
  catid NUMBER(19),
  closed NUMBER(10),
  dcatid NUMBER(10),
  dcatname VARCHAR2(500),
  is_default NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE tcompany_merge (
  companyid NUMBER(19),
  datemerged DATE,
  mergetocompanyid NUMBER(19),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcompany_userfields (
  companyid NUMBER(19),
  teamid NUMBER(19),
  userfield_id NUMBER(19),
  userfield_value VARCHAR2(500)
);

CREATE TABLE tcompanyattachments (
  id NUMBER(19),
  attachment_type NUMBER(10),
  companyid NUMBER(19),
  datecreated DATE,
  deleted NUMBER(10),
  description VARCHAR2(4000),
  esignature_type NUMBER(10),
  filename VARCHAR2(500),
  mandatory NUMBER(10),
  onboarding NUMBER(10),
  pdfpassword VARCHAR2(500),
  remark VARCHAR2(500),
  require_return NUMBER(10),
  send_to NUMBER(10),
  show_des NUMBER(10),
  teamid NUMBER(19),
  thefile BLOB,
  PRIMARY KEY (id)
);

CREATE TABLE tcompanyrights2recruiters (
  companyid NUMBER(19),
  recruiterid NUMBER(19),
  rightvalue NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE tcontact_hotlist (
  id NUMBER(19),
  active NUMBER(10),
  datecreated DATE,
  name VARCHAR2(500),
  notes VARCHAR2(4000),
  recruiterid NUMBER(19),
  teamid NUMBER(19),
  PRIMARY KEY (id)
);

CREATE TABLE tcontact_hotlist_contacts (
  hotlist_id NUMBER(19),
  contactid NUMBER(19),
  teamid NUMBER(19),
  recruiterid NUMBER(19),
  datecreated DATE,
  deleted NUMBER(10),
  deletedby NUMBER(19),
  deletedon DATE
);

CREATE TABLE tcontact_hotlist_recruiter (
  hotlist_id NUMBER(19),
  recruiterid NUMBER(19)
);

CREATE TABLE tcontactattachments (
  id NUMBER(19),
  attachment_type NUMBER(10),
  contactid NUMBER(19),
  datecreated DATE,
  deleted NUMBER(10),
  description VARCHAR2(4000),
  esignature_type NUMBER(10),
  filename VARCHAR2(500),
  mandatory NUMBER(10),
  onboarding NUMBER(10),
  pdfpassword VARCHAR2(500),
  remark VARCHAR2(500),
  require_return NUMBER(10),
  send_to NUMBER(10),
  show_des NUMBER(10),
  teamid NUMBER(19),
  thefile BLOB,
  PRIMARY KEY (id)
);

CREATE TABLE tcontactemailtemplet (
  active NUMBER(10),
  description VARCHAR2(4000),
  recruiterid NUMBER(19),
  teamid NUMBER(19),
  templet CLOB,
  templetid NUMBER(10),
  PRIMARY KEY (teamid, templetid)
);

CREATE TABLE tcontactroles (
  id NUMBER(19),
  name VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tcostcenter (
  id NUMBER(19),
  teamid NUMBER(19),
  name VARCHAR2(500),
  deleted NUMBER(10),
  PRIMARY KEY (teamid, id)
);

CREATE TABLE tcurrency (
  id NUMBER(10),
  name VARCHAR2(500),
  symbol VARCHAR2(500)
);

CREATE TABLE tcustomer (
  id NUMBER(19),
  active NUMBER(10),
  address1 VARCHAR2(500),
  address2 VARCHAR2(500),
  alternate_email VARCHAR2(500),
  assistantemail VARCHAR2(500),
  assistantname VARCHAR2(500),
  assistantphone VARCHAR2(500),
  assistantphoneext VARCHAR2(500),
  backcheck NUMBER(10),
  cellphone VARCHAR2(500),
  cellphoneext VARCHAR2(500),
  city VARCHAR2(500),
  companyid NUMBER(19),
  companyname VARCHAR2(500),
  companyname_index VARCHAR2(500) GENERATED ALWAYS AS (UPPER(companyname)),
  contactfax VARCHAR2(500),
  contactfaxext VARCHAR2(500),
  contactnotes CLOB,
  countryid VARCHAR2(100),
  customer_option NUMBER(10),
  departmentname VARCHAR2(500),
  dirty NUMBER(10),
  discount NUMBER,
  discount_type NUMBER(10),
  discountpct NUMBER,
  drugtest NUMBER(10),
  editdate DATE,
  email VARCHAR2(500),
  firstname VARCHAR2(500),
  homephone VARCHAR2(500),
  homephoneext VARCHAR2(500),
  ifrecruiterthenid NUMBER(19),
  invoice_contact_preference NUMBER(10),
  isprimarycontact NUMBER(10),
  lastemail_rcvd DATE,
  lastname VARCHAR2(500),
  lasttypechanged DATE,
  login_active NUMBER(10),
  maxsubmitals NUMBER(10),
  pastemp_companyid NUMBER(19),
  pastemp_contactid NUMBER(19),
  phonetypes VARCHAR2(500),
  privateinfo NUMBER(10),
  recruiterid NUMBER(19),
  refcheck NUMBER(10),
  reportsto NUMBER(19),
  secclearance NUMBER(10),
  sendflag NUMBER(10),
  state VARCHAR2(500),
  teamid NUMBER(19),
  timeentered DATE,
  title VARCHAR2(500),
  type INTEGER,
  workphone VARCHAR2(500),
  workphoneext VARCHAR2(500),
  zipcode VARCHAR2(500),
  PRIMARY KEY (id)
);

CREATE TABLE tcustomer_attributes (
  attribute VARCHAR2(500),
  customerid NUMBER(19),
  recruiter_teamid NUMBER(19)
);

CREATE TABLE tcustomer_company_owners (
  companyid NUMBER(19),
  isprimaryowner NUMBER(10),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcustomer_company_type (
  companyid NUMBER(19),
  teamid NUMBER(19),
  typeid NUMBER(19)
);

CREATE TABLE tcustomer_company_types (
  id NUMBER(10),
  teamid NUMBER(19),
  typename VARCHAR2(500),
  deleted NUMBER(10),
  sortid NUMBER(10) INVISIBLE DEFAULT 0,
  PRIMARY KEY (teamid, id)
);

CREATE TABLE tcustomer_emailmerge_history (
  criteria VARCHAR2(4000),
  datesend DATE,
  email CLOB,
  emailmergeid NUMBER(19),
  emails_sent NUMBER(10),
  hotlist_id NUMBER(19),
  recruiter_teamid NUMBER(19),
  recruiterid NUMBER(19),
  subject VARCHAR2(500)
);

CREATE TABLE tcustomer_merge (
  contactid NUMBER(19),
  datemerged DATE,
  mergetocontactid NUMBER(19),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcustomer_owners (
  customerid NUMBER(19),
  isprimaryowner NUMBER(10),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcustomer_socialnetwork (
  customerid NUMBER(19),
  snid NUMBER(19),
  snurl VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tcustomer_unreachable (
  customerid NUMBER(19),
  date_created DATE,
  dateavailable DATE,
  recruiterid NUMBER(19),
  teamid NUMBER(19),
  updated_by NUMBER(10)
);

CREATE TABLE tcustomer_userfields (
  customerid NUMBER(19),
  teamid NUMBER(19),
  userfield_id NUMBER(19),
  userfield_value VARCHAR2(500)
);

CREATE TABLE tcustomeraddress (
  id NUMBER(19),
  address1 VARCHAR2(500),
  address2 VARCHAR2(500),
  city VARCHAR2(500),
  contactid NUMBER(19),
  countryid VARCHAR2(100),
  default_address NUMBER(10),
  deleted NUMBER(10),
  freetext VARCHAR2(4000),
  state VARCHAR2(500),
  teamid NUMBER(19),
  zipcode VARCHAR2(500)
);

CREATE TABLE tcustomercompany (
  id NUMBER(19),
  address1 VARCHAR2(500),
  address2 VARCHAR2(500),
  backcheck NUMBER(10),
  city VARCHAR2(500),
  comp_portalid NUMBER(19),
  comp_portalname VARCHAR2(500),
  dirty NUMBER(10),
  discount NUMBER,
  discount_type NUMBER(10),
  discountpct NUMBER,
  drugtest NUMBER(10),
  entryformat NUMBER(10),
  financial_billingunit NUMBER(10),
  financial_frequency NUMBER(10),
  financial_hours NUMBER,
  financial_invoice_group_index NUMBER(10),
  financial_invoicecomment VARCHAR2(4000),
  financial_standard_ot NUMBER,
  financial_vmswebsite VARCHAR2(500),
  financial_weekending NUMBER(10),
  invoice_contact_preference NUMBER(10),
  lasttypechanged DATE,
  logo BLOB,
  maxsubmitals NUMBER(10),
  name VARCHAR2(500),
  name_index VARCHAR2(500),
  parent_company_name VARCHAR2(500),
  parent_companyid NUMBER(19),
  parentpath VARCHAR2(500),
  paymentterms NUMBER(19),
  portal_applyemail VARCHAR2(500),
  recruiterid NUMBER(19),
  refcheck NUMBER(10),
  secclearance NUMBER(10),
  state VARCHAR2(500),
  submittal_instr CLOB,
  supplier NUMBER(10),
  teamid NUMBER(19),
  zipcode VARCHAR2(500),
  PRIMARY KEY (id)
);

CREATE TABLE tcustomercompanyaddresses (
  address1 VARCHAR2(500),
  address2 VARCHAR2(500),
  addressid NUMBER(10),
  city VARCHAR2(500),
  companyid NUMBER(19),
  countryid VARCHAR2(100),
  default_address NUMBER(10),
  email VARCHAR2(500),
  fax VARCHAR2(500),
  phone VARCHAR2(500),
  state VARCHAR2(500),
  teamid NUMBER(19),
  url VARCHAR2(500),
  zipcode VARCHAR2(500)
);

CREATE TABLE tcustomercompanynotes (
  companyid NUMBER(19),
  datecreated DATE,
  note CLOB,
  noteid NUMBER(19),
  recruiter_teamid NUMBER(19),
  recruiterid NUMBER(19),
  type NUMBER(19),
  PRIMARY KEY (noteid)
);

CREATE TABLE tcustomerexcludedrecruiters (
  customerid NUMBER(19),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcustomerincludedrecruiters (
  customerid NUMBER(19),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tcustomernotes (
  candidateid NUMBER(19),
  customerid NUMBER(19),
  datecreated DATE,
  datemodified DATE,
  deleted NUMBER(10),
  emailmergeid NUMBER(10),
  latestnotes NUMBER(10),
  note CLOB,
  noteid NUMBER(19),
  recruiter_teamid NUMBER(19),
  recruiterid NUMBER(19),
  rfqid NUMBER(19),
  type NUMBER(10),
  PRIMARY KEY (noteid)
);

CREATE TABLE tcustomerrights2recruiters (
  customerid NUMBER(19),
  recruiterid NUMBER(19),
  righttype VARCHAR2(500),
  rightvalue NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE tdivision (
  id NUMBER(19),
  name VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE temailmerge_batch (
  being_processed NUMBER(10),
  bytes BLOB,
  recruiterid NUMBER(19),
  rfqid NUMBER(19),
  time_entered NUMBER(19),
  type NUMBER(10)
);

CREATE TABLE temails_saved_lastvisited (
  lastvisited DATE,
  person_type NUMBER(10),
  personid NUMBER(19),
  recruiter_teamid NUMBER(19),
  recruiterid NUMBER(19)
);

CREATE TABLE temployee_billingrecord (
  billing_contact NUMBER(19),
  employeeid NUMBER(19),
  hiring_manager NUMBER(19),
  recruiter_teamid NUMBER(19)
);

CREATE TABLE temployee_invoice (
  billing_contact NUMBER(19),
  recruiter_teamid NUMBER(19)
);

CREATE TABLE temployee_salaryrecord (
  recruiter_teamid NUMBER(19),
  subcontract_companyid NUMBER(19)
);

CREATE TABLE tevent (
  id NUMBER(19),
  activityid NUMBER(19),
  completed_pct NUMBER(10),
  creatorid NUMBER(19),
  customerid NUMBER(19),
  datetype VARCHAR2(10),
  dtend DATE,
  duration NUMBER(10),
  eventdate DATE,
  eventtype NUMBER(10),
  exchange_uid VARCHAR2(500),
  globalid VARCHAR2(500),
  lagtime NUMBER(10),
  leadtime NUMBER(10),
  location VARCHAR2(500),
  notes CLOB,
  optional NUMBER(10),
  priority NUMBER(10),
  private NUMBER(10),
  recruiterid NUMBER(19),
  reminder NUMBER(10),
  reminder_from NUMBER(10),
  reminder_repeat NUMBER(10),
  result VARCHAR2(500),
  source NUMBER(10),
  status NUMBER(10),
  status_new VARCHAR2(500),
  sync_defaultowner NUMBER(10),
  task_type NUMBER(19),
  teamid NUMBER(19),
  timezone VARCHAR2(500),
  title VARCHAR2(500),
  PRIMARY KEY (id)
);

CREATE TABLE tevent_contacts (
  contactid NUMBER(19),
  eventid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tevent_notifications (
  eventid NUMBER(19),
  notify_id NUMBER(10),
  notify_mins NUMBER(10),
  notify_sent NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE teventattachments (
  id NUMBER(19),
  datecreated DATE,
  description VARCHAR2(4000),
  eventid NUMBER(19),
  filename VARCHAR2(500),
  thefile BLOB,
  PRIMARY KEY (id)
);

CREATE TABLE teventtype (
  id NUMBER(10),
  teamid NUMBER(19),
  typename VARCHAR2(500),
  deleted NUMBER(10),
  PRIMARY KEY (teamid, id)
);

CREATE TABLE tfacilities (
  companyid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tgeneraltemplate (
  id NUMBER(19),
  teamid NUMBER(19),
  description VARCHAR2(4000),
  content CLOB,
  subject VARCHAR2(500),
  type NUMBER(10),
  deleted NUMBER(10),
  datecreated DATE,
  recruiterid NUMBER(19),
  PRIMARY KEY (id)
);

CREATE TABLE thotlistnotes (
  datecreated DATE,
  hotlistid NUMBER(19),
  note VARCHAR2(4000),
  noteid NUMBER(10),
  recruiterid NUMBER(19),
  type NUMBER(10)
);

CREATE TABLE tinterviewschedule (
  id NUMBER(19),
  bill_daily NUMBER,
  bill_hourly NUMBER,
  candidateid NUMBER(19),
  customerid NUMBER(19),
  daily NUMBER,
  daily_corporate NUMBER(10),
  daily_datemodified DATE,
  daily_recruiterid NUMBER(19),
  date_ended DATE,
  dateextrejected DATE,
  datehired DATE,
  dateinterview DATE,
  datepresented DATE,
  daterejected DATE,
  dateupdated DATE,
  extdaterejected DATE,
  extrejectedby NUMBER(19),
  extrejectid NUMBER(19),
  hourly NUMBER,
  hourly_corporate NUMBER(10),
  hourly_datemodified DATE,
  hourly_recruiterid NUMBER(19),
  lastemployment NUMBER(10),
  managerfirstname VARCHAR2(500),
  managerlastname VARCHAR2(500),
  notes VARCHAR2(4000),
  pay_daily NUMBER,
  pay_hourly NUMBER,
  pay_yearly NUMBER,
  recruiter_teamid NUMBER(19),
  recruiterid NUMBER(19),
  rejectedby NUMBER(19),
  rfqid NUMBER(19),
  roleid NUMBER(19),
  yearly NUMBER,
  yearly_corporate NUMBER(10),
  yearly_datemodified DATE,
  yearly_recruiterid NUMBER(19)
);

CREATE TABLE tjob_email_source (
  email VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tjobdivarequirements (
  commonid NUMBER(19),
  requirementid NUMBER(10),
  teamid NUMBER(19),
  type NUMBER(10)
);

CREATE TABLE trateunits (
  teamid NUMBER(19),
  unitid VARCHAR2(10),
  name VARCHAR2(500),
  ratetype NUMBER(10),
  deleted NUMBER(10)
);

CREATE TABLE trecruiter (
  id NUMBER(19),
  active NUMBER(10),
  address1 VARCHAR2(500),
  address2 VARCHAR2(500),
  altemail VARCHAR2(500),
  cellphone VARCHAR2(500),
  city VARCHAR2(500),
  company VARCHAR2(500),
  companyscreen_tab NUMBER(10),
  contactscreen_tab NUMBER(10),
  costcenter NUMBER(19),
  countryid VARCHAR2(100),
  defaulttab_udf_candidate NUMBER(19),
  defaulttab_udf_company NUMBER(19),
  defaulttab_udf_contact NUMBER(19),
  defaulttab_udf_job NUMBER(19),
  defaulttab_udf_startrecord NUMBER(19),
  department VARCHAR2(500),
  division NUMBER(19),
  em_caninterested_link NUMBER(10),
  email VARCHAR2(500),
  email_server_draftfolder VARCHAR2(500),
  email_server_inboxfolder VARCHAR2(500),
  email_server_sentfolder VARCHAR2(500),
  email_server_trashfolder VARCHAR2(500),
  exchange_auth_type VARCHAR2(500),
  exchange_domain VARCHAR2(500),
  exchange_mailbox VARCHAR2(500),
  exchange_servertopology NUMBER(10),
  exchange_ssl NUMBER(10),
  exchange_username VARCHAR2(500),
  exchange_version VARCHAR2(500),
  fax VARCHAR2(500),
  firstname VARCHAR2(500),
  groupid NUMBER(19),
  highlighting_preference NUMBER(10),
  homephone VARCHAR2(500),
  imap_emailserver VARCHAR2(500),
  imap_emailserver_port VARCHAR2(500),
  imap_password VARCHAR2(500),
  imap_signature VARCHAR2(4000),
  imap_smtpserver VARCHAR2(500),
  imap_username VARCHAR2(500),
  lastname VARCHAR2(500),
  leader INTEGER,
  loginfailures NUMBER(10),
  m5_password VARCHAR2(500),
  matchingwindow_preference NUMBER(10),
  password VARCHAR2(500),
  permission INTEGER,
  permission2_recruiter VARCHAR2(500),
  permission_privacy NUMBER(19),
  permission_recruiter INTEGER,
  privateaddress NUMBER(10),
  privateemail NUMBER(10),
  privatename NUMBER(10),
  privatephone NUMBER(10),
  province VARCHAR2(500),
  rec_email NUMBER(10),
  rec_email_apply NUMBER(10),
  rec_email_apply_match NUMBER(10),
  rec_email_approver_submittal NUMBER(10),
  rec_email_cancelstart NUMBER(10),
  rec_email_delete NUMBER(10),
  rec_email_interview NUMBER(10),
  rec_email_merge NUMBER(10),
  rec_email_merge_response NUMBER(10),
  rec_email_notes NUMBER(10),
  rec_email_reject NUMBER(10),
  rec_email_report NUMBER(10),
  rec_email_start NUMBER(10),
  rec_email_status NUMBER(10),
  rec_email_supplier_submittal NUMBER(10),
  rec_email_termination NUMBER(10),
  rec_linkedemails NUMBER(10),
  region_code VARCHAR2(500),
  smtp_dontuseauth NUMBER(10),
  smtp_ssl NUMBER(10),
  smtp_tls NUMBER(10),
  state VARCHAR2(500),
  sysemail VARCHAR2(500),
  timepwchanged DATE,
  timezone VARCHAR2(500),
  title VARCHAR2(500),
  use_exchange NUMBER(10),
  use_ssl NUMBER(10),
  user_options INTEGER,
  userbranch NUMBER(19),
  window_preference NUMBER(10),
  workphone VARCHAR2(500),
  workphoneext VARCHAR2(500),
  zipcode VARCHAR2(500),
  PRIMARY KEY (id)
);

CREATE TABLE trecruiter_dev (
  recruiterid NUMBER(19)
);

CREATE TABLE trecruiter_email_settings (
  recruiterid NUMBER(19),
  teamid NUMBER(19),
  teammailsettingid NUMBER(19)
);

CREATE TABLE trecruiter_report_permission (
  permtype VARCHAR2(500),
  permvalue NUMBER(10),
  recruiterid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE trecruiter_socialnetwork (
  dateupdated DATE,
  recid NUMBER(19),
  snid NUMBER(10),
  snurl VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trecruiteremailtemplet (
  active NUMBER(10),
  description VARCHAR2(4000),
  smsmerge NUMBER(10),
  teamid NUMBER(19),
  templet CLOB,
  templetid NUMBER(10)
);

CREATE TABLE trecruiterevent (
  eventid NUMBER(19),
  exchange_uid VARCHAR2(500),
  isorganizer NUMBER(10),
  jointype NUMBER(10),
  recruiterid NUMBER(19),
  responsestatus NUMBER(10),
  sync_displayname VARCHAR2(500),
  sync_email VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trecruiterrfq (
  lead_recruiter NUMBER(10),
  lead_sales NUMBER(10),
  rec_email NUMBER(10),
  recruiter NUMBER(10),
  recruiterid NUMBER(19),
  rfqid NUMBER(19),
  sales NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE treferenceattachments (
  candidateid NUMBER(19),
  customerid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tregion_country (
  countryid VARCHAR2(100),
  region VARCHAR2(500)
);

CREATE TABLE trejection_reasons (
  id NUMBER(10),
  teamid NUMBER(19),
  reason VARCHAR2(500),
  deleted NUMBER(10),
  PRIMARY KEY (teamid, id)
);

CREATE TABLE trequirements (
  id NUMBER(10),
  teamid NUMBER(19),
  name VARCHAR2(500),
  deleted NUMBER(10),
  PRIMARY KEY (teamid, id)
);

CREATE TABLE tresumesource (
  id NUMBER(19) GENERATED BY DEFAULT AS IDENTITY,
  autoreply NUMBER(19),
  nameid NUMBER(19),
  ref VARCHAR2(500),
  sourceaddress VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tresumesourcename (
  id NUMBER(19),
  name VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trfq (
  id NUMBER(19),
  address1 VARCHAR2(500),
  address2 VARCHAR2(500),
  billratemax NUMBER,
  billratemin NUMBER,
  city VARCHAR2(500),
  companyid NUMBER(19),
  contract NUMBER(19),
  costcenter NUMBER(19),
  criteria_degree VARCHAR2(4000),
  customerid NUMBER(19),
  dateissued DATE,
  datelastupdated DATE,
  department VARCHAR2(500),
  divisionid NUMBER(19),
  enddate DATE,
  experience NUMBER(19),
  firstname VARCHAR2(500),
  harvest_enable NUMBER(10),
  jobdescription CLOB,
  jobdivapost NUMBER(10),
  jobpriority NUMBER(19),
  jobstatus NUMBER(19),
  lastname VARCHAR2(500),
  max_resumes_no NUMBER(19),
  positions NUMBER(10),
  posting_city VARCHAR2(500),
  posting_description CLOB,
  posting_state VARCHAR2(500),
  posting_title VARCHAR2(500),
  posting_zipcode VARCHAR2(500),
  ratemax NUMBER,
  ratemin NUMBER,
  rateper VARCHAR2(500),
  recruiterid NUMBER(19),
  rfqno_team VARCHAR2(500),
  rfqrefno VARCHAR2(500),
  rfqtitle VARCHAR2(500),
  skills VARCHAR2(4000),
  startdate DATE,
  state VARCHAR2(500),
  sync_required NUMBER(10),
  teamid NUMBER(19),
  zipcode VARCHAR2(500),
  PRIMARY KEY (id)
);

CREATE TABLE trfq_customers (
  customerid NUMBER(19),
  rfqid NUMBER(19),
  roleid NUMBER(19),
  showonjob NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE trfq_position_types (
  id NUMBER(19),
  name VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trfq_userfields (
  rfqid NUMBER(19),
  teamid NUMBER(19),
  userfield_id NUMBER(19),
  userfield_value VARCHAR2(500)
);

CREATE TABLE trobot_ignored_addresses (
  address1 VARCHAR2(500),
  zipcode VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trobot_ignored_emails (
  email VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trobot_ignored_phones (
  phone VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trobot_ignored_teamnames (
  name VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trobot_junk_emails (
  email VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE trobot_junk_phones (
  phone VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tsocialnetwork_identifiers (
  deleted NUMBER(10),
  identifier VARCHAR2(500),
  snid NUMBER(10),
  socialnetwork VARCHAR2(500)
);

CREATE TABLE tspidersignorednames (
  ignoredname VARCHAR2(500)
);

CREATE TABLE tspidersjobdescription (
  jobdescription CLOB,
  rfqid NUMBER(19),
  sdate DATE,
  teamid NUMBER(19)
);

CREATE TABLE tspidersjobtitle (
  jobtitle VARCHAR2(500),
  rfqid NUMBER(19),
  sdate DATE,
  teamid NUMBER(19)
);

CREATE TABLE tspidersrecruiters (
  alarm NUMBER(10),
  assign NUMBER(10),
  email VARCHAR2(500),
  firstname VARCHAR2(500),
  groupname VARCHAR2(500),
  lastname VARCHAR2(500),
  primaryrecruiter NUMBER(10),
  primarysale NUMBER(10),
  recruiter NUMBER(10),
  recruiterid NUMBER(19),
  sale NUMBER(10),
  sendemail NUMBER(10),
  sendtimesheetemail NUMBER(10),
  sitename VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tspiderswebsites (
  active NUMBER(19),
  active_timesheet NUMBER(10),
  disable_edit NUMBER(19),
  jobcompany VARCHAR2(500),
  orgid VARCHAR2(500),
  password VARCHAR2(500),
  site VARCHAR2(500),
  teamid NUMBER(19),
  uploadfiles VARCHAR2(500),
  url VARCHAR2(500),
  username VARCHAR2(500)
);

CREATE TABLE tstartrecord_userfields (
  startid NUMBER(19),
  teamid NUMBER(19),
  userfield_id NUMBER(10),
  userfield_value VARCHAR2(500)
);

CREATE TABLE tteam (
  id NUMBER(19),
  address1 VARCHAR2(500),
  address2 VARCHAR2(500),
  admin_id NUMBER(19),
  allow_womapping_search NUMBER(10),
  attribute_template VARCHAR2(500),
  candidate_portal_new_url VARCHAR2(500),
  candidate_portal_url VARCHAR2(500),
  candidate_portal_version NUMBER(10),
  candinfochange NUMBER(10),
  city VARCHAR2(500),
  company VARCHAR2(500),
  company_profile CLOB,
  companyemail VARCHAR2(500),
  daypermonth NUMBER,
  default_autofill_job_inst NUMBER(10),
  default_contact_roleid NUMBER(10),
  default_diva_mail NUMBER(10),
  default_harvester_noassign NUMBER(10),
  default_harvester_noschedule NUMBER(10),
  default_nopost NUMBER(10),
  department VARCHAR2(500),
  discount_pct NUMBER,
  domain_name VARCHAR2(500),
  eeo_activity_option NUMBER(10),
  eeo_applying_cand_option NUMBER(10),
  eeo_interested_option NUMBER(10),
  eeo_portal_option NUMBER(10),
  em_caninterested_link NUMBER(10),
  em_canlookup_link NUMBER(10),
  em_optout_link NUMBER(10),
  em_optout_link_contact NUMBER(10),
  email VARCHAR2(500),
  email_server_ip VARCHAR2(500),
  email_server_name VARCHAR2(500),
  email_server_port VARCHAR2(500),
  email_server_save_option NUMBER(10),
  emailmerge_smtpserver VARCHAR2(500),
  exchange_auth_type VARCHAR2(500),
  exchange_domain VARCHAR2(500),
  exchange_servertopology NUMBER(10),
  exchange_ssl NUMBER(10),
  exchange_version VARCHAR2(500),
  exclude_emp_default NUMBER(10),
  fax VARCHAR2(500),
  hide_calc NUMBER(10),
  hourperday NUMBER,
  imap_emailserver VARCHAR2(500),
  imap_smtpserver VARCHAR2(500),
  logo BLOB,
  no_of_licences NUMBER(10),
  nonstatoverhead NUMBER,
  nonstatoverhead_perhour NUMBER,
  nonstatoverhead_type NUMBER,
  nonstatoverheadpct NUMBER,
  noteprivacy NUMBER(10),
  password VARCHAR2(500),
  phone VARCHAR2(500),
  portal_url VARCHAR2(500),
  reference_template VARCHAR2(500),
  region_code VARCHAR2(500),
  rejectwithnoreason NUMBER(10),
  smtp_dontuseauth NUMBER(10),
  smtp_ssl NUMBER(10),
  smtp_tls NUMBER(10),
  smtpserver VARCHAR2(500),
  state VARCHAR2(500),
  statoverhead NUMBER,
  statoverhead_perhour NUMBER,
  statoverhead_type NUMBER,
  statoverheadpct NUMBER,
  strtimezone VARCHAR2(500),
  supplier_portal_url VARCHAR2(500),
  team_options INTEGER,
  use_candidate_portal NUMBER(10),
  use_diva_financials NUMBER(10),
  use_exchange NUMBER(10),
  use_ssl NUMBER(10),
  website_url VARCHAR2(500),
  zipcode VARCHAR2(500),
  PRIMARY KEY (id)
);

CREATE TABLE tteam_billing_overhead (
  c2c NUMBER,
  corp_insurance NUMBER,
  end_date DATE,
  insurance NUMBER,
  k401 NUMBER,
  per_diem NUMBER,
  salary_range_end NUMBER,
  salary_range_start NUMBER,
  start_date DATE,
  teamid NUMBER(19),
  vacation NUMBER,
  w2 NUMBER
);

CREATE TABLE tteam_billing_variables (
  alternate_biweekly_week NUMBER(10),
  certification_expense_cand NUMBER(10),
  certification_expense_hm NUMBER(10),
  certification_timesheet_cand NUMBER(10),
  certification_timesheet_hm NUMBER(10),
  days_per_year NUMBER(10),
  initial_invoiceid NUMBER(19),
  invoicedate_method NUMBER(10),
  teamid NUMBER(19),
  PRIMARY KEY (teamid)
);

CREATE TABLE tteam_country (
  countryid VARCHAR2(100),
  teamid NUMBER(19)
);

CREATE TABLE tteam_currency (
  currencyid NUMBER(19),
  defaultcurrency NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE tteam_email_settings (
  id NUMBER(19),
  emailserver VARCHAR2(500),
  teamid NUMBER(19)
);

CREATE TABLE tukcounty (
  abbreviation VARCHAR2(500),
  county VARCHAR2(500)
);

CREATE TABLE tuserbranch (
  id NUMBER(19),
  teamid NUMBER(19),
  name VARCHAR2(500),
  deleted NUMBER(10),
  PRIMARY KEY (teamid, id)
);

CREATE TABLE tuserfields (
  id NUMBER(19),
  defaultto_udfid NUMBER(19),
  fieldfor NUMBER(10),
  fieldname VARCHAR2(500),
  fieldtypeid NUMBER(10),
  teamid NUMBER(19)
);

CREATE TABLE tviewhistory (
  data1 VARCHAR2(500),
  data2 VARCHAR2(500),
  recruiterid NUMBER(19),
  targetid NUMBER(19),
  teamid NUMBER(19),
  type NUMBER(19),
  viewdate DATE DEFAULT sysdate
);

CREATE TABLE twebsites (
  id NUMBER(19),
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
  jobboardid NUMBER(19),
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
  username VARCHAR2(500),
  webid NUMBER(19)
);

CREATE TABLE tworkbench (
  id NUMBER(19),
  active NUMBER(10),
  customerid NUMBER(19),
  datecreated DATE,
  deleted NUMBER(10),
  name VARCHAR2(500),
  notes VARCHAR2(4000),
  recruiterid NUMBER(19),
  rfqid NUMBER(19),
  teamid NUMBER(19)
);

CREATE TABLE tworkbench_recruiter (
  candidatesadded NUMBER(10),
  emailreceived NUMBER(10),
  recruiterid NUMBER(19),
  workbenchid NUMBER(19),
  PRIMARY KEY (workbenchid, recruiterid)
);

CREATE TABLE tworkexperience_parsed (
  candidateid NUMBER(19),
  datecreated DATE,
  docid NUMBER(19),
  notes_1 VARCHAR2(4000),
  presented_1 VARCHAR2(500),
  teamid NUMBER(19),
  text CLOB
);

CREATE TABLE tzipcode (
  areacode VARCHAR2(500),
  state VARCHAR2(500)
);

CREATE TABLE zps_schedule (
  companyid NUMBER(19),
  teamid NUMBER(19)
);

CREATE SEQUENCE candidatenoteid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE compnoteid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE contact_hotlistid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE customercompanyid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE customerid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE customernoteid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE eventid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE profile_retagid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE recruiterid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE rfqid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE team_teamplate_id_seq START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE teamid START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE templateseq START WITH 1 INCREMENT BY 1;
