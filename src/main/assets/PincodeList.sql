CREATE TABLE CityStateList (Pincode TEXT, City TEXT, State TEXT);
