package com.lordara.adhelper;

public final class R {
	private R() {}
	public static final class attr {
		private attr() {}

		public static final int AdMobBannerID = 0x7f030000;
		public static final int nativeID = 0x7f03034b;
		public static final int showMedimAd = 0x7f0303e8;
	}
	public static final class color {
		private color() {}

		public static final int black = 0x7f050021;
		public static final int white = 0x7f0502a3;
	}
	public static final class id {
		private id() {}

		public static final int admobBanrContainer = 0x7f08004b;
		public static final int myNativeTemplate = 0x7f080169;
		public static final int shimmer = 0x7f0801d9;
	}
	public static final class layout {
		private layout() {}

		public static final int admob_banner = 0x7f0b0024;
		public static final int admob_native_medium = 0x7f0b0026;
		public static final int admob_native_small = 0x7f0b0027;
	}
	public static final class string {
		private string() {}

		public static final int appId = 0x7f11001d;
		public static final int appOpen = 0x7f11001e;
		public static final int bnr = 0x7f110021;
		public static final int ins = 0x7f110053;
		public static final int nativ = 0x7f1100bb;
	}
	public static final class styleable {
		private styleable() {}

		public static final int[] AdmobBanner = { 0x7f030000 };
		public static final int AdmobBanner_AdMobBannerID = 0;
		public static final int[] AdmobNative = { 0x7f03034b, 0x7f0303e8 };
		public static final int AdmobNative_nativeID = 0;
		public static final int AdmobNative_showMedimAd = 1;
	}
	public static final class xml {
		private xml() {}

		public static final int network_security_config = 0x7f140003;
	}
}
