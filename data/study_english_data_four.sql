-- Source of src/main/assets/study_english_data_four.sqlite (see data/make.sh).
-- Made-up plain English lessons. '*' breaks the lines of a conversation.
-- Every audio link ends in audio1.mp3 ... audio6.mp3 under one of Doi_Link_Google's two prefixes.

CREATE TABLE short_conversation (row_id INTEGER PRIMARY KEY, loai TEXT, loai_con TEXT, id TEXT,
  title TEXT, noi_dung TEXT, link_audio TEXT, link_audio_nhanh TEXT, thich TEXT, vote TEXT);

-- The twelve categories of the short conversation tabs, two lessons each.
INSERT INTO short_conversation (row_id, loai, id, title, noi_dung) VALUES
 (1,'dating','1','Asking Someone Out','A: Are you free on Friday evening?*B: I think so. Why do you ask?*A: Would you like to have dinner with me?*B: I would love to.'),
 (2,'dating','2','A First Date','A: You look great tonight.*B: Thank you. This place is lovely.*A: I hope you like Italian food.*B: It is my favorite.'),
 (3,'restaurant','1','Booking a Table','A: I would like a table for two at seven.*B: May I have your name, please?*A: It is Brown.*B: Thank you, Mr Brown. See you at seven.'),
 (4,'restaurant','2','Ordering Dinner','A: Are you ready to order?*B: Yes, I will have the chicken soup.*A: Anything to drink?*B: Just water, please.'),
 (5,'sports','1','Playing Tennis','A: Do you want to play tennis this weekend?*B: Sure, but I am not very good.*A: Neither am I. It will be fun.'),
 (6,'sports','2','Watching the Game','A: Who is winning?*B: Our team is ahead by two goals.*A: Great! How much time is left?*B: About ten minutes.'),
 (7,'safety','1','Crossing the Street','A: Wait for the green light.*B: But there are no cars.*A: It is still safer to wait.'),
 (8,'safety','2','A Fire Drill','A: The alarm is ringing.*B: Is it a real fire?*A: No, it is a drill. Please walk to the nearest exit.'),
 (9,'travel','1','At the Airport','A: May I see your passport, please?*B: Here you are.*A: Do you have any bags to check?*B: Just one suitcase.'),
 (10,'travel','2','Asking for Directions','A: Excuse me, where is the train station?*B: Go straight and turn left at the bank.*A: Is it far?*B: About five minutes on foot.'),
 (11,'jobs','1','A Job Interview','A: Why do you want to work here?*B: I like your products and I want to grow.*A: What are your strengths?*B: I am careful and I learn quickly.'),
 (12,'jobs','2','First Day at Work','A: Welcome to the team.*B: Thank you. Where is my desk?*A: Next to the window. Let me show you.'),
 (13,'food','1','Cooking Together','A: What are we making?*B: Rice with vegetables.*A: Shall I cut the onions?*B: Yes, please.'),
 (14,'food','2','A Favorite Dish','A: What is your favorite dish?*B: I love fish soup.*A: Can you cook it?*B: My mother taught me.'),
 (15,'shop','1','Buying Shoes','A: Can I try these in size nine?*B: Of course. Here they are.*A: They fit well. How much are they?*B: Forty dollars.'),
 (16,'shop','2','Returning a Shirt','A: I would like to return this shirt.*B: Is something wrong with it?*A: It is too small.*B: Would you like a bigger one?'),
 (17,'housing','1','Looking for a Room','A: I am looking for a room near the college.*B: We have one on the second floor.*A: How much is the rent?*B: Three hundred a month.'),
 (18,'housing','2','A Broken Heater','A: The heater in my room does not work.*B: I will send someone this afternoon.*A: Thank you very much.'),
 (19,'election','1','Who Will You Vote For','A: Have you decided who to vote for?*B: Not yet. I am still reading about them.*A: The debate is on tonight.'),
 (20,'election','2','Election Day','A: Where do I vote?*B: At the school on Main Street.*A: What time does it close?*B: At eight in the evening.'),
 (21,'health','1','At the Doctor','A: What seems to be the problem?*B: I have a sore throat and a fever.*A: Take this medicine and rest for two days.'),
 (22,'health','2','Keeping Fit','A: You look very fit.*B: I run every morning.*A: Maybe I should start too.*B: Join me tomorrow.'),
 (23,'entertainment','1','Going to the Movies','A: What movie do you want to see?*B: The new comedy.*A: It starts at eight.*B: Let us get tickets now.'),
 (24,'entertainment','2','A Concert','A: Did you enjoy the concert?*B: Yes, the band was amazing.*A: The singer has a beautiful voice.'),
 (2443,'entertainment','3','A Night at the Theater','A: Have you been to this theater before?*B: Never. It is beautiful inside.*A: The play starts in five minutes.');

