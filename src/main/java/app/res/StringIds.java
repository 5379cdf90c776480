/*
 * Defines a flat table of public static final int constants, each giving a name to one fixed
 * number that other code reads as StringIds.NAME. Most fields take their value from a literal,
 * which makes them compile-time constants that javac copies straight into every caller. Five
 * fields are blank finals instead: they have no initializer and the static block at the end of the
 * class assigns them. Callers therefore read those five from this class at run time. The class
 * holds no other state and has no methods, so there is no call order to respect. The one coupling
 * is that callers must be recompiled after any literal here changes.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so code refers to the
 * constants through the class name and never needs an instance.
 */
public final class StringIds {
	/**
	 * A literal initializer makes this a constant variable. A caller writing StringIds.AED
	 * compiles to the number 2131820544 itself, not to a field read. If the number here changes,
	 * any class compiled against the old value keeps using 2131820544 until it is recompiled too.
	 */
	public static final int AED = 2131820544;

	/**
	 * Java names are case-sensitive, so this field and the lowercase all further down are separate
	 * constants with different numbers: 2131820545 here and 2131820623 there. Typing one spelling
	 * for the other still compiles and silently yields the other value.
	 */
	public static final int ALL = 2131820545;

	/**
	 * ARS holds 2131820546, one above ALL, but that spacing is only what the literals say. The
	 * language does not enforce it, so code must not find a neighbour by adding 1 to a field.
	 */
	public static final int ARS = 2131820546;

	public static final int AUD = 2131820547;

	public static final int BAM = 2131820548;

	public static final int BRL = 2131820549;

	/**
	 * A constant expression like this can serve as a case label in a switch over an int. Two
	 * labels with equal values in one switch are a compile error; CAD (2131820550) and CHF
	 * (2131820551) differ, so both may appear together.
	 */
	public static final int CAD = 2131820550;

	public static final int CHF = 2131820551;

	public static final int CLP = 2131820552;

	public static final int CNY = 2131820553;

	public static final int COP = 2131820554;

	public static final int CRC = 2131820555;

	public static final int CZK = 2131820556;

	public static final int DKK = 2131820557;

	/**
	 * These constants also work inside other constant expressions. DKK + 1, for example, is folded
	 * by javac to 2131820558, which is the same number DOP holds below. The compiler does not flag
	 * such a coincidence.
	 */
	public static final int DOP = 2131820558;

	public static final int EGP = 2131820559;

	public static final int EUR = 2131820560;

	public static final int GBP = 2131820561;

	public static final int HKD = 2131820562;

	public static final int HRK = 2131820563;

	public static final int HUF = 2131820564;

	public static final int IDR = 2131820565;

	public static final int ILS = 2131820566;

	public static final int INR = 2131820567;

	public static final int JPY = 2131820568;

	public static final int KRW = 2131820569;

	public static final int MXN = 2131820570;

	public static final int MYR = 2131820571;

	public static final int NOK = 2131820572;

	public static final int NZD = 2131820573;

	public static final int PHP = 2131820574;

	public static final int PKR = 2131820575;

	public static final int PLN = 2131820576;

	public static final int RSD = 2131820577;

	public static final int RUB = 2131820578;

	public static final int SAR = 2131820579;

	/**
	 * SDFailMsg sits between SAR and SEK, and its value 2131820580 lies between theirs, 2131820579
	 * and 2131820581. A field's position in the file has no effect on its value, which comes only
	 * from its literal, so moving a declaration is harmless.
	 */
	public static final int SDFailMsg = 2131820580;

	public static final int SEK = 2131820581;

	public static final int SGD = 2131820582;

	public static final int THB = 2131820583;

	public static final int TRY = 2131820584;

	public static final int TTD = 2131820585;

	public static final int TWD = 2131820586;

	public static final int UAH = 2131820587;

	public static final int USD = 2131820588;

	public static final int VND = 2131820589;

	/**
	 * ZAR, at 2131820590, is the last field before the names switch to a lowercase first letter.
	 * The next field does not continue the count by one.
	 */
	public static final int ZAR = 2131820590;

	/**
	 * address is 28 above ZAR's 2131820590, not 1, so no field in this class holds 2131820591
	 * through 2131820617. Code that derived a number by offsetting from ZAR would land on a value
	 * no name here carries.
	 */
	public static final int address = 2131820618;

	/**
	 * address1, address2 and address3 hold 2131820619, 2131820620 and 2131820621. The digit is
	 * part of each name, not an index, so there is no array to loop over; code must name each
	 * field it needs.
	 */
	public static final int address1 = 2131820619;

	public static final int address2 = 2131820620;

	public static final int address3 = 2131820621;

	public static final int ageM = 2131820622;

	/**
	 * Lowercase all is 2131820623, 78 above the uppercase ALL at 2131820545. Any lookup written
	 * against one spelling will not match the other.
	 */
	public static final int all = 2131820623;

	public static final int allSelect = 2131820624;

	public static final int amount = 2131820625;

	public static final int amountFormat = 2131820626;

	public static final int appInfo = 2131820627;

	/**
	 * appName (2131820628) and app_name (2131820643) differ only by an underscore and a capital,
	 * yet they are distinct fields 15 apart. Choosing the wrong one compiles without any warning.
	 */
	public static final int appName = 2131820628;

	public static final int appRateFiveStarMessage = 2131820629;

	public static final int appRateGooglePlayFiveStarMessage = 2131820630;

	public static final int appRateGooglePlayMessage = 2131820631;

	public static final int appRateGooglePlayMessage3 = 2131820632;

	public static final int appRateGooglePlayTitle = 2131820633;

	public static final int appRateMessage = 2131820634;

	public static final int appRateNegative = 2131820635;

	public static final int appRateNeutral = 2131820636;

	public static final int appRatePositive = 2131820637;

	public static final int appRateSnackFeedBack = 2131820638;

	public static final int appRateSnackMessage = 2131820639;

	public static final int appRateSnackMessage2 = 2131820640;

	public static final int appRateSubjectSuggestion = 2131820641;

	public static final int appRateTitle = 2131820642;

	public static final int app_name = 2131820643;

