/*
 * Loads and holds the game's shared images and sprite sheets in one static instance, built when
 * the class is first initialised. The static block registers the class with Static under id 8 and
 * then calls cinitclone, which constructs the instance, sets the info text and fills tileMaps. The
 * constructor pulls each image from ImageLoader by numeric id, wrapping some of them in
 * SpriteSheet objects. Other code reads the public image fields directly, while the top and bottom
 * sheets are drawn only through drawTop and drawMiddle. clears drops the statics again, so
 * cinitclone must run before the assets are used once more.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.SkyGardenMidlet;

public final class GameAssets
{
	/**
	 * Set by cinitclone and null after clears until cinitclone runs again.
	 */
	public static GameAssets instance;
	public static String info;
	public Image rotatingFrames[];
	public Image plantSprite;
	public Image soilSprite;
	public Image cropSprite;
	public Image signSprite;
	public Image fenceSprite;
	public Image weedSprite;
	public Image[] frameSet;
	public Image dirtSprite;

	public Image[] frameSetB;
	public Image hoeSprite;
	public Image seedSprite;
	public Image bagSprite;

	public Image barnSprite;
	public Image wellSprite;
	public Image cartSprite;
	
	public Image gateSprite;
	public Image bushSprite;
	public Image rockSprite;
	public Image shedSprite;
	public Image bridgeSprite;
	public Image pondSprite;
	public Image stoneSprite;
	public Image grassSprite;

	public Image logSprite;
	public Image benchSprite;
	public Image statueSprite;
	public Image lampSprite;
	private SpriteSheet topSprite;
	private SpriteSheet bottomSprite;
	public SpriteSheet mainSprite;

	public SpriteSheet smallSprite;
	public SpriteSheet iconSprite;
	public SpriteSheet coinSprite;
	
	public Image flagSprite;
	public Image doorSprite;
	public Image cloudSprite;
	public Image leafSprite;
	public Image pinkSprite;
	public Image shrubSprite;
	public Image sunSprite;
	public Image buttonBackground;
	public Image ropeSprite;

	/**
	 * Rows hold at least x, y, width and height, in that order, and are looked up by position; one
	 * row also carries a fifth entry.
	 */
	public static  int[][] tileMaps;
	public static Image backgroundSprite;

	static 
	{
		Static.regClass(8);
		cinitclone();
	}

	public static void cinitclone()
	{
		// Creating the instance here means all image loading happens during class initialisation,
		// the first time any GameAssets member is touched.
		instance = new GameAssets();
		// Built once at class initialisation, so it holds the version value of that moment.
		info = "Khu vườn địa đàng\nVersion " + SkyGardenMidlet.version + "\nBản quyền thuộc Example Media Co.\nCSKH : 00.00.000.000";
		// source rectangles: x, y, width, height
		tileMaps = new int[][] 
				{
					new int[]{0, 0, 27, 21}, 
					new int[]{27, 0, 43, 21}, 
					new int[]{70, 0, 19, 19}, 
					new int[]{0, 21, 8, 9}, 
					new int[]{0, 30, 8, 9}, 
					new int[]{8, 21, 38, 21, 4}, 
					new int[]{46, 21, 32, 33}, 
					new int[]{78, 19, 19, 19}, 
					new int[]{0, 42, 10, 18}, 
					new int[]{10, 42, 10, 18}, 
					new int[]{20, 42, 10, 18}, 
					new int[]{0, 0, 6, 21}, 
					new int[]{6, 0, 6, 21}
				};
	}
	
	/**
	 * frame and transform go unused; drawFrame gets 0 as its first and fourth arguments.
	 */
	public void drawTop(final Graphics g, final int frame, final int x, final int y, final int transform)
	{
		this.topSprite.drawFrame(0, x, y, 0, g);
	}
	/**
	 * transform goes unused; drawFrame gets 0 as its fourth argument.
	 */
	public void drawMiddle(final Graphics g, final int frame, final int x, final int y, final int transform)
	{
		this.bottomSprite.drawFrame(frame, x, y, 0, g);
	}
	/**
	 * Unlike drawTop and drawMiddle, this passes both frame and transform through to the main
	 * sheet.
	 */
	public void drawMain(final Graphics g, final int frame, final int x, final int y, final int transform)
	{
		this.mainSprite.drawFrame(frame, x, y, transform, g);
	}
	/**
	 * Each ImageLoader.load argument is a resource id, and the assignments are independent of each
	 * other; the only ordering rule is that an array must be allocated before its slots are
	 * filled.
	 */
	public GameAssets()
	{
		buttonBackground = ImageLoader.load(2);
		// backgroundSprite is static, so every construction of GameAssets overwrites this shared
		// image, which clears later sets to null.
		backgroundSprite = ImageLoader.load(26);
		ropeSprite = ImageLoader.load(1);
		sunSprite = ImageLoader.load(34);
		shrubSprite = ImageLoader.load(8);
		leafSprite = ImageLoader.load(7);
		pinkSprite = ImageLoader.load(24);
		final Date now = new Date();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		calendar.get(Calendar.HOUR_OF_DAY);
		this.cloudSprite = ImageLoader.load(3);
		this.coinSprite = new SpriteSheet(ImageLoader.load(35), 21, 21);
		this.hoeSprite = ImageLoader.load(29);
		this.dirtSprite = ImageLoader.load(43);
		this.gateSprite = ImageLoader.load(0);
		this.bushSprite = ImageLoader.load(30);
		this.rockSprite = ImageLoader.load(31);
		// Slots 0 and 2 are filled here and slot 1 further down, so frameSet is complete only once
		// the constructor returns.
		this.frameSet = new Image[3];
		this.frameSet[0] = ImageLoader.load(48);
		this.frameSet[2] = ImageLoader.load(50);
		this.shedSprite = ImageLoader.load(19);
		this.bridgeSprite = ImageLoader.load(37);
		this.pondSprite = ImageLoader.load(38);
		this.stoneSprite = ImageLoader.load(45);
		this.grassSprite = ImageLoader.load(42);
		this.logSprite = ImageLoader.load(46);
		this.benchSprite = ImageLoader.load(47);
		this.rotatingFrames = new Image[3];
		this.rotatingFrames[0] = ImageLoader.load(14);
		this.rotatingFrames[1] = ImageLoader.load(15);
		this.rotatingFrames[2] = ImageLoader.load(16);
		this.plantSprite = ImageLoader.load(13);
		this.soilSprite = ImageLoader.load(12);
		this.frameSet[1] = ImageLoader.load(49);
		this.lampSprite = ImageLoader.load(51);
		this.statueSprite = ImageLoader.load(17);
		this.signSprite = ImageLoader.load(27);
		this.fenceSprite = ImageLoader.load(36);
		this.weedSprite = ImageLoader.load(18);
		// frameSetB holds four images, loaded in index order.
		this.frameSetB = new Image[4];
		this.frameSetB[0] = ImageLoader.load(20);
		this.frameSetB[1] = ImageLoader.load(21);
		this.frameSetB[2] = ImageLoader.load(22);
		this.frameSetB[3] = ImageLoader.load(23);
		this.cropSprite = ImageLoader.load(33);
		this.barnSprite = ImageLoader.load(40);
		this.seedSprite = ImageLoader.load(4);
		this.bagSprite = ImageLoader.load(10);
		this.wellSprite = ImageLoader.load(39);
		this.cartSprite = ImageLoader.load(6);
		this.bottomSprite = new SpriteSheet(ImageLoader.load(44), 17, 17);
		this.topSprite = new SpriteSheet(ImageLoader.load(9), 33, 30);
		this.mainSprite = new SpriteSheet(ImageLoader.load(11), 21, 21);
		this.smallSprite = new SpriteSheet(ImageLoader.load(32), 11, 16);
		new SpriteSheet(ImageLoader.load(41), 25, 16);
		this.iconSprite = new SpriteSheet(ImageLoader.load(25), 20, 15);
		this.doorSprite = ImageLoader.load(5);
		this.flagSprite = ImageLoader.load(28);
	}

	/**
	 * Drops the static references, including the shared instance and the background image; objects
	 * that still hold the old instance keep their image fields.
	 */
	public static void clears() 
	{
		instance = null;
		info = null;
		tileMaps = null;
		backgroundSprite = null;
	}
}