-- MainActivity's 25 loai_con labels under loai intermedicate_listen, id '0', two lessons each.
WITH t(n, loai_con, title, q, a) AS (VALUES
 (1,'I. Small Talk','Talking About the Weather','Nice weather today, is it not?','Yes, it is warm and sunny.'),
 (2,'I. Small Talk','Meeting a New Classmate','Hi, are you new here?','Yes, I just moved from Ohio.'),
 (3,'II. College Life','Choosing Classes','Which classes are you taking this term?','Math, history and biology.'),
 (4,'II. College Life','Living in the Dorm','How is your roommate?','He is quiet and very tidy.'),
 (5,'III. At the Library','Borrowing a Book','How long can I keep this book?','Two weeks, and you can renew it once.'),
 (6,'III. At the Library','Finding a Quiet Room','Is there a room where I can study?','The study rooms are on the third floor.'),
 (7,'IV. Transferring to a University','Asking About Transfer Credits','Will my credits transfer?','Most of them will, but not all.'),
 (8,'IV. Transferring to a University','Applying to Transfer','When is the transfer deadline?','It is the first of March.'),
 (9,'V. Socializing','A Party Invitation','Would you like to come to my party?','Sure, what should I bring?'),
 (10,'V. Socializing','Meeting Friends for Coffee','Shall we meet at the cafe at four?','Four is perfect for me.'),
 (11,'VI. Dating','Planning a Date','What would you like to do on Saturday?','How about a walk in the park?'),
 (12,'VI. Dating','After the Date','Did you have a good time?','I had a wonderful time, thank you.'),
 (13,'VII. Renting an Apartment','Seeing an Apartment','Can I see the apartment today?','Yes, I can show it at five.'),
 (14,'VII. Renting an Apartment','Signing the Lease','How long is the lease?','It is for one year.'),
 (15,'VIII. Taking the Bus','Which Bus to Take','Which bus goes downtown?','Take the number twelve.'),
 (16,'VIII. Taking the Bus','Buying a Bus Pass','How much is a monthly pass?','It is sixty dollars.'),
 (17,'IX. Daily Life','A Busy Morning','Why are you in such a hurry?','I woke up late this morning.'),
 (18,'IX. Daily Life','Doing the Laundry','Can you help me fold the clothes?','Sure, give me the towels.'),
 (19,'X. Shopping','At the Supermarket','Where can I find the bread?','It is in aisle four.'),
 (20,'X. Shopping','Paying by Card','Can I pay by card?','Yes, please insert it here.'),
 (21,'XI. At the Bank','Opening an Account','I would like to open an account.','Please fill in this form.'),
 (22,'XI. At the Bank','Cashing a Check','Can I cash this check?','Yes, may I see your ID?'),
 (23,'XII. Food','A Healthy Breakfast','What do you eat for breakfast?','Usually oatmeal and fruit.'),
 (24,'XII. Food','Trying Something New','Have you ever tried sushi?','No, but I would like to.'),
 (25,'XIII. At a Restaurant','Asking for the Bill','Could we have the bill, please?','Of course, here it is.'),
 (26,'XIII. At a Restaurant','A Wrong Order','I ordered the steak, not the fish.','I am sorry, I will change it.'),
 (27,'XIV. Buying a Car','Test Driving a Car','Can I take it for a test drive?','Sure, here are the keys.'),
 (28,'XIV. Buying a Car','Talking About the Price','Is this your best price?','I can take off five hundred.'),
 (29,'XV. Driving','Getting Gas','Where is the nearest gas station?','There is one on the next corner.'),
 (30,'XV. Driving','A Traffic Stop','Do you know how fast you were going?','I am sorry, I did not notice.'),
 (31,'XVI. Health','Making an Appointment','Can I see the doctor tomorrow?','There is an opening at ten.'),
 (32,'XVI. Health','At the Pharmacy','How often should I take this?','Twice a day after meals.'),
 (33,'XVII. Employment','Asking About a Job','Are you hiring at the moment?','Yes, we need a cashier.'),
 (34,'XVII. Employment','Asking for a Raise','Could we talk about my salary?','Sure, come to my office at three.'),
 (35,'XVIII. Unemployment','Losing a Job','Why do you look so sad?','I lost my job today.'),
 (36,'XVIII. Unemployment','Looking for Work','Have you found a new job yet?','Not yet, but I have two interviews.'),
 (37,'XIX. Travel','Packing for a Trip','Did you pack your passport?','Yes, it is in my bag.'),
 (38,'XIX. Travel','Missing the Train','When is the next train?','In forty minutes.'),
 (39,'XX. At a Hotel','Checking In','I have a reservation for tonight.','Welcome. Your room is on the fifth floor.'),
 (40,'XX. At a Hotel','Room Service','Can I order breakfast to my room?','Yes, what would you like?'),
 (41,'XXI. Buying a House','Visiting a House','How many bedrooms does it have?','It has three bedrooms.'),
 (42,'XXI. Buying a House','Getting a Loan','How much can I borrow?','That depends on your income.'),
 (43,'XXII. Selling a House','Setting the Price','How much should we ask for the house?','Houses nearby sell for about two hundred thousand.'),
 (44,'XXII. Selling a House','An Open House','When is the open house?','This Sunday from one to four.'),
 (45,'XXIII. In a New Neighborhood','Meeting the Neighbors','Hi, we just moved in next door.','Welcome to the neighborhood!'),
 (46,'XXIII. In a New Neighborhood','Finding a Grocery Store','Is there a store near here?','There is one two blocks away.'),
 (47,'XXIV. Crime','Reporting a Theft','Someone stole my bike.','When did you last see it?'),
 (48,'XXIV. Crime','A Break-In Next Door','Did you hear the noise last night?','Yes, someone broke into the house next door.'),
 (49,'XXV. Voting','Registering to Vote','How do I register to vote?','You can do it online or at the city hall.'),
 (50,'XXV. Voting','Going to the Polls','Did you vote this morning?','Yes, the line was short.'))