	/**
	 * ar holds 2131820645, two above app_name's 2131820643. The number 2131820644 belongs to no
	 * field in this class.
	 */
	public static final int ar = 2131820645;

	public static final int average = 2131820646;

	public static final int between = 2131820647;

	public static final int bfp = 2131820648;

	public static final int bg = 2131820649;

	public static final int biWeek = 2131820650;

	/**
	 * bmi jumps to 2131820663, 13 above biWeek's 2131820650. This is another gap where consecutive
	 * declarations are not consecutive numbers.
	 */
	public static final int bmi = 2131820663;

	public static final int bpm = 2131820666;

	public static final int bpmPR = 2131820667;

	public static final int bs = 2131820668;

	/**
	 * From btnAdd (2131820669) through btnYes (2131820701) the values run without a skip, each one
	 * above the field before it. That holds only inside this run; categoryBetween after ca, for
	 * instance, skips 2131820703.
	 */
	public static final int btnAdd = 2131820669;

	public static final int btnBack = 2131820670;

	public static final int btnBarChart = 2131820671;

	public static final int btnBuy = 2131820672;

	public static final int btnCalendarCsv = 2131820673;

	public static final int btnCancel = 2131820674;

	public static final int btnChoose = 2131820675;

	public static final int btnChooseFolder = 2131820676;

	public static final int btnClear = 2131820677;

	public static final int btnConfirm = 2131820678;

	public static final int btnCsv = 2131820679;

	public static final int btnDelete = 2131820680;

	public static final int btnDismiss = 2131820681;

	public static final int btnDonate = 2131820682;

	public static final int btnDup = 2131820683;

	public static final int btnEmail = 2131820684;

	public static final int btnExcel = 2131820685;

	public static final int btnHtml = 2131820686;

	public static final int btnLineChart = 2131820687;

	public static final int btnModify = 2131820688;

	public static final int btnNo = 2131820689;

	public static final int btnOk = 2131820690;

	public static final int btnPdf = 2131820691;

	public static final int btnPieChart = 2131820692;

	public static final int btnRate = 2131820693;

	public static final int btnReset = 2131820694;

	public static final int btnSave = 2131820695;

	public static final int btnSaveDone = 2131820696;

	public static final int btnSaveNew = 2131820697;

	public static final int btnSnooze = 2131820698;

	public static final int btnUp = 2131820699;

	public static final int btnUpdate = 2131820700;

	public static final int btnYes = 2131820701;

	public static final int ca = 2131820702;

	/**
	 * The three categoryBetween fields hold 2131820704 to 2131820706. categoryGreater then jumps
	 * to 2131820708, and categorySmaller jumps from categoryLessEqual's 2131820712 to 2131820714.
	 */
	public static final int categoryBetween = 2131820704;

	public static final int categoryBetweenFirst = 2131820705;

	public static final int categoryBetweenSecond = 2131820706;

	public static final int categoryGreater = 2131820708;

	public static final int categoryLarge = 2131820709;

	public static final int categoryLargeLessEqual = 2131820710;

	public static final int categoryLess = 2131820711;

	public static final int categoryLessEqual = 2131820712;

	public static final int categorySmaller = 2131820714;

	public static final int categorySmallerFirst = 2131820715;

	/**
	 * Names with underscores and lowercase suffixes are ordinary identifiers. category_accaha
	 * (2131820716) and category_long_accaha (2131820720) are separate fields four apart, so a
	 * caller must pick the exact name.
	 */
	public static final int category_accaha = 2131820716;

	public static final int category_eshesc = 2131820717;

	public static final int category_ish = 2131820718;

	public static final int category_jnc7 = 2131820719;

	public static final int category_long_accaha = 2131820720;

	public static final int category_long_eshesc = 2131820721;

	public static final int category_long_ish = 2131820722;

	public static final int category_long_jnc7 = 2131820723;

	public static final int changelog_full_title = 2131820724;

	public static final int changelog_title = 2131820725;

	public static final int cm = 2131820732;

	public static final int cn = 2131820733;

	public static final int colorpicker_dialog_title = 2131820734;

	/**
	 * common_google_play_services_unknown_issue holds 2131820745, 11 above
	 * colorpicker_dialog_title's 2131820734. Long snake_case names carry no special meaning to the
	 * compiler.
	 */
	public static final int common_google_play_services_unknown_issue = 2131820745;

	public static final int companyEmail = 2131820755;

	public static final int companyName = 2131820756;

	public static final int companyUrl = 2131820757;

	public static final int cs = 2131820759;

	public static final int csvFileExtension = 2131820760;

	public static final int currencyMsg = 2131820761;

	public static final int custom = 2131820762;

	public static final int customPeriod = 2131820763;

	public static final int da = 2131820764;

	public static final int dateRange = 2131820766;

	public static final int dayFormat = 2131820767;

	/**
	 * The db-prefixed fields run without a gap from dbBackupChoose (2131820768) to
	 * dbUploadSubGoogle (2131820783). The next field, de, continues at 2131820784.
	 */
	public static final int dbBackupChoose = 2131820768;

	public static final int dbBackupFailMsg = 2131820769;

	public static final int dbBackupSuccessMsg = 2131820770;

	public static final int dbDeleteAllAlertMsg = 2131820771;

	public static final int dbDeleteAllAlertTitle = 2131820772;

	public static final int dbDeleteAllFailMsg = 2131820773;

	public static final int dbDeleteAllSuccessMsg = 2131820774;

	public static final int dbRestoreChoose = 2131820775;

	public static final int dbRestoreDropboxMsg = 2131820776;

	public static final int dbRestoreFailMsg = 2131820777;

	public static final int dbRestoreGoogleMsg = 2131820778;

	public static final int dbRestoreSuccessMsg = 2131820779;

	public static final int dbUploadChooseDropbox = 2131820780;

	public static final int dbUploadChooseGoogle = 2131820781;

	public static final int dbUploadSubDropbox = 2131820782;

	public static final int dbUploadSubGoogle = 2131820783;

	public static final int de = 2131820784;

	public static final int decimalLength = 2131820785;

	public static final int deletePeriodName1Month = 2131820787;

