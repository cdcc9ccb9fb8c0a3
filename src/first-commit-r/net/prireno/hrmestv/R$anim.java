/*
 * Holds the integer IDs of the app's animation resources, one public constant per entry, which
 * callers pass to Android calls that load an animation by resource ID. Every value shares the
 * 0x7f04 prefix and differs only in its low 16-bit entry index.
 */
package net.prireno.hrmestv;

public final class R$anim {
	public static final int activity_in_from_bottom = 0x7f040000;
	public static final int activity_in_from_top = 0x7f040001;
	public static final int activity_out_from_bottom = 0x7f040002;
	public static final int activity_out_from_top = 0x7f040003;
	public static final int like_circle = 0x7f040004;
	public static final int like_plus_1 = 0x7f040005;
	public static final int rotate_0_180 = 0x7f040006;
	public static final int rotate_0_360 = 0x7f040007;
	public static final int rotate_180_0 = 0x7f040008;
	public static final int scale_guess_answer_cover = 0x7f040009;
	/**
	 * Entry index 0x000a is 10, the eleventh animation. slide_in_from_bottom sits at 0x000b, so
	 * names that look almost the same still map to distinct IDs.
	 */
	public static final int slide_from_bottom = 0x7f04000a;
	public static final int slide_in_from_bottom = 0x7f04000b;
	public static final int slide_in_from_top = 0x7f04000c;
	public static final int slide_out_bottom = 0x7f04000d;
	public static final int slide_out_from_right_to_left = 0x7f04000e;
	public static final int slide_out_to_bottom = 0x7f04000f;
	public static final int slide_out_to_top = 0x7f040010;
	public static final int unlike_circle = 0x7f040011;
	public static final int unlike_minus_1 = 0x7f040012;
	public static final int zoom_head_in = 0x7f040013;
	public static final int zoom_head_out = 0x7f040014;
}
