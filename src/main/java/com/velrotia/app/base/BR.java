/*
 * Holds one int id for each name that data binding uses for a bindable variable or property, as
 * public static final fields with no methods. The ids run from 0 to 516, with 0 as _all. Names
 * were given numbers in blocks, and each block starts past the highest id already taken, so
 * earlier numbers never move. Four fields are aliases that copy another field's id instead of
 * taking a new one. Every field is a compile-time constant, so a class that reads one has the
 * number fixed when it is compiled and sees a renumbering only after it is compiled again.
 */
package com.velrotia.app.base;

/**
 * Has no instance state and no methods; every member is a static int constant.
 */
public class BR {
  /**
   * Id 0 stands for every property at once rather than for one name. It is also the only id that
   * DataBinderMapperImpl.InnerBrLookup maps back to a string, so convertBrIdToString gives "_all"
   * for 0 and null for every other id in this class.
   */
  public static final int _all = 0;

  /**
   * The first block gives each name the next integer in ascending ASCII order, starting at 1 here.
   * Because the order decides the number, putting a new name inside this block instead of after
   * the last block would shift every id that sorts after it.
   */
  public static final int activateGyroscope = 1;

  public static final int activity = 2;

  /**
   * activiy and activity differ by one letter but are separate fields with separate ids, 3 and 2;
   * neither is an alias of the other.
   */
  public static final int activiy = 3;

  public static final int adapter = 4;

  public static final int address = 5;

  public static final int agreement = 6;

  public static final int alarm = 7;

  public static final int alarmCount = 8;

  public static final int alarmListFragment = 9;

  public static final int allDay = 10;

  public static final int allSelected = 11;

  /**
   * appInfo (12) and AppInfo (331) differ only in the case of the first letter; Java names are
   * case-sensitive, so these are two fields with two ids.
   */
  public static final int appInfo = 12;

  public static final int attr = 13;

  public static final int autoTypeIsIp = 14;

  public static final int battery = 15;

  public static final int batteryCellInfo = 16;

  public static final int batteryInfo = 17;

  public static final int batteryList = 18;

  public static final int batteryTestInfo = 19;

  public static final int bean = 20;

  public static final int buttonTxt = 21;

  public static final int bypassList = 22;

  public static final int canFileSelect = 23;

  public static final int cardData = 24;

  public static final int cause = 25;

  public static final int certConfig = 26;

  public static final int certInfo = 27;

  public static final int checkDevKey = 28;

  public static final int checkDevName = 29;

  public static final int checkProductKey = 30;

  public static final int checked = 31;

  public static final int childrenNum = 32;

  public static final int choiceFun = 33;

  public static final int clickFun = 34;

  public static final int clickHelper = 35;

  public static final int clickListener = 36;

  public static final int coLoginVm = 37;

  public static final int config = 38;

  public static final int connInfo = 39;

  public static final int connectInfo = 40;

  public static final int connectTypeIsIp = 41;

  public static final int content = 42;

  public static final int count = 43;

  public static final int crl = 44;

  public static final int currentStep = 45;

  public static final int dateMode = 46;

  public static final int description = 47;

  public static final int detail = 48;

  public static final int deviceItem = 49;

  public static final int deviceServiceSize = 50;

  public static final int domainNameItemBean = 51;

  public static final int empty = 52;

  public static final int emptyImg = 53;

  public static final int emptyText = 54;

  public static final int enableAlarmSourceTypeFilter = 55;

  public static final int enableBluetooth = 56;

  public static final int enableCardRadius = 57;

  public static final int enableDivider = 58;

  public static final int enableEdit = 59;

  public static final int enableKpi = 60;

  public static final int enableLeftButton = 61;

  public static final int enableRightButton = 62;

  public static final int enableRightTime = 63;

  public static final int enableSingleLine = 64;

  public static final int enableTimeFilter = 65;

  public static final int enableWifi = 66;

  public static final int endTime = 67;

  public static final int endTimeText = 68;

  public static final int envCardInfo = 69;

  public static final int equipInfo = 70;

  public static final int eventHandler = 71;

  public static final int exportFileInfo = 72;

  public static final int file = 73;

  public static final int filter = 74;

  public static final int filterItem = 75;

  public static final int filterName = 76;

  public static final int finish = 77;

  public static final int firmwareResult = 78;

  public static final int flashlightOn = 79;

  public static final int fragment = 80;

  public static final int fromHistory = 81;

  public static final int fromLogin = 82;

