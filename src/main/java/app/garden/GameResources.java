/*
 * Holds the game's shared images, sprite sheets and info text as a singleton built during static
 * initialisation. The static block registers the class with Static, then cinitclone creates the
 * instance, composes the info text and fills the frame-rectangle table. The constructor loads each
 * image and cuts several sprite sheets. The paint helpers draw frames of the private header, body
 * and cell sheets, so callers never handle those sheets directly. clears drops the static
 * references, and only a later cinitclone call creates fresh ones.
 */
package app.garden;

import app.garden.main.SkyGardenMidlet;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameResources {
  // ==================== Singleton ====================
  public static GameResources instance;

  // ==================== Info / Constants ====================
  public static String info;
  /**
   * Rows read as x, y, width, height: row 0 spans x 0 to 27, and row 1 starts at 27 with width 43,
   * so row 2 begins at 70.
   */
  public static int[][] frameRects;

  // ==================== Images ====================
  public Image defaultFrame = ImageLoader.load(2);
  public Image image0, image1;
  public Image image3, image4, image5, image6, image7, image8;
  public Image image10, image12, image13;
  public Image image17, image18, image19;
  public Image image24, image27, image28, image29;
  public Image image30, image31, image33, image34;
  public Image image36, image37, image38, image39;
  public Image image40, image42, image43;
  public Image image45, image46, image47;
  public Image image51;
  /**
   * Static, yet each GameResources constructor reassigns it, so the most recently built instance
   * decides its value.
   */
  public static Image sharedFrame;

  // ==================== Image Arrays ====================
  public Image[] frames;
  /**
   * Filled out of order: indices 0 and 2 early in the constructor, index 1 further down.
   */
  public Image[] images48To50;
  public Image[] images20To23;

  // ==================== Sprites ====================
  public SpriteSheet tableSprite;

  /**
   * Private, so it is drawn only through the paint helpers below.
   */
  private SpriteSheet headerSprite;
  private SpriteSheet bodySprite;
  public SpriteSheet cellSprite;
  public SpriteSheet iconSprite;
  public SpriteSheet badgeSprite;

  // ==================== Static Init ====================
  static {
    Static.regClass(8);
    // Because the constructor loads all artwork, the first use of GameResources pays for every
    // image load.
    cinitclone();
  }

  /**
   * Rebuilds all static state: a new instance, which reruns every load, plus the info text and the
   * rectangle table. It pairs with clears.
   */
  public static void cinitclone() {
    instance = new GameResources();

    // Game version info
    info = new StringBuffer()
      .append("Khu vườn địa đàng")
      .append("\nVersion ")
      .append(SkyGardenMidlet.version)
      .append("\nBản quyền thuộc công ty Ví Dụ")
      .append("\nCSKH : 01.23.456.789")
      .toString();

    // Frame region rectangles
    int[][] rects = new int[13][];

    // Entries left unset stay 0 from new int[4], so rectangle 0 is at x 0, y 0 with size 27 by 21.
    rects[0] = new int[4]; rects[0][2] = 27; rects[0][3] = 21;
    rects[1] = new int[4]; rects[1][0] = 27; rects[1][2] = 43; rects[1][3] = 21;
    rects[2] = new int[4]; rects[2][0] = 70; rects[2][2] = 19; rects[2][3] = 19;
    rects[3] = new int[4]; rects[3][1] = 21;  rects[3][2] = 8;  rects[3][3] = 9;
    rects[4] = new int[4]; rects[4][1] = 30;  rects[4][2] = 8;  rects[4][3] = 9;
    rects[5] = new int[] { 8, 21, 38, 21, 4 };
    rects[6] = new int[] { 46, 21, 32, 33 };
    rects[7] = new int[] { 78, 19, 19, 19 };
    rects[8] = new int[4]; rects[8][1] = 42; rects[8][2] = 10; rects[8][3] = 18;
    rects[9] = new int[] { 10, 42, 10, 18 };
    rects[10] = new int[] { 20, 42, 10, 18 };
    rects[11] = new int[4]; rects[11][2] = 6; rects[11][3] = 21;
    rects[12] = new int[4]; rects[12][0] = 6;  rects[12][2] = 6; rects[12][3] = 21;

    // The table is published only after every row has been filled.
    frameRects = rects;
  }

  // ==================== Sprite Painting Helpers ====================

  /**
   * Draws frame 0 of the header sprite.
   */
  public final void paintHeader(Graphics g, int unused, int y, int x, int w) {
    // The parameter named y goes to drawFrame's second argument and x to its third; unused and w
    // are not read.
    headerSprite.drawFrame(0, y, x, 0, g);
  }

  /**
   * Draws a frame of the body sprite.
   */
  public final void paintBody(Graphics g, int x, int y, int w, int h) {
    // Here x is the frame index given to drawFrame, and h is not read.
    bodySprite.drawFrame(x, y, w, 0, g);
  }

  /**
   * Draws a frame of the cell sprite.
   */
  public final void paintBadge(Graphics g, int col, int row, int w, int h) {
    // col selects the frame, and row, w and h go straight to drawFrame.
    cellSprite.drawFrame(col, row, w, h, g);
  }

  // ==================== Constructor ====================
  public GameResources() {
    sharedFrame = ImageLoader.load(26);

    // Load images
    image1 = ImageLoader.load(1);
    image34 = ImageLoader.load(34);
    image8 = ImageLoader.load(8);
    image7 = ImageLoader.load(7);
    image24 = ImageLoader.load(24);

    Date date = new Date();
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.get(11);

    image3 = ImageLoader.load(3);
    // The table sheet uses a 21 by 21 cell, the same as the cell sheet below.
    tableSprite = new SpriteSheet(ImageLoader.load(35), 21, 21);
    image29 = ImageLoader.load(29);
    image43 = ImageLoader.load(43);
    image0 = ImageLoader.load(0);
    image30 = ImageLoader.load(30);
    image31 = ImageLoader.load(31);

    images48To50 = new Image[3];
    images48To50[0] = ImageLoader.load(48);
    images48To50[2] = ImageLoader.load(50);

    image19 = ImageLoader.load(19);
    image37 = ImageLoader.load(37);
    image38 = ImageLoader.load(38);
    image45 = ImageLoader.load(45);
    image42 = ImageLoader.load(42);
    image46 = ImageLoader.load(46);
    image47 = ImageLoader.load(47);

    frames = new Image[3];
    frames[0] = ImageLoader.load(14);
    frames[1] = ImageLoader.load(15);
    frames[2] = ImageLoader.load(16);

    image13 = ImageLoader.load(13);
    image12 = ImageLoader.load(12);
    // This fills the slot left empty when the array was created above.
    images48To50[1] = ImageLoader.load(49);
    image51 = ImageLoader.load(51);
    image17 = ImageLoader.load(17);
    image27 = ImageLoader.load(27);
    image36 = ImageLoader.load(36);
    image18 = ImageLoader.load(18);

    images20To23 = new Image[4];
    images20To23[0] = ImageLoader.load(20);
    images20To23[1] = ImageLoader.load(21);
    images20To23[2] = ImageLoader.load(22);
    images20To23[3] = ImageLoader.load(23);

    image33 = ImageLoader.load(33);
    image40 = ImageLoader.load(40);
    image4 = ImageLoader.load(4);
    image10 = ImageLoader.load(10);
    image39 = ImageLoader.load(39);
    image6 = ImageLoader.load(6);

    // Sprites
    Image bodyImage = ImageLoader.load(44);
    bodySprite = new SpriteSheet(bodyImage, 17, 17);

    Image headerImage = ImageLoader.load(9);
    headerSprite = new SpriteSheet(headerImage, 33, 30);

    Image cellImage = ImageLoader.load(11);
    cellSprite = new SpriteSheet(cellImage, 21, 21);

    Image iconImage = ImageLoader.load(32);
    iconSprite = new SpriteSheet(iconImage, 11, 16);

    // Created but not stored
    Image spareImage = ImageLoader.load(41);
    new SpriteSheet(spareImage, 25, 16);

    Image badgeImage = ImageLoader.load(25);
    badgeSprite = new SpriteSheet(badgeImage, 20, 15);

    image5 = ImageLoader.load(5);
    image28 = ImageLoader.load(28);
  }

  // ==================== Static Cleanup ====================

  /**
   * Releases all static resources.
   */
  public static void clears() {
    // After this, instance stays null until cinitclone runs again, since a static initialiser
    // never repeats.
    instance = null;
    info = null;
    frameRects = null;
    sharedFrame = null;
  }
}
