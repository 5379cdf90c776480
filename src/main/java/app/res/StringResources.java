/*
 * Holds a table of named int constants and nothing else: the class has no methods and no instance
 * state, and callers read each value as a public static final int by name. Every value shares the
 * high half 0x7f11, and the low half climbs as the names go in ASCII order, from AED at 0x7f110000
 * to zh_TW at 0x7f110429. Most fields get their value in the declaration and are compile-time
 * constants. Forty-seven are declared blank and filled in by the static block at the end, which
 * makes them ordinary static fields. That split decides whether a caller may use a field as a
 * switch label and whether its number is copied into the caller when the caller compiles.
 */
package app.res;

/**
 * @description   Constants
 */
public final class StringResources {

	/**
	 * The decimal value is 2131820544, that is 0x7f * 16777216 + 0x11 * 65536. The top byte 0x7f
	 * is below 0x80, so this value and every other one in the table is a positive Java int.
	 * Comparing, sorting or storing them needs no sign handling, and no value here can be mistaken
	 * for a negative sentinel.
	 */
	public static final int	AED= 0x7f110000;
	/**
	 * ALL and the lowercase all at 0x7f11004f are two separate fields with two separate values,
	 * because Java names are case-sensitive. Choosing the wrong one still compiles and silently
	 * yields the other entry, so check the case when copying a name.
	 */
	public static final int	ALL= 0x7f110001;
	public static final int	ARS= 0x7f110002;
	public static final int	AUD= 0x7f110003;
	public static final int	BAM= 0x7f110004;
	public static final int	BRL= 0x7f110005;
	public static final int	CAD= 0x7f110006;
	public static final int	CHF= 0x7f110007;
	public static final int	CLP= 0x7f110008;
	public static final int	CNY= 0x7f110009;
	public static final int	COP= 0x7f11000a;
	public static final int	CRC= 0x7f11000b;
	public static final int	CZK= 0x7f11000c;
	public static final int	DKK= 0x7f11000d;
	public static final int	DOP= 0x7f11000e;
	public static final int	EGP= 0x7f11000f;
	/**
	 * The uppercase names take the lowest offsets because every capital letter sorts before every
	 * lowercase one in ASCII. That is why this block comes first even though the lowercase names
	 * far outnumber it.
	 */
	public static final int	EUR= 0x7f110010;
	public static final int	GBP= 0x7f110011;
	public static final int	HKD= 0x7f110012;
	public static final int	HRK= 0x7f110013;
	public static final int	HUF= 0x7f110014;
	public static final int	IDR= 0x7f110015;
	public static final int	ILS= 0x7f110016;
	public static final int	INR= 0x7f110017;
	public static final int	JPY= 0x7f110018;
	public static final int	KRW= 0x7f110019;
	public static final int	MXN= 0x7f11001a;
	public static final int	MYR= 0x7f11001b;
	public static final int	NOK= 0x7f11001c;
	public static final int	NZD= 0x7f11001d;
	public static final int	PHP= 0x7f11001e;
	public static final int	PKR= 0x7f11001f;
	public static final int	PLN= 0x7f110020;
	public static final int	RSD= 0x7f110021;
	public static final int	RUB= 0x7f110022;
	public static final int	SAR= 0x7f110023;
	/**
	 * SDFailMsg lands between SAR and SEK only because of ASCII order, where 'D' (0x44) sorts
	 * before 'E' (0x45). It takes 0x7f110024 and pushes SEK to 0x7f110025. As a result, the
	 * three-capital-letter names from AED to ZAR do not fill an unbroken value range on their own.
	 */
	public static final int	SDFailMsg= 0x7f110024;
	public static final int	SEK= 0x7f110025;
	public static final int	SGD= 0x7f110026;
	public static final int	THB= 0x7f110027;
	public static final int	TRY= 0x7f110028;
	public static final int	TTD= 0x7f110029;
	public static final int	TWD= 0x7f11002a;
	public static final int	UAH= 0x7f11002b;
	public static final int	USD= 0x7f11002c;
	public static final int	VND= 0x7f11002d;
	/**
	 * ZAR at 0x7f11002e closes the uppercase names. Offsets 0 through 46 (0x2e) hold 47 fields: 46
	 * three-capital-letter names plus SDFailMsg. A loop over that value range, or a check such as
	 * value <= ZAR, would therefore also meet SDFailMsg.
	 */
	public static final int	ZAR= 0x7f11002e;
	/**
	 * The lowercase names start here at offset 0x2f. The abc_ entries fill 0x7f11002f through
	 * 0x7f110049 as one unbroken run of 27 fields, ending with abc_toolbar_collapse_description.
	 * address then follows at 0x7f11004a.
	 */
	public static final int	abc_action_bar_home_description= 0x7f11002f;
	public static final int	abc_action_bar_up_description= 0x7f110030;
	public static final int	abc_action_menu_overflow_description= 0x7f110031;
	public static final int	abc_action_mode_done= 0x7f110032;
	public static final int	abc_activity_chooser_view_see_all= 0x7f110033;
	public static final int	abc_activitychooserview_choose_application= 0x7f110034;
	public static final int	abc_capital_off= 0x7f110035;
	public static final int	abc_capital_on= 0x7f110036;
	public static final int	abc_menu_alt_shortcut_label= 0x7f110037;
	public static final int	abc_menu_ctrl_shortcut_label= 0x7f110038;
	public static final int	abc_menu_delete_shortcut_label= 0x7f110039;
	public static final int	abc_menu_enter_shortcut_label= 0x7f11003a;
	public static final int	abc_menu_function_shortcut_label= 0x7f11003b;
	public static final int	abc_menu_meta_shortcut_label= 0x7f11003c;
	public static final int	abc_menu_shift_shortcut_label= 0x7f11003d;
	public static final int	abc_menu_space_shortcut_label= 0x7f11003e;
	public static final int	abc_menu_sym_shortcut_label= 0x7f11003f;
	public static final int	abc_prepend_shortcut_label= 0x7f110040;
	public static final int	abc_search_hint= 0x7f110041;
	public static final int	abc_searchview_description_clear= 0x7f110042;
	public static final int	abc_searchview_description_query= 0x7f110043;
	public static final int	abc_searchview_description_search= 0x7f110044;
	public static final int	abc_searchview_description_submit= 0x7f110045;
	public static final int	abc_searchview_description_voice= 0x7f110046;
	public static final int	abc_shareactionprovider_share_with= 0x7f110047;
	public static final int	abc_shareactionprovider_share_with_application= 0x7f110048;
	public static final int	abc_toolbar_collapse_description= 0x7f110049;
	/**
	 * address, address1, address2 and address3 hold consecutive values 0x7f11004a to 0x7f11004d,
	 * so adding 1 to address happens to give address1. That adjacency comes only from the sort,
	 * and other parts of the table break it, as the skipped values further down show.
	 */
	public static final int	address= 0x7f11004a;
	public static final int	address1= 0x7f11004b;
	public static final int	address2= 0x7f11004c;
	public static final int	address3= 0x7f11004d;
	public static final int	ageM= 0x7f11004e;
	public static final int	all= 0x7f11004f;
	public static final int	allSelect= 0x7f110050;
	public static final int	amount= 0x7f110051;
	public static final int	amountFormat= 0x7f110052;
	public static final int	appInfo= 0x7f110053;
	/**
	 * appName at 0x7f110054 and app_name at 0x7f110063 are distinct fields 15 apart. All the
	 * appRate names sort between them, because 'N' (0x4e) and 'R' (0x52) both come before '_'
	 * (0x5f) in ASCII.
	 */
	public static final int	appName= 0x7f110054;
	public static final int	appRateFiveStarMessage= 0x7f110055;
	public static final int	appRateGooglePlayFiveStarMessage= 0x7f110056;
	public static final int	appRateGooglePlayMessage= 0x7f110057;
	public static final int	appRateGooglePlayMessage3= 0x7f110058;
	public static final int	appRateGooglePlayTitle= 0x7f110059;
	public static final int	appRateMessage= 0x7f11005a;
	public static final int	appRateNegative= 0x7f11005b;
	public static final int	appRateNeutral= 0x7f11005c;
	public static final int	appRatePositive= 0x7f11005d;
	public static final int	appRateSnackFeedBack= 0x7f11005e;
	public static final int	appRateSnackMessage= 0x7f11005f;
	public static final int	appRateSnackMessage2= 0x7f110060;
	public static final int	appRateSubjectSuggestion= 0x7f110061;
	public static final int	appRateTitle= 0x7f110062;
	public static final int	app_name= 0x7f110063;
	/**
	 * appbar_scrolling_view_behavior follows app_name because '_' (0x5f) sorts before 'b' (0x62).
	 * Underscores place a name after any capitalised continuation but before any lowercase one,
	 * and the same rule recurs throughout the table.
	 */
	public static final int	appbar_scrolling_view_behavior= 0x7f110064;
	public static final int	ar= 0x7f110065;
	public static final int	average= 0x7f110066;
	public static final int	between= 0x7f110067;
	public static final int	bfp= 0x7f110068;
	public static final int	bg= 0x7f110069;
	public static final int	biWeek= 0x7f11006a;
	public static final int	bill_price_month= 0x7f11006b;
	public static final int	bill_price_year= 0x7f11006c;
	public static final int	billing_advance= 0x7f11006d;
	public static final int	billing_description1= 0x7f11006e;
	public static final int	billing_description2= 0x7f11006f;
	public static final int	billing_description3= 0x7f110070;
	/**
	 * The value jumps from 0x7f110070 on billing_description3 to 0x7f110072 here, and again from
	 * 0x7f110073 to 0x7f110075 at billing_standard. No field in this class holds 0x7f110071 or
	 * 0x7f110074, so the next id cannot be derived by adding one to the previous one.
	 */
	public static final int	billing_no_ads= 0x7f110072;
	public static final int	billing_purchased= 0x7f110073;
	public static final int	billing_standard= 0x7f110075;
	public static final int	billing_sync= 0x7f110076;
	public static final int	bmi= 0x7f110077;
	public static final int	bottom_sheet_behavior= 0x7f110078;
	public static final int	bottomsheet_action_expand_halfway= 0x7f110079;
	public static final int	bpm= 0x7f11007a;
	public static final int	bpmPR= 0x7f11007b;
	public static final int	bs= 0x7f11007c;
	public static final int	btnAdd= 0x7f11007d;
	public static final int	btnBack= 0x7f11007e;
	public static final int	btnBarChart= 0x7f11007f;
	public static final int	btnBuy= 0x7f110080;
	public static final int	btnCalendarCsv= 0x7f110081;
	/**
	 * Declared blank and given 0x7f110082 in the static block, so btnCancel is not a compile-time
	 * constant. It cannot serve as a switch case label or an annotation element value, and each
	 * read fetches the field at run time. btnOk further down, with its value in the declaration,
	 * can be a case label.
	 */
	public static final int	btnCancel;
	public static final int	btnChoose= 0x7f110083;
	public static final int	btnChooseFolder= 0x7f110084;
	public static final int	btnClear= 0x7f110085;
	public static final int	btnConfirm= 0x7f110086;
	public static final int	btnCsv= 0x7f110087;
	public static final int	btnDelete= 0x7f110088;
	public static final int	btnDismiss= 0x7f110089;
	public static final int	btnDonate= 0x7f11008a;
	public static final int	btnDup= 0x7f11008b;
	public static final int	btnEmail= 0x7f11008c;
	public static final int	btnExcel= 0x7f11008d;
	public static final int	btnHtml= 0x7f11008e;
	public static final int	btnLineChart= 0x7f11008f;
	public static final int	btnModify= 0x7f110090;
	public static final int	btnNo= 0x7f110091;
	/**
	 * btnOk, btnNo and btnYes all carry their values in the declaration, so callers compiled
	 * against them hold the numbers 0x7f110092, 0x7f110091 and 0x7f11009d directly. Editing one of
	 * these values reaches such callers only once they are recompiled.
	 */
	public static final int	btnOk= 0x7f110092;
	public static final int	btnPdf= 0x7f110093;
	public static final int	btnPieChart= 0x7f110094;
	public static final int	btnRate= 0x7f110095;
	public static final int	btnReset= 0x7f110096;
	/**
	 * Like btnCancel, btnSave gets its value (0x7f110097) only in the static block. Its neighbours
	 * btnReset (0x7f110096) and btnSaveDone (0x7f110098) are constants, so a switch over these
	 * buttons can use the neighbours as labels but must test btnSave with an if.
	 */
	public static final int	btnSave;
	public static final int	btnSaveDone= 0x7f110098;
	public static final int	btnSaveNew= 0x7f110099;
	public static final int	btnSnooze= 0x7f11009a;
	public static final int	btnUp= 0x7f11009b;
	public static final int	btnUpdate= 0x7f11009c;
	public static final int	btnYes= 0x7f11009d;
	public static final int	ca= 0x7f11009e;
	/**
	 * category at 0x7f11009f starts a block of category names running to 0x7f1100b3. Inside it,
	 * categoryBetweenSecond, categoryNormal and the four short category_ names are static-block
	 * fields; the others carry their values in the declaration.
	 */
	public static final int	category= 0x7f11009f;
	public static final int	categoryBetween= 0x7f1100a0;
	public static final int	categoryBetweenFirst= 0x7f1100a1;
	/**
	 * categoryBetween, categoryBetweenFirst and categoryBetweenSecond run 0x7f1100a0 to
	 * 0x7f1100a2. Only the first two are constants; the third is assigned 0x7f1100a2 in the static
	 * block, so the three cannot all appear as case labels.
	 */
	public static final int	categoryBetweenSecond;
	public static final int	categoryColor= 0x7f1100a3;
	public static final int	categoryGreater= 0x7f1100a4;
	public static final int	categoryLarge= 0x7f1100a5;
	public static final int	categoryLargeLessEqual= 0x7f1100a6;
	public static final int	categoryLess= 0x7f1100a7;
	public static final int	categoryLessEqual= 0x7f1100a8;
	public static final int	categoryNormal;
	public static final int	categorySmaller= 0x7f1100aa;
	public static final int	categorySmallerFirst= 0x7f1100ab;
	/**
	 * The four short category_ names get 0x7f1100ac to 0x7f1100af in the static block, while their
	 * category_long_ counterparts below carry 0x7f1100b0 to 0x7f1100b3 as constants. Each long
	 * entry is exactly 4 above its short one (accaha 0xac to 0xb0), only because both sets use the
	 * same four suffixes in the same order.
	 */
	public static final int	category_accaha;
	public static final int	category_eshesc;
	public static final int	category_ish;
	public static final int	category_jnc7;
	public static final int	category_long_accaha= 0x7f1100b0;
	public static final int	category_long_eshesc= 0x7f1100b1;
	public static final int	category_long_ish= 0x7f1100b2;
	public static final int	category_long_jnc7= 0x7f1100b3;
	public static final int	changelog_full_title= 0x7f1100b4;
	public static final int	changelog_title= 0x7f1100b5;
	public static final int	character_counter_content_description= 0x7f1100b6;
	public static final int	character_counter_overflowed_content_description= 0x7f1100b7;
	public static final int	character_counter_pattern= 0x7f1100b8;
	public static final int	chip_text= 0x7f1100b9;
	public static final int	chooseCategory= 0x7f1100ba;
	public static final int	clear_text_end_icon_content_description= 0x7f1100bb;
	public static final int	cm= 0x7f1100bc;
	public static final int	cn= 0x7f1100bd;
	public static final int	colorpicker_dialog_title= 0x7f1100be;
	/**
	 * Between colorpicker_dialog_title at 0x7f1100be and this field at 0x7f1100c9, the ten values
	 * 0xbf through 0xc8 belong to no field in this class. Nine more, 0xca through 0xd2, are
	 * skipped before companyEmail at 0x7f1100d3.
	 */
	public static final int	common_google_play_services_unknown_issue= 0x7f1100c9;
	public static final int	companyEmail= 0x7f1100d3;
	public static final int	companyName= 0x7f1100d4;
	public static final int	companyUrl= 0x7f1100d5;
	public static final int	cs= 0x7f1100d7;
	public static final int	csvFileExtension= 0x7f1100d8;
	public static final int	currencyMsg= 0x7f1100d9;
	/**
	 * custom is assigned 0x7f1100da in the static block, one below customPeriod at 0x7f1100db.
	 * Equality tests against custom behave like those against any other field, but custom cannot
	 * label a switch case, while customPeriod can.
	 */
	public static final int	custom;
	public static final int	customPeriod= 0x7f1100db;
	public static final int	da= 0x7f1100dc;
	public static final int	dailyAverage= 0x7f1100dd;
	public static final int	dateRange= 0x7f1100de;
	public static final int	dayFormat= 0x7f1100df;
	/**
	 * The db names fill 0x7f1100e0 to 0x7f1100ef as an unbroken run of 16. They group by their
	 * second word (Backup, Delete, Restore, Upload) because that word decides their sort position.
	 */
	public static final int	dbBackupChoose= 0x7f1100e0;
	public static final int	dbBackupFailMsg= 0x7f1100e1;
	public static final int	dbBackupSuccessMsg= 0x7f1100e2;
	public static final int	dbDeleteAllAlertMsg= 0x7f1100e3;
	public static final int	dbDeleteAllAlertTitle= 0x7f1100e4;
	public static final int	dbDeleteAllFailMsg= 0x7f1100e5;
	public static final int	dbDeleteAllSuccessMsg= 0x7f1100e6;
	public static final int	dbRestoreChoose= 0x7f1100e7;
	public static final int	dbRestoreDropboxMsg= 0x7f1100e8;
	public static final int	dbRestoreFailMsg= 0x7f1100e9;
	public static final int	dbRestoreGoogleMsg= 0x7f1100ea;
	public static final int	dbRestoreSuccessMsg= 0x7f1100eb;
	public static final int	dbUploadChooseDropbox= 0x7f1100ec;
	public static final int	dbUploadChooseGoogle= 0x7f1100ed;
	public static final int	dbUploadSubDropbox= 0x7f1100ee;
	public static final int	dbUploadSubGoogle= 0x7f1100ef;
	public static final int	de= 0x7f1100f0;
	public static final int	decimalLength= 0x7f1100f1;
	/**
	 * decimalLength is 0x7f1100f1 and this run starts at 0x7f1100f3, so 0x7f1100f2 belongs to no
	 * field here. The four deletePeriodName entries sort by character as 1Month, 1Year, 3Month,
	 * HalfYear, so their value order does not follow the length of the period their names mention.
	 */
	public static final int	deletePeriodName1Month= 0x7f1100f3;
	public static final int	deletePeriodName1Year= 0x7f1100f4;
	public static final int	deletePeriodName3Month= 0x7f1100f5;
	public static final int	deletePeriodNameHalfYear= 0x7f1100f6;
	public static final int	description= 0x7f1100f7;
	/**
	 * diabetes and diabetesEarly take 0x7f1100f8 and 0x7f1100f9 from the static block. They still
	 * sit between description (0x7f1100f7) and dialogCurrencyTitle (0x7f1100fa), so the blank
	 * declarations follow the same ASCII order and value sequence as the rest.
	 */
	public static final int	diabetes;
	public static final int	diabetesEarly;
	public static final int	dialogCurrencyTitle= 0x7f1100fa;
	public static final int	dialogPeriodTitle= 0x7f1100fb;
	public static final int	dialogStartMonthTitle= 0x7f1100fc;
	public static final int	dialogWeekTitle= 0x7f1100fd;
	/**
	 * The nine digits entries run unbroken from 0x7f1100fe to 0x7f110106. digits comes first
	 * because a name sorts before any longer name that starts with it, and digitsNumLetter1
	 * follows digitsNumLetter for the same reason.
	 */
	public static final int	digits= 0x7f1100fe;
	public static final int	digitsDouble= 0x7f1100ff;
	public static final int	digitsHex= 0x7f110100;
	public static final int	digitsHour= 0x7f110101;
	public static final int	digitsInvoiceNum= 0x7f110102;
	public static final int	digitsItemNumber= 0x7f110103;
	public static final int	digitsNumLetter= 0x7f110104;
	public static final int	digitsNumLetter1= 0x7f110105;
	public static final int	digitsPoint= 0x7f110106;
	public static final int	disable= 0x7f110107;
	public static final int	dlgMsgExit= 0x7f110108;
	public static final int	dlgTitleCameraOption= 0x7f110109;
	public static final int	dlgTitleDate= 0x7f11010a;
	public static final int	dlgTitlePosition= 0x7f11010b;
	public static final int	dlgTitleSite= 0x7f11010c;
	public static final int	dlgTitleTime= 0x7f11010d;
	public static final int	dlgTitleTranxTypeSelect= 0x7f11010e;
	public static final int	dueOnReceipt= 0x7f11010f;
	public static final int	durationMinutes= 0x7f110110;
	public static final int	el= 0x7f110111;
	/**
	 * elevated gets 0x7f110112 in the static block, one above el and one below email. So a value
	 * that sits between two constants can still be a non-constant field, and the form of each
	 * declaration has to be checked on its own.
	 */
	public static final int	elevated;
	/**
	 * email at 0x7f110113 precedes the eleven emailX names, which run without a gap to
	 * emailSuccessMsg at 0x7f11011e. empty and emptyFieldList then follow at 0x7f11011f and
	 * 0x7f110120.
	 */
	public static final int	email= 0x7f110113;
	public static final int	emailCalendarCsv= 0x7f110114;
	public static final int	emailChooser= 0x7f110115;
	public static final int	emailCsv= 0x7f110116;
	public static final int	emailExcel= 0x7f110117;
	public static final int	emailFailMsg= 0x7f110118;
	public static final int	emailFailSDMsg= 0x7f110119;
	public static final int	emailHtml= 0x7f11011a;
	public static final int	emailMsg= 0x7f11011b;
	public static final int	emailNoRecordMsg= 0x7f11011c;
	public static final int	emailSubjectDatabase= 0x7f11011d;
	public static final int	emailSuccessMsg= 0x7f11011e;
	public static final int	empty= 0x7f11011f;
	public static final int	emptyFieldList= 0x7f110120;
	public static final int	en= 0x7f110121;
	public static final int	en_AU= 0x7f110122;
	public static final int	en_CA= 0x7f110123;
	public static final int	en_UK= 0x7f110124;
	public static final int	enable= 0x7f110125;
	public static final int	endDate= 0x7f110126;
	public static final int	endTime= 0x7f110127;
	public static final int	entries= 0x7f110128;
	public static final int	entry= 0x7f110129;
	public static final int	eptCalendarCsv= 0x7f11012a;
	public static final int	eptCsv= 0x7f11012b;
	public static final int	eptExcel= 0x7f11012c;
	public static final int	eptHtml= 0x7f11012d;
	/**
	 * errImportColumn and errImportHeader sort ahead of every error name because 'I' (0x49) comes
	 * before 'o'. They are separate fields from the errorImport entries at 0x7f110135 to
	 * 0x7f11013b, and no value is shared between the two spellings.
	 */
	public static final int	errImportColumn= 0x7f11012e;
	public static final int	errImportHeader= 0x7f11012f;
	public static final int	errorAlreadyExist= 0x7f110130;
	public static final int	errorCreateFuture= 0x7f110131;
	public static final int	errorEmailFormat= 0x7f110132;
	public static final int	errorEmpty= 0x7f110133;
	public static final int	errorHighLow= 0x7f110134;
	public static final int	errorImportCSVFile= 0x7f110135;
	public static final int	errorImportClient= 0x7f110136;
	public static final int	errorImportDBFile= 0x7f110137;
	public static final int	errorImportDuplicate= 0x7f110138;
	public static final int	errorImportMapping= 0x7f110139;
	public static final int	errorImportProject= 0x7f11013a;
	public static final int	errorImportValidate= 0x7f11013b;
	public static final int	errorInput= 0x7f11013c;
	public static final int	errorLoadImageFile= 0x7f11013d;
	public static final int	errorNotExist= 0x7f11013e;
	public static final int	errorReadFolder= 0x7f11013f;
	public static final int	errorServer= 0x7f110140;
	public static final int	errorServerException= 0x7f110141;
	public static final int	errorSetupBPCategory= 0x7f110142;
	public static final int	errorSetupCategory= 0x7f110143;
	public static final int	errorStartMonth= 0x7f110144;
	/**
	 * error_icon_content_description and error_range_over come after every errorX name, because
	 * '_' sorts after all capital letters. So they close the error block at 0x7f110145 and
	 * 0x7f110146 rather than opening it.
	 */
	public static final int	error_icon_content_description= 0x7f110145;
	public static final int	error_range_over= 0x7f110146;
	public static final int	es= 0x7f110147;
	public static final int	es_CO= 0x7f110148;
	public static final int	es_MX= 0x7f110149;
	public static final int	es_PE= 0x7f11014a;
	public static final int	et= 0x7f11014b;
	public static final int	everyDay= 0x7f11014c;
	public static final int	exit_warning= 0x7f11014d;
	/**
	 * exit_warning is 0x7f11014d and exportFailMsg is 0x7f11014f, so 0x7f11014e is held by no
	 * field in this class. Another gap follows at 0x7f110159, between fax and feet.
	 */
	public static final int	exportFailMsg= 0x7f11014f;
	public static final int	exportFolderTitle= 0x7f110150;
	public static final int	exportNoRecordMsg= 0x7f110151;
	public static final int	exportPDF= 0x7f110152;
	public static final int	exportSubject= 0x7f110153;
	public static final int	exportSuccessMsg= 0x7f110154;
	public static final int	exposed_dropdown_menu_content_description= 0x7f110155;
	public static final int	fab_transformation_scrim_behavior= 0x7f110156;
	public static final int	fab_transformation_sheet_behavior= 0x7f110157;
	public static final int	fax= 0x7f110158;
	public static final int	feet= 0x7f11015a;
	public static final int	fev1= 0x7f11015b;
	/**
	 * fever is assigned 0x7f11015c in the static block. normalFever, assigned much later at
	 * 0x7f1102f0, lies far away because only the start of a name sets its place, so fields with
	 * related names are not necessarily near each other in value.
	 */
	public static final int	fever;
	public static final int	fi= 0x7f11015d;
	public static final int	fil= 0x7f11015e;
	public static final int	fileFormat= 0x7f11015f;
	public static final int	fileM= 0x7f110160;
	public static final int	fileName= 0x7f110161;
	public static final int	filterWith= 0x7f110162;
	public static final int	fourWeek= 0x7f110163;
	public static final int	fr_FR= 0x7f110164;
	public static final int	ftin= 0x7f110165;
	public static final int	genderM= 0x7f110167;
	/**
	 * grade1 to grade3 take 0x7f11016c to 0x7f11016e in the static block. The previous constant,
	 * genderM, is 0x7f110167, so the four values 0x168 through 0x16b are skipped, and greaterThan
	 * at 0x7f11016f follows grade3 directly.
	 */
	public static final int	grade1;
	public static final int	grade2;
	public static final int	grade3;
	public static final int	greaterThan= 0x7f11016f;
	/**
	 * greaterThan is a constant at 0x7f11016f, but greaterThanEqual at 0x7f110170 is not. In the
	 * same way, lessThanEqual is a constant while lessThan is a static-block field. A switch over
	 * these four names can therefore label only greaterThan and lessThanEqual.
	 */
	public static final int	greaterThanEqual;
	public static final int	gspMsgDisable= 0x7f110171;
	public static final int	gspMsgNoService= 0x7f110172;
	public static final int	gspMsgTurnOn= 0x7f110173;
	public static final int	hadPurchaseRestore= 0x7f110174;
	public static final int	he_IL= 0x7f110175;
	public static final int	healthyWeight;
	public static final int	heightM= 0x7f110177;
	public static final int	helpContactUs= 0x7f11017a;
	public static final int	helpEmailSupport= 0x7f11017b;
	public static final int	helpUserGuide= 0x7f11017d;
	public static final int	hide_bottom_view_on_scroll_behavior= 0x7f11017e;
	public static final int	high= 0x7f11017f;
	public static final int	highLowValue= 0x7f110180;
	public static final int	highNormal;
	public static final int	hintGoogleEmail= 0x7f110182;
	public static final int	hintStartMonth= 0x7f110183;
	public static final int	horizontal= 0x7f110184;
	public static final int	hr= 0x7f110185;
	public static final int	hrs= 0x7f110186;
	public static final int	hu= 0x7f110187;
	/**
	 * hyperpyrexia, hyperthermia, hypoglycemia and hypoglycemiaEarly all come from the static
	 * block as 0x7f110188 to 0x7f11018b. hypotension at 0x7f11018c is then a constant, and
	 * hypothermia at 0x7f11018d is blank again, so the constant-or-blank split does not follow
	 * name groups.
	 */
	public static final int	hyperpyrexia;
	public static final int	hyperthermia;
	public static final int	hypoglycemia;
	public static final int	hypoglycemiaEarly;
	public static final int	hypotension= 0x7f11018c;
	public static final int	hypothermia;
	public static final int	icon_content_description= 0x7f11018e;
	public static final int	importFailMsg= 0x7f11018f;
	public static final int	importFileNotFoundMsg= 0x7f110190;
	public static final int	importPath= 0x7f110191;
	public static final int	importSucessMsg= 0x7f110192;
	public static final int	importTitle= 0x7f110193;
	public static final int	in= 0x7f110194;
	public static final int	inAppDonateDeveloper= 0x7f110195;
	public static final int	inAppPurchasePaid= 0x7f110196;
	public static final int	inAppThanksDonation= 0x7f110197;
	public static final int	inAppUpgradePaid= 0x7f110198;
	/**
	 * in_ID at 0x7f110199 comes after every inApp name and before inch, because '_' sorts after
	 * 'A' and before 'c'. Its value is four above inAppDonateDeveloper at 0x7f110195.
	 */
	public static final int	in_ID= 0x7f110199;
	public static final int	inch= 0x7f11019a;
	public static final int	inviteMessage= 0x7f11019b;
	public static final int	inviteSubject= 0x7f11019c;
	public static final int	is= 0x7f11019d;
	public static final int	it= 0x7f11019e;
	public static final int	item_view_role_description= 0x7f11019f;
	public static final int	ja= 0x7f1101a0;
	public static final int	kg;
	public static final int	ko= 0x7f1101a2;
	public static final int	lanMsgChecking= 0x7f1101a3;
	/**
	 * The lastNDays names sort as text, not as numbers: 14, 180, 30, 365, 7 and 90 take 0x7f1101a4
	 * to 0x7f1101a9 in that order. So last7Days (0x7f1101a8) has a higher value than last365Days
	 * (0x7f1101a7), and a list built in value order would show the 14-day entry first and the
	 * 7-day entry fifth.
	 */
	public static final int	last14Days= 0x7f1101a4;
	public static final int	last180Days= 0x7f1101a5;
	public static final int	last30Days= 0x7f1101a6;
	public static final int	last365Days= 0x7f1101a7;
	public static final int	last7Days= 0x7f1101a8;
	public static final int	last90Days= 0x7f1101a9;
	public static final int	lastSyncTime= 0x7f1101aa;
	public static final int	lastYear= 0x7f1101ab;
	public static final int	latestReminderMessage= 0x7f1101ac;
	/**
	 * lb is a blank field set to 0x7f1101ad in the static block, and it sorts first in the run of
	 * lb-prefixed names that follows. lbAE right after it is a constant at 0x7f1101ae.
	 */
	public static final int	lb;
	public static final int	lbAE= 0x7f1101ae;
	/**
	 * lbAfternoon, lbAnd and lbAndOr take 0x7f1101af to 0x7f1101b1 from the static block. Later,
	 * lbMidnight, lbMorning, lbNight and lbOr are static-block fields too, while the other lb
	 * names around them, such as lbArgentina and lbDate, are constants.
	 */
	public static final int	lbAfternoon;
	public static final int	lbAnd;
	public static final int	lbAndOr;
	public static final int	lbArgentina= 0x7f1101b2;
	public static final int	lbAustralia= 0x7f1101b3;
	public static final int	lbAustria= 0x7f1101b4;
	public static final int	lbAvg= 0x7f1101b5;
	public static final int	lbBelgium= 0x7f1101b6;
	public static final int	lbBirthdate= 0x7f1101b7;
	public static final int	lbBloodPressure= 0x7f1101b8;
	public static final int	lbBodyFat= 0x7f1101b9;
	public static final int	lbBrazil= 0x7f1101ba;
	public static final int	lbCanada= 0x7f1101bb;
	public static final int	lbChina= 0x7f1101bc;
	public static final int	lbClassification= 0x7f1101bd;
	public static final int	lbColor= 0x7f1101be;
	public static final int	lbCroatia= 0x7f1101bf;
	public static final int	lbCsv= 0x7f1101c0;
	public static final int	lbCurrencyCode= 0x7f1101c1;
	public static final int	lbCurrencyDesc= 0x7f1101c2;
	public static final int	lbCurrencySign= 0x7f1101c3;
	public static final int	lbCurrentDirectoryM= 0x7f1101c4;
	public static final int	lbCzech= 0x7f1101c5;
	public static final int	lbDate= 0x7f1101c6;
	public static final int	lbDay= 0x7f1101c7;
	public static final int	lbDenmark= 0x7f1101c8;
	public static final int	lbDiastolic= 0x7f1101c9;
	public static final int	lbEgypt= 0x7f1101ca;
	public static final int	lbFemale= 0x7f1101cb;
	public static final int	lbFinland= 0x7f1101cc;
	public static final int	lbFrench= 0x7f1101cd;
	public static final int	lbGender= 0x7f1101ce;
	public static final int	lbGerman= 0x7f1101cf;
	public static final int	lbGlucose= 0x7f1101d0;
	public static final int	lbGreek= 0x7f1101d1;
	public static final int	lbHeight= 0x7f1101d2;
	public static final int	lbHigh= 0x7f1101d3;
	public static final int	lbHongKong= 0x7f1101d4;
	public static final int	lbHungary= 0x7f1101d5;
	public static final int	lbImage= 0x7f1101d6;
	public static final int	lbIndonesia= 0x7f1101d7;
	public static final int	lbIreland= 0x7f1101d8;
	public static final int	lbIsrael= 0x7f1101d9;
	public static final int	lbItaly= 0x7f1101da;
	public static final int	lbJapan= 0x7f1101db;
	public static final int	lbLow= 0x7f1101dc;
	public static final int	lbMalaysian= 0x7f1101dd;
	public static final int	lbMale= 0x7f1101de;
	public static final int	lbMax= 0x7f1101df;
	public static final int	lbMessage= 0x7f1101e0;
	public static final int	lbMexico= 0x7f1101e1;
	/**
	 * lbMidnight (0x7f1101e2), lbMorning (0x7f1101e4) and lbNight (0x7f1101e8) are kept apart by
	 * their alphabetical neighbours lbMin, lbName, lbNetherland and lbNewZealand. So these three
	 * static-block fields are not adjacent values, and no offset leads from one to the next.
	 */
	public static final int	lbMidnight;
	public static final int	lbMin= 0x7f1101e3;
	public static final int	lbMorning;
	public static final int	lbName= 0x7f1101e5;
	public static final int	lbNetherland= 0x7f1101e6;
	public static final int	lbNewZealand= 0x7f1101e7;
	public static final int	lbNight;
	public static final int	lbNorway= 0x7f1101e9;
	public static final int	lbNote= 0x7f1101ea;
	public static final int	lbOr;
	public static final int	lbOverall= 0x7f1101ec;
	public static final int	lbOverview= 0x7f1101ed;
	public static final int	lbOxygen= 0x7f1101ee;
	/**
	 * lbPNG sorts after lbOxygen and before lbPercentage because 'N' (0x4e) comes before 'e'
	 * (0x65). Capital letters inside a name move it ahead of neighbours whose next letter is
	 * lowercase.
	 */
	public static final int	lbPNG= 0x7f1101ef;
	public static final int	lbPercentage= 0x7f1101f0;
	public static final int	lbPhilippines= 0x7f1101f1;
	public static final int	lbPoland= 0x7f1101f2;
	public static final int	lbPortugal= 0x7f1101f3;
	public static final int	lbPosition= 0x7f1101f4;
	public static final int	lbPrivacyPolicy= 0x7f1101f5;
	public static final int	lbPulse= 0x7f1101f6;
	public static final int	lbPwd= 0x7f1101f7;
	public static final int	lbPwdAgn= 0x7f1101f8;
	public static final int	lbPwdFailMsg= 0x7f1101f9;
	public static final int	lbPwdSuccMsg= 0x7f1101fa;
	public static final int	lbReferenceNum= 0x7f1101fb;
	public static final int	lbRepeat= 0x7f1101fc;
	public static final int	lbReportFileName= 0x7f1101fd;
	public static final int	lbReportTitle= 0x7f1101fe;
	public static final int	lbRomanian= 0x7f1101ff;
	public static final int	lbRussia= 0x7f110200;
	public static final int	lbSaudiarabian= 0x7f110201;
	public static final int	lbSelectDate= 0x7f110202;
	public static final int	lbSeparateDateTime= 0x7f110203;
	public static final int	lbSerbia= 0x7f110204;
	public static final int	lbSingapore= 0x7f110205;
	public static final int	lbSite= 0x7f110206;
	public static final int	lbSlovak= 0x7f110207;
	public static final int	lbSouthAfrica= 0x7f110208;
	public static final int	lbSouthKorea= 0x7f110209;
	public static final int	lbSpain= 0x7f11020a;
	public static final int	lbSweden= 0x7f11020b;
	public static final int	lbSwitzerland= 0x7f11020c;
	public static final int	lbSynchronized= 0x7f11020d;
	public static final int	lbSystolic= 0x7f11020e;
	public static final int	lbTag= 0x7f11020f;
	public static final int	lbTaiwan= 0x7f110210;
	public static final int	lbTemperature= 0x7f110211;
	public static final int	lbTermsOfUse= 0x7f110212;
	public static final int	lbThailand= 0x7f110213;
	public static final int	lbTime= 0x7f110214;
	public static final int	lbTranxRepeat= 0x7f110215;
	public static final int	lbTranxType= 0x7f110216;
	public static final int	lbTurkish= 0x7f110217;
	public static final int	lbType= 0x7f110218;
	public static final int	lbUK= 0x7f110219;
	public static final int	lbUSA= 0x7f11021a;
	public static final int	lbUkrainian= 0x7f11021b;
	public static final int	lbUnitPrice= 0x7f11021c;
	public static final int	lbUnsynchronized= 0x7f11021d;
	public static final int	lbVietnamese= 0x7f11021e;
	public static final int	lbWeight= 0x7f11021f;
	/**
	 * leftArm, leftLeg and leftWrist here, and rightArm, rightLeg and rightWrist at 0x7f1103a0 to
	 * 0x7f1103a2, both run in the same Arm, Leg, Wrist order. So each right entry is 0x180 (384)
	 * above its left one, for example leftArm 0x7f110220 and rightArm 0x7f1103a0. That spacing
	 * comes from the sort alone and shifts if any name is added between them.
	 */
	public static final int	leftArm= 0x7f110220;
	public static final int	leftLeg= 0x7f110221;
	public static final int	leftWrist= 0x7f110222;
	public static final int	lessThan;
	public static final int	lessThanEqual= 0x7f110224;
	public static final int	level= 0x7f110225;
	public static final int	loadingMsg= 0x7f110226;
	public static final int	logout_warning= 0x7f110227;
	public static final int	low= 0x7f110228;
	public static final int	lt= 0x7f110229;
	public static final int	lv= 0x7f11022a;
	public static final int	markTomorrow= 0x7f11022b;
	/**
	 * The material_ entries fill 0x7f11022c to 0x7f11023f without a gap, 20 fields in all. maxSize
	 * follows at 0x7f110240 because 'x' sorts after 't'.
	 */
	public static final int	material_clock_display_divider= 0x7f11022c;
	public static final int	material_clock_toggle_content_description= 0x7f11022d;
	public static final int	material_hour_selection= 0x7f11022e;
	public static final int	material_hour_suffix= 0x7f11022f;
	public static final int	material_minute_selection= 0x7f110230;
	public static final int	material_minute_suffix= 0x7f110231;
	public static final int	material_motion_easing_accelerated= 0x7f110232;
	public static final int	material_motion_easing_decelerated= 0x7f110233;
	public static final int	material_motion_easing_emphasized= 0x7f110234;
	public static final int	material_motion_easing_linear= 0x7f110235;
	public static final int	material_motion_easing_standard= 0x7f110236;
	public static final int	material_slider_range_end= 0x7f110237;
	public static final int	material_slider_range_start= 0x7f110238;
	public static final int	material_timepicker_am= 0x7f110239;
	public static final int	material_timepicker_clock_mode_description= 0x7f11023a;
	public static final int	material_timepicker_hour= 0x7f11023b;
	public static final int	material_timepicker_minute= 0x7f11023c;
	public static final int	material_timepicker_pm= 0x7f11023d;
	public static final int	material_timepicker_select_time= 0x7f11023e;
	public static final int	material_timepicker_text_input_mode_description= 0x7f11023f;
	public static final int	maxSize= 0x7f110240;
	/**
	 * menu at 0x7f110241 is a field in its own right and precedes all 44 menuX names. Those run
	 * unbroken from menuAbout at 0x7f110242 to menuUpdateRecord at 0x7f11026d.
	 */
	public static final int	menu= 0x7f110241;
	public static final int	menuAbout= 0x7f110242;
	public static final int	menuAdd= 0x7f110243;
	public static final int	menuAddRecord= 0x7f110244;
	public static final int	menuAnalysis= 0x7f110245;
	public static final int	menuCalendar= 0x7f110246;
	public static final int	menuCameraNewPhoto= 0x7f110247;
	public static final int	menuCameraRemovePhoto= 0x7f110248;
	public static final int	menuCameraViewPhoto= 0x7f110249;
	public static final int	menuChart= 0x7f11024a;
	public static final int	menuCharts= 0x7f11024b;
	public static final int	menuData= 0x7f11024c;
	public static final int	menuDelete= 0x7f11024d;
	public static final int	menuDistribution= 0x7f11024e;
	public static final int	menuDone= 0x7f11024f;
	public static final int	menuEmail= 0x7f110250;
	public static final int	menuExit= 0x7f110251;
	public static final int	menuExport= 0x7f110252;
	public static final int	menuFilter= 0x7f110253;
	public static final int	menuHelp= 0x7f110254;
	public static final int	menuHome= 0x7f110255;
	public static final int	menuImport= 0x7f110256;
	public static final int	menuLocationGoogleDrive= 0x7f110257;
	public static final int	menuLocationSdCard= 0x7f110258;
	public static final int	menuModify= 0x7f110259;
	public static final int	menuNext= 0x7f11025a;
	public static final int	menuPeriod= 0x7f11025b;
	public static final int	menuPre= 0x7f11025c;
	public static final int	menuPurchase= 0x7f11025d;
	public static final int	menuRate= 0x7f11025e;
	public static final int	menuRecord= 0x7f11025f;
	public static final int	menuReminder= 0x7f110260;
	public static final int	menuReport= 0x7f110261;
	public static final int	menuSave= 0x7f110262;
	public static final int	menuSearch= 0x7f110263;
	public static final int	menuSetting= 0x7f110264;
	public static final int	menuShare= 0x7f110265;
	public static final int	menuShareSummary= 0x7f110266;
	public static final int	menuShow= 0x7f110267;
	public static final int	menuSort= 0x7f110268;
	public static final int	menuStatistic= 0x7f110269;
	public static final int	menuSupport= 0x7f11026a;
	public static final int	menuSupportSummary= 0x7f11026b;
	public static final int	menuTrend= 0x7f11026c;
	public static final int	menuUpdateRecord= 0x7f11026d;
	public static final int	mg= 0x7f11026e;
	/**
	 * mgs_auth_fail, mgs_sync_complete and mgs_sync_fail sort after mg and before mildHypoxia.
	 * Their prefix differs from that of the msg entries starting at 0x7f110286, so a search for
	 * names beginning with msg will not find them.
	 */
	public static final int	mgs_auth_fail= 0x7f11026f;
	public static final int	mgs_sync_complete= 0x7f110270;
	public static final int	mgs_sync_fail= 0x7f110271;
	/**
	 * mildHypoxia (0x7f110272) and moderateHypoxia (0x7f110275) come from the static block,
	 * separated by the constants mmHg and mmol. severeHypoxia, which shares their suffix, sits far
	 * off at 0x7f1103bc because its name starts with s.
	 */
	public static final int	mildHypoxia;
	public static final int	mmHg= 0x7f110273;
	public static final int	mmol= 0x7f110274;
	public static final int	moderateHypoxia;
	public static final int	month= 0x7f110276;
	/**
	 * The twelve monthShort entries are ordered by their three-letter suffix, not by calendar: Apr
	 * 0x7f110277, Aug 0x7f110278, Dec 0x7f110279, Feb 0x7f11027a, Jan 0x7f11027b, and so on to Sep
	 * 0x7f110282. Code that turns a month number into one of these needs an explicit mapping,
	 * because monthShortJan plus 1 gives monthShortJul.
	 */
	public static final int	monthShortApr= 0x7f110277;
	public static final int	monthShortAug= 0x7f110278;
	public static final int	monthShortDec= 0x7f110279;
	public static final int	monthShortFeb= 0x7f11027a;
	public static final int	monthShortJan= 0x7f11027b;
	public static final int	monthShortJul= 0x7f11027c;
	public static final int	monthShortJun= 0x7f11027d;
	public static final int	monthShortMar= 0x7f11027e;
	public static final int	monthShortMay= 0x7f11027f;
	public static final int	monthShortNov= 0x7f110280;
	public static final int	monthShortOct= 0x7f110281;
	public static final int	monthShortSep= 0x7f110282;
	public static final int	monthly= 0x7f110283;
	public static final int	more= 0x7f110284;
	public static final int	ms= 0x7f110285;
	/**
	 * The msg names run as one block from msgAutoBackupDropboxUnlink at 0x7f110286 to
	 * msgUpdateTranxSuccess at 0x7f1102be. Within it, the msgDBError entries sit together at
	 * 0x7f11028f to 0x7f110294.
	 */
	public static final int	msgAutoBackupDropboxUnlink= 0x7f110286;
	public static final int	msgBackupDBDropboxFail= 0x7f110287;
	public static final int	msgBackupDBDropboxSuccess= 0x7f110288;
	public static final int	msgBackupDropboxUnlink= 0x7f110289;
	public static final int	msgBilIn= 0x7f11028a;
	public static final int	msgChartEmpty= 0x7f11028b;
	public static final int	msgContactPermission= 0x7f11028c;
	public static final int	msgCustom= 0x7f11028d;
	public static final int	msgCustomHint= 0x7f11028e;
	public static final int	msgDBErrorFileSize= 0x7f11028f;
	public static final int	msgDBErrorPartialFile= 0x7f110290;
	public static final int	msgDBErrorServerInsufficient= 0x7f110291;
	public static final int	msgDBErrorServerNotFound= 0x7f110292;
	public static final int	msgDBErrorUnknow= 0x7f110293;
	public static final int	msgDBErrorUnlinked= 0x7f110294;
	public static final int	msgDeleteFail= 0x7f110295;
	public static final int	msgDisableUpdate= 0x7f110296;
	public static final int	msgErrorImageSize= 0x7f110297;
	public static final int	msgErrorName= 0x7f110298;
	public static final int	msgFailCreatePdf= 0x7f110299;
	public static final int	msgFileNotFound= 0x7f11029a;
	public static final int	msgFormat= 0x7f11029b;
	public static final int	msgGoogleDrivePermission= 0x7f11029c;
	public static final int	msgGoogleLoginFail= 0x7f11029d;
	public static final int	msgIAStartFail= 0x7f11029e;
	public static final int	msgImportResult= 0x7f11029f;
	public static final int	msgImportResultError= 0x7f1102a0;
	public static final int	msgImportResultSkip= 0x7f1102a1;
	public static final int	msgIntentNotFound= 0x7f1102a2;
	public static final int	msgLinkDropbox= 0x7f1102a3;
	public static final int	msgLinkDropboxFail= 0x7f1102a4;
	public static final int	msgLoginAgain= 0x7f1102a5;
	public static final int	msgLoginFirst= 0x7f1102a6;
	public static final int	msgNoBackupDatabase= 0x7f1102a7;
	public static final int	msgNoPdfReader= 0x7f1102a8;
	public static final int	msgPermission= 0x7f1102a9;
	public static final int	msgReportEmpty= 0x7f1102aa;
	public static final int	msgReset= 0x7f1102ab;
	public static final int	msgResetAppSuccess= 0x7f1102ac;
	public static final int	msgRestoreConfirm= 0x7f1102ad;
	public static final int	msgRestoreDropboxUnlink= 0x7f1102ae;
	public static final int	msgRestoreSdConfirm= 0x7f1102af;
	public static final int	msgSDCardPermission= 0x7f1102b0;
	public static final int	msgSaveTranxSuccess= 0x7f1102b1;
	public static final int	msgSelect= 0x7f1102b2;
	public static final int	msgShare= 0x7f1102b3;
	public static final int	msgSignInGoogleDrive= 0x7f1102b4;
	public static final int	msgSignOutGoogleDrive= 0x7f1102b5;
	public static final int	msgSuccess= 0x7f1102b6;
	public static final int	msgSuccessPrint= 0x7f1102b7;
	public static final int	msgSyncFailRestartApp= 0x7f1102b8;
	public static final int	msgTryAgain= 0x7f1102b9;
	public static final int	msgTwicePerMonth= 0x7f1102ba;
	public static final int	msgUnlinkDelete= 0x7f1102bb;
	public static final int	msgUnlinkDropbox= 0x7f1102bc;
	public static final int	msgUnlinkRecordDelete= 0x7f1102bd;
	public static final int	msgUpdateTranxSuccess= 0x7f1102be;
	/**
	 * msg_login_fail follows the msgX block at 0x7f1102bf because '_' sorts after every capital
	 * letter. So it stays apart from msgLoginAgain (0x7f1102a5) and msgLoginFirst (0x7f1102a6)
	 * despite the similar names.
	 */
	public static final int	msg_login_fail= 0x7f1102bf;
	/**
	 * The mtrl_ entries run unbroken from 0x7f1102c0 to 0x7f1102e2, 35 fields in all. The
	 * mtrl_picker ones start at 0x7f1102c4, after the four badge and chip names.
	 */
	public static final int	mtrl_badge_numberless_content_description= 0x7f1102c0;
	public static final int	mtrl_chip_close_icon_content_description= 0x7f1102c1;
	public static final int	mtrl_exceed_max_badge_number_content_description= 0x7f1102c2;
	public static final int	mtrl_exceed_max_badge_number_suffix= 0x7f1102c3;
	public static final int	mtrl_picker_a11y_next_month= 0x7f1102c4;
	public static final int	mtrl_picker_a11y_prev_month= 0x7f1102c5;
	public static final int	mtrl_picker_announce_current_selection= 0x7f1102c6;
	public static final int	mtrl_picker_cancel= 0x7f1102c7;
	public static final int	mtrl_picker_confirm= 0x7f1102c8;
	public static final int	mtrl_picker_date_header_selected= 0x7f1102c9;
	public static final int	mtrl_picker_date_header_title= 0x7f1102ca;
	public static final int	mtrl_picker_date_header_unselected= 0x7f1102cb;
	public static final int	mtrl_picker_day_of_week_column_header= 0x7f1102cc;
	public static final int	mtrl_picker_invalid_format= 0x7f1102cd;
	public static final int	mtrl_picker_invalid_format_example= 0x7f1102ce;
	public static final int	mtrl_picker_invalid_format_use= 0x7f1102cf;
	public static final int	mtrl_picker_invalid_range= 0x7f1102d0;
	public static final int	mtrl_picker_navigate_to_year_description= 0x7f1102d1;
	public static final int	mtrl_picker_out_of_range= 0x7f1102d2;
	public static final int	mtrl_picker_range_header_only_end_selected= 0x7f1102d3;
	public static final int	mtrl_picker_range_header_only_start_selected= 0x7f1102d4;
	public static final int	mtrl_picker_range_header_selected= 0x7f1102d5;
	public static final int	mtrl_picker_range_header_title= 0x7f1102d6;
	public static final int	mtrl_picker_range_header_unselected= 0x7f1102d7;
	public static final int	mtrl_picker_save= 0x7f1102d8;
	public static final int	mtrl_picker_text_input_date_hint= 0x7f1102d9;
	public static final int	mtrl_picker_text_input_date_range_end_hint= 0x7f1102da;
	public static final int	mtrl_picker_text_input_date_range_start_hint= 0x7f1102db;
	public static final int	mtrl_picker_text_input_day_abbr= 0x7f1102dc;
	public static final int	mtrl_picker_text_input_month_abbr= 0x7f1102dd;
	public static final int	mtrl_picker_text_input_year_abbr= 0x7f1102de;
	public static final int	mtrl_picker_toggle_to_calendar_input_mode= 0x7f1102df;
	public static final int	mtrl_picker_toggle_to_day_selection= 0x7f1102e0;
	public static final int	mtrl_picker_toggle_to_text_input_mode= 0x7f1102e1;
	public static final int	mtrl_picker_toggle_to_year_selection= 0x7f1102e2;
	public static final int	nameM= 0x7f1102e3;
	public static final int	navigation_drawer_close= 0x7f1102e4;
	public static final int	navigation_drawer_open= 0x7f1102e5;
	public static final int	networkMsgChecking= 0x7f1102e6;
	public static final int	networkMsgGoogleChart= 0x7f1102e7;
	public static final int	networkTitleChecking= 0x7f1102e8;
	public static final int	nextDay= 0x7f1102e9;
	public static final int	nl= 0x7f1102ea;
	public static final int	no= 0x7f1102eb;
	public static final int	noMapping= 0x7f1102ec;
	public static final int	noPurchaseRestore= 0x7f1102ed;
	public static final int	noRecordMsg= 0x7f1102ee;
	public static final int	none= 0x7f1102ef;
	/**
	 * normalFever is 0x7f1102f0 from the static block and now is 0x7f1102f2, so 0x7f1102f1 is held
	 * by no field in this class. none at 0x7f1102ef precedes normalFever because 'e' sorts before
	 * 'm'.
	 */
	public static final int	normalFever;
	public static final int	now= 0x7f1102f2;
	public static final int	numberDays= 0x7f1102f3;
	/**
	 * obese (0x7f1102f4), optimal (0x7f1102f7) and overweight (0x7f1102f8) are static-block
	 * fields. Together with healthyWeight and underweight, also assigned there, none of these five
	 * can appear as a switch case label or an annotation value.
	 */
	public static final int	obese;
	public static final int	once= 0x7f1102f5;
	public static final int	openIn= 0x7f1102f6;
	public static final int	optimal;
	public static final int	overweight;
	public static final int	pageOf= 0x7f1102f9;
	public static final int	password_toggle_content_description= 0x7f1102fa;
	public static final int	path_password_eye= 0x7f1102fb;
	public static final int	path_password_eye_mask_strike_through= 0x7f1102fc;
	public static final int	path_password_eye_mask_visible= 0x7f1102fd;
	public static final int	path_password_strike_through= 0x7f1102fe;
	public static final int	payUrl= 0x7f1102ff;
	public static final int	paymentMethodBank= 0x7f110300;
	public static final int	paymentMethodCash= 0x7f110301;
	public static final int	paymentMethodCheck= 0x7f110302;
	public static final int	paymentMethodCreditCard= 0x7f110303;
	public static final int	paymentMethodOther= 0x7f110304;
	public static final int	paymentMethodPayPal= 0x7f110305;
	public static final int	pdf= 0x7f110306;
	public static final int	pdfTitleDistribution= 0x7f110307;
	public static final int	pdfTitleRecord= 0x7f110308;
	public static final int	pdfTitleStatistic= 0x7f110309;
	public static final int	pdfTitleTrend= 0x7f11030a;
	public static final int	percentageNum= 0x7f11030b;
	public static final int	period= 0x7f11030c;
	public static final int	phone= 0x7f11030d;
	public static final int	pl= 0x7f11030e;
	public static final int	poweredBy= 0x7f11030f;
	/**
	 * pre is a static-block field with value 0x7f110310. It sorts directly ahead of every pref
	 * name, so the pref run begins with prefAddLogoTitle at 0x7f110311.
	 */
	public static final int	pre;
	public static final int	prefAddLogoTitle= 0x7f110311;
	public static final int	prefAutoBackupDropBoxSummary= 0x7f110312;
	public static final int	prefAutoBackupDropBoxTitle= 0x7f110313;
	public static final int	prefAutoBackupFolderTitle= 0x7f110314;
	public static final int	prefAutoBackupGoogleDriveAccountTitle= 0x7f110315;
	public static final int	prefAutoBackupGoogleDriveSummary= 0x7f110316;
	public static final int	prefAutoBackupGoogleDriveTitle= 0x7f110317;
	public static final int	prefAutoBackupSummary= 0x7f110318;
	public static final int	prefAutoBackupTitle= 0x7f110319;
	public static final int	prefBackupSummary= 0x7f11031a;
	public static final int	prefBackupTitle= 0x7f11031b;
	public static final int	prefBuyDonateTitle= 0x7f11031c;
	public static final int	prefBuyPdfReport= 0x7f11031d;
	public static final int	prefBuySummary= 0x7f11031e;
	public static final int	prefCatApp= 0x7f11031f;
	public static final int	prefCatGeneral= 0x7f110320;
	public static final int	prefCategorySummary= 0x7f110321;
	public static final int	prefCategoryTitleBP= 0x7f110322;
	public static final int	prefCategoryTitleGlucose= 0x7f110323;
	public static final int	prefCategoryTitleOxygen= 0x7f110324;
	public static final int	prefCategoryTitleTemperature= 0x7f110325;
	public static final int	prefCategoryTitleWeight= 0x7f110326;
	public static final int	prefCurrencySummary= 0x7f110327;
	public static final int	prefDataManagement= 0x7f110328;
	public static final int	prefDecimalSeparatorTitle= 0x7f110329;
	public static final int	prefDeleteAllSummary= 0x7f11032a;
	public static final int	prefDeleteAllTitle= 0x7f11032b;
	public static final int	prefDialogTitleDate= 0x7f11032c;
	public static final int	prefDialogTitleTime= 0x7f11032d;
	public static final int	prefDonateSummary= 0x7f11032e;
	public static final int	prefDonateTitle= 0x7f11032f;
	public static final int	prefEmailDbSummary= 0x7f110330;
	public static final int	prefEmailDbTitle= 0x7f110331;
	public static final int	prefEmailDefDialogTitle= 0x7f110332;
	public static final int	prefEmailDefSummary= 0x7f110333;
	public static final int	prefEmailDefTitle= 0x7f110334;
	public static final int	prefEmailReportSummary= 0x7f110335;
	public static final int	prefEmailReportTitle= 0x7f110336;
	public static final int	prefExportSummary= 0x7f110337;
	public static final int	prefExportTitle= 0x7f110338;
	public static final int	prefHelpTranslation= 0x7f110339;
	public static final int	prefHelpTranslationSummary= 0x7f11033a;
	public static final int	prefHolidayTitle= 0x7f11033b;
	public static final int	prefLangTitle= 0x7f11033c;
	public static final int	prefLangTitleDialog= 0x7f11033d;
	public static final int	prefLinkDropBoxSummary= 0x7f11033e;
	public static final int	prefLinkDropBoxTitle= 0x7f11033f;
	public static final int	prefLoginDialogTitle= 0x7f110340;
	public static final int	prefLoginSummary= 0x7f110341;
	public static final int	prefLoginTitle= 0x7f110342;
	public static final int	prefManageHolidaySummary= 0x7f110343;
	public static final int	prefManageHolidayTitle= 0x7f110344;
	public static final int	prefPayPeriodTitle= 0x7f110345;
	public static final int	prefPeriodTitle= 0x7f110346;
	public static final int	prefProfile= 0x7f110347;
	public static final int	prefReminder= 0x7f110348;
	public static final int	prefResetSummary= 0x7f110349;
	public static final int	prefResetTitle= 0x7f11034a;
	public static final int	prefRestoreSummary= 0x7f11034b;
	public static final int	prefRestoreTitle= 0x7f11034c;
	public static final int	prefSnoozeDuration= 0x7f11034d;
	public static final int	prefSound= 0x7f11034e;
	public static final int	prefStartBiweekTitle= 0x7f11034f;
	public static final int	prefStartFourWeekTitle= 0x7f110350;
	public static final int	prefStartMonthTitle= 0x7f110351;
	public static final int	prefStartTaxYearTitle= 0x7f110352;
	public static final int	prefSuggestion= 0x7f110353;
	public static final int	prefSuggestionSummary= 0x7f110354;
	public static final int	prefSummaryMonthlyCalendar= 0x7f110355;
	public static final int	prefSummaryMonthlyCalendarRatio= 0x7f110356;
	/**
	 * The prefSummaryOff and prefSummaryOn entries share five suffixes in the same order, so each
	 * On value is 5 above its Off value, for example Biweek at 0x7f110357 and 0x7f11035c. The
	 * spacing comes only from the sort and changes if a name lands between them, so both sides
	 * should be referenced by name.
	 */
	public static final int	prefSummaryOffBiweek= 0x7f110357;
	public static final int	prefSummaryOffDefault= 0x7f110358;
	public static final int	prefSummaryOffDefaultDate= 0x7f110359;
	public static final int	prefSummaryOffTime= 0x7f11035a;
	public static final int	prefSummaryOffTimePicker= 0x7f11035b;
	public static final int	prefSummaryOnBiweek= 0x7f11035c;
	public static final int	prefSummaryOnDefault= 0x7f11035d;
	public static final int	prefSummaryOnDefaultDate= 0x7f11035e;
	public static final int	prefSummaryOnTime= 0x7f11035f;
	public static final int	prefSummaryOnTimePicker= 0x7f110360;
	public static final int	prefSummaryTargetBP= 0x7f110361;
	public static final int	prefTagSummary= 0x7f110362;
	public static final int	prefTagTitle= 0x7f110363;
	public static final int	prefTitleBiweek= 0x7f110364;
	public static final int	prefTitleDate= 0x7f110365;
	public static final int	prefTitleDefault= 0x7f110366;
	public static final int	prefTitleDefaultDate= 0x7f110367;
	public static final int	prefTitleGlucoseUnit= 0x7f110368;
	public static final int	prefTitleHeightUnit= 0x7f110369;
	public static final int	prefTitleMonthlyCalendar= 0x7f11036a;
	public static final int	prefTitleTargetBP= 0x7f11036b;
	public static final int	prefTitleTargetGlucose= 0x7f11036c;
	public static final int	prefTitleTargetOxygen= 0x7f11036d;
	public static final int	prefTitleTargetWeight= 0x7f11036e;
	public static final int	prefTitleTemperatureUnit= 0x7f11036f;
	public static final int	prefTitleTime= 0x7f110370;
	public static final int	prefTitleTimePicker= 0x7f110371;
	public static final int	prefTitleWeightUnit= 0x7f110372;
	public static final int	prefTranslatorErrorSummary= 0x7f110373;
	public static final int	prefTranslatorErrorTitle= 0x7f110374;
	public static final int	prefTranslatorSummary= 0x7f110375;
	public static final int	prefTranslatorTitle= 0x7f110376;
	public static final int	prefUnlinkDropBoxSummary= 0x7f110377;
	public static final int	prefUnlinkDropBoxTitle= 0x7f110378;
	public static final int	prefUpgradeSummary= 0x7f110379;
	public static final int	prefUpgradeSummary2= 0x7f11037a;
	public static final int	prefUpgradeTitle= 0x7f11037b;
	public static final int	prefVibration= 0x7f11037c;
	public static final int	prefWeekTitle= 0x7f11037d;
	/**
	 * The pref block holds 109 consecutive values, 0x7f110311 to 0x7f11037d.
	 * preferenceCurrencySummary at 0x7f11037e follows it because lowercase 'e' sorts after every
	 * capital that starts a pref suffix.
	 */
	public static final int	preferenceCurrencySummary= 0x7f11037e;
	/**
	 * print is 0x7f110380, one value past preferenceCurrencySummary's 0x7f11037e plus one, so
	 * 0x7f11037f belongs to no field here. Likewise 0x7f110382 is skipped between privacyPolicyUrl
	 * and pt.
	 */
	public static final int	print= 0x7f110380;
	public static final int	privacyPolicyUrl= 0x7f110381;
	public static final int	pt= 0x7f110383;
	public static final int	pt_BR= 0x7f110384;
	public static final int	pt_PT= 0x7f110385;
	public static final int	pulseOxygen= 0x7f110386;
	public static final int	purchaseDonateToday= 0x7f110387;
	public static final int	purchaseMessage1= 0x7f110388;
	public static final int	purchaseMessage2= 0x7f110389;
	public static final int	purchasePurchased= 0x7f11038a;
	public static final int	purchaseSnackFeedBack= 0x7f11038b;
	public static final int	purchaseSnackMessage= 0x7f11038c;
	public static final int	purchaseSnackMessage2= 0x7f11038d;
	public static final int	purchaseSubscribed= 0x7f11038e;
	public static final int	purchaseTitle= 0x7f11038f;
	public static final int	purchaseToday= 0x7f110390;
	public static final int	purchaseUpgradeToday= 0x7f110391;
	public static final int	quantity= 0x7f110392;
	public static final int	recategoryRecord= 0x7f110393;
	public static final int	recordNum= 0x7f110394;
	public static final int	reminderMeasureBloodPressure= 0x7f110395;
	public static final int	reminderShareReport= 0x7f110396;
	public static final int	reminderTakeMedicine= 0x7f110397;
	public static final int	report= 0x7f110398;
	public static final int	reportFileName= 0x7f110399;
	public static final int	reportFileNameDefault= 0x7f11039a;
	public static final int	reportPeriod= 0x7f11039b;
	public static final int	reportProfitTitle= 0x7f11039c;
	public static final int	reportTitle= 0x7f11039d;
	public static final int	reportTitleDefault= 0x7f11039e;
	public static final int	reportYLable= 0x7f11039f;
	public static final int	rightArm= 0x7f1103a0;
	public static final int	rightLeg= 0x7f1103a1;
	public static final int	rightWrist= 0x7f1103a2;
	public static final int	ro= 0x7f1103a3;
	public static final int	roboto_condensed= 0x7f1103a4;
	public static final int	roboto_light= 0x7f1103a5;
	public static final int	roboto_medium= 0x7f1103a6;
	public static final int	roboto_regular= 0x7f1103a7;
	public static final int	roboto_thin= 0x7f1103a8;
	public static final int	rowSelect= 0x7f1103a9;
	public static final int	rowsSelect= 0x7f1103aa;
	public static final int	ru= 0x7f1103ab;
	/**
	 * ru is 0x7f1103ab and sdcard is 0x7f1103b3, leaving the seven values 0x3ac through 0x3b2 held
	 * by no field in this class. Code that scans values between ru and sdcard would find none.
	 */
	public static final int	sdcard= 0x7f1103b3;
	public static final int	searchNote= 0x7f1103b4;
	public static final int	search_menu_title= 0x7f1103b5;
	public static final int	seated= 0x7f1103b6;
	public static final int	selectFolderSummary= 0x7f1103b7;
	public static final int	selectFolderTitle= 0x7f1103b8;
	public static final int	selectPeriod= 0x7f1103b9;
	public static final int	selectTags= 0x7f1103ba;
	public static final int	semiMonth= 0x7f1103bb;
	public static final int	severeHypoxia;
	public static final int	shareWith= 0x7f1103bd;
	public static final int	showCategory= 0x7f1103be;
	public static final int	signInGoogle= 0x7f1103bf;
	public static final int	signType= 0x7f1103c0;
	public static final int	sk= 0x7f1103c1;
	public static final int	sl= 0x7f1103c2;
	public static final int	sourceColumn= 0x7f1103c3;
	public static final int	spo2= 0x7f1103c4;
	public static final int	sq= 0x7f1103c5;
	public static final int	sr_CY= 0x7f1103c6;
	public static final int	sr_LZ= 0x7f1103c7;
	/**
	 * stage1 to stage3 take 0x7f1103c8 to 0x7f1103ca from the static block and sit between sr_LZ
	 * (0x7f1103c7) and startDate (0x7f1103cb). Like grade1 to grade3, they form a run of three
	 * consecutive but non-constant values.
	 */
	public static final int	stage1;
	public static final int	stage2;
	public static final int	stage3;
	public static final int	startDate= 0x7f1103cb;
	public static final int	startDate1st= 0x7f1103cc;
	public static final int	startDate2nd= 0x7f1103cd;
	public static final int	startTime= 0x7f1103ce;
	public static final int	status_bar_notification_info_overflow= 0x7f1103cf;
	public static final int	summaryPurchaseHistory= 0x7f1103d0;
	public static final int	summaryPurchaseRestore= 0x7f1103d1;
	public static final int	sv= 0x7f1103d3;
	public static final int	systemSound= 0x7f1103d4;
	/**
	 * systemSound is 0x7f1103d4 and target, set in the static block, is 0x7f1103e3, so the
	 * fourteen values 0x3d5 through 0x3e2 carry no field in this class. temperatureC follows
	 * target at 0x7f1103e4.
	 */
	public static final int	target;
	public static final int	temperatureC= 0x7f1103e4;
	public static final int	temperatureF= 0x7f1103e5;
	public static final int	termsOfUseUrl= 0x7f1103e6;
	public static final int	th= 0x7f1103e7;
	public static final int	theme= 0x7f1103e8;
	public static final int	themeBatterySaver= 0x7f1103e9;
	public static final int	themeDark= 0x7f1103ea;
	public static final int	themeLight= 0x7f1103eb;
	public static final int	themeSystemDefault= 0x7f1103ec;
	/**
	 * title at 0x7f1103ed precedes the 23 titleX names, which run unbroken from titleAbout at
	 * 0x7f1103ee to titleTagUpdate at 0x7f110404.
	 */
	public static final int	title= 0x7f1103ed;
	public static final int	titleAbout= 0x7f1103ee;
	public static final int	titleCharts= 0x7f1103ef;
	public static final int	titleChooseRestoreDBPath= 0x7f1103f0;
	public static final int	titleCurrency= 0x7f1103f1;
	public static final int	titleCurrencyAdd= 0x7f1103f2;
	public static final int	titleCurrencyUpdate= 0x7f1103f3;
	public static final int	titleData= 0x7f1103f4;
	public static final int	titleEmailUs= 0x7f1103f5;
	public static final int	titleExit= 0x7f1103f6;
	public static final int	titleFilter= 0x7f1103f7;
	public static final int	titleHelp= 0x7f1103f8;
	public static final int	titleHoliday= 0x7f1103f9;
	public static final int	titleImportError= 0x7f1103fa;
	public static final int	titleLine= 0x7f1103fb;
	public static final int	titleLogin= 0x7f1103fc;
	public static final int	titleLoginError= 0x7f1103fd;
	public static final int	titleLoginTry= 0x7f1103fe;
	public static final int	titlePurchaseHistory= 0x7f1103ff;
	public static final int	titlePurchaseRestore= 0x7f110400;
	public static final int	titlePwdChange= 0x7f110401;
	public static final int	titleSetting= 0x7f110402;
	public static final int	titleTagAdd= 0x7f110403;
	public static final int	titleTagUpdate= 0x7f110404;
	public static final int	todayIs= 0x7f110405;
	public static final int	total= 0x7f110406;
	public static final int	tr= 0x7f110407;
	public static final int	uk= 0x7f110408;
	/**
	 * underweight is assigned 0x7f110409 in the static block and sits between uk (0x7f110408) and
	 * unitPrice (0x7f11040a). It is the last blank field in file order.
	 */
	public static final int	underweight;
	public static final int	unitPrice= 0x7f11040a;
	public static final int	upRight= 0x7f11040b;
	public static final int	updateHoliday= 0x7f11040c;
	public static final int	updateVersionMsg= 0x7f11040d;
	public static final int	usingTitle= 0x7f11040e;
	/**
	 * versionNum and versionNumber are separate fields at 0x7f110411 and 0x7f110412. The two
	 * values before versionNum, 0x40f and 0x410, belong to no field here, since usingTitle ends at
	 * 0x7f11040e.
	 */
	public static final int	versionNum= 0x7f110411;
	public static final int	versionNumber= 0x7f110412;
	public static final int	vi= 0x7f110413;
	public static final int	warmDelete= 0x7f110414;
	public static final int	warmDeleteAll= 0x7f110415;
	public static final int	web= 0x7f110416;
	/**
	 * The week names sort by suffix text: weekFri 0x7f110418, weekMon 0x7f110419 and weekSat
	 * 0x7f11041a, then weekShort and the seven weekShortX names. Only after them come weekSun,
	 * weekThu, weekTue and weekWed at 0x7f110423 to 0x7f110426, so a day index cannot be added to
	 * weekSun or weekMon to reach another day.
	 */
	public static final int	week= 0x7f110417;
	public static final int	weekFri= 0x7f110418;
	public static final int	weekMon= 0x7f110419;
	public static final int	weekSat= 0x7f11041a;
	public static final int	weekShort= 0x7f11041b;
	/**
	 * The seven weekShortX names run 0x7f11041c to 0x7f110422 in Fri, Mon, Sat, Sun, Thu, Tue, Wed
	 * order. So weekShortSun is 0x7f11041f and weekShortMon is 0x7f11041d, and weekShort itself
	 * (0x7f11041b) sits just before them.
	 */
	public static final int	weekShortFri= 0x7f11041c;
	public static final int	weekShortMon= 0x7f11041d;
	public static final int	weekShortSat= 0x7f11041e;
	public static final int	weekShortSun= 0x7f11041f;
	public static final int	weekShortThu= 0x7f110420;
	public static final int	weekShortTue= 0x7f110421;
	public static final int	weekShortWed= 0x7f110422;
	public static final int	weekSun= 0x7f110423;
	public static final int	weekThu= 0x7f110424;
	public static final int	weekTue= 0x7f110425;
	public static final int	weekWed= 0x7f110426;
	public static final int	year= 0x7f110427;
	public static final int	yearly= 0x7f110428;
	/**
	 * zh_TW at 0x7f110429 holds the highest value here. Its offset is 0x429, that is 1065, and its
	 * decimal value is 2131820544 + 1065 = 2131821609.
	 */
	public static final int	zh_TW= 0x7f110429;