	public static final int deletePeriodName1Year = 2131820788;

	public static final int deletePeriodName3Month = 2131820789;

	public static final int deletePeriodNameHalfYear = 2131820790;

	public static final int description = 2131820791;

	public static final int dialogCurrencyTitle = 2131820794;

	public static final int dialogPeriodTitle = 2131820795;

	public static final int dialogStartMonthTitle = 2131820796;

	public static final int dialogWeekTitle = 2131820797;

	/**
	 * digits through digitsPoint cover 2131820798 to 2131820806 with no gap. Each is a plain int
	 * like every other field here, whatever its suffix.
	 */
	public static final int digits = 2131820798;

	public static final int digitsDouble = 2131820799;

	public static final int digitsHex = 2131820800;

	public static final int digitsHour = 2131820801;

	public static final int digitsInvoiceNum = 2131820802;

	public static final int digitsItemNumber = 2131820803;

	public static final int digitsNumLetter = 2131820804;

	public static final int digitsNumLetter1 = 2131820805;

	public static final int digitsPoint = 2131820806;

	public static final int disable = 2131820807;

	public static final int dlgMsgExit = 2131820808;

	public static final int dlgTitleCameraOption = 2131820809;

	public static final int dlgTitleDate = 2131820810;

	public static final int dlgTitleTime = 2131820813;

	public static final int dlgTitleTranxTypeSelect = 2131820814;

	public static final int dueOnReceipt = 2131820815;

	public static final int durationMinutes = 2131820816;

	public static final int el = 2131820817;

	public static final int email = 2131820819;

	public static final int emailCalendarCsv = 2131820820;

	public static final int emailChooser = 2131820821;

	public static final int emailCsv = 2131820822;

	public static final int emailExcel = 2131820823;

	public static final int emailFailMsg = 2131820824;

	public static final int emailFailSDMsg = 2131820825;

	public static final int emailHtml = 2131820826;

	public static final int emailMsg = 2131820827;

	public static final int emailNoRecordMsg = 2131820828;

	public static final int emailSubjectDatabase = 2131820829;

	public static final int emailSuccessMsg = 2131820830;

	public static final int empty = 2131820831;

	public static final int emptyFieldList = 2131820832;

	/**
	 * en, en_AU, en_CA and en_UK hold 2131820833 to 2131820836. The underscore part belongs to the
	 * identifier, so each is its own constant.
	 */
	public static final int en = 2131820833;

	public static final int en_AU = 2131820834;

	public static final int en_CA = 2131820835;

	public static final int en_UK = 2131820836;

	public static final int enable = 2131820837;

	public static final int endDate = 2131820838;

	public static final int endTime = 2131820839;

	public static final int entries = 2131820840;

	public static final int entry = 2131820841;

	public static final int eptCalendarCsv = 2131820842;

	public static final int eptCsv = 2131820843;

	public static final int eptExcel = 2131820844;

	public static final int eptHtml = 2131820845;

	public static final int errImportColumn = 2131820846;

	public static final int errImportHeader = 2131820847;

	public static final int errorAlreadyExist = 2131820848;

	public static final int errorCreateFuture = 2131820849;

	public static final int errorEmailFormat = 2131820850;

	public static final int errorEmpty = 2131820851;

	public static final int errorImportCSVFile = 2131820853;

	public static final int errorImportClient = 2131820854;

	public static final int errorImportDBFile = 2131820855;

	public static final int errorImportDuplicate = 2131820856;

	public static final int errorImportMapping = 2131820857;

	public static final int errorImportProject = 2131820858;

	public static final int errorImportValidate = 2131820859;

	public static final int errorInput = 2131820860;

	public static final int errorLoadImageFile = 2131820861;

	public static final int errorNotExist = 2131820862;

	public static final int errorReadFolder = 2131820863;

	public static final int errorServer = 2131820864;

	public static final int errorServerException = 2131820865;

	public static final int errorStartMonth = 2131820868;

	/**
	 * error_range_over holds 2131820870, two above errorStartMonth's 2131820868. The spelling
	 * style differs from its neighbours but the field behaves the same.
	 */
	public static final int error_range_over = 2131820870;

	public static final int es = 2131820871;

	public static final int es_CO = 2131820872;

	public static final int es_MX = 2131820873;

	public static final int es_PE = 2131820874;

	public static final int et = 2131820875;

	public static final int everyDay = 2131820876;

	public static final int exportFailMsg = 2131820879;

	public static final int exportFolderTitle = 2131820880;

	public static final int exportNoRecordMsg = 2131820881;

	public static final int exportPDF = 2131820882;

	public static final int exportSubject = 2131820883;

	public static final int exportSuccessMsg = 2131820884;

	public static final int fax = 2131820888;

	public static final int feet = 2131820890;

	public static final int fi = 2131820893;

	public static final int fil = 2131820894;

	public static final int fileFormat = 2131820895;

	public static final int fileM = 2131820896;

	public static final int fileName = 2131820897;

	public static final int filterWith = 2131820898;

	public static final int fourWeek = 2131820899;

	public static final int fr_FR = 2131820900;

	public static final int ftin = 2131820901;

	public static final int genderM = 2131820903;

	public static final int greaterThan = 2131820911;

	public static final int greaterThanEqual = 2131820912;

	public static final int gspMsgDisable = 2131820913;

	public static final int gspMsgNoService = 2131820914;

	public static final int gspMsgTurnOn = 2131820915;

	public static final int hadPurchaseRestore = 2131820916;

	public static final int he_IL = 2131820917;

	public static final int heightM = 2131820919;

	public static final int helpContactUs = 2131820922;

	public static final int helpEmailSupport = 2131820923;

	public static final int helpUserGuide = 2131820925;

	public static final int highLowValue = 2131820928;

	public static final int hintGoogleEmail = 2131820930;

	public static final int hintStartMonth = 2131820931;

	public static final int hr = 2131820933;

	public static final int hrs = 2131820934;

	public static final int hu = 2131820935;

	public static final int importFailMsg = 2131820943;

	public static final int importFileNotFoundMsg = 2131820944;

	public static final int importPath = 2131820945;

