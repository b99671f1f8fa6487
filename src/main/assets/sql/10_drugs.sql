-- Drug database of the app: a small sample with invented products and companies.
-- g: drug groups (products), v: their variants, vd: dosage and warnings of a variant,
-- i: availability notes, xp: dispensing categories, a: ATC descriptions (code with spaces),
-- xs: reimbursement levels, d: reimbursement scopes, x: reimbursed indications,
-- special_groups: starred groups, banner: small banners (PNG, aimed at a drug or group name or at any).
-- v.prices holds groups of four fields "xs id|price|d id|x id"; -1 means the default text.

CREATE TABLE g (
    gid INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    inn TEXT NOT NULL DEFAULT '',
    atc TEXT NOT NULL DEFAULT '',
    company TEXT NOT NULL DEFAULT '',
    ix INTEGER NOT NULL
);

CREATE TABLE v (
    vid INTEGER PRIMARY KEY,
    gid INTEGER NOT NULL REFERENCES g (gid),
    name TEXT NOT NULL,
    dose TEXT NOT NULL DEFAULT '',
    box TEXT NOT NULL DEFAULT '',
    kind TEXT NOT NULL DEFAULT '',
    company TEXT NOT NULL DEFAULT '',
    prices TEXT NOT NULL DEFAULT '',
    iid INTEGER REFERENCES i (id),
    pid INTEGER REFERENCES xp (id)
);

CREATE TABLE vd (
    vid INTEGER PRIMARY KEY REFERENCES v (vid),
    dosage_short TEXT,
    dosage_long TEXT,
    warn_descr TEXT
);

