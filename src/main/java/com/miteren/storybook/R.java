package com.miteren.storybook;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int backbtn = 0x7f020000;
		public static final int background = 0x7f020001;
		public static final int fox_1 = 0x7f020002;
		public static final int fox_2 = 0x7f020003;
		public static final int fox_3 = 0x7f020004;
		public static final int fox_4 = 0x7f020005;
		public static final int fox_5 = 0x7f020006;
		public static final int fox_6 = 0x7f020007;
		public static final int fox_7 = 0x7f020008;
		public static final int fox_8 = 0x7f020009;
		public static final int fox_9 = 0x7f02000a;
		public static final int grapes = 0x7f02000b;
		public static final int home = 0x7f02000c;
		public static final int ic_action_search = 0x7f02000d;
		public static final int ic_launcher = 0x7f02000e;
		public static final int icon = 0x7f02000f;
		public static final int index_icon = 0x7f020010;
		public static final int lion_mouse_1 = 0x7f020011;
		public static final int lion_mouse_10 = 0x7f020012;
		public static final int lion_mouse_11 = 0x7f020013;
		public static final int lion_mouse_12 = 0x7f020014;
		public static final int lion_mouse_13 = 0x7f020015;
		public static final int lion_mouse_14 = 0x7f020016;
		public static final int lion_mouse_2 = 0x7f020017;
		public static final int lion_mouse_3 = 0x7f020018;
		public static final int lion_mouse_4 = 0x7f020019;
		public static final int lion_mouse_5 = 0x7f02001a;
		public static final int lion_mouse_6 = 0x7f02001b;
		public static final int lion_mouse_7 = 0x7f02001c;
		public static final int lion_mouse_8 = 0x7f02001d;
		public static final int lion_mouse_9 = 0x7f02001e;
		public static final int lion_rat = 0x7f02001f;
		public static final int nextbtn = 0x7f020020;
		public static final int replaybtn = 0x7f020021;
		public static final int sample_background = 0x7f020022;
		public static final int splash = 0x7f020023;
	}

	public static final class id {
		public static final int addlay = 0x7f07000a;
		public static final int backbtn = 0x7f070007;
		public static final int button1 = 0x7f070004;
		public static final int button2 = 0x7f070005;
		public static final int gotohome = 0x7f07000b;
		public static final int imageView1 = 0x7f070006;
		public static final int ll = 0x7f070002;
		public static final int menu_settings = 0x7f07000c;
		public static final int nextbtn = 0x7f070009;
		public static final int replaybtn = 0x7f070008;
		public static final int storybtn1 = 0x7f070000;
		public static final int storybtn2 = 0x7f070001;
		public static final int textView1 = 0x7f070003;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int dialog = 0x7f030001;
		public static final int disp = 0x7f030002;
		public static final int main = 0x7f030003;
		public static final int splash = 0x7f030004;
	}

	public static final class menu {
		public static final int activity_main = 0x7f060000;
	}

	public static final class string {
		public static final int Textfordialog = 0x7f040004;
		public static final int app_name = 0x7f040000;
		public static final int hello_world = 0x7f040001;
		public static final int menu_settings = 0x7f040002;
		public static final int title_activity_main = 0x7f040003;
	}

	public static final class style {
		public static final int AppTheme = 0x7f050000;
	}
}