	public static final int importSucessMsg = 2131820946;

	public static final int importTitle = 2131820947;

	/**
	 * in is a legal field name because it is not a Java reserved word. It holds 2131820948, while
	 * in_ID a few lines down is a different field holding 2131820953.
	 */
	public static final int in = 2131820948;

	public static final int inAppDonateDeveloper = 2131820949;

	public static final int inAppPurchasePaid = 2131820950;

	public static final int inAppThanksDonation = 2131820951;

	public static final int inAppUpgradePaid = 2131820952;

	public static final int in_ID = 2131820953;

	public static final int inch = 2131820954;

	/**
	 * is, like in, is an ordinary identifier rather than a keyword, so the declaration compiles.
	 * It holds 2131820957.
	 */
	public static final int is = 2131820957;

	public static final int it = 2131820958;

	public static final int ja = 2131820960;

	public static final int kg = 2131820961;

	public static final int ko = 2131820962;

	public static final int lanMsgChecking = 2131820963;

	/**
	 * The digits in these names do not order the values numerically. last7Days (2131820968) is
	 * greater than last30Days (2131820966) and last365Days (2131820967), so comparing these
	 * constants with < says nothing about the digits in their names.
	 */
	public static final int last14Days = 2131820964;

	public static final int last180Days = 2131820965;

	public static final int last30Days = 2131820966;

	public static final int last365Days = 2131820967;

	public static final int last7Days = 2131820968;

	public static final int last90Days = 2131820969;

	/**
	 * lastYear holds 2131820971, skipping 2131820970, which no field here uses.
	 */
	public static final int lastYear = 2131820971;

	public static final int latestReminderMessage = 2131820972;

	public static final int lb = 2131820973;

	public static final int lbAE = 2131820974;

	public static final int lbAnd = 2131820976;

	public static final int lbAndOr = 2131820977;

	public static final int lbArgentina = 2131820978;

	public static final int lbAustralia = 2131820979;

	public static final int lbAustria = 2131820980;

	public static final int lbAvg = 2131820981;

	public static final int lbBelgium = 2131820982;

	public static final int lbBirthdate = 2131820983;

	public static final int lbBrazil = 2131820986;

	public static final int lbCanada = 2131820987;

	public static final int lbChina = 2131820988;

	public static final int lbColor = 2131820990;

	public static final int lbCroatia = 2131820991;

	public static final int lbCsv = 2131820992;

	public static final int lbCurrencyCode = 2131820993;

	public static final int lbCurrencyDesc = 2131820994;

	public static final int lbCurrencySign = 2131820995;

	public static final int lbCurrentDirectoryM = 2131820996;

	public static final int lbCzech = 2131820997;

	public static final int lbDate = 2131820998;

	public static final int lbDay = 2131820999;

	public static final int lbDenmark = 2131821000;

	public static final int lbEgypt = 2131821002;

	public static final int lbFemale = 2131821003;

	public static final int lbFinland = 2131821004;

	public static final int lbFrench = 2131821005;

	public static final int lbGender = 2131821006;

	public static final int lbGerman = 2131821007;

	public static final int lbGreek = 2131821009;

	public static final int lbHeight = 2131821010;

	public static final int lbHongKong = 2131821012;

	public static final int lbHungary = 2131821013;

	public static final int lbImage = 2131821014;

	public static final int lbIndonesia = 2131821015;

	public static final int lbIreland = 2131821016;

	public static final int lbIsrael = 2131821017;

	public static final int lbItaly = 2131821018;

	public static final int lbJapan = 2131821019;

	/**
	 * The lb-prefixed run mixes gaps and steps of one. lbMalaysian is 2131821021, two above
	 * lbJapan's 2131821019, and lbMin skips to 2131821027 after lbMexico's 2131821025.
	 */
	public static final int lbMalaysian = 2131821021;

	public static final int lbMale = 2131821022;

	public static final int lbMax = 2131821023;

	public static final int lbMessage = 2131821024;

	public static final int lbMexico = 2131821025;

	public static final int lbMin = 2131821027;

	public static final int lbName = 2131821029;

	public static final int lbNetherland = 2131821030;

	public static final int lbNewZealand = 2131821031;

	public static final int lbNorway = 2131821033;

	public static final int lbNote = 2131821034;

	public static final int lbOr = 2131821035;

	public static final int lbPNG = 2131821039;

	public static final int lbPercentage = 2131821040;

	public static final int lbPhilippines = 2131821041;

	public static final int lbPoland = 2131821042;

	public static final int lbPortugal = 2131821043;

	public static final int lbPrivacyPolicy = 2131821045;

	public static final int lbPwd = 2131821047;

	public static final int lbPwdAgn = 2131821048;

	public static final int lbPwdFailMsg = 2131821049;

	public static final int lbPwdSuccMsg = 2131821050;

	public static final int lbReferenceNum = 2131821051;

	public static final int lbRepeat = 2131821052;

	public static final int lbReportFileName = 2131821053;

	public static final int lbReportTitle = 2131821054;

	public static final int lbRomanian = 2131821055;

	public static final int lbRussia = 2131821056;

	public static final int lbSaudiarabian = 2131821057;

	public static final int lbSelectDate = 2131821058;

	public static final int lbSeparateDateTime = 2131821059;

	public static final int lbSerbia = 2131821060;

	public static final int lbSingapore = 2131821061;

	public static final int lbSlovak = 2131821063;

	public static final int lbSouthAfrica = 2131821064;

	public static final int lbSouthKorea = 2131821065;

	public static final int lbSpain = 2131821066;

	public static final int lbSweden = 2131821067;

	public static final int lbSwitzerland = 2131821068;

	public static final int lbTag = 2131821071;

	public static final int lbTaiwan = 2131821072;

	public static final int lbTermsOfUse = 2131821074;

	public static final int lbThailand = 2131821075;

	public static final int lbTime = 2131821076;

	public static final int lbTranxRepeat = 2131821077;

	public static final int lbTranxType = 2131821078;

	public static final int lbTurkish = 2131821079;

	public static final int lbType = 2131821080;

	public static final int lbUK = 2131821081;