CREATE TABLE i (id INTEGER PRIMARY KEY, descr TEXT);
CREATE TABLE xp (id INTEGER PRIMARY KEY, name TEXT NOT NULL, descr TEXT);
CREATE TABLE a (code TEXT PRIMARY KEY, descr TEXT);
CREATE TABLE xs (id INTEGER PRIMARY KEY, name TEXT NOT NULL, descr TEXT NOT NULL);
CREATE TABLE d (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE x (id INTEGER PRIMARY KEY, descr TEXT NOT NULL);
CREATE TABLE special_groups (gid INTEGER PRIMARY KEY REFERENCES g (gid));
CREATE TABLE banner (id INTEGER PRIMARY KEY, image BLOB NOT NULL, target TEXT);

CREATE INDEX v_gid ON v (gid);

INSERT INTO i (id, descr) VALUES
    (1, 'Dostępny w aptekach'),
    (2, 'Dostępny w aptekach i placówkach obrotu pozaaptecznego'),
    (3, 'Dostępny wyłącznie w lecznictwie zamkniętym');

INSERT INTO xp (id, name, descr) VALUES
    (1, 'OTC', 'Lek wydawany bez przepisu lekarza.'),
    (2, 'Rp', 'Lek wydawany z przepisu lekarza.'),
    (3, 'Rpz', 'Lek wydawany z przepisu lekarza do zastrzeżonego stosowania.'),
    (4, 'Rpw', 'Lek wydawany z przepisu lekarza, zawierający środki odurzające lub substancje psychotropowe.'),
    (5, 'Lz', 'Lek stosowany wyłącznie w lecznictwie zamkniętym.');

INSERT INTO xs (id, name, descr) VALUES
    (1, 'B', 'Bezpłatny do wysokości limitu'),
    (2, 'R', 'Ryczałt'),
    (3, '30%', 'Odpłatność 30%'),
    (4, '50%', 'Odpłatność 50%');

INSERT INTO d (id, name) VALUES
    (1, 'Refundacja we wskazaniach określonych w ChPL'),
    (2, 'Refundacja we wskazaniach pozarejestracyjnych');

INSERT INTO x (id, descr) VALUES
    (1, 'Cukrzyca typu 2'),
    (2, 'Nadciśnienie tętnicze'),
    (3, 'Hipercholesterolemia'),
    (4, 'Choroba wrzodowa żołądka i dwunastnicy, choroba refluksowa przełyku'),
    (5, 'Niedoczynność tarczycy'),
    (6, 'Profilaktyka wtórna zawału serca i udaru mózgu'),
    (7, 'Przewlekła niewydolność serca'),
    (8, 'Ból przewlekły w chorobie nowotworowej'),
    (9, 'Wrzodziejące zapalenie jelita grubego'),
    (10, 'Zakażenia bakteryjne dróg oddechowych'),
    (11, 'Choroba zwyrodnieniowa stawów');

INSERT INTO a (code, descr) VALUES
    ('A 02 BC 01', 'Omeprazol - inhibitory pompy protonowej'),
    ('A 02 BC 02', 'Pantoprazol - inhibitory pompy protonowej'),
    ('A 07 EC 02', 'Mesalazyna - kwas aminosalicylowy i podobne'),
    ('A 10 BA 02', 'Metformina - biguanidy'),
    ('A 11 GA 01', 'Kwas askorbinowy (witamina C)'),
    ('B 01 AC 06', 'Kwas acetylosalicylowy - inhibitory agregacji płytek'),
    ('C 03 CA 01', 'Furosemid - sulfonamidy, leki moczopędne pętlowe'),
    ('C 07 AB 07', 'Bisoprolol - leki beta-adrenolityczne kardioselektywne'),
    ('C 08 CA 01', 'Amlodypina - pochodne dihydropirydyny'),
    ('C 09 AA 02', 'Enalapryl - inhibitory ACE'),
    ('C 09 AA 05', 'Ramipryl - inhibitory ACE'),
    ('C 10 AA 01', 'Symwastatyna - inhibitory reduktazy HMG-CoA'),
    ('C 10 AA 05', 'Atorwastatyna - inhibitory reduktazy HMG-CoA'),
    ('H 03 AA 01', 'Lewotyroksyna sodowa - hormony tarczycy'),
    ('J 01 CA 04', 'Amoksycylina - penicyliny o szerokim spektrum'),
    ('J 01 CR 02', 'Amoksycylina i inhibitor beta-laktamazy'),
    ('M 01 AB 05', 'Diklofenak - pochodne kwasu octowego'),
    ('M 01 AE 01', 'Ibuprofen - pochodne kwasu propionowego'),
    ('N 02 AA 01', 'Morfina - naturalne alkaloidy opium'),
    ('N 02 AJ 06', 'Kodeina i paracetamol'),
    ('N 02 BE 01', 'Paracetamol - anilidy'),
    ('R 06 AE 07', 'Cetyryzyna - pochodne piperazyny'),
    ('R 06 AX 13', 'Loratadyna - inne leki przeciwhistaminowe');

-- ix is the alphabetical order of the names.
INSERT INTO g (gid, name, inn, atc, company, ix) VALUES
    (1, 'Apanol', 'Paracetamolum', 'N02BE01', 'Farmakon S.A.', 6),
    (2, 'Paracetamol Medivia', 'Paracetamolum', 'N02BE01', 'Medivia Pharma', 21),
    (3, 'Ibunol', 'Ibuprofenum', 'M01AE01', 'Farmakon S.A.', 13),
    (4, 'Metfolan', 'Metformini hydrochloridum', 'A10BA02', 'Vistula Pharma', 17),
    (5, 'Amlodix', 'Amlodipinum', 'C08CA01', 'Medivia Pharma', 3),
    (6, 'Ramicor', 'Ramiprilum', 'C09AA05', 'Vistula Pharma', 22),
    (7, 'Atorvin', 'Atorvastatinum', 'C10AA05', 'Farmakon S.A.', 7),
    (8, 'Omeprox', 'Omeprazolum', 'A02BC01', 'Nordfarm', 19),
    (9, 'Pantazol', 'Pantoprazolum', 'A02BC02', 'Medivia Pharma', 20),
    (10, 'Amoksycylina Nordfarm', 'Amoxicillinum', 'J01CA04', 'Nordfarm', 5),
    (11, 'Amoklin Duo', 'Amoxicillinum + Acidum clavulanicum', 'J01CR02', 'Vistula Pharma', 4),
    (12, 'Bisoren', 'Bisoprololum', 'C07AB07', 'Farmakon S.A.', 8),
    (13, 'Levotyr', 'Levothyroxinum natricum', 'H03AA01', 'Nordfarm', 15),
    (14, 'Acenol', 'Acidum acetylsalicylicum', 'B01AC06', 'Medivia Pharma', 2),
    (15, 'Kodapar', 'Paracetamolum + Codeini phosphas', 'N02AJ06', 'Farmakon S.A.', 14),
    (16, 'Diklofen', 'Diclofenacum natricum', 'M01AB05', 'Vistula Pharma', 10),
    (17, 'Cetirax', 'Cetirizini dihydrochloridum', 'R06AE07', 'Nordfarm', 9),
    (18, 'Loratan', 'Loratadinum', 'R06AX13', 'Medivia Pharma', 16),
    (19, 'Furosan', 'Furosemidum', 'C03CA01', 'Farmakon S.A.', 12),
    (20, 'Simvacor', 'Simvastatinum', 'C10AA01', 'Nordfarm', 23),
    (21, 'Enalapril Vistula', 'Enalaprilum', 'C09AA02', 'Vistula Pharma', 11),
    (22, 'Witamina C Medivia', 'Acidum ascorbicum', 'A11GA01', 'Medivia Pharma', 24),
    (23, 'Ziołowe krople żołądkowe', '', '', 'Zielnik Sp. z o.o.', 25),
    (24, '5-ASA Nordfarm', 'Mesalazinum', 'A07EC02', 'Nordfarm', 1),
    (25, 'Morfina Farmakon', 'Morphini sulfas', 'N02AA01', 'Farmakon S.A.', 18);

INSERT INTO special_groups (gid) VALUES (1), (4);

INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid) VALUES
    (1001, 1, 'Apanol', '500 mg', '20 tabl.', 'tabletki', 'Farmakon S.A.', '-1|6,49|-1|-1', 2, 1),
    (1002, 1, 'Apanol', '1 g', '10 tabl.', 'tabletki musujące', 'Farmakon S.A.', '-1|11,20|-1|-1', 1, 2),
    (1003, 1, 'Apanol Junior', '120 mg/5 ml', '100 ml', 'zawiesina doustna', 'Farmakon S.A.', '-1|9,99|-1|-1', 2, 1),
    (1004, 2, 'Paracetamol Medivia', '500 mg', '50 tabl.', 'tabletki', 'Medivia Pharma', '', 2, 1),
    (1005, 2, 'Paracetamol Medivia', '125 mg', '10 czopków', 'czopki', 'Medivia Pharma', '-1|7,30|-1|-1', 1, 1),
    (1006, 3, 'Ibunol', '200 mg', '24 tabl.', 'tabletki powlekane', 'Farmakon S.A.', '-1|8,49|-1|-1', 2, 1),
    (1007, 3, 'Ibunol Forte', '400 mg', '30 tabl.', 'tabletki powlekane', 'Farmakon S.A.', '4|9,60|1|11|-1|16,90|-1|-1', 1, 2),
    (1008, 3, 'Ibunol dla dzieci', '100 mg/5 ml', '100 ml', 'zawiesina doustna', 'Farmakon S.A.', '3|6,10|1|-1', 1, 1),
    (1009, 4, 'Metfolan', '500 mg', '60 tabl.', 'tabletki powlekane', 'Vistula Pharma', '2|3,20|1|1|-1|8,90|-1|-1', 1, 2),
    (1010, 4, 'Metfolan', '850 mg', '60 tabl.', 'tabletki powlekane', 'Vistula Pharma', '2|3,20|1|1', 1, 2),
    (1011, 4, 'Metfolan SR', '750 mg', '30 tabl.', 'tabletki o przedłużonym uwalnianiu', 'Vistula Pharma', '4|9,75|2|1', 1, 2),
    (1012, 5, 'Amlodix', '5 mg', '30 tabl.', 'tabletki', 'Medivia Pharma', '3|4,15|1|2', 1, 2),
    (1013, 5, 'Amlodix', '10 mg', '30 tabl.', 'tabletki', 'Medivia Pharma', '3|6,02|1|2', 1, 2),
    (1014, 6, 'Ramicor', '5 mg', '28 kaps.', 'kapsułki twarde', 'Vistula Pharma', '3|5,10|1|2|3|5,10|1|7', 1, 2),
    (1015, 6, 'Ramicor', '10 mg', '28 kaps.', 'kapsułki twarde', 'Vistula Pharma', '3|7,60|1|2', 1, 2),
    (1016, 7, 'Atorvin', '20 mg', '30 tabl.', 'tabletki powlekane', 'Farmakon S.A.', '3|6,80|1|3', 1, 2),
    (1017, 7, 'Atorvin', '40 mg', '30 tabl.', 'tabletki powlekane', 'Farmakon S.A.', '3|9,90|1|3', 1, 2),
    (1018, 8, 'Omeprox', '20 mg', '28 kaps.', 'kapsułki dojelitowe twarde', 'Nordfarm', '4|8,20|-1|4', 1, 2),
    (1019, 8, 'Omeprox Bio', '10 mg', '14 kaps.', 'kapsułki dojelitowe twarde', 'Nordfarm', '-1|12,99|-1|-1', 2, 1),
    (1020, 9, 'Pantazol', '20 mg', '28 tabl.', 'tabletki dojelitowe', 'Medivia Pharma', '4|7,45|1|4', 1, 2),
    (1021, 9, 'Pantazol', '40 mg', '28 tabl.', 'tabletki dojelitowe', 'Medivia Pharma', '4|11,30|1|4', 1, 2),
    (1022, 10, 'Amoksycylina Nordfarm', '1 g', '16 tabl.', 'tabletki powlekane', 'Nordfarm', '4|10,40|1|10', 1, 2),
    (1023, 10, 'Amoksycylina Nordfarm', '250 mg/5 ml', '100 ml', 'proszek do sporządzania zawiesiny doustnej', 'Nordfarm', '4|8,15|1|10', 1, 2),
    (1024, 11, 'Amoklin Duo', '875 mg + 125 mg', '14 tabl.', 'tabletki powlekane', 'Vistula Pharma', '4|15,60|1|10', 1, 2),
    (1025, 12, 'Bisoren', '2,5 mg', '30 tabl.', 'tabletki powlekane', 'Farmakon S.A.', '3|3,90|1|2|3|3,90|1|7', 1, 2),
    (1026, 12, 'Bisoren', '5 mg', '30 tabl.', 'tabletki powlekane', 'Farmakon S.A.', '3|4,60|1|2', 1, 2),
    (1027, 13, 'Levotyr', '50 µg', '50 tabl.', 'tabletki', 'Nordfarm', '2|3,20|1|5', 1, 2),
    (1028, 13, 'Levotyr', '100 µg', '50 tabl.', 'tabletki', 'Nordfarm', '2|3,20|1|5', 1, 2),
    (1029, 14, 'Acenol Cardio', '75 mg', '60 tabl.', 'tabletki dojelitowe', 'Medivia Pharma', '3|2,40|1|6|-1|7,90|-1|-1', 2, 1),
    (1030, 15, 'Kodapar', '500 mg + 30 mg', '20 tabl.', 'tabletki', 'Farmakon S.A.', '-1|18,50|-1|-1', 1, 2),
    (1031, 16, 'Diklofen', '50 mg', '20 tabl.', 'tabletki dojelitowe', 'Vistula Pharma', '4|6,30|2|-1', 1, 2),
    (1032, 16, 'Diklofen Retard', '100 mg', '20 tabl.', 'tabletki o przedłużonym uwalnianiu', 'Vistula Pharma', '-1|14,20|-1|-1', 1, 2),
    (1033, 17, 'Cetirax', '10 mg', '20 tabl.', 'tabletki powlekane', 'Nordfarm', '-1|9,50|-1|-1', 2, 1),
    (1034, 17, 'Cetirax', '1 mg/ml', '75 ml', 'roztwór doustny', 'Nordfarm', '-1|12,10|-1|-1', 2, 1),
    (1035, 18, 'Loratan', '10 mg', '30 tabl.', 'tabletki', 'Medivia Pharma', '-1|10,99|-1|-1', 2, 1),
    (1036, 19, 'Furosan', '40 mg', '30 tabl.', 'tabletki', 'Farmakon S.A.', '2|3,20|1|7', 1, 2),
    (1037, 19, 'Furosan', '20 mg/2 ml', '5 amp. 2 ml', 'roztwór do wstrzykiwań', 'Farmakon S.A.', '', 3, 5),
    (1038, 20, 'Simvacor', '20 mg', '28 tabl.', 'tabletki powlekane', 'Nordfarm', '3|5,20|1|3', 1, 2),
    (1039, 21, 'Enalapril Vistula', '10 mg', '60 tabl.', 'tabletki', 'Vistula Pharma', '3|4,80|1|2|3|4,80|1|7', 1, 2),
    (1040, 22, 'Witamina C Medivia', '200 mg', '30 tabl.', 'tabletki do ssania', 'Medivia Pharma', '-1|5,49|-1|-1', 2, 1),
    (1041, 23, 'Ziołowe krople żołądkowe', '', '35 g', 'krople doustne, płyn', 'Zielnik Sp. z o.o.', '', NULL, NULL),
    (1042, 24, '5-ASA Nordfarm', '500 mg', '100 tabl.', 'tabletki dojelitowe', 'Nordfarm', '1|0,00|1|9', 1, 2),
    (1043, 25, 'Morfina Farmakon', '10 mg', '60 tabl.', 'tabletki o przedłużonym uwalnianiu', 'Farmakon S.A.', '1|0,00|1|8', 1, 4),
    (1044, 25, 'Morfina Farmakon', '20 mg/ml', '10 amp. 1 ml', 'roztwór do wstrzykiwań', 'Farmakon S.A.', '1|0,00|1|8', 1, 4);

