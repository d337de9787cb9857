CREATE TABLE PolicyCalendar (PolicyNo TEXT, Name TEXT, Gender TEXT, DOB TEXT, Age TEXT, DOC TEXT, PlanNo TEXT, Term TEXT, PPT TEXT, PremMode TEXT, SA TEXT, Premium TEXT, FUPDate TEXT, PolicyStatus TEXT, MaturityDate TEXT, PremEndDate TEXT, Mobile1 TEXT, Mobile2 TEXT, Email1 TEXT, Email2 TEXT, Address TEXT, Address1 TEXT, Address2 TEXT, Pin TEXT, Nominee TEXT, NomineeAge TEXT, NomineeR TEXT, branch TEXT, AgencyCode TEXT, updateAddress TEXT);
CREATE TABLE Agencies (Agency TEXT, Username TEXT, Password TEXT, DOB TEXT, MPIN TEXT, MobileNo TEXT, MobileNoKey TEXT, UserKey TEXT, IsDefault INTEGER DEFAULT 0);
CREATE TABLE Settings (SettingName TEXT PRIMARY KEY, Value TEXT);
INSERT INTO Settings (SettingName, Value) VALUES ('Username', ''), ('Password', ''), ('profile_name', '');
CREATE TABLE Version (VersID TEXT, DispText TEXT);
INSERT INTO Version (VersID, DispText) VALUES ('1', '1.0');
CREATE TABLE SLLateFeeRate (PlanNumb TEXT, CompDateStar TEXT, CompDateEnd TEXT, CalcDateStar TEXT, CalcDateEnd TEXT, LateFeeRate REAL, FactCode TEXT);
CREATE TABLE SLReviFact (FactCode TEXT, PaymMode TEXT, NumbOfPremDue TEXT, ExtrMontDue TEXT, Factor REAL);
