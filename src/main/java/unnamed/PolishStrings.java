/*
 * Polish texts for call-information screens, settings, number blocking, reminders, consent and
 * problem-report dialogs. The constructor sets them into fields that ResourceHolder.Strings
 * supplies. Several values contain literal tokens such as ###, #APP_NAME, app_name, xxx, ##1,
 * XX:XX and %s. These stay in the text unchanged, because this class only assigns constant
 * strings.
 */
package unnamed;

/**
 * Declares no fields of its own, so every name assigned below is inherited from
 * ResourceHolder.Strings. A field added there keeps whatever value it already has unless a line is
 * added here.
 */
public class PolishStrings extends ResourceHolder.Strings {

	/**
	 * Each value is set here rather than in a static block, so every new instance receives the
	 * whole set of assignments when it is constructed.
	 */
	public PolishStrings() {
		appPreferencesNotice = "Użyliśmy Twoich preferencji co do aplikacji, by zapewnić Ci wygodniejsze korzystanie z niej";
		dualCallerAppNotice = "Masz dwie aplikacje obsługujące informacje o połączeniach. Ta druga aplikacja ma priorytet";
		settingsUpdatedNotice = "Te ustawienia zostały zaktualizowane, by zapewnić Ci wygodniejsze korzystanie z aplikacji";
		eulaRequiredNotice = "To ustawienie wymaga zaakceptowania umowy pomiędzy licencjodawcą a użytkownikiem końcowym";
		noPermission = "Brak uprawnień";
		exit = "Wyjdź";
		cancel = "Anuluj";
		// The ### markers form two pairs, each around one document name. The sentence keeps its
		// shape only while both pairs stay intact when the wording is edited.
		acceptPolicies = "Zaakceptuj nasze ###Zasady ochrony prywatności### i ###Umowę licencyjną EULA###";
		thisCall = "To połączenie";
		// Ends in a colon with no trailing space, unlike callEndedPrefix further down, which
		// includes one.
		callStarted = "Rozmowa rozpoczęta:";
		callDuration = "Czas trwania rozmowy:";
		cantTalkNow = "Przepraszam, nie mogę teraz rozmawiać";
		callLater = "Czy mogę zadzwonić do Ciebie później?";
		onMyWay = "Jestem w drodze";
		writePersonalMessage = "Napisz osobistą wiadomość";
		remindMeAbout = "Przypomnij mi o...";
		messageSent = "Wiadomość wysłana";
		searchNumber = "Szukaj numeru";
		recent = "Ostatnie";
		createReminder = "Utwórz nowe przypomnienie";
		keep = "Zachowaj";
		quoteOfTheDay = "Cytat dnia";
		length = "Długość";
		privateNumber = "Numer prywatny";
		// The space after the colon is part of the value, so text appended directly still reads
		// with a gap.
		callEndedPrefix = "Rozmowa zakończona: ";
		incomingCall = "Połączenie przychodzące";
		yourLocation = "Twoja lokalizacja";
		adPersonalization = "Personalizacja reklam";
		settingsCall = "Ustawienia - Połączenie";
		accept = "Akceptuję";
		// app_name here is lowercase and has no hash, so it is a different token from the
		// #APP_NAME used in later notices.
		appUpdatedNotice = "Aplikacja app_name została zaktualizowana. Zaakceptuj naszą politykę prywatności i umowę licencyjną użytkownika końcowego.";
		realtimeCallInfo = "Informacja o połączeniu w czasie rzeczywistym";
		aftercallActivationNotice = "Funkcję Aftercall można aktywować wyłącznie gdy jest aktywna przynajmniej jedna opcja aftercall.";
		aftercallPermissionsNotice = "Aby uruchomić funkcje aftercall należy przyznać wszystkie pozwolenia. Czy chcesz teraz zmienić ustawienia pozwoleń?";
		// Uses the Polish quotation marks „ and ”, which need no escaping in a Java literal.
		overlayPermissionNotice = "Aby móc korzystać z darmowej funkcji aftercall, wymagane jest zezwolenie na rysowanie na innych aplikacjach. Po włączeniu uprawnienia naciśnij przycisk „wstecz”";
		freeAftercallFeature = "Darmowa funkcja Aftercall";
		// The escaped quotes put literal straight quotation marks around the setting label. These
		// notices differ only in the label they name.
		autostartNotice = "Jeszcze jedno! Przewiń w dół i wybierz w ustawieniach opcję \"Autostart\" dla tej aplikacji, by mogła działać jak należy.";
		startupAppsNotice = "Jeszcze jedno! Przewiń w dół i wybierz w ustawieniach opcję \"Aplikacje startowe\" dla tej aplikacji, by mogła działać jak należy.";
		autoStartNotice = "Jeszcze jedno! Przewiń w dół i wybierz w ustawieniach opcję \"Automatyczne uruchamianie\" dla tej aplikacji, by mogła działać jak należy.";
		protectedAppsNotice = "Jeszcze jedno! Doskonałe funkcjonowanie aplikacji zapewni dodanie tej aplikacji w Ustawieniach do „Chronionych aplikacji”.";
		// #APP_NAME appears verbatim in this value and the six that follow. None of them is filled
		// in by this class.
		useAppFully = "Korzystaj z #APP_NAME w pełni";
		afterConfiguring = "Po skonfigurowaniu, #APP_NAME może identyfikować połączenia i chronić cię przed niechcianymi połączeniami.";
		ifConfigIncomplete = "Jeśli nie ukończysz konfiguracji, #APP_NAME nie będzie w stanie identyfikować niechcianych połączeń.";
		completeConfiguration = "Ukończ konfigurację";
		notCompletedNotice = "#APP_NAME nie będzie w stanie identyfikować połączeń i chronić cię przed niechcianymi połączeniami, jeśli nie dokończysz konfigurowania aplikacji.";
		activate = "Aktywuj";
		notActivatedNotice = "#APP_NAME nie będzie w stanie identyfikować połączeń i chronić cię przed niechcianymi połączeniami, jeśli nie aktywujesz ustawień.";
		activatingSettings = "Aktywując ustawienia, aplikacja #APP_NAME będzie mogła identyfikować połączenia i chronić cię przed niechcianymi połączeniami.";
		notActivatedSpamNotice = "Jeśli nie aktywujesz ustawień, #APP_NAME nie będzie w stanie identyfikować połączeń i chronić cię przed niechcianymi telefonami.";
		callLogAccessNotice = "Zezwalając na ten dostęp umożliwiasz aplikacji dostęp do Rejestru połączeń telefonu w celu identyfikowania numerów.";
		callLogTitle = "Rejestru połączeń";
		next = "Dalej";
		// Both greetings hold the same text, but they are separate fields, so editing one leaves
		// the other unchanged.
		goodDayMorning = "Dzień dobry";
		goodDay = "Dzień dobry";
		goodEvening = "Dobry wieczór";
		addToContacts = "Dodaj osobę do swoich kontaktów";
		// XX:XX and YY:YY are two literal time tokens inside the value.
		sunTimes = "Dzisiaj słońce wstanie o XX:XX i zajdzie o YY:YY\"";
		summary = "Podsumowanie";
		lastCall = "Ostatnie połączenie";
		editContact = "Edytuj kontakt";
		alternativeCompany = "Alternatywna firma";
		deleteDataTitle = "Usuń swoje dane i treści";
		changeAdPersonalization = "Zmienić personalizację reklam?";
		deleteDataMessage = "Usuń wszystkie dane i treści tej aplikacji. W przyszłości nie będziemy pobierać od Ciebie żadnych danych.";
		deleteDataConfirm = "Na pewno? Zostaną usunięte wszystkie dane i treści. Nie będziemy już w stanie świadczyć Ci usług. Aby kontynuować korzystanie z aplikacji musisz ponownie wyrazić zgodę.";
		delete = "USUŃ";
		continueUpper = "KONTYNUUJ";
		licenses = "Licencje";
		// All seven counters contain xxx and end in a colon and a space. Appending 3 to this one
		// gives "Liczba rozmów z xxx dzisiaj: 3".
		callsToday = "Liczba rozmów z xxx dzisiaj: ";
		callsThisWeek = "Liczba rozmów z xxx w tym tygodniu: ";
		callsThisMonth = "Liczba rozmów z xxx w tym miesiącu: ";
		minutesToday = "Wydzwonione minuty z xxx dzisiaj: ";
		minutesThisWeek = "Wydzwonione minuty z xxx w tym tygodniu: ";
		minutesThisMonth = "Wydzwonione minuty z xxx w tym miesiącu: ";
		minutesTotal = "Wydzwonione minuty z xxx ogółem: ";
		// spammer and spammerShort hold identical text, and each can be edited on its own.
		spammer = "Spammer";
		spammerShort = "Spammer";
		searchResult = "Wynik wyszukiwania";
		unknownContact = "Nieznany kontakt";
		setReminder = "Ustaw przypomnienie";
		removeAds = "Pozbądź się reklam";
		searchGoogle = "Wyszukaj w Google";
		warnFriends = "Ostrzeż znajomych";
		missedCall = "Nieodebrane połączenie";
		alternatives = "Alternatywy";
		details = "Szczegóły";
		identifyContact = "Identyfikuj kontakt";
		enterName = "Wpisz nazwę";
		// cancel, cancelButton and cancelLabel all hold "Anuluj", and each is assigned separately.
		cancelButton = "Anuluj";
		// The ### token sits at the end, after a space.
		callBack = "Oddzwoń ###";
		avoidSpammers = "Unikaj spammerów";
		// \n\n places a blank line between the two sentences. The value ends in a colon and a
		// space, so anything appended follows on the same line.
		spamShareMessage = "Hej, otrzymuję niechciane połączenia z tego numeru: ###\n\nJeżeli chcesz dostawać powiadomienia o spamie, pobierz tę aplikację do identyfikacji połączeń przychodzących: ";
		shareContactMessage = "Hej, piszę żeby udostępnić Ci ten kontakt. Kliknij załącznik by go zapisać.\n\nPobierz aplikację CIA identyfikującą nieznane numery: ";
		undo = "Cofnij";
		numberBlocked = "Numer jest zablokowany";
		numberUnblocked = "Numer jest odblokowany";
		chooseTime = "Wybierz czas";
		// The durations are display text only, and no numeric value in this class is tied to them.
		fiveMinutes = "5 minut";
		thirtyMinutes = "30 minut";
		oneHour = "1 godzina";
		otherTime = "Inny czas";
		cantTalkCallBack = "Teraz nie mogę rozmawiać, oddzwonię później";
		cantTalkText = "Teraz nie mogę rozmawiać, napisz SMSa";
		alreadyOnWay = "Już jadę...";
		customMessage = "Własna wiadomość";
		sms = "SMS";
		reject = "Odrzuć";
		more = "Więcej";
		blockConfirm = "Na pewno chcesz zablokować ten kontakt?";
		privateNumberDots = "Numer prywatny...";
		searching = "Szukanie...";
		noAnswer = "Brak odpowiedzi";
		save = "Zapisz";
		// ##1 is a separate token from the ### used in other values.
		missedCallAt = "Nieodebrane połączenie o: ##1";
		contactSaved = "Kontakt zapisany";
		send = "Wyślij";
		writeOpinionOptional = "Napisz opinię (opcjonalne)";
		writeOpinion = "Napisz opinię";
		rateCompany = "Oceń tą firmę";
		// missedCall, missedCallTitle and missedCallSetting share the same wording but are
		// independent fields.
		missedCallTitle = "Nieodebrane połączenie";
		callEnded = "Rozmowa zakończona";
		noAnswerTitle = "Brak odpowiedzi";
		identifyCallers = "Identyfikuj osoby dzwoniące - nawet te, których nie masz na liście kontaktów.";
		version = "Wersja";
		// The single %s makes this a format string. String.format(welcomeFormat, "X") yields
		// "Witamy w X", and calling it with no argument throws MissingFormatArgumentException.
		welcomeFormat = "Witamy w %s";
		goToApp = "Idź do aplikacji";
		block = "Zablokuj";
		helpOthers = "Pomóż innym zidentyfikować ten numer";
		thanksForHelp = "Dziękujemy za pomoc!";
		saveUpper = "ZAPISZ";
		ok = "OK";
		overlayPermission = "Zezwolenie na wyświetlanie na innych aplikacjach";
		dontAskAgain = "Nie pytaj ponownie";
		callBlocking = "Blokowanie połączeń";
		manageBlocked = "Zarządzaj blokowanymi numerami";
		callHistory = "Historia połączeń";
		whatToBlock = "Co zablokować";
		howToBlock = "Jak blokować";
		myBlockedNumbers = "Moje zablokowane numery";
		hiddenNumbers = "Ukryte numery";
		internationalNumbers = "Numery międzynarodowe";
		addManually = "Dodaj ręcznie";
		unknownCallers = "Dzwoniący, których numery są pokazywane jako nieznane";
		foreignCallers = "Dzwoniący z numerem kraju innym niż Twój";
		myList = "Moja lista";
		myContacts = "Moje kontakty";
		blockAreaCode = "Zablokuj numer kierunkowy";
		blockPrefixLabel = "Blokuj numery rozpoczynające się od:";
		enterAreaCode = "Wpisz numer kierunkowy";
		filterCountryOrNumber = "Filtruj kraj lub numer";
		blockNumber = "Zablokuj numer";
		enterNumber = "Wpisz numer";
		wait = "Zaczekaj...";
		areaCode = "Numer kierunkowy";
		manual = "Ręcznie";
		contact = "Kontakt";
		callerInfoDescription = "Uzyskaj informacje o osobie dzwoniącej w przypadku połączenia z numerem, który nie znajduje się na Twojej liście kontaktów i i korzystaj z wielu opcji do obsługi informacji o kontaktach";
		adPersonalizationTitle = "Personalizacja reklam";
		// Contains one newline between its sentences and ends with another, so the text is
		// followed by a line break.
		callerInfoFeatureDescription = "Ta funkcja umożliwia wyświetlanie informacji o osobie dzwoniącej, która nie znajduje się na Twojej liście kontaktów. Zapewnia wiele opcji do łatwej obsługi informacji o kontaktach.\nWyłączenie tej funkcji uniemożliwi Ci dostęp do tych przydatnych informacji.\n";
		continueText = "Kontynuuj";
		keepText = "Zachowaj";
		// \n followed by a space starts the second sentence on a new line with one leading space.
		sureNoCallerInfo = "Jesteś pewien?\n Nie będziesz w stanie uzyskiwać żadnych informacji o osobach dzwoniących.";
		callerInfoFeature = "Ta funkcja zapewnia informacje o osobach dzwoniących i pomaga unikać spamerów";
		settings = "Ustawienia";
		alwaysShowCallerInfo = "Zawsze pokazuj informacje o osobie dzwoniącej";
		callerInfoSettings = "Ustawienia funkcji uzyskiwania informacji o osobie dzwoniącej";
		missedCallSetting = "Nieodebrane połączenie";
		missedCallDescription = "Uzyskaj informacje o osobie dzwoniącej po nieodebranym połączeniu i korzystaj z wielu opcji do obsługi informacji o kontaktach.";
		endedCall = "Zakończone połączenie";
		endedCallDescription = "Uzyskaj informacje o osobie dzwoniącej po zakończeniu połączenia i korzystaj z wielu opcji do obsługi informacji o kontaktach";
		// noAnswer, noAnswerTitle and noAnswerSetting hold the same text, so changing one leaves
		// the other two as they are.
		noAnswerSetting = "Brak odpowiedzi";
		noAnswerDescription = "Uzyskaj informacje o osobie dzwoniącej po nieodebraniu połączenia i korzystaj z wielu opcji do obsługi informacji o kontaktach.";
		unknownNumber = "Nieznany numer";
		addons = "Dodatki";
		showForContacts = "Pokazuj informacje o osobie dzwoniącej dla kontaktów";
		showReminders = "Pokazuj przypomnienia w powiadomieniach";
		other = "Inne";
		deleteDataItem = "Usuń swoje dane i treści";
		adPersonalizationQuestion = "Czy chcesz dostosować personalizację reklam?";
		adPersonalizationInfo = "Kontynuując możesz dostosować swoje preferencje dla spersonalizowanych reklam.";
		cancelLabel = "Anuluj";
		continueLabel = "Kontynuuj";
		appInfo = "Informacje o aplikacji";
		termsAndPrivacy = "Zapoznaj się z warunkami użytkowania i ochrony prywatności";
		licensesItem = "Licencje";
		reportProblem = "Zgłoś problem";

		// The four values starting here belong to the problem-report flow. They are plain
		// sentences with no tokens, so they can be edited freely without affecting any
		// placeholder.
		reportViaEmail = "Zgłoś problem za pomocą poczty elektronicznej";
		reportEmailNotice = "Kontynuując zostaniesz przekierowany do swojego programu pocztowego, w którym znajdziesz wiadomość z plikiem danych.";
		reportFileNotice = "Plik zawiera dane dotyczące problemu, jaki wystąpił w aplikacji. Gromadzone dane są używane tylko do informowania nas o awariach aplikacji, aby nasi programiści mogli przeanalizować przyczyny błędu i naprawić je w przyszłych aktualizacjach. Plik w żaden sposób nie identyfikuje użytkowników ani nie gromadzi danych osobowych i będzie używany wyłącznie do rozwiązania zgłoszonego problemu.";
		reportConsentNotice = "Kontynuując wrażasz zgodę, aby za pośrednictwem niniejszej usługi mogły być gromadzone dane o problemach do celów określonych powyżej.";
		noTitle = "Brak tytułu";
		today = "Dzisiaj";
		tomorrow = "Jutro";
		messages = "Wiadomości";
		sendEmail = "Wyślij e-mail";
		calendar = "Kalendarz";
		web = "Web";
		updateEnglishAccept = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
		updateEnglishInfo = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
		appUpdated = "App Updated";
		yesAccept = "Yes - Accept";
		readMore = "Read More";
	}

}
