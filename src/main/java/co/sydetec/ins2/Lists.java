/*
 * Holds the app's static catalogue as parallel tables indexed by [genre][track]: a string resource
 * id for display, the file name to save under, and the download URL, plus per-genre image resource
 * ids. Row 0 of each track table holds 50 entries in the same order, so one pair of indexes picks
 * the matching label, file name and link, while rows 1 to 5 are empty. The URLs are built at class
 * load from domain_name, which getDomain assembles from a protocol, a letter-shifted name and a
 * suffix.
 */
package co.sydetec.ins2;

public class Lists {
	/**
	 * Must stay declared above audio_links: static fields initialize top to bottom, so if this
	 * line moved below audio_links the links would be built while domain_name is still null and
	 * would begin with "null/bjn/".
	 */
	static String domain_name = getDomain();
	static int[] gList = new int[]{};
	/**
	 * String resource ids of the track titles, one row per genre; only row 0 is filled, with 50
	 * ids whose position i matches audio_save_name[0][i] and audio_links[0][i]. Rows 1 to 5 have
	 * length 0, so any index into them throws ArrayIndexOutOfBoundsException.
	 */
	static int[][]audio_display = {
			{R.string.song1,R.string.song2,
				R.string.song3,R.string.song4,
				R.string.song5,R.string.song6,
				R.string.song7,R.string.song8,
				R.string.song9,R.string.song10,
				R.string.song11,R.string.song12,
				R.string.song13,R.string.song14,
				R.string.song15,R.string.song16,
				R.string.song17,R.string.song18,
				R.string.song19,R.string.song20,
				R.string.song21,R.string.song22,
				R.string.song23,R.string.song24,
				R.string.song25,R.string.song26,
				R.string.song27,R.string.song28,
				R.string.song29,R.string.song30,
				R.string.song31,R.string.song32,
				R.string.song33,R.string.song34,
				R.string.song35,R.string.song36,
				R.string.song37,R.string.song38,
				R.string.song39,R.string.song40,
				R.string.song41,R.string.song42,
				R.string.song43,R.string.song44,
				R.string.song45,R.string.song46,
				R.string.song47,R.string.song48,
				R.string.song49,R.string.song50
	},
	{},
	{},
	{},
	{},
	{}
	};
	/**
	 * File names each download is written under, in the same [genre][track] order as audio_links;
	 * each entry equals the last path segment of the matching link. SaveToSDTask rebuilds the
	 * saved file's path from this name when setting a tone, so it must stay in step with what
	 * getFile wrote.
	 */
	static String[][]audio_save_name = {
		{
			"01_AAJ_PHIR_JEENE_KI.MP3",
			"02_AAJ_PURANI_RAHON_SE.MP3",
			"03Aye_Mere_Humsafar.mp3",
			"04_Humko_Sirf_Tumse.mp3",
			"05_Bin_Tere.mp3",
			"06_Tu_Hi_Re.mp3",
			"07_Chookar_Mere_Man_Ko.mp3",
			"08_The_Don_Theme.mp3",
			"09_dost_dost_na_raha.mp3",
			"10_Gum_Hai_Kissi_Ke.mp3",
			"11_Haan_Tu_Hain.mp3",
			"12_heart_Beat.mp3",
			"13_Hum_Tumhare_Hain_Sanam.mp3",
			"14_In_Dino.mp3",
			"15_bhool_ja.mp3",
			"16_Ishq_Bina.mp3",
			"17_Jab_Se_Tere_Naina.mp3",
			"18_Jashn_E_Bahaaraa.mp3",
			"19_Kahi_Aag_Lage.mp3",
			"20_keh_doon_tumhe.mp3",
			"21_Kuch_Kuch_Hota_Hai.mp3",
			"22_Kya_Khoob_Lagti_Ho.mp3",
			"23_Maahi.mp3",
			"24_Main_Jahaan_Rahoon.mp3",
			"25_Main_Shayar_to_Nahin.mp3",
			"26_Mehndi_Laga_Ke_Rakhna.mp3",
			"27_Mere_Dil_Main.mp3",
			"28_Mitwa.mp3",
			"29_Mora_Piya.mp3",
			"30_O_Mere_Dil_Ke_Chain.mp3",
			"31_O_Bhawre.mp3",
			"32_pal_pal_dil_ke_paas.mp3",
			"33_roja_roja_janeman.mp3",
			"34_ye_hasi_waadiye.mp3",
			"35_Saagar_Kinare.mp3",
			"36_Saawariya.mp3",
			"37_Soniyo.mp3",
			"38_Suraj_Hua_Maddham.mp3",
			"39_Swades_Yeh_Jo_De.mp3",
			"40_Taal_Se.mp3",
			"41_tujhko_pukare_mera.mp3",
			"42_Urvasi.mp3",
			"43_Why_This_Kolaveri_Di.mp3",
			"44_Yeh_Jo_Mohabbat.mp3",
			"45_Ajeeb_Dastan_Hai_Yeh.mp3",
			"46_KHIYA_KHOYA_CHAND.MP3",
			"47_Mera_Joota_Hai_Japani.mp3",
			"48_Yeh_Dil_Na_Hota_Bechara.mp3",
			"49_Woh_Chand_Khila.mp3",
			"50_GAATA_RAHE_MERA_DIL.MP3"  
		},
		{},
		{},
		{},
		{},
		{}
		};