INSERT INTO vd (vid, dosage_short, dosage_long, warn_descr) VALUES
    (1001, 'Dorośli: 500-1000 mg co 4-6 h, maks. 4 g/dobę',
        'Dorośli i młodzież o masie ciała powyżej 50 kg: od 500 mg do 1000 mg co 6h, maksymalnie 4 g/dobę. Dzieci: 10 mg/kg mc. do 15 mg/kg mc. co 6h.',
        'Nie stosować jednocześnie z innymi lekami zawierającymi paracetamol. Ostrożnie u pacjentów z niewydolnością wątroby lub nerek oraz u osób nadużywających alkoholu.'),
    (1002, '1 g co 6 h, maks. 4 g/dobę',
        'Dorośli: 1 g do 4 razy na dobę, w odstępach co najmniej 4-godzinnych; maksymalnie 4 g/dobę.',
        'Nie stosować jednocześnie z innymi lekami zawierającymi paracetamol. Zawiera sód.'),
    (1003, '10-15 mg/kg mc. co 6 h',
        'Dzieci od 3. miesiąca życia: 10-15 mg/kg mc. co 6h, maksymalnie 60 mg/kg mc. na dobę. 5 ml zawiesiny zawiera 120 mg paracetamolu.',
        'Odmierzać dawkomierzem dołączonym do opakowania. Nie przekraczać dawki zalecanej dla masy ciała dziecka.'),
    (1005, 'Dzieci 8-12 kg: 1 czopek co 6 h', '', NULL),
    (1006, '200-400 mg co 4-6 h, maks. 1200 mg/dobę',
        'Dorośli i młodzież powyżej 12 lat: 200-400 mg 3x na dobę, nie więcej niż 1200 mg/dobę. Lek przyjmować po posiłku.',
        'Nie stosować u pacjentów z czynną chorobą wrzodową żołądka lub dwunastnicy, w III trymestrze ciąży oraz z ciężką niewydolnością serca.'),
    (1007, '400 mg co 6-8 h',
        'Dorośli: 400 mg 3x na dobę. W chorobach reumatycznych lekarz może zwiększyć dawkę od 1200 mg do 2400 mg na dobę w 3 lub 4 dawkach podzielonych.',
        'Nie stosować u pacjentów z czynną chorobą wrzodową żołądka lub dwunastnicy, w III trymestrze ciąży oraz z ciężką niewydolnością serca.'),
    (1008, '20-30 mg/kg mc./dobę',
        'Dzieci od 6. miesiąca życia: 20-30 mg/kg mc. na dobę w 3 lub 4 dawkach podzielonych. 5 ml zawiesiny zawiera 100 mg ibuprofenu.',
        'Nie stosować u dzieci o masie ciała poniżej 5 kg.'),
    (1009, '500 mg 2-3x/dobę',
        'Początkowo 500 mg 2x/dobę w trakcie posiłków lub po nich. Po 10-15 dniach dawkę dostosowuje się do stężenia glukozy; maksymalnie 3000 mg/dobę w 2-3 dawkach podzielonych.',
        'Przeciwwskazany przy eGFR poniżej 30 ml/min. Odstawić przed badaniem z jodowym środkiem kontrastowym. Ryzyko kwasicy mleczanowej.'),
    (1010, '850 mg 2-3x/dobę',
        'Początkowo 850 mg 2x/dobę w trakcie posiłków lub po nich; maksymalnie 3000 mg/dobę w 2-3 dawkach podzielonych.',
        'Przeciwwskazany przy eGFR poniżej 30 ml/min. Ryzyko kwasicy mleczanowej.'),
    (1011, '750-2000 mg raz/dobę',
        'Początkowo 750 mg raz na dobę, z wieczornym posiłkiem. Dawkę można zwiększać co 10-15 dni, maksymalnie do 2000 mg/dobę.',
        'Tabletki połykać w całości, nie rozgryzać.'),
    (1012, '5-10 mg raz/dobę',
        'Nadciśnienie tętnicze i choroba wieńcowa: początkowo 5 mg raz na dobę; maksymalnie 10 mg/dobę.',
        'Ostrożnie u pacjentów z niewydolnością wątroby.'),
    (1013, '5-10 mg raz/dobę',
        'Nadciśnienie tętnicze i choroba wieńcowa: początkowo 5 mg raz na dobę; maksymalnie 10 mg/dobę.', ''),
    (1014, '2,5-10 mg/dobę',
        'Nadciśnienie tętnicze: początkowo od 2,5 mg do 5 mg raz na dobę, dawkę podwaja się co 2-4 tygodnie, maksymalnie 10 mg/dobę.',
        'Przeciwwskazany w ciąży. Kontrolować stężenie potasu i czynność nerek.'),
    (1015, '2,5-10 mg/dobę',
        'Nadciśnienie tętnicze: początkowo od 2,5 mg do 5 mg raz na dobę, maksymalnie 10 mg/dobę.',
        'Przeciwwskazany w ciąży. Kontrolować stężenie potasu i czynność nerek.'),
    (1016, '10-80 mg raz/dobę',
        'Hipercholesterolemia: początkowo 10 mg raz na dobę, zwykle 10-80 mg/dobę, niezależnie od posiłku.',
        'Przerwać leczenie przy objawach miopatii. Nie pić dużych ilości soku grejpfrutowego.'),
    (1017, '10-80 mg raz/dobę',
        'Hipercholesterolemia: zwykle 10-80 mg/dobę, niezależnie od posiłku.',
        'Przerwać leczenie przy objawach miopatii.'),
    (1018, '20 mg raz/dobę',
        'Choroba wrzodowa dwunastnicy: 20 mg/dobę przez 2-4 tygodnie. Zespół Zollingera-Ellisona: początkowo 60 mg/dobę.',
        'Długotrwałe stosowanie zwiększa ryzyko złamań i niedoboru magnezu.'),
    (1020, '20-40 mg raz/dobę',
        'Leczenie podtrzymujące choroby refluksowej przełyku: 20 mg/dobę, przed śniadaniem.', NULL),
    (1021, '40 mg raz/dobę',
        'Leczenie choroby refluksowej przełyku: 40 mg/dobę przez 4-8 tygodni, przed śniadaniem.', NULL),
    (1022, '0,5-1 g co 8-12 h',
        'Dorośli: od 500 mg do 1000 mg co 8h lub 1000 mg co 12h. Dzieci o masie ciała poniżej 40 kg: 20-90 mg/kg mc. na dobę w 2-3 dawkach podzielonych.',
        'Przed rozpoczęciem leczenia zapytać o nadwrażliwość na penicyliny.'),
    (1023, '20-90 mg/kg mc./dobę',
        'Dzieci o masie ciała poniżej 40 kg: 20-90 mg/kg mc. na dobę w 2-3 dawkach podzielonych. 5 ml zawiesiny zawiera 250 mg amoksycyliny.',
        'Przed rozpoczęciem leczenia zapytać o nadwrażliwość na penicyliny.'),
    (1024, '1 tabl. co 12 h',
        'Dorośli i dzieci o masie ciała co najmniej 40 kg: 1 tabletka 2 razy na dobę, przez 5-14 dni.',
        'Ryzyko cholestatycznego uszkodzenia wątroby; nie stosować dłużej niż 14 dni bez kontroli.'),
    (1025, '2,5-10 mg raz/dobę',
        'Nadciśnienie tętnicze: 5 mg raz na dobę, maksymalnie 20 mg/dobę. Niewydolność serca: początkowo 1,25 mg/dobę, zwiększając stopniowo do 10 mg/dobę.',
        'Nie przerywać leczenia nagle. Ostrożnie u chorych na astmę.'),
    (1026, '5-10 mg raz/dobę',
        'Nadciśnienie tętnicze: 5 mg raz na dobę, maksymalnie 20 mg/dobę.',
        'Nie przerywać leczenia nagle.'),
    (1027, '25-200 µg raz/dobę',
        'Niedoczynność tarczycy: początkowo 25-50 µg/dobę, zwiększając co 2-4 tygodnie do dawki podtrzymującej 100-200 µg/dobę. Przyjmować rano, na czczo, 30 minut przed śniadaniem.',
        'Ostrożnie u osób starszych i z chorobą wieńcową.'),
    (1028, '100-200 µg raz/dobę',
        'Dawka podtrzymująca: 100-200 µg/dobę, rano, na czczo.',
        'Ostrożnie u osób starszych i z chorobą wieńcową.'),
    (1029, '75-150 mg raz/dobę',
        'Profilaktyka zawału serca i udaru mózgu: 75-150 mg raz na dobę, po posiłku.',
        'Nie stosować u dzieci poniżej 16 lat. Zwiększa ryzyko krwawień z przewodu pokarmowego.'),
    (1030, '1-2 tabl. co 4-6 h',
        'Dorośli: 1-2 tabletki co 4-6 godzin; nie więcej niż 4 g paracetamolu i 240 mg kodeiny na dobę.',
        'Może powodować senność i uzależnienie. Nie stosować u dzieci poniżej 12 lat. Nie łączyć z alkoholem.'),
    (1031, '50 mg 2-3x/dobę',
        'Dorośli: 100-150 mg/dobę w 2-3 dawkach podzielonych.',
        'Zwiększa ryzyko zakrzepicy tętniczej; stosować najmniejszą skuteczną dawkę.'),
    (1032, '100 mg raz/dobę', '',
        'Zwiększa ryzyko zakrzepicy tętniczej; stosować najmniejszą skuteczną dawkę.'),
    (1033, '10 mg raz/dobę',
        'Dorośli i dzieci powyżej 12 lat: 10 mg raz na dobę. Dzieci 6-12 lat: 5 mg 2x/dobę.', NULL),
    (1035, '10 mg raz/dobę',
        'Dorośli i dzieci powyżej 12 lat: 10 mg raz na dobę.', NULL),
    (1036, '20-80 mg/dobę',
        'Obrzęki: początkowo 40 mg/dobę, rano; dawka podtrzymująca zwykle od 20 mg do 40 mg na dobę.',
        'Kontrolować stężenie potasu i sodu w surowicy.'),
    (1037, '20-40 mg i.v.',
        'Dorośli: 20-40 mg dożylnie, w powolnym wstrzyknięciu.',
        'Wyłącznie do stosowania w szpitalu.'),
    (1038, '10-40 mg wieczorem',
        'Hipercholesterolemia: 10-20 mg raz na dobę, wieczorem; maksymalnie 40 mg/dobę.',
        'Nie łączyć z klarytromycyną i itrakonazolem.'),
    (1039, '5-20 mg/dobę',
        'Nadciśnienie tętnicze: początkowo 5 mg/dobę, dawka podtrzymująca 20 mg raz na dobę, maksymalnie 40 mg/dobę.',
        'Przeciwwskazany w ciąży.'),
    (1041, '20-30 kropli 3 razy dziennie', '', 'Zawiera etanol.'),
    (1042, '1,5-3 g/dobę',
        'Wrzodziejące zapalenie jelita grubego: 1,5-3 g/dobę w 2 lub 3 dawkach podzielonych.',
        'Kontrolować czynność nerek przed leczeniem i w jego trakcie.'),
    (1043, '10-30 mg co 12 h',
        'Ból przewlekły: początkowo 10 mg co 12h u chorych nieleczonych opioidami; dawkę zwiększa się stopniowo.',
        'Ryzyko depresji oddechowej i uzależnienia. Nie łączyć z benzodiazepinami ani alkoholem.'),
    (1044, '5-10 mg s.c. co 4 h',
        'Dorośli: 5-10 mg podskórnie co 4 godziny, dawkę dostosowuje się do nasilenia bólu.',
        'Ryzyko depresji oddechowej i uzależnienia. Nie łączyć z benzodiazepinami ani alkoholem.');

-- Plain placeholder pictures, 320 x 50 px: blue aimed at Metfolan, grey for any drug.
INSERT INTO banner (id, image, target) VALUES
    (1, X'89504E470D0A1A0A0000000D4948445200000140000000320802000000A26F9583000000874944415478DAEDD3010900000804B12F61447B1ACD1A0A832538B8540FF0542400030306060C0C06060C0C1818303018183030606030306060C0C08081C1C080810103030606030306060C0C06060C0C18183030181830306060C0C06060C0C08081C1C080810103030606030306060C0C0656010C0C18183030181830306060C0C06060E08205DF16AD75C482523E0000000049454E44AE426082', 'Metfolan'),
    (2, X'89504E470D0A1A0A0000000D4948445200000140000000320802000000A26F9583000000834944415478DAEDD3010900000CC3B0F91731ADB3F14322A1D014782B1280810103030606030306060C0C18180C0C18183030181830306060C0C06060C0C08081010383810103030606030306060C0C18180C0C18183030606030306060C0C06060C0C08081010383810103030606030306060C0C18180C0C181830306060303070C1000A88BFBE04BE774A0000000049454E44AE426082', NULL);
