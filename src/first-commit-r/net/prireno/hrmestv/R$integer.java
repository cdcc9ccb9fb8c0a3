/*
 * Maps 17 integer resource names to the IDs 0x7f0a0000 through 0x7f0a0010 (type byte 0x0a), in
 * alphabetical order of the names; the actual numbers are read with Resources.getInteger.
 */
package net.prireno.hrmestv;

public final class R$integer {
    public static final int duration_guess_answer_cover = 0x7f0a0000;
    public static final int duration_offset_guess_answer_cover = 0x7f0a0001;
    public static final int duration_vote_progress = 0x7f0a0002;
    public static final int edit_max_length_email = 0x7f0a0003;
    public static final int edit_max_length_nick = 0x7f0a0004;
    public static final int edit_max_length_password = 0x7f0a0005;
    public static final int edit_max_length_signature = 0x7f0a0006;
    /**
     * Each aspect-ratio pair puts _height one index before _width, here 0x07 and 0x08, because 'h'
     * sorts before 'w'; building a ratio takes two lookups.
     */
    public static final int guess_scratch_aspect_ratio_height = 0x7f0a0007;
    public static final int guess_scratch_aspect_ratio_width = 0x7f0a0008;
    public static final int info_brief_aspect_ratio_height = 0x7f0a0009;
    public static final int info_brief_aspect_ratio_width = 0x7f0a000a;
    public static final int profile_banner_aspect_ratio_height = 0x7f0a000b;
    public static final int profile_banner_aspect_ratio_width = 0x7f0a000c;
    public static final int program_banner_aspect_ratio_height = 0x7f0a000d;
    public static final int program_banner_aspect_ratio_width = 0x7f0a000e;
    public static final int program_image_aspect_ratio_height = 0x7f0a000f;
    public static final int program_image_aspect_ratio_width = 0x7f0a0010;
}