	public static final int lbUSA = 2131821082;

	public static final int lbUkrainian = 2131821083;

	public static final int lbUnitPrice = 2131821084;

	public static final int lbVietnamese = 2131821086;

	public static final int lessThan = 2131821091;

	public static final int lessThanEqual = 2131821092;

	public static final int loadingMsg = 2131821094;

	public static final int lt = 2131821097;

	public static final int lv = 2131821098;

	public static final int markTomorrow = 2131821099;

	public static final int maxSize = 2131821120;

	/**
	 * menu (2131821121) and the menu-prefixed fields after it are distinct constants. menuAdd
	 * jumps to 2131821123 and menuAnalysis to 2131821125, so offsets from menu cannot reach them
	 * reliably.
	 */
	public static final int menu = 2131821121;

	public static final int menuAbout = 2131821122;

	public static final int menuAdd = 2131821123;

	public static final int menuAnalysis = 2131821125;

	public static final int menuCalendar = 2131821126;

	public static final int menuCameraNewPhoto = 2131821127;

	public static final int menuCameraRemovePhoto = 2131821128;

	public static final int menuCameraViewPhoto = 2131821129;

	public static final int menuChart = 2131821130;

	public static final int menuCharts = 2131821131;

	public static final int menuData = 2131821132;

	public static final int menuDelete = 2131821133;

	public static final int menuDone = 2131821135;

	public static final int menuEmail = 2131821136;

	public static final int menuExit = 2131821137;

	public static final int menuExport = 2131821138;

	public static final int menuFilter = 2131821139;

	public static final int menuHelp = 2131821140;

	public static final int menuImport = 2131821142;

	public static final int menuLocationGoogleDrive = 2131821143;

	public static final int menuLocationSdCard = 2131821144;

	public static final int menuModify = 2131821145;

	public static final int menuNext = 2131821146;

	public static final int menuPeriod = 2131821147;

	public static final int menuPre = 2131821148;

	public static final int menuRate = 2131821150;

	public static final int menuRecord = 2131821151;

	public static final int menuReminder = 2131821152;

	public static final int menuSave = 2131821154;

	public static final int menuSearch = 2131821155;

	public static final int menuSetting = 2131821156;

	public static final int menuShare = 2131821157;

	public static final int menuShareSummary = 2131821158;

	public static final int menuShow = 2131821159;

	public static final int menuSort = 2131821160;

	public static final int menuStatistic = 2131821161;

	public static final int menuSupport = 2131821162;

	public static final int menuSupportSummary = 2131821163;

	public static final int mg = 2131821166;

	public static final int mgs_auth_fail = 2131821167;

	public static final int mgs_sync_complete = 2131821168;

	public static final int mgs_sync_fail = 2131821169;

	public static final int mmHg = 2131821171;

	public static final int mmol = 2131821172;

	public static final int month = 2131821174;

	/**
	 * These values follow the spelling of the suffixes, not any other order. monthShortJan
	 * (2131821179) is one above monthShortFeb (2131821178), so iterating by value visits Apr first
	 * and Sep last.
	 */
	public static final int monthShortApr = 2131821175;

	public static final int monthShortAug = 2131821176;

	public static final int monthShortDec = 2131821177;

	public static final int monthShortFeb = 2131821178;

	public static final int monthShortJan = 2131821179;

	public static final int monthShortJul = 2131821180;

	public static final int monthShortJun = 2131821181;

	public static final int monthShortMar = 2131821182;

	public static final int monthShortMay = 2131821183;

	public static final int monthShortNov = 2131821184;

	public static final int monthShortOct = 2131821185;

	public static final int monthShortSep = 2131821186;

	public static final int monthly = 2131821187;

	public static final int more = 2131821188;

	public static final int ms = 2131821189;

	public static final int msgAutoBackupDropboxUnlink = 2131821190;

	public static final int msgBackupDBDropboxFail = 2131821191;

	public static final int msgBackupDBDropboxSuccess = 2131821192;

	public static final int msgBackupDropboxUnlink = 2131821193;

	public static final int msgChartEmpty = 2131821195;

	public static final int msgContactPermission = 2131821196;

	public static final int msgDBErrorFileSize = 2131821199;

	public static final int msgDBErrorPartialFile = 2131821200;

	public static final int msgDBErrorServerInsufficient = 2131821201;

	public static final int msgDBErrorServerNotFound = 2131821202;

	public static final int msgDBErrorUnknow = 2131821203;

	public static final int msgDBErrorUnlinked = 2131821204;

	public static final int msgDeleteFail = 2131821205;

	public static final int msgDisableUpdate = 2131821206;

	public static final int msgErrorImageSize = 2131821207;

	public static final int msgErrorName = 2131821208;

	public static final int msgFailCreatePdf = 2131821209;

	public static final int msgFileNotFound = 2131821210;

	public static final int msgFormat = 2131821211;

	public static final int msgGoogleDrivePermission = 2131821212;

	public static final int msgGoogleLoginFail = 2131821213;

	public static final int msgIAStartFail = 2131821214;

	public static final int msgImportResult = 2131821215;

	public static final int msgImportResultError = 2131821216;

	public static final int msgImportResultSkip = 2131821217;

	/**
	 * msgIntentNotFound is a blank final. It has no initializer here and must be assigned exactly
	 * once, which the static block does with 2131821218. Deleting that assignment or adding a
	 * second one is a compile error.
	 */
	public static final int msgIntentNotFound;

	/**
	 * msgLinkDropbox is a literal constant at 2131821219, one above the run-time value given to
	 * msgIntentNotFound. It can be a switch case label, while msgIntentNotFound cannot, because
	 * only this one is a constant expression.
	 */
	public static final int msgLinkDropbox = 2131821219;

	public static final int msgLinkDropboxFail = 2131821220;

	public static final int msgLoginAgain = 2131821221;

	public static final int msgLoginFirst = 2131821222;

	public static final int msgNoBackupDatabase = 2131821223;

	public static final int msgNoPdfReader = 2131821224;

	public static final int msgPermission = 2131821225;

	public static final int msgReportEmpty = 2131821226;

	public static final int msgReset = 2131821227;