  public static final int generalBatteryInfoList = 83;

  public static final int groupInfo = 84;

  public static final int groupName = 85;

  public static final int guideButton = 86;

  public static final int hideWhiteCard = 87;

  public static final int httpsUpload = 88;

  public static final int index = 89;

  public static final int info = 90;

  public static final int inputFun = 91;

  public static final int inputHint = 92;

  /**
   * The digit '4' is code 52 and 'A' is code 65, so in ASCII order is4G sorts before isAgree and
   * takes 93, while isAgree takes 94.
   */
  public static final int is4G = 93;

  public static final int isAgree = 94;

  public static final int isAntohillApp = 95;

  public static final int isCharge = 96;

  public static final int isChargeHost = 97;

  /**
   * isChecked (98), checked (31) and checkedState (270) are three distinct names with three ids,
   * not aliases of one another.
   */
  public static final int isChecked = 98;

  public static final int isChoice = 99;

  public static final int isConnectionNetWork = 100;

  public static final int isCurrent = 101;

  public static final int isDateStyle = 102;

  public static final int isDel = 103;

  public static final int isDetail = 104;

  public static final int isDirectory = 105;

  public static final int isDownLoading = 106;

  public static final int isDownload = 107;

  public static final int isEmpty = 108;

  public static final int isExpanded = 109;

  public static final int isFE = 110;

  public static final int isFakeBold = 111;

  public static final int isFirst = 112;

  public static final int isGroup = 113;

  public static final int isHaveProgress = 114;

  public static final int isImage = 115;

  public static final int isIp = 116;

  public static final int isLast = 117;

  public static final int isLastItem = 118;

  public static final int isLoadSuccess = 119;

  public static final int isLoading = 120;

  public static final int isModify = 121;

  public static final int isNotNeedBtn = 122;

  public static final int isOcpp = 123;

  public static final int isOddStep = 124;

  public static final int isProprietary = 125;

  public static final int isRegex = 126;

  public static final int isSelect = 127;

  public static final int isSelected = 128;

  public static final int isShowDivider = 129;

  public static final int isSingleChoice = 130;

  public static final int isSuccess = 131;

  public static final int isSupportExport = 132;

  public static final int isThemeUx2 = 133;

  public static final int isWifi = 134;

  /**
   * Id 135 is shared: section and genericSection are defined as item, so all three names resolve
   * to the same number. Those two would follow item if its value changed, since they copy it
   * rather than hold a literal.
   */
  public static final int item = 135;

  public static final int itemAlarmSetting = 136;

  public static final int itemBean = 137;

  public static final int itemData = 138;

  public static final int itemOpenSiteData = 139;

  public static final int lastIndex = 140;

  public static final int launcher = 141;

  public static final int leftButton = 142;

  public static final int leftText = 143;

  public static final int legacyStyle = 144;

  public static final int levelFilterPopIsShow = 145;

  public static final int listSize = 146;

  public static final int listener = 147;

  public static final int loadList = 148;

  public static final int loginHistory = 149;

  public static final int mainList = 150;

  public static final int maintanence = 151;

  public static final int manager = 152;

  public static final int maxLength = 153;

  public static final int moduleName = 154;

  public static final int monitorData = 155;

  public static final int moreInfo = 156;

  public static final int multiMode = 157;

  public static final int multiSelect = 158;

  public static final int myStep = 159;

  public static final int name = 160;

  public static final int nameInfo = 161;

  public static final int needBottomSelectApp = 162;

  public static final int needPaddingTop = 163;

  public static final int networkModePriority = 164;

  public static final int networkModeSignName = 165;

  public static final int normal = 166;

  public static final int notCloud = 167;

  public static final int omConnectStatus = 168;

  public static final int openPlatform = 169;

  public static final int openSite = 170;

  public static final int operationLog = 171;

  public static final int param = 172;

  public static final int pathName = 173;

  public static final int paths = 174;

  public static final int pcVm = 175;

  public static final int picPlaceHolderShowing = 176;

  public static final int pickingStartTime = 177;

  public static final int placeholderInfo = 178;

  public static final int plantCreate = 179;

  public static final int pmsOperationEnabled = 180;

  public static final int position = 181;

  public static final int profileFragment = 182;

  public static final int profileItemBean = 183;

  public static final int progress = 184;

  public static final int protocolType = 185;

  public static final int reason = 186;

  public static final int redDot = 187;

  public static final int regTlsEnable = 188;

