-- Source of src/main/assets/nghe_nang_cao.sqlite (see data/make.sh).
-- Made-up dictation and listening lessons, generated from the topic and sentence lists below.
-- Audio basenames are audio1 ... audio6 (.mp3). listening.link_mp3 is kept without ".mp3":
-- DatabaseHandler_Mix adds it; nghe_nang_cao.link_mp3 is read as stored, so it keeps it.

CREATE TABLE nghe_nang_cao (row_id INTEGER PRIMARY KEY, id_story INTEGER, title TEXT, loai TEXT,
  link_img TEXT, link_mp3 TEXT, text TEXT, thich TEXT, them TEXT);
CREATE TABLE listening (row_id INTEGER PRIMARY KEY, id_story INTEGER, title TEXT, loai TEXT,
  link_img TEXT, link_mp3 TEXT, text TEXT, thich TEXT, them TEXT);

CREATE TEMP TABLE topic (k INTEGER PRIMARY KEY, name TEXT);
INSERT INTO topic VALUES (0,'The Morning Bus'),(1,'A Letter Home'),(2,'The Old Library'),
 (3,'A Rainy Afternoon'),(4,'The Village Market'),(5,'A Trip to the Zoo'),(6,'The New Neighbor'),
 (7,'Lunch at School'),(8,'A Walk in the Park'),(9,'The Birthday Cake'),(10,'A Busy Airport'),
 (11,'The Lost Key');

CREATE TEMP TABLE sentence (k INTEGER PRIMARY KEY, line TEXT);
INSERT INTO sentence VALUES
 (0,'Every morning I take the bus to work at half past seven.'),
 (1,'My sister wrote a long letter to our grandmother last week.'),
 (2,'The library closes early on Saturdays, so we went on Friday.'),
 (3,'It rained all afternoon, and the children played inside.'),
 (4,'Fresh vegetables are cheaper at the market than in the shop.'),
 (5,'We saw two lions and a baby elephant at the zoo.'),
 (6,'Our new neighbor brought us a plate of cookies.'),
 (7,'Most students eat lunch in the cafeteria at noon.'),
 (8,'The park is quiet early in the morning.'),
 (9,'My mother baked a chocolate cake for my birthday.'),
 (10,'The airport was crowded because many flights were late.'),
 (11,'I looked everywhere for my key and finally found it in my coat.');

-- Dictation: 160 lessons, chapters 1 to 4 of forty rows each (indices 0-39, 40-79, ...).
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 159)
INSERT INTO nghe_nang_cao
SELECT i + 1, i / 40 + 1,
  'Chapter ' || (i / 40 + 1) || ' - Lesson ' || (i % 40 + 1) || ': ' || (SELECT name FROM topic WHERE k = i % 12),
  'dictation', '', 'http://www.audio-mirror.example/Audio/dictation/audio' || (i % 6 + 1) || '.mp3',
  (SELECT line FROM sentence WHERE k = i % 12) || ' ' || (SELECT line FROM sentence WHERE k = (i * 5 + 3) % 12),
  CASE WHEN i IN (0, 2, 45, 130) THEN '1' ELSE '0' END, ''
FROM n;

-- Listening: 576 lessons, id_story 1 to 6. In the order get_book_list_all_listening returns them
-- (story 1 first, row_id ascending), story s fills positions b(s) to b(s+1)-1 with
-- b = 0, 116, 223, 326, 421, 481, 576, so Level s of Global and Story_Detail reads story s.
-- row_ids run in the opposite story order (story 6 has the lowest), so table order differs.
CREATE TEMP TABLE story (s INTEGER PRIMARY KEY, b INTEGER, e INTEGER);
INSERT INTO story VALUES (1,0,116),(2,116,223),(3,223,326),(4,326,421),(5,421,481),(6,481,576);
WITH RECURSIVE n(p) AS (SELECT 0 UNION ALL SELECT p + 1 FROM n WHERE p < 575)
INSERT INTO listening
SELECT 576 - e + (p - b) + 1, s,
  'Level ' || s || ' - Lesson ' || (p - b + 1) || ': ' || (SELECT name FROM topic WHERE k = p % 12),
  'listening', '', 'http://www.talkenglish.com/Audio/listening/audio' || (p % 6 + 1),
  (SELECT line FROM sentence WHERE k = p % 12) || ' ' || (SELECT line FROM sentence WHERE k = (p * 7 + 1) % 12),
  CASE WHEN p IN (0, 117, 500) THEN '1' ELSE '0' END, ''
FROM n JOIN story ON p >= b AND p < e;