	public static final int msgResetAppSuccess = 2131821228;

	public static final int msgRestoreConfirm = 2131821229;

	public static final int msgRestoreDropboxUnlink = 2131821230;

	public static final int msgRestoreSdConfirm = 2131821231;

	public static final int msgSDCardPermission = 2131821232;

	public static final int msgSaveTranxSuccess = 2131821233;

	public static final int msgSelect = 2131821234;

	public static final int msgShare = 2131821235;

	public static final int msgSignInGoogleDrive = 2131821236;

	public static final int msgSignOutGoogleDrive = 2131821237;

	public static final int msgSuccess = 2131821238;

	/**
	 * msgSuccessPrint is another blank final; the static block sets it to 2131821239, between
	 * msgSuccess (2131821238) and msgSyncFailRestartApp (2131821240). Reading it is a real field
	 * access that first makes the JVM initialize StringIds.
	 */
	public static final int msgSuccessPrint;

	public static final int msgSyncFailRestartApp = 2131821240;

	public static final int msgTryAgain = 2131821241;

	public static final int msgTwicePerMonth = 2131821242;

	public static final int msgUnlinkDelete = 2131821243;

	public static final int msgUnlinkDropbox = 2131821244;

	public static final int msgUnlinkRecordDelete = 2131821245;

	public static final int msgUpdateTranxSuccess = 2131821246;

	/**
	 * msg_login_fail (2131821247) and titleLoginError further down (2131821565) are unrelated
	 * fields. The similar wording in the names creates no link between their values.
	 */
	public static final int msg_login_fail = 2131821247;

	/**
	 * nameM holds 2131821283, 36 above msg_login_fail's 2131821247, the widest jump among the
	 * fields shown near here.
	 */
	public static final int nameM = 2131821283;

	public static final int navigation_drawer_close = 2131821284;

	public static final int navigation_drawer_open = 2131821285;

	/**
	 * networkMsgChecking receives 2131821286 from the static block. Its neighbours have literals
	 * that are baked into callers, but this field's value is read when the caller runs, so editing
	 * its assignment reaches callers even without recompiling them.
	 */
	public static final int networkMsgChecking;

	public static final int networkMsgGoogleChart = 2131821287;

	public static final int networkTitleChecking = 2131821288;

	public static final int nextDay = 2131821289;

	public static final int nl = 2131821290;

	/**
	 * no is a valid identifier because it is not reserved in Java. It holds 2131821291, next to
	 * noMapping's 2131821292.
	 */
	public static final int no = 2131821291;

	public static final int noMapping = 2131821292;

	public static final int noPurchaseRestore = 2131821293;

	public static final int noRecordMsg = 2131821294;

	public static final int none = 2131821295;

	public static final int now = 2131821298;

	public static final int numberDays = 2131821299;

	public static final int once = 2131821301;

	public static final int openIn = 2131821302;

	public static final int pageOf = 2131821305;

	public static final int payUrl = 2131821311;

	public static final int paymentMethodBank = 2131821312;

	public static final int paymentMethodCash = 2131821313;

	public static final int paymentMethodCheck = 2131821314;

	public static final int paymentMethodCreditCard = 2131821315;

	public static final int paymentMethodOther = 2131821316;

	public static final int paymentMethodPayPal = 2131821317;

	/**
	 * pdf (2131821318), btnPdf (2131820691) and exportPDF (2131820882) are three unrelated
	 * numbers. Case and prefix both matter when picking one.
	 */
	public static final int pdf = 2131821318;

	public static final int percentageNum = 2131821323;

	public static final int period = 2131821324;

	public static final int phone = 2131821325;

	public static final int pl = 2131821326;

	public static final int poweredBy = 2131821327;

	public static final int prefAddLogoTitle = 2131821329;

	public static final int prefAutoBackupDropBoxSummary = 2131821330;

	public static final int prefAutoBackupDropBoxTitle = 2131821331;

	public static final int prefAutoBackupFolderTitle = 2131821332;

	public static final int prefAutoBackupGoogleDriveAccountTitle = 2131821333;

	public static final int prefAutoBackupGoogleDriveSummary = 2131821334;

	public static final int prefAutoBackupGoogleDriveTitle = 2131821335;

	public static final int prefAutoBackupSummary = 2131821336;

	public static final int prefAutoBackupTitle = 2131821337;

	public static final int prefBackupSummary = 2131821338;

	public static final int prefBackupTitle = 2131821339;

	public static final int prefBuyDonateTitle = 2131821340;

	public static final int prefBuyPdfReport = 2131821341;

	public static final int prefBuySummary = 2131821342;

	public static final int prefCatApp = 2131821343;

	public static final int prefCatGeneral = 2131821344;

	/**
	 * prefCurrencySummary (2131821351) and preferenceCurrencySummary (2131821438) are different
	 * fields 87 apart, despite near-identical names.
	 */
	public static final int prefCurrencySummary = 2131821351;

	public static final int prefDataManagement = 2131821352;

	public static final int prefDecimalSeparatorTitle = 2131821353;

	public static final int prefDeleteAllSummary = 2131821354;

	public static final int prefDeleteAllTitle = 2131821355;

	public static final int prefDialogTitleDate = 2131821356;

	public static final int prefDialogTitleTime = 2131821357;

	public static final int prefDonateSummary = 2131821358;

	public static final int prefDonateTitle = 2131821359;

	public static final int prefEmailDbSummary = 2131821360;

	public static final int prefEmailDbTitle = 2131821361;

	public static final int prefEmailDefDialogTitle = 2131821362;

	public static final int prefEmailDefSummary = 2131821363;

	public static final int prefEmailDefTitle = 2131821364;

	public static final int prefEmailReportSummary = 2131821365;

	public static final int prefEmailReportTitle = 2131821366;

	public static final int prefExportSummary = 2131821367;

	public static final int prefExportTitle = 2131821368;

	public static final int prefHelpTranslation = 2131821369;

	public static final int prefHelpTranslationSummary = 2131821370;

	public static final int prefHolidayTitle = 2131821371;

	public static final int prefLangTitle = 2131821372;