INSERT INTO short_conversation (row_id, loai, loai_con, id, title, noi_dung)
SELECT 24 + n, 'intermedicate_listen', loai_con, '0', title,
  'A: ' || q || '*B: ' || a || '*A: Thanks for telling me.*B: No problem.' FROM t;

-- Links: the old host for every row, a fast version (mirror host) on odd rows; a few rows liked.
UPDATE short_conversation SET
  link_audio = 'http://www.talkenglish.com/Audio/conversation/audio' || (row_id % 6 + 1) || '.mp3',
  link_audio_nhanh = CASE WHEN row_id % 2 = 1
    THEN 'http://www.audio-mirror.example/Audio/fast/audio' || ((row_id + 2) % 6 + 1) || '.mp3' END,
  thich = CASE WHEN row_id IN (1, 9, 30) THEN '1' ELSE '0' END;

-- English Conversation - Daily Life. Row 1's vote is the stored country (NULL: not asked yet).
CREATE TABLE esl_lab (row_id INTEGER PRIMARY KEY, id TEXT, main_title TEXT, link_audio TEXT,
  dam_thoai TEXT, thich TEXT, vote TEXT);
INSERT INTO esl_lab (row_id, id, main_title, dam_thoai, thich) VALUES
 (1,'1','Good Morning','A: Good morning! Did you sleep well?*B: Yes, thank you. And you?*A: Not really, the neighbors were loud.','0'),
 (2,'2','What Time Is It','A: Excuse me, what time is it?*B: It is half past nine.*A: Oh no, I am late for class!','1'),
 (3,'3','At the Post Office','A: I would like to send this letter to Canada.*B: That will be two dollars.*A: How long will it take?*B: About a week.','0'),
 (4,'4','A Rainy Day','A: It is raining again.*B: Did you bring an umbrella?*A: No, I forgot it at home.*B: You can share mine.','1'),
 (5,'5','Weekend Plans','A: What are you doing this weekend?*B: I am visiting my grandparents.*A: That sounds nice.','0'),
 (6,'6','Cleaning the House','A: Can you vacuum the living room?*B: Sure. Will you wash the dishes?*A: Yes, I will do them now.','0');
UPDATE esl_lab SET link_audio = 'http://www.talkenglish.com/Audio/esl/audio' || ((row_id - 1) % 6 + 1) || '.mp3';

-- Speaking lessons: menus 1 to 7 (basic, regular, interview, travel, idioms, special, business),
-- three lessons each, ids 431 to 451 (lesson 436 is the one HelloJni reads), three rows each.
CREATE TABLE speaking_basic (row_id INTEGER PRIMARY KEY, id INTEGER, id_menu INTEGER, title TEXT,
  conversation TEXT, link_audio TEXT);