	static {
		// Runs once when the class is initialized and gives each of the 47 blank finals declared
		// above its only value. Java rejects the class at compile time if any blank static final
		// is left unassigned or is assigned twice, so any new blank declaration needs a matching
		// line here.
		btnCancel= 0x7f110082;
		// These fields are not constant expressions, so callers read them at run time instead of
		// having the number copied in when they compile. A value changed here reaches callers
		// without recompiling them, whereas a value changed in a declaration above reaches only
		// callers compiled afterwards.
		btnSave= 0x7f110097;
		categoryBetweenSecond= 0x7f1100a2;
		categoryNormal= 0x7f1100a9;
		// The assignments follow the declarations' file order, but the order has no effect on
		// results, because each line stores a literal and none reads another field.
		category_accaha= 0x7f1100ac;
		category_eshesc= 0x7f1100ad;
		category_ish= 0x7f1100ae;
		category_jnc7= 0x7f1100af;
		custom= 0x7f1100da;
		diabetes= 0x7f1100f8;
		diabetesEarly= 0x7f1100f9;
		elevated= 0x7f110112;
		fever= 0x7f11015c;
		grade1= 0x7f11016c;
		grade2= 0x7f11016d;
		grade3= 0x7f11016e;
		greaterThanEqual= 0x7f110170;
		healthyWeight= 0x7f110176;
		highNormal= 0x7f110181;
		hyperpyrexia= 0x7f110188;
		hyperthermia= 0x7f110189;
		hypoglycemia= 0x7f11018a;
		hypoglycemiaEarly= 0x7f11018b;
		hypothermia= 0x7f11018d;
		// Reading any field assigned in this block from another class first triggers
		// initialization of this class. A read of a constant field such as btnOk does not, because
		// its number is already copied into the reading code.
		kg= 0x7f1101a1;
		lb= 0x7f1101ad;
		lbAfternoon= 0x7f1101af;
		lbAnd= 0x7f1101b0;
		lbAndOr= 0x7f1101b1;
		lbMidnight= 0x7f1101e2;
		lbMorning= 0x7f1101e4;
		lbNight= 0x7f1101e8;
		lbOr= 0x7f1101eb;
		lessThan= 0x7f110223;
		mildHypoxia= 0x7f110272;
		moderateHypoxia= 0x7f110275;
		normalFever= 0x7f1102f0;
		obese= 0x7f1102f4;
		optimal= 0x7f1102f7;
		overweight= 0x7f1102f8;
		pre= 0x7f110310;
		severeHypoxia= 0x7f1103bc;
		stage1= 0x7f1103c8;
		stage2= 0x7f1103c9;
		stage3= 0x7f1103ca;
		target= 0x7f1103e3;
		// underweight is the last blank assignment. Once this block finishes, every field in the
		// class holds its final value, and as finals none changes for the rest of the run.
		underweight= 0x7f110409;
	}
}