  public static final int registerInfo = 189;

  public static final int rightButton = 190;

  public static final int rightText = 191;

  public static final int ruleDes = 192;

  public static final int runningInfoData = 193;

  public static final int scanBean = 194;

  public static final int searchHinText = 195;

  public static final int secTitle = 196;

  public static final int secretCodeLoginAccountHint = 197;

  public static final int selectPicFun = 198;

  public static final int selected = 199;

  public static final int selectedNum = 200;

  public static final int sendVerifyCodeDesc = 201;

  public static final int serverInfo = 202;

  public static final int showAlarmSite = 203;

  public static final int showAuthMode = 204;

  public static final int showBottom = 205;

  public static final int showEmpty = 206;

  public static final int showErrorPage = 207;

  public static final int showFeNetworkConfig = 208;

  public static final int showIcon = 209;

  public static final int showLine = 210;

  public static final int showLogoutButton = 211;

  public static final int showSubPackage = 212;

  public static final int showUseEnable = 213;

  public static final int sigIds = 214;

  public static final int sigNameList = 215;

  public static final int signalDataBean = 216;

  public static final int signalMap = 217;

  public static final int signalName = 218;

  public static final int singleSetting = 219;

  public static final int siteConfigBean = 220;

  public static final int sourceTypeFilterPopIsShow = 221;

  public static final int ssid = 222;

  public static final int startTime = 223;

  public static final int startTimeText = 224;

  /**
   * A name that is a prefix of a longer one sorts first, so state gets 225 and stateDefault 226;
   * status comes next at 227 because 'u' sorts after 'e'.
   */
  public static final int state = 225;

  public static final int stateDefault = 226;

  public static final int status = 227;

  public static final int submitVm = 228;

  public static final int supportFeature = 229;

  public static final int switchFun = 230;

  public static final int systemServiceSize = 231;

  public static final int task = 232;

  public static final int textWeight = 233;

  public static final int threeLevel = 234;

  public static final int timeTips = 235;

  public static final int timeZone = 236;

  public static final int timeZoneInfo = 237;

  public static final int title = 238;

  public static final int toolbarInfo = 239;

  public static final int towLevel = 240;

  public static final int tripletTlsEnable = 241;

  public static final int twoFactorPath = 242;

  public static final int type = 243;

  public static final int typeUser = 244;

  public static final int uikitStatus = 245;

  public static final int unit = 246;

  public static final int useRennoRel = 247;

  public static final int userInfo = 248;

  public static final int value = 249;

  public static final int valueInfo = 250;

  public static final int verBehaviorDesc = 251;

  public static final int verifyCode = 252;

  public static final int version = 253;

  public static final int versionDownload = 254;

  public static final int versionStr = 255;

  public static final int viewModel = 256;

  public static final int visible = 257;

  /**
   * This is the last name before wifiBean, which takes 259; each later block counts on from there.
   */
  public static final int vm = 258;

  /**
   * Highest id of the first list is 259; the names added after it run from 260 on. Any id
   * outside 0..510 is not a variable name of this module.
   */
  public static final int wifiBean = 259;

  /**
   * Names that the layouts of the uikit module bind and that the list above lacks. They follow the
   * last id in ASCII order, so the ids above keep their values.
   */
  public static final int acknowledged = 260;

  /**
   * This block covers 260 to 319. As in the first block, an id here is fixed by its position, so a
   * new name goes after the block rather than into it.
   */
  public static final int agreed = 261;

  public static final int bottomName = 262;

  public static final int buttonText = 263;

  public static final int buttonVisibility = 264;

  public static final int cancelText = 265;

  public static final int cancelVisible = 266;

  public static final int checkBean = 267;

  public static final int checkData = 268;

  public static final int checkable = 269;

  public static final int checkedState = 270;

  public static final int completed = 271;

  public static final int confirmText = 272;

  public static final int contactType = 273;

  public static final int contentText = 274;

  public static final int countdown = 275;

  public static final int data = 276;

  public static final int dateSelectionEnabled = 277;

  public static final int deletable = 278;

  public static final int dividerVisible = 279;

  public static final int editable = 280;

  public static final int enabled = 281;

  public static final int expanded = 282;

  public static final int fileListVisible = 283;

  public static final int filterText = 284;

  public static final int flowItem = 285;

  public static final int flowView = 286;

  public static final int flowViewBean = 287;

  public static final int funGroup = 288;

  public static final int funItem = 289;

  public static final int highlighted = 290;