WITH l(id, title, s1, s2, s3) AS (VALUES
 (431,'Greetings','Hello, how are you?','I am fine, thank you.','Nice to meet you.'),
 (432,'Introducing Yourself','My name is Anna.','I am from Spain.','I am a student.'),
 (433,'Saying Goodbye','See you later.','Have a nice day.','Take care.'),
 (434,'Talking About Your Day','I had a busy day.','I went to the market.','I cooked dinner.'),
 (435,'Making Plans','Are you free tomorrow?','Let us meet at noon.','I will call you.'),
 (436,'Expressing Opinions','I think it is a good idea.','I do not agree.','In my opinion, it is too late.'),
 (437,'Talking About Experience','I worked in a hotel for two years.','I managed a small team.','I learned a lot there.'),
 (438,'Your Strengths','I am a hard worker.','I am good with people.','I solve problems quickly.'),
 (439,'Asking Questions','What does the job involve?','When can I start?','Is there any training?'),
 (440,'At the Hotel Desk','I would like to check in.','Is breakfast included?','What time is checkout?'),
 (441,'Buying Tickets','One ticket to Boston, please.','Is it a round trip?','Which platform is it?'),
 (442,'Asking the Way','How do I get to the museum?','Is it far from here?','Can I walk there?'),
 (443,'Piece of Cake','The test was a piece of cake.','It means very easy.','This job is a piece of cake.'),
 (444,'Break the Ice','He told a joke to break the ice.','It means to start a conversation.','Games help break the ice.'),
 (445,'Hit the Books','I have to hit the books tonight.','It means to study hard.','Exams are next week.'),
 (446,'Giving Thanks','Thank you so much for your help.','I really appreciate it.','You are very kind.'),
 (447,'Saying Sorry','I am sorry I am late.','It will not happen again.','Please forgive me.'),
 (448,'Congratulations','Congratulations on your new job!','You deserve it.','I am so happy for you.'),
 (449,'Answering the Phone','Good morning, how can I help you?','May I ask who is calling?','Please hold the line.'),
 (450,'In a Meeting','Let us start the meeting.','Does anyone have questions?','We will meet again on Monday.'),
 (451,'Writing an Email','I am writing to ask about the order.','Please find the file attached.','I look forward to your reply.')),
r(k) AS (VALUES (1),(2),(3))
INSERT INTO speaking_basic (id, id_menu, title, conversation, link_audio)
SELECT id, (id - 431) / 3 + 1, title, CASE k WHEN 1 THEN s1 WHEN 2 THEN s2 ELSE s3 END,
  'http://www.talkenglish.com/Audio/speaking/audio' || ((id * 3 + k) % 6 + 1) || '.mp3'
FROM l JOIN r ORDER BY id, k;

-- Listening lessons: menus 1 to 3, three lessons each. cauhoi: four questions of five
-- '*'-separated fields (question, four options); traloi: four entries "n.option".
CREATE TABLE listen_english (row_id INTEGER PRIMARY KEY, id INTEGER, id_menu INTEGER, title TEXT,
  conversation TEXT, cauhoi TEXT, traloi TEXT, link_audio TEXT);