	public static final int prefLangTitleDialog = 2131821373;

	public static final int prefLinkDropBoxSummary = 2131821374;

	public static final int prefLinkDropBoxTitle = 2131821375;

	public static final int prefLoginDialogTitle = 2131821376;

	public static final int prefLoginSummary = 2131821377;

	public static final int prefLoginTitle = 2131821378;

	public static final int prefManageHolidaySummary = 2131821379;

	public static final int prefManageHolidayTitle = 2131821380;

	public static final int prefPayPeriodTitle = 2131821381;

	public static final int prefPeriodTitle = 2131821382;

	public static final int prefProfile = 2131821383;

	public static final int prefReminder = 2131821384;

	public static final int prefResetSummary = 2131821385;

	public static final int prefResetTitle = 2131821386;

	public static final int prefRestoreSummary = 2131821387;

	public static final int prefRestoreTitle = 2131821388;

	public static final int prefSnoozeDuration = 2131821389;

	public static final int prefSound = 2131821390;

	public static final int prefStartBiweekTitle = 2131821391;

	public static final int prefStartFourWeekTitle = 2131821392;

	public static final int prefStartMonthTitle = 2131821393;

	public static final int prefStartTaxYearTitle = 2131821394;

	public static final int prefSuggestion = 2131821395;

	public static final int prefSuggestionSummary = 2131821396;

	public static final int prefSummaryMonthlyCalendar = 2131821397;

	public static final int prefSummaryMonthlyCalendarRatio = 2131821398;

	public static final int prefSummaryOffBiweek = 2131821399;

	public static final int prefSummaryOffDefault = 2131821400;

	public static final int prefSummaryOffDefaultDate = 2131821401;

	public static final int prefSummaryOffTime = 2131821402;

	public static final int prefSummaryOffTimePicker = 2131821403;

	public static final int prefSummaryOnBiweek = 2131821404;

	public static final int prefSummaryOnDefault = 2131821405;

	public static final int prefSummaryOnDefaultDate = 2131821406;

	public static final int prefSummaryOnTime = 2131821407;

	public static final int prefSummaryOnTimePicker = 2131821408;

	public static final int prefTagSummary = 2131821410;

	public static final int prefTagTitle = 2131821411;

	public static final int prefTitleBiweek = 2131821412;

	public static final int prefTitleDate = 2131821413;

	public static final int prefTitleDefault = 2131821414;

	public static final int prefTitleDefaultDate = 2131821415;

	public static final int prefTitleGlucoseUnit = 2131821416;

	public static final int prefTitleHeightUnit = 2131821417;

	public static final int prefTitleMonthlyCalendar = 2131821418;

	/**
	 * prefTitleTemperatureUnit holds 2131821423, five above prefTitleMonthlyCalendar's 2131821418,
	 * so the numbers in between belong to no field here.
	 */
	public static final int prefTitleTemperatureUnit = 2131821423;

	public static final int prefTitleTime = 2131821424;

	public static final int prefTitleTimePicker = 2131821425;

	public static final int prefTitleWeightUnit = 2131821426;

	public static final int prefTranslatorErrorSummary = 2131821427;

	public static final int prefTranslatorErrorTitle = 2131821428;

	public static final int prefTranslatorSummary = 2131821429;

	public static final int prefTranslatorTitle = 2131821430;

	public static final int prefUnlinkDropBoxSummary = 2131821431;

	public static final int prefUnlinkDropBoxTitle = 2131821432;

	public static final int prefUpgradeSummary = 2131821433;

	public static final int prefUpgradeSummary2 = 2131821434;

	public static final int prefUpgradeTitle = 2131821435;

	public static final int prefVibration = 2131821436;

	public static final int prefWeekTitle = 2131821437;

	public static final int preferenceCurrencySummary = 2131821438;

	public static final int print = 2131821440;

	/**
	 * privacyPolicyUrl is the fourth blank final, set to 2131821441 in the static block, between
	 * print (2131821440) and pt (2131821443). Unlike termsOfUseUrl below, which has a literal, it
	 * cannot be a case label or annotation value.
	 */
	public static final int privacyPolicyUrl;

	/**
	 * pt, pt_BR and pt_PT hold 2131821443 to 2131821445, three separate constants that differ only
	 * in the suffix after the underscore.
	 */
	public static final int pt = 2131821443;

	public static final int pt_BR = 2131821444;

	public static final int pt_PT = 2131821445;

	public static final int purchaseDonateToday = 2131821447;

	public static final int purchaseMessage1 = 2131821448;

	public static final int purchaseMessage2 = 2131821449;

	public static final int purchasePurchased = 2131821450;

	public static final int purchaseSnackFeedBack = 2131821451;

	public static final int purchaseSnackMessage = 2131821452;

	public static final int purchaseSnackMessage2 = 2131821453;

	public static final int purchaseSubscribed = 2131821454;

	public static final int purchaseTitle = 2131821455;

	public static final int purchaseToday = 2131821456;

	public static final int purchaseUpgradeToday = 2131821457;

	public static final int quantity = 2131821458;

	public static final int recordNum = 2131821460;

	public static final int reportFileName = 2131821465;

	public static final int reportFileNameDefault = 2131821466;

	public static final int reportPeriod = 2131821467;

	public static final int reportTitle = 2131821469;

	public static final int reportTitleDefault = 2131821470;

	public static final int ro = 2131821475;

	/**
	 * The roboto_ fields run from 2131821476 to 2131821480 without a gap. Each is still just an
	 * int constant like the rest.
	 */
	public static final int roboto_condensed = 2131821476;

	public static final int roboto_light = 2131821477;

	public static final int roboto_medium = 2131821478;

	public static final int roboto_regular = 2131821479;

	public static final int roboto_thin = 2131821480;

	public static final int rowSelect = 2131821481;

	public static final int rowsSelect = 2131821482;

	public static final int ru = 2131821483;

	/**
	 * sdcard (2131821491), SDFailMsg (2131820580) and menuLocationSdCard (2131821144) are distinct
	 * fields. Spelling and case decide which number a caller gets.
	 */
	public static final int sdcard = 2131821491;

	public static final int selectFolderSummary = 2131821495;

