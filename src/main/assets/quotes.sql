-- The quotes database: its tables, then the shipped categories and quotes.
-- Each statement ends in ";" at the end of a line. Recommended categories: en 21, es 42, hi 63, ar 84.
CREATE TABLE IF NOT EXISTS `TextCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT, `language` TEXT);
CREATE TABLE IF NOT EXISTS `TextContent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_en` TEXT, `categoryId` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `language` TEXT);
INSERT INTO `TextCategory` (`id`, `categoryName`, `language`) VALUES
(1, 'Life', 'en'), (2, 'Friendship', 'en'), (21, 'Daily Picks', 'en'),
(22, 'Vida', 'es'), (23, 'Amistad', 'es'), (42, 'Recomendadas', 'es'),
(43, 'जीवन', 'hi'), (44, 'दोस्ती', 'hi'), (63, 'चुनिंदा', 'hi'),
(64, 'الحياة', 'ar'), (65, 'الصداقة', 'ar'), (84, 'مختارات', 'ar');
INSERT INTO `TextContent` (`id`, `content_en`, `categoryId`, `favourite`, `language`) VALUES
(1, 'Every morning is a fresh page. Write something kind on it.', 1, 1, 'en'),
(2, 'Small steps still move you forward.', 1, 0, 'en'),
(3, 'Rest is part of the work, not a break from it.', 1, 0, 'en'),
(4, 'A good friend remembers the song you forgot you loved.', 2, 0, 'en'),
(5, 'Friends are the family we pick along the road.', 2, 1, 'en'),
(6, 'Be the calm you hope to find in others.', 21, 0, 'en'),
(7, 'Curiosity opens more doors than keys do.', 21, 0, 'en'),
(8, 'Cada día trae una nueva oportunidad para empezar.', 22, 1, 'es'),
(9, 'Los pasos pequeños también llevan lejos.', 22, 0, 'es'),
(10, 'Un amigo de verdad escucha incluso lo que no dices.', 23, 0, 'es'),
(11, 'La amistad crece cuando se comparte el tiempo.', 23, 0, 'es'),
(12, 'Sé amable, cada persona lleva su propia carga.', 42, 0, 'es'),
(13, 'La paciencia convierte el esfuerzo en frutos.', 42, 0, 'es'),
(14, 'हर सुबह एक नई शुरुआत है।', 43, 1, 'hi'),
(15, 'छोटे कदम भी मंज़िल तक ले जाते हैं।', 43, 0, 'hi'),
(16, 'सच्चा दोस्त मुश्किल समय में साथ देता है।', 44, 0, 'hi'),
(17, 'दोस्ती हँसी को दुगना और दुख को आधा करती है।', 44, 0, 'hi'),
(18, 'धैर्य रखो, अच्छी चीज़ें समय लेती हैं।', 63, 0, 'hi'),
(19, 'दयालु बनो, दया हमेशा लौटकर आती है।', 63, 0, 'hi'),
(20, 'كل صباح بداية جديدة.', 64, 1, 'ar'),
(21, 'الخطوات الصغيرة توصلك بعيدا.', 64, 0, 'ar'),
(22, 'الصديق الحقيقي يبقى معك في وقت الشدة.', 65, 0, 'ar'),
(23, 'الصداقة كنز يكبر كلما شاركته.', 65, 0, 'ar'),
(24, 'كن لطيفا مع نفسك ومع الآخرين.', 84, 0, 'ar'),
(25, 'الأمل يضيء الطريق في الظلام.', 84, 0, 'ar');