  public static final int hint = 291;

  public static final int icon = 292;

  public static final int iconVisible = 293;

  public static final int kpiItem = 294;

  public static final int loadState = 295;

  public static final int loading = 296;

  public static final int menu = 297;

  public static final int menuBean = 298;

  public static final int model = 299;

  public static final int opacity = 300;

  public static final int phone = 301;

  public static final int progressValue = 302;

  public static final int responseResult = 303;

  /**
   * Ids run without a gap from acknowledged at 260 up to scale at 304; the next field, section,
   * takes item's id instead of 305.
   */
  public static final int scale = 304;

  /**
   * The section rows' bindings (item_multi_type_generic_section) read their GenericSection under
   * the id that MultiTypeAdapter binds every item under (IMultiTypeItem.getVariableId): item's. The
   * generated list above names no "section" variable.
   */
  public static final int section = item;

  /**
   * Numbering resumes at 306, so no field of this class holds 305; the block then counts on to
   * wifiEnabled at 319.
   */
  public static final int selectedPosition = 306;

  public static final int settingData = 307;

  public static final int settingItem = 308;

  public static final int showCancel = 309;

  public static final int statementRead = 310;

  public static final int step = 311;

  public static final int stepItem = 312;

  public static final int subtitle = 313;

  public static final int text = 314;

  public static final int textClickFun = 315;

  public static final int textVisible = 316;

  public static final int titleText = 317;

  public static final int topValue = 318;

  public static final int wifiEnabled = 319;

  /**
   * Names that the configuration module's layouts bind (app.configuration.databinding.BindingVariableIds)
   * and that the lists above lack; they follow in ASCII order, so the ids above keep their values.
   */
  public static final int deviceSection = 320;

  /**
   * This block fills 320 to 330: eleven names from deviceSection to snmpEnabled, each one higher
   * than the last.
   */
  public static final int dhcpEnabled = 321;

  public static final int enabledFlag = 322;

  public static final int fileName = 323;

  public static final int networkName = 324;

  public static final int ntpEnabled = 325;

  public static final int primaryEnabled = 326;

  public static final int secondaryEnabled = 327;

  public static final int selectedFile = 328;

  public static final int signalData = 329;

  /**
   * 330 closes the block; AppInfo, the first name of the next block, takes 331.
   */
  public static final int snmpEnabled = 330;


  /**
   * Names that the profile, scan, alarm and ui bindings bind (through the alias BRs bindingids, bindings,
   * variables, ids, bindingvars, app, app.scan, app.profile, com.velrotia.app.profile, app.binding.BR2) and
   * that the lists above lack; they follow in ASCII order, so the ids above keep their values. {@code all}
   * is {@code _all}, the id an observable field reports for a change of its value.
   */
  public static final int AppInfo = 331;

  /**
   * Capital letters have lower ASCII codes than lowercase ones, so AppInfo (331) and UserInfo
   * (332) open their block ahead of aboutInfo (333). They differ from appInfo (12) and userInfo
   * (248) only in case, so they hold separate ids.
   */
  public static final int UserInfo = 332;

  public static final int aboutInfo = 333;

  public static final int alarmCountInfo = 334;

  public static final int alarmFilter = 335;

  public static final int alarmItem = 336;

  public static final int alarmParam = 337;

  public static final int answered = 338;

  public static final int batchMode = 339;

  public static final int changePwdBean = 340;

  public static final int childElabel = 341;

  public static final int dateFormat = 342;

  public static final int downloadEntity = 343;

  public static final int editMode = 344;

  public static final int extraInfo = 345;

  public static final int filterActivity = 346;

  public static final int flashOn = 347;

  public static final int itemsEnable = 348;

  public static final int label = 349;

  public static final int levelVisible = 350;

  public static final int lineVisible = 351;

  public static final int mode = 352;

  public static final int password = 353;

  public static final int profileItem = 354;

  public static final int profileV2 = 355;

  public static final int selectable = 356;

  public static final int sourceVisible = 357;

  public static final int timeFilterHidden = 358;

  public static final int tip = 359;

  /**
   * Last id of the block begun at 331; the next block starts at 361 with alarmDetail.
   */
  public static final int versionInfo = 360;

  /**
   * Names that the bindings importing binding.BR bind and that the lists above lack; they follow in
   * ASCII order, so the ids above keep their values. {@code __all} is {@code _all}, like {@code all}.
   */
  public static final int alarmDetail = 361;

