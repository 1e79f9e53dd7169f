package com.gv.auto.connect.bluetooth.devices;

/**
 * Aapt-generated compile-time resource identifiers.
 */
public final class R {

	private R() {
	}

	public static final class anim {
		public static final int activity_slide_from_left = 0x7f01000c;
		public static final int activity_slide_from_right = 0x7f01000d;
		public static final int activity_slide_to_left = 0x7f01000e;
		public static final int activity_slide_to_right = 0x7f01000f;

		private anim() {
		}
	}

	public static final class color {
		public static final int black = 0x7f050021;
		public static final int consent_button_normal_color = 0x7f05003e;
		public static final int consent_button_press_color = 0x7f05003f;
		public static final int consent_button_stroke_color = 0x7f050040;
		public static final int consent_material_blue = 0x7f050041;
		public static final int consent_text_color = 0x7f050042;
		public static final int consent_text_color_light = 0x7f050043;
		public static final int dialog_button_text_select_color = 0x7f05006a;
		public static final int gray = 0x7f050073;
		public static final int green = 0x7f050074;
		public static final int grey = 0x7f050075;
		public static final int header_bg = 0x7f050076;
		public static final int purple_200 = 0x7f0500d8;
		public static final int purple_500 = 0x7f0500d9;
		public static final int purple_700 = 0x7f0500da;
		public static final int rate_dialog_header_color = 0x7f0500dc;
		public static final int red = 0x7f0500dd;
		public static final int teal_200 = 0x7f0500ea;
		public static final int teal_700 = 0x7f0500eb;
		public static final int transparent = 0x7f0500f0;
		public static final int white = 0x7f0500f1;
		public static final int yellow = 0x7f0500f2;

		private color() {
		}
	}

	public static final class dimen {
		public static final int ad_button_height = 0x7f06034a;
		public static final int ad_icon_size = 0x7f06034b;
		public static final int eu_dialog_button_height = 0x7f06038c;
		public static final int eu_dialog_button_margin_left = 0x7f06038d;
		public static final int eu_dialog_button_margin_right = 0x7f06038e;
		public static final int eu_dialog_margin_left = 0x7f06038f;
		public static final int eu_dialog_margin_right = 0x7f060390;
		public static final int margin_mini = 0x7f06039e;
		public static final int margin_normal = 0x7f06039f;
		public static final int text_size_small = 0x7f0604a1;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int ad_border_small = 0x7f070056;
		public static final int ad_border_small_shimmer = 0x7f070057;
		public static final int all_corner_round_white_rate = 0x7f07005a;
		public static final int all_cornerround_drawable = 0x7f07005b;
		public static final int app_icon = 0x7f07005c;
		public static final int back = 0x7f07005f;
		public static final int big_native_background = 0x7f070060;
		public static final int bluetooth = 0x7f070061;
		public static final int bluetooth_auto_connect = 0x7f070062;
		public static final int bluetooth_media = 0x7f070063;
		public static final int bluetooth_radar = 0x7f070064;
		public static final int bluetooth_strength = 0x7f070065;
		public static final int button_background_ad_small = 0x7f07006e;
		public static final int button_background_ad_small_shimmer = 0x7f07006f;
		public static final int click = 0x7f070070;
		public static final int consent_button_normal = 0x7f070084;
		public static final int consent_button_press = 0x7f070085;
		public static final int consent_button_selector = 0x7f070086;
		public static final int core_icon = 0x7f070087;
		public static final int device_list = 0x7f07008d;
		public static final int dialog_button_text_selector = 0x7f07008e;
		public static final int filter = 0x7f07008f;
		public static final int forward_arrow = 0x7f070090;
		public static final int ic_app_setting = 0x7f070093;
		public static final int ic_launcher_background = 0x7f070096;
		public static final int ic_launcher_foreground = 0x7f070097;
		public static final int ic_next = 0x7f07009c;
		public static final int ic_no_internet = 0x7f07009d;
		public static final int ic_privacy = 0x7f07009e;
		public static final int ic_privacy_policy = 0x7f07009f;
		public static final int ic_rate_app = 0x7f0700a0;
		public static final int ic_rectangle = 0x7f0700a1;
		public static final int ic_rectangle_white = 0x7f0700a2;
		public static final int ic_share_app = 0x7f0700a3;
		public static final int ic_start_app = 0x7f0700a4;
		public static final int info = 0x7f0700a5;
		public static final int list_item_bluetooth = 0x7f0700a6;
		public static final int media_player = 0x7f0700b1;
		public static final int paired_device = 0x7f0700c9;
		public static final int radar = 0x7f0700ca;
		public static final int round = 0x7f0700cb;
		public static final int round_square = 0x7f0700cc;
		public static final int scan_bluetooth_device = 0x7f0700cd;
		public static final int scan_device = 0x7f0700ce;
		public static final int set_volume = 0x7f0700cf;
		public static final int setting = 0x7f0700d0;
		public static final int share = 0x7f0700d1;
		public static final int thumb_selector = 0x7f0700d4;
		public static final int track_selector = 0x7f0700d7;