INSERT INTO listen_english (id, id_menu, title, conversation, cauhoi, traloi) VALUES
 (1,1,'A New Friend','Tom: Hi, I am Tom. What is your name?*Lisa: I am Lisa. I am from Canada.*Tom: How old are you?*Lisa: I am twenty.*Tom: Do you like music?*Lisa: Yes, I play the piano.',
  'What is the girl''s name?*Lisa*Laura*Linda*Lucy*Where is she from?*Canada*Mexico*England*Japan*How old is she?*Eighteen*Nineteen*Twenty*Twenty-one*What does she play?*The guitar*The piano*The drums*The violin',
  '1.Lisa*2.Canada*3.Twenty*4.The piano'),
 (2,1,'At the Shop','Clerk: Can I help you?*Ben: I want some apples.*Clerk: How many?*Ben: Six, please.*Clerk: That is three dollars.*Ben: Here you are.',
  'What does Ben want?*Oranges*Apples*Bananas*Pears*How many does he buy?*Four*Five*Six*Seven*How much does he pay?*Two dollars*Three dollars*Four dollars*Five dollars*Who helps Ben?*A doctor*A teacher*A clerk*A driver',
  '1.Apples*2.Six*3.Three dollars*4.A clerk'),
 (3,1,'My Family','Amy: I have a big family.*Amy: I have two brothers and one sister.*Amy: My father is a teacher.*Amy: My mother works in a bank.*Amy: We have a dog called Max.',
  'How many brothers does Amy have?*One*Two*Three*Four*What does her father do?*He is a doctor*He is a cook*He is a teacher*He is a pilot*Where does her mother work?*In a bank*In a shop*In a school*In a hotel*What is the dog called?*Rex*Max*Sam*Bob',
  '1.Two*2.He is a teacher*3.In a bank*4.Max'),
 (4,2,'Weekend Trip','Mark: What did you do last weekend?*Jane: I went to the beach with my cousins.*Mark: Was the weather good?*Jane: It was sunny on Saturday but it rained on Sunday.*Mark: Did you swim?*Jane: Only on Saturday.',
  'Where did Jane go?*To the mountains*To the beach*To the city*To a farm*Who did she go with?*Her cousins*Her parents*Her friends*Her classmates*When did it rain?*On Friday*On Saturday*On Sunday*On Monday*When did she swim?*On Friday*On Saturday*On Sunday*Never',
  '1.To the beach*2.Her cousins*3.On Sunday*4.On Saturday'),
 (5,2,'Ordering Lunch','Waiter: What would you like?*Sara: A chicken sandwich, please.*Waiter: Would you like soup with that?*Sara: No, thanks. Just a salad.*Waiter: And to drink?*Sara: Orange juice.',
  'What sandwich does Sara order?*Tuna*Chicken*Cheese*Egg*Does she want soup?*Yes*No*Maybe*Later*What else does she order?*Fries*Rice*A salad*Bread*What does she drink?*Water*Coffee*Tea*Orange juice',
  '1.Chicken*2.No*3.A salad*4.Orange juice'),
 (6,2,'A Lost Bag','Man: Excuse me, I lost my bag on the train.*Officer: What color is it?*Man: It is black with a red stripe.*Officer: What is inside?*Man: A laptop and two books.*Officer: Please come back at five.',
  'Where did the man lose his bag?*On the bus*On the train*In a taxi*At the airport*What color is the bag?*Brown*Blue*Black*Green*What is inside?*A laptop and two books*A camera*Some clothes*A wallet*When should he come back?*At three*At four*At five*At six',
  '1.On the train*2.Black*3.A laptop and two books*4.At five'),
 (7,3,'Changing Jobs','Paul: I am thinking about leaving my job.*Kate: Why? You have worked there for six years.*Paul: The pay is fine, but I want more responsibility.*Kate: Have you talked to your manager?*Paul: Not yet. I will speak to her next week.',
  'How long has Paul worked at his job?*Two years*Four years*Six years*Eight years*What does Paul want?*More money*More responsibility*Shorter hours*A new office*Who will he talk to?*His friend*His manager*His wife*His teacher*When will he talk to her?*Today*Tomorrow*Next week*Next month',
  '1.Six years*2.More responsibility*3.His manager*4.Next week'),
 (8,3,'Planning a Conference','Emma: The conference is in October this year.*Leo: How many people are coming?*Emma: About three hundred.*Leo: Is the hotel big enough?*Emma: Yes, the main hall holds four hundred.*Leo: Then we should send the invitations soon.',
  'When is the conference?*In August*In September*In October*In November*How many people are coming?*About one hundred*About two hundred*About three hundred*About four hundred*How many people does the hall hold?*Two hundred*Three hundred*Four hundred*Five hundred*What should they send soon?*The invitations*The menus*The tickets*The maps',
  '1.In October*2.About three hundred*3.Four hundred*4.The invitations'),
 (9,3,'A Science Lecture','Professor: Today we will talk about the moon.*Professor: The moon goes around the earth about once a month.*Professor: It has no air and no water.*Professor: People first walked on it in nineteen sixty-nine.',
  'What is the lecture about?*The sun*The moon*Mars*The stars*How often does the moon go around the earth?*Once a day*Once a week*Once a month*Once a year*What does the moon not have?*Rocks*Air and water*Dust*Mountains*When did people first walk on it?*In nineteen fifty-nine*In nineteen sixty-nine*In nineteen seventy-nine*In nineteen eighty-nine',
  '1.The moon*2.Once a month*3.Air and water*4.In nineteen sixty-nine');
UPDATE listen_english SET link_audio = 'http://www.talkenglish.com/Audio/listen/audio' || ((id - 1) % 6 + 1) || '.mp3';