  /**
   * From 361 this block counts up by one per name to flag at 378; genericSection then copies
   * item's id, so no field holds 379.
   */
  public static final int alarmSettingItem = 362;

  public static final int allowEdit = 363;

  public static final int allowSave = 364;

  public static final int batteryItem = 365;

  public static final int bluetoothVisible = 366;

  public static final int branchItem = 367;

  public static final int certFile = 368;

  public static final int confirmPasswordVisible = 369;

  public static final int confirmable = 370;

  public static final int connected = 371;

  public static final int context = 372;

  public static final int createdTitle = 373;

  public static final int dataBean = 374;

  public static final int enableSwitch = 375;

  public static final int engineerInfo = 376;

  public static final int exportEnabled = 377;

  public static final int flag = 378;

  /** Like section: the site module's binding of the same section row. */
  public static final int genericSection = item;

  /**
   * Numbering resumes at 380 and runs in ASCII order to wlanSetting at 418.
   */
  public static final int hideContent = 380;

  public static final int homeActivity = 381;

  public static final int importEnabled = 382;

  public static final int includeVisible = 383;

  public static final int inputValue = 384;

  public static final int ipdItem = 385;

  public static final int itemState = 386;

  public static final int liBatteryParam = 387;

  public static final int loginData = 388;

  public static final int mqttParam = 389;

  public static final int mqttSignal = 390;

  public static final int paramItem = 391;

  public static final int passwordVisible = 392;

  public static final int pendingState = 393;

  public static final int presenter = 394;

  public static final int regionInfo = 395;

  public static final int registerTypeUser = 396;

  public static final int reportName = 397;

  public static final int resultText = 398;

  public static final int saveEnabled = 399;

  public static final int secondPasswordVisible = 400;

  public static final int selectedAppId = 401;

  public static final int selectedFlag = 402;

  public static final int selectedIndex = 403;

  public static final int showActions = 404;

  public static final int showDetail = 405;

  public static final int siteGuideViewModel = 406;

  public static final int testItem = 407;

  public static final int tlsEncryptEnabled = 408;

  public static final int totalStep = 409;

  public static final int typeInfo = 410;

  public static final int upgradeInfo = 411;

  public static final int upgradeItem = 412;

  public static final int uploadEnabled = 413;

  public static final int uploadState = 414;

  public static final int useIpAddress = 415;

  public static final int useIpDomain = 416;

  public static final int wifiVisible = 417;

  public static final int wlanSetting = 418;

  /**
   * After wlanSetting (418) the ASCII order starts over. CONVERTER and KPI come first because they
   * begin with capitals, then lowercase names follow from alarmViewModel at 421 to wifiSecret at
   * 492. Each run is sorted on its own, not the block as a whole.
   */
  public static final int CONVERTER = 419;

  public static final int KPI = 420;

  public static final int alarmViewModel = 421;

  public static final int batteryDetail = 422;

  public static final int batteryInfos = 423;

  public static final int checkItem = 424;

  public static final int checkState = 425;

  public static final int checkableBean = 426;

  public static final int checkingServer = 427;

  public static final int clickListenerTotalCostDetails = 428;

  public static final int detailText = 429;

  public static final int device = 430;

  public static final int deviceInfo = 431;

  /**
   * Underscore is code 95, above every capital and below every lowercase letter, so device_icon
   * (432) sorts after deviceInfo (431), whose 'I' is code 73.
   */
  public static final int device_icon = 432;

  public static final int downloadInfo = 433;

  public static final int emptyVisible = 434;

  public static final int energyFlowData = 435;

  public static final int energyViewBean = 436;

  public static final int errorVisible = 437;

  public static final int firstFlag = 438;

  public static final int genericItem = 439;

  public static final int getViewModel = 440;

  public static final int handler = 441;

  public static final int headerVisible = 442;

  public static final int helpActivity = 443;

  public static final int helpContent = 444;

  public static final int httpsEnabled = 445;

  public static final int isEnabledImportExport = 446;

  public static final int jitterHelper = 447;

  public static final int keyword = 448;

  public static final int lambda = 449;

  public static final int liBatteryItem = 450;

  /**
   * The same rule places li_battery_cell_data (451) between liBatteryItem (450), whose 'B' is code
   * 66, and listVisible (452), whose 's' is code 115.
   */
  public static final int li_battery_cell_data = 451;

  public static final int listVisible = 452;