		private drawable() {
		}
	}

	public static final class id {
		public static final int ad_app_icon = 0x7f080046;
		public static final int ad_call_to_action = 0x7f080047;
		public static final int ad_headline = 0x7f080048;
		public static final int ad_layout = 0x7f080049;
		public static final int ad_layout_banner = 0x7f08004a;
		public static final int ad_layout_rectangle_banner = 0x7f08004b;
		public static final int ad_media = 0x7f08004c;
		public static final int background = 0x7f080061;
		public static final int btnCheckRadar = 0x7f080073;
		public static final int btnConnect = 0x7f080074;
		public static final int btnOk = 0x7f080075;
		public static final int btnScan = 0x7f080076;
		public static final int btnStartScan = 0x7f080077;
		public static final int btnViewList = 0x7f080078;
		public static final int cbSelect = 0x7f08007e;
		public static final int dialog_conform_btn_no = 0x7f0800b0;
		public static final int dialog_conform_btn_yes = 0x7f0800b1;
		public static final int dialog_conform_header_layout = 0x7f0800b2;
		public static final int dialog_conform_main_layout = 0x7f0800b3;
		public static final int dialog_conform_message_layout = 0x7f0800b4;
		public static final int dialog_conform_txt_header = 0x7f0800b5;
		public static final int dialog_conform_txt_message = 0x7f0800b6;
		public static final int eudialog_img_appicon = 0x7f0800d1;
		public static final int eudialog_lbl_continue = 0x7f0800d2;
		public static final int eudialog_lbl_exit = 0x7f0800d3;
		public static final int eudialog_lbl_irrelevant = 0x7f0800d4;
		public static final int eudialog_lbl_learnmore = 0x7f0800d5;
		public static final int eudialog_lbl_removeads = 0x7f0800d6;
		public static final int eudialog_rel_continue = 0x7f0800d7;
		public static final int eudialog_rel_exit = 0x7f0800d8;
		public static final int eudialog_rel_irrelevant = 0x7f0800d9;
		public static final int eudialog_rel_removeads = 0x7f0800da;
		public static final int eudialog_txt_appname = 0x7f0800db;
		public static final int eudialog_txt_askcontinue = 0x7f0800dc;
		public static final int eudialog_txt_care = 0x7f0800dd;
		public static final int eudialog_txt_desc = 0x7f0800de;
		public static final int ivAppIcon = 0x7f080114;
		public static final int ivBack = 0x7f080115;
		public static final int ivInfo = 0x7f080116;
		public static final int iv_app_version = 0x7f080117;
		public static final int iv_back = 0x7f080118;
		public static final int layBluetoothAutoConnect = 0x7f08011c;
		public static final int layBluetoothMedia = 0x7f08011d;
		public static final int layBluetoothRadar = 0x7f08011e;
		public static final int layBluetoothStrength = 0x7f08011f;
		public static final int layDetails = 0x7f080120;
		public static final int layDeviceList = 0x7f080121;
		public static final int layMediaPlayer = 0x7f080122;
		public static final int layPairedDevice = 0x7f080123;
		public static final int layScanBluetoothDevice = 0x7f080124;
		public static final int layScanDevice = 0x7f080125;
		public static final int laySetVolume = 0x7f080126;
		public static final int layout_bg_tittle = 0x7f080128;
		public static final int listview_background_shape = 0x7f080133;
		public static final int ll_eu_consent = 0x7f080134;
		public static final int ll_settings = 0x7f080135;
		public static final int ll_start = 0x7f080136;
		public static final int ll_toolbar = 0x7f080137;
		public static final int ll_top = 0x7f080138;
		public static final int mImgRadarBack = 0x7f08013a;
		public static final int native_ad_layout = 0x7f080173;
		public static final int native_ad_layout_shimmer = 0x7f080174;
		public static final int progressBar = 0x7f080199;
		public static final int rl_ad = 0x7f0801a8;
		public static final int rl_ad_loading = 0x7f0801a9;
		public static final int rl_ad_title = 0x7f0801aa;
		public static final int rl_ads = 0x7f0801ab;
		public static final int rl_middle = 0x7f0801ac;
		public static final int rl_native = 0x7f0801ad;
		public static final int rvBluetoothScan = 0x7f0801b0;
		public static final int rvDeviceList = 0x7f0801b1;
		public static final int rvMediaPlayer = 0x7f0801b2;
		public static final int rvName = 0x7f0801b3;
		public static final int rvScanDevice = 0x7f0801b4;
		public static final int sbCallVolume = 0x7f0801b8;
		public static final int sbMediaVolume = 0x7f0801b9;
		public static final int sbSignal = 0x7f0801ba;
		public static final int shimmer_view_container = 0x7f0801d1;
		public static final int switchBluetooth = 0x7f0801f7;
		public static final int switchConnect = 0x7f0801f8;
		public static final int tvAddress = 0x7f08022c;
		public static final int tvAlias = 0x7f08022d;
		public static final int tvAppName = 0x7f08022e;
		public static final int tvBluetoothName = 0x7f08022f;
		public static final int tvBondingState = 0x7f080230;
		public static final int tvCenter = 0x7f080231;
		public static final int tvDeviceAddress = 0x7f080232;
		public static final int tvDeviceClass = 0x7f080233;
		public static final int tvDeviceName = 0x7f080234;
		public static final int tvDeviceType = 0x7f080235;
		public static final int tvDistance = 0x7f080236;
		public static final int tvEmpty = 0x7f080237;
		public static final int tvFirstRssi = 0x7f080238;
		public static final int tvFirstTimeStamp = 0x7f080239;
		public static final int tvHeading = 0x7f08023a;
		public static final int tvLastRssi = 0x7f08023b;
		public static final int tvLastTimeStamp = 0x7f08023c;
		public static final int tvMajorClass = 0x7f08023d;
		public static final int tvOnOff = 0x7f08023e;
		public static final int tvPackageName = 0x7f08023f;
		public static final int tvRssi = 0x7f080240;
		public static final int tvRunningAvgRssi = 0x7f080241;
		public static final int tvScanRecord = 0x7f080242;
		public static final int tvService = 0x7f080243;
		public static final int tvSupported = 0x7f080244;
		public static final int tvUpdateTime = 0x7f080245;
		public static final int tvUuids = 0x7f080246;
		public static final int tv_near_device = 0x7f080247;
		public static final int tv_tittle = 0x7f080248;
		public static final int webView = 0x7f080256;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_bluetooth_auto_connect = 0x7f0a001c;
		public static final int activity_bluetooth_media = 0x7f0a001d;
		public static final int activity_bluetooth_radar = 0x7f0a001e;
		public static final int activity_bluetooth_strength = 0x7f0a001f;
		public static final int activity_device_detail = 0x7f0a0020;
		public static final int activity_device_list = 0x7f0a0021;
		public static final int activity_main = 0x7f0a0022;
		public static final int activity_media_player = 0x7f0a0023;
		public static final int activity_media_set_volume = 0x7f0a0024;
		public static final int activity_paired_device = 0x7f0a0025;
		public static final int activity_privacy = 0x7f0a0026;
		public static final int activity_scan_bluetooth = 0x7f0a0027;
		public static final int activity_scan_device_detail = 0x7f0a0028;
		public static final int activity_settings = 0x7f0a0029;
		public static final int activity_splash = 0x7f0a002a;
		public static final int activity_start = 0x7f0a002b;
		public static final int admob_native_ad_medium_new_template = 0x7f0a002d;
		public static final int admob_native_ad_medium_new_template_shimmer = 0x7f0a002e;
		public static final int dialog_nointernet = 0x7f0a0041;
		public static final int dialog_radar = 0x7f0a0042;
		public static final int dialog_rate = 0x7f0a0043;
		public static final int eu_consent_custom = 0x7f0a0045;
		public static final int item_auto_connect = 0x7f0a0046;
		public static final int item_center = 0x7f0a0047;
		public static final int item_device_list = 0x7f0a0048;
		public static final int item_media_paired_device_list = 0x7f0a0049;
		public static final int item_media_player = 0x7f0a004a;
		public static final int item_scan_device_list = 0x7f0a004b;
		public static final int item_scan_device_list_1 = 0x7f0a004c;
		public static final int item_stregth_list = 0x7f0a004d;