	public static final int selectFolderTitle = 2131821496;

	public static final int selectPeriod = 2131821497;

	public static final int selectTags = 2131821498;

	public static final int semiMonth = 2131821499;

	public static final int shareWith = 2131821501;

	public static final int signInGoogle = 2131821503;

	public static final int sk = 2131821505;

	public static final int sl = 2131821506;

	public static final int sourceColumn = 2131821507;

	public static final int spo2 = 2131821508;

	public static final int sq = 2131821509;

	public static final int sr_CY = 2131821510;

	public static final int sr_LZ = 2131821511;

	public static final int startDate = 2131821515;

	public static final int startDate1st = 2131821516;

	public static final int startDate2nd = 2131821517;

	public static final int startTime = 2131821518;

	public static final int status_bar_notification_info_overflow = 2131821519;

	public static final int summaryPurchaseHistory = 2131821520;

	public static final int summaryPurchaseRestore = 2131821521;

	public static final int sv = 2131821523;

	public static final int systemSound = 2131821524;

	public static final int temperatureC = 2131821540;

	public static final int temperatureF = 2131821541;

	/**
	 * termsOfUseUrl has a literal, 2131821542, so callers have it compiled in. A change here needs
	 * the callers rebuilt, whereas privacyPolicyUrl's run-time value would not.
	 */
	public static final int termsOfUseUrl = 2131821542;

	public static final int th = 2131821543;

	public static final int theme = 2131821544;

	public static final int themeBatterySaver = 2131821545;

	public static final int themeDark = 2131821546;

	public static final int themeLight = 2131821547;

	public static final int themeSystemDefault = 2131821548;

	public static final int title = 2131821549;

	public static final int titleAbout = 2131821550;

	public static final int titleCharts = 2131821551;

	public static final int titleChooseRestoreDBPath = 2131821552;

	public static final int titleCurrency = 2131821553;

	public static final int titleCurrencyAdd = 2131821554;

	public static final int titleCurrencyUpdate = 2131821555;

	public static final int titleData = 2131821556;

	public static final int titleEmailUs = 2131821557;

	public static final int titleExit = 2131821558;

	public static final int titleFilter = 2131821559;

	public static final int titleHelp = 2131821560;

	public static final int titleHoliday = 2131821561;

	public static final int titleImportError = 2131821562;

	public static final int titleLine = 2131821563;

	public static final int titleLogin = 2131821564;

	public static final int titleLoginError = 2131821565;

	public static final int titleLoginTry = 2131821566;

	public static final int titlePurchaseHistory = 2131821567;

	public static final int titlePurchaseRestore = 2131821568;

	public static final int titlePwdChange = 2131821569;

	public static final int titleSetting = 2131821570;

	public static final int titleTagAdd = 2131821571;

	public static final int titleTagUpdate = 2131821572;

	public static final int total = 2131821574;

	public static final int tr = 2131821575;

	public static final int uk = 2131821576;

	public static final int unitPrice = 2131821578;

	public static final int updateHoliday = 2131821580;

	public static final int usingTitle = 2131821582;

	/**
	 * versionNum (2131821585) and versionNumber (2131821586) are adjacent but separate. A caller
	 * that wants one must not assume the other holds the same number.
	 */
	public static final int versionNum = 2131821585;

	public static final int versionNumber = 2131821586;

	public static final int vi = 2131821587;

	public static final int warmDelete = 2131821588;

	public static final int warmDeleteAll = 2131821589;

	public static final int web = 2131821590;

	/**
	 * week is the fifth blank final and gets 2131821591 in the static block. weekShort
	 * (2131821595) and the weekShort-prefixed fields after it are separate literal constants with
	 * their own numbers.
	 */
	public static final int week;

	public static final int weekFri = 2131821592;

	public static final int weekMon = 2131821593;

	public static final int weekSat = 2131821594;

	/**
	 * weekShort (2131821595) is one below weekShortFri (2131821596); the short forms run on to
	 * weekShortWed at 2131821602. As with the month names, the values follow spelling order.
	 */
	public static final int weekShort = 2131821595;

	public static final int weekShortFri = 2131821596;

	public static final int weekShortMon = 2131821597;

	public static final int weekShortSat = 2131821598;

	public static final int weekShortSun = 2131821599;

	public static final int weekShortThu = 2131821600;

	public static final int weekShortTue = 2131821601;

	public static final int weekShortWed = 2131821602;

	public static final int weekSun = 2131821603;

	public static final int weekThu = 2131821604;

	public static final int weekTue = 2131821605;

	public static final int weekWed = 2131821606;

	/**
	 * year (2131821607) and yearly (2131821608) are adjacent distinct constants, one apart.
	 */
	public static final int year = 2131821607;

	public static final int yearly = 2131821608;

	/**
	 * zh_TW holds 2131821609, the largest number in the class. That leaves 2147483647 - 2131821609
	 * = 15662038 of headroom below Integer.MAX_VALUE. Adding two fields overflows: AED + AED is
	 * 4263641088 in exact arithmetic but wraps to -31326208 as an int.
	 */
	public static final int zh_TW = 2131821609;

	static {
		// The static block runs once, when the JVM initializes StringIds. Reading any of the five
		// blank finals triggers that initialization; reading a literal field does not, because its
		// value is already in the caller. None of these assignments reads another field, so their
		// order does not matter. Here, 2131821218 lands between msgImportResultSkip (2131821217)
		// and msgLinkDropbox (2131821219).
		msgIntentNotFound = 2131821218;
		// 2131821239 leaves msgSuccessPrint exactly one above msgSuccess and one below
		// msgSyncFailRestartApp.
		msgSuccessPrint = 2131821239;
		// 2131821286 sits between navigation_drawer_open (2131821285) and networkMsgGoogleChart
		// (2131821287).
		networkMsgChecking = 2131821286;
		// 2131821441 falls between print (2131821440) and pt (2131821443); 2131821442 is held by
		// no field here.
		privacyPolicyUrl = 2131821441;
		// 2131821591 puts week one above web (2131821590) and one below weekFri (2131821592).
		week = 2131821591;
	}
}