	/**
	 * Download URLs made of domain_name, a fixed folder and the file name. They are concatenated
	 * once during static initialization, so a later change to domain_name does not reach these
	 * strings.
	 */
	static String[][] audio_links = {
			
		{
			domain_name+"/bjn/Instrumental_Songs_Top_50/01_AAJ_PHIR_JEENE_KI.MP3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/02_AAJ_PURANI_RAHON_SE.MP3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/03Aye_Mere_Humsafar.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/04_Humko_Sirf_Tumse.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/05_Bin_Tere.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/06_Tu_Hi_Re.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/07_Chookar_Mere_Man_Ko.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/08_The_Don_Theme.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/09_dost_dost_na_raha.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/10_Gum_Hai_Kissi_Ke.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/11_Haan_Tu_Hain.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/12_heart_Beat.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/13_Hum_Tumhare_Hain_Sanam.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/14_In_Dino.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/15_bhool_ja.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/16_Ishq_Bina.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/17_Jab_Se_Tere_Naina.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/18_Jashn_E_Bahaaraa.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/19_Kahi_Aag_Lage.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/20_keh_doon_tumhe.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/21_Kuch_Kuch_Hota_Hai.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/22_Kya_Khoob_Lagti_Ho.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/23_Maahi.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/24_Main_Jahaan_Rahoon.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/25_Main_Shayar_to_Nahin.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/26_Mehndi_Laga_Ke_Rakhna.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/27_Mere_Dil_Main.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/28_Mitwa.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/29_Mora_Piya.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/30_O_Mere_Dil_Ke_Chain.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/31_O_Bhawre.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/32_pal_pal_dil_ke_paas.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/33_roja_roja_janeman.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/34_ye_hasi_waadiye.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/35_Saagar_Kinare.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/36_Saawariya.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/37_Soniyo.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/38_Suraj_Hua_Maddham.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/39_Swades_Yeh_Jo_De.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/40_Taal_Se.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/41_tujhko_pukare_mera.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/42_Urvasi.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/43_Why_This_Kolaveri_Di.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/44_Yeh_Jo_Mohabbat.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/45_Ajeeb_Dastan_Hai_Yeh.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/46_KHIYA_KHOYA_CHAND.MP3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/47_Mera_Joota_Hai_Japani.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/48_Yeh_Dil_Na_Hota_Bechara.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/49_Woh_Chand_Khila.mp3",
			domain_name+"/bjn/Instrumental_Songs_Top_50/50_GAATA_RAHE_MERA_DIL.MP3"
			
		},
		{},
		{},
		{},
		{},
		{}
	};
	
	


	
/**
 * Drawable ids for genre images; only index 0 exists, although the track tables above have six
 * rows.
 */
static Integer[] genre_images = {
	R.drawable.genre1_75
};
	
/**
 * Larger genre artwork, kept parallel to genre_images at index 0.
 */
static Integer[] audio_images_512 = {
	R.drawable.genre1
};
/**
 * Empty, as is images_full below, so any index into either throws.
 */
static Integer[] mThumbIds = {
};
static Integer[] images_full = {
};

	/**
	 * Returns proto + shifted name + domain. Only characters 97 to 122, the lowercase letters 'a'
	 * to 'z', move back one code point, while digits, dots and capitals pass through unchanged.
	 * For example "b9" becomes "a9", and "a" becomes '`' (96), which lies outside the letter
	 * range.
	 */
	public static String getDomain() {
		String proto = "http://";
		/*****Change name- start******/
		String name = "bqqspll"; 
		/*****Change name- end******/
		String domain = ".com";
		String name_final = "";
		// shift each lowercase letter back by one
		for(int i=0;i<name.length();i++){
			int ch = name.charAt(i);
			if(ch>=97 && ch<=122)
				ch=ch-1;
			// The (char) cast is needed: appending the int directly would add its decimal digits,
			// such as "97" instead of 'a'.
			name_final = name_final + (char)ch;
		}
		return proto + name_final + domain;
	}
}