		private layout() {
		}
	}

	public static final class mipmap {
		public static final int ic_launcher = 0x7f0c0000;
		public static final int ic_launcher_round = 0x7f0c0001;

		private mipmap() {
		}
	}

	public static final class string {
		public static final int action_remove_ads = 0x7f0e001b;
		public static final int action_sign_in = 0x7f0e001c;
		public static final int action_sign_in_short = 0x7f0e001d;
		public static final int admob_app_id = 0x7f0e001e;
		public static final int app_name = 0x7f0e0020;
		public static final int eu_consent_change_setting = 0x7f0e003d;
		public static final int eu_consent_no = 0x7f0e003e;
		public static final int eu_consent_question = 0x7f0e003f;
		public static final int eu_consent_text = 0x7f0e0040;
		public static final int eu_consent_title = 0x7f0e0041;
		public static final int eu_consent_yes = 0x7f0e0042;
		public static final int invalid_password = 0x7f0e004b;
		public static final int invalid_username = 0x7f0e004c;
		public static final int learn_more = 0x7f0e004e;
		public static final int login_failed = 0x7f0e004f;
		public static final int no = 0x7f0e008a;
		public static final int prompt_email = 0x7f0e009a;
		public static final int prompt_password = 0x7f0e009b;
		public static final int title_activity_bluetooth_radar = 0x7f0e00a5;
		public static final int welcome = 0x7f0e00a7;
		public static final int yes = 0x7f0e00a8;

		private string() {
		}
	}

	public static final class style {
		public static final int Theme_BluetoothAutoConnect = 0x7f0f019c;
		public static final int TransparentBackground = 0x7f0f0207;

		private style() {
		}
	}

}