  /**
   * monitor_data and monitorData (155) are different names, so the underscore gives two fields
   * with two ids; the same holds for view_model (489) and viewModel (256).
   */
  public static final int monitor_data = 453;

  public static final int overviewItem = 454;

  public static final int packageSelectable = 455;

  public static final int priorityBean = 456;

  public static final int progress_info = 457;

  public static final int pwdBean = 458;

  public static final int refreshing = 459;

  public static final int remark = 460;

  public static final int runningInfo = 461;

  public static final int secondFlag = 462;

  public static final int sectionItem = 463;

  public static final int selectedNode = 464;

  public static final int serverAddress = 465;

  public static final int serverTimeZone = 466;

  public static final int severInfo = 467;

  public static final int showDivider = 468;

  public static final int showLevelFilter = 469;

  public static final int showSourceFilter = 470;

  public static final int sigNames = 471;

  public static final int signalText = 472;

  public static final int site = 473;

  public static final int siteConfig = 474;

  public static final int siteTime = 475;

  public static final int sslEnabled = 476;

  public static final int statusCode = 477;

  public static final int switchChecked = 478;

  public static final int switchValue = 479;

  public static final int timeFormat = 480;

  public static final int tipText = 481;

  public static final int toolBarEvent = 482;

  public static final int upgradeEnabled = 483;

  public static final int upgradeRiskConfirmed = 484;

  public static final int upgradeRunning = 485;

  public static final int upgradeViewModel = 486;

  public static final int userManualInfo = 487;

  public static final int verificationViewModel = 488;

  public static final int view_model = 489;

  public static final int wifiConfig = 490;

  public static final int wifiPassword = 491;

  /**
   * Last of the sorted run begun at alarmViewModel; from causeInfo at 493 on, ids follow
   * declaration order rather than the names.
   */
  public static final int wifiSecret = 492;

  public static final int causeInfo = 493;

  /**
   * causeInfo and level take 493 and 494. The next field declared, domainBean, jumps to 498
   * because 495 to 497 belong to searchText, selectedItem and selectedType, which are declared
   * further down.
   */
  public static final int level = 494;

  public static final int domainBean = 498;

  public static final int domainName = 499;

  public static final int fileInfo = 500;

  public static final int exporting = 501;

  public static final int fromOtherApp = 502;

  public static final int liveCInMixedScene = 503;

  public static final int targetDevType = 504;

  public static final int hasSelected = 505;

  public static final int isAllSelected = 506;

  /**
   * 507 is the highest id this block gives a name of its own; the two aliases below take no new
   * number.
   */
  public static final int isMultiMode = 507;

  /**
   * Because this alias holds _all's constant, a binding that sends __all is handled exactly like
   * one that sends id 0, which DataBinderMapperImpl converts to the name "_all".
   */
  public static final int __all = _all;

  public static final int all = _all;

  /**
   * Names that the configuration module's network settings bindings (databindingvariables.BR2) bind
   * and that the lists above lack; they follow in ASCII order, so the ids above keep their values.
   */
  public static final int searchText = 495;

  /**
   * These three fill the ids 495 to 497 left open between level (494) and domainBean (498), so ids
   * stay unique even though this block is declared out of numeric order.
   */
  public static final int selectedItem = 496;

  public static final int selectedType = 497;

  /**
   * Names that the site bindings (bindingids.BindingIds, app.config3.BindingIds) bind and that the
   * lists above lack; they follow the highest id above.
   */
  public static final int feature = 508;

  public static final int openSiteType = 509;

  /**
   * 510 is the highest id of this block; the block declared next starts at 511.
   */
  public static final int source = 510;

  /**
   * Names that the site bindings bind through app.config3.StatusCodes by name and that the lists
   * above lack; they follow the highest id above, in ASCII order.
   */
  public static final int alarmCauseInfo = 511;

  /**
   * The last block holds 511 to 516 in ASCII order, with alarmCauseInfo first and suggestIndex
   * last.
   */
  public static final int fileItem = 512;

  public static final int filePath = 513;

  /**
   * progressInfo (514) and progress_info (457) are separate names with separate ids, as are
   * fileInfo (500) and fileItem (512).
   */
  public static final int progressInfo = 514;

  public static final int reasonIndex = 515;

  /**
   * 516 is the highest id in this class. Every number from 0 to 516 is held by one field, except
   * 305 and 379, which no field holds, and 0 and 135, which aliases share; a new name needs a
   * number that no field already uses.
   */
  public static final int suggestIndex = 516;
}
