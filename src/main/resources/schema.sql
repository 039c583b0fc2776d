CREATE TABLE IF NOT EXISTS applications (
    id INTEGER PRIMARY KEY,
    nickName VARCHAR,
    firstName VARCHAR,
    familyName VARCHAR,
    firstKana VARCHAR,
    familyKana VARCHAR,
    email VARCHAR,
    postalCode VARCHAR,
    prefecture VARCHAR,
    city VARCHAR,
    sex VARCHAR,
    entryDay BOOLEAN,
    entryNight BOOLEAN,
    entryMidnight BOOLEAN,
    inquiry VARCHAR,
    registerDate TIMESTAMP,
    UpdateTimestamp TIMESTAMP
);
CREATE SEQUENCE IF NOT EXISTS SeqApplicationId AS INTEGER;
CREATE TABLE IF NOT EXISTS postal (
    id INTEGER PRIMARY KEY,
    postalCode VARCHAR,
    prefecture VARCHAR,
    city VARCHAR,
    villege VARCHAR
);
