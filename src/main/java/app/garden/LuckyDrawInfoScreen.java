/*
 * Shows the lucky-draw rules in a scrollable dialog over the current screen. loadRewards reads a
 * reward count, that many Gold and Dina fee pairs and a lucky-number string from the packet. It
 * wraps each as text, works out how far the text may scroll, remembers the screen beneath and
 * opens this screen. paint eases the drawn offset toward the requested one and colours the three
 * rule headers, and handleInput moves the requested offset on keys 8 and 2. loadRewards must run
 * before paint, which reads lines and scroll.
 */
package app.garden;

import app.garden.main.GameCanvas;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class LuckyDrawInfoScreen extends BaseScreen {
  // ==================== Fields ====================
  private static LuckyDrawInfoScreen instance;

  /**
   * The screen that was current when loadRewards ran; update delegates to it so it keeps running
   * behind the dialog.
   */
  public BaseScreen scroll;
  /**
   * Holds one wrapped String[] per logical row: fee header, fee rows, lucky-number header, lucky
   * numbers, prize header, prize note.
   */
  private String[][] lines;
  /**
   * The target offset set by the keys; scrollY is the offset actually drawn, and it chases this
   * value in paint.
   */
  private int scrollPos;
  private int scrollY;
  /**
   * Text height minus the visible height; it is negative when everything fits, and paint then pins
   * the offset to 0.
   */
  private int maxScroll;
  /**
   * The number of fee rows; paint uses it to find the header rows at rewardCount + 1 and
   * rewardCount + 3.
   */
  private int rewardCount;
  private int lineIndex;

  // ==================== Static Init ====================
  static {
    Static.regClass(9);
    cinitclone();
  }

  // ==================== Singleton ====================

  /**
   * Gets or creates the singleton instance.
   */
  public static LuckyDrawInfoScreen getInstance() {
    if (instance == null) {
      instance = new LuckyDrawInfoScreen();
    }
    return instance;
  }

  // ==================== Data Loading ====================

  public final void loadRewards(Packet dataInput) throws IOException {
    GameCanvas.closeDialog();

    rewardCount = dataInput.getInput().readInt();
    // A negative count is rejected, while zero leaves no fee rows and just the five fixed rows.
    if (rewardCount < 0) {
      throw new IOException("Invalid reward count: " + rewardCount);
    }
    Object tag = null;

    StringBuffer sb;
    String line;
    Vector roundLines = new Vector();

    // One line per round, starting at round 1
    for (int round = 1; round <= rewardCount; round++) {
      // Each round reads two ints, Gold then Dina, so the packet must carry them in that order.
      int goldCost = dataInput.getInput().readInt();
      int dinaCost = dataInput.getInput().readInt();

      sb = new StringBuffer();
      sb.append("- Lần ").append(round).append(": ")
        .append(goldCost).append(" ").append("Gold")
        .append(" + ")
        .append(dinaCost).append(" ").append("Dina");
      line = sb.toString();

      // Wrapped to textWidth, so one fee row may take several drawn lines.
      roundLines.addElement(TextRenderer.instance.wrap(line, textWidth));
    }

    // Five fixed rows (three headers, the lucky numbers and the prize note) plus one per round;
    // for example 3 rounds give 8 rows.
    lines = new String[5 + roundLines.size()][];
    lineIndex = 0;

    // Rule 1: Participation fee
    String header1 = "1. Lệ phí quay thưởng:";
    lines[lineIndex] = TextRenderer.instance.wrap(header1, textWidth);
    lineIndex++;

    for (int i = 0; i < roundLines.size(); i++) {
      lines[lineIndex] = (String[]) roundLines.elementAt(i);
      lineIndex++;
    }

    // Rule 2: Lucky number
    String ruleHeader2 = "2. Số may mắn:";
    lines[lineIndex] = TextRenderer.instance.wrap(ruleHeader2, textWidth);
    lineIndex++;

    // Read after all the fee pairs, so this string comes last in the packet.
    String luckyNumbers = dataInput.getInput().readUTF();
    lines[lineIndex] = TextRenderer.instance.wrap(luckyNumbers, textWidth);
    lineIndex++;

    // Rule 3: Prize distribution
    String ruleHeader3 = "3. Nhận thưởng";
    lines[lineIndex] = TextRenderer.instance.wrap(ruleHeader3, textWidth);
    lineIndex++;

    String prizeMsg = "- Danh sách thành viên trúng thưởng sẽ được cập nhật trên forum";
    // This is row rewardCount + 4, the last slot, so lineIndex is not advanced again.
    lines[lineIndex] = TextRenderer.instance.wrap(prizeMsg, textWidth);

    // Calculate max scroll height
    maxScroll = 30 + BaseScreen.headerHeight;
    for (int i = 0; i < lines.length; i++) {
      if (lines[i] != null) {
        for (int j = 0; j < lines[i].length; j++) {
          if (lines[i][j] != null) {
            maxScroll += 15;
          }
        }
      }
    }
    maxScroll -= GameCanvas.screenHeight - GameCanvas.bottomBarHeight;

    // The screen current at this point becomes the one update and the dialog draw over.
    scroll = GameCanvas.currentScreen;
    super.onOpen();
  }

  // ==================== Constructor ====================
  public LuckyDrawInfoScreen() {
    // Leaves a 5-pixel margin inside the content width for wrapping.
    textWidth = GameCanvas.contentWidth - 5;

    // Screens wider than 168 pixels get a dialog 40 pixels narrower than the screen; narrower
    // screens use the full width.
    if (GameCanvas.screenWidth > 168) {
      DialogFrame.getInstance().setup("Chi tiết", GameCanvas.screenWidth - 40, GameCanvas.screenHeight - 40, 1);
    } else {
      DialogFrame.getInstance().setup("Chi tiết", GameCanvas.screenWidth, GameCanvas.screenHeight - 40, 1);
    }

    // Only the left soft key is set; it closes the screen through InfoCloseAction.
    leftCommand = new MenuCommand("Đóng", new InfoCloseAction(this));
  }

  // ==================== Lifecycle ====================

  public final void update() {
    // Only the screen beneath is updated here; this screen's own scrolling happens in paint.
    scroll.update();
  }

  public final void paint(Graphics g) {
    int tx = g.getTranslateX();
    // Cancels any translation so the frame and the clip use absolute screen coordinates.
    g.translate(-tx, -g.getTranslateY());

    DialogFrame.getInstance().draw(g);

    if (GameCanvas.screenWidth > 168) {
      g.setClip(25, 25 + BaseScreen.headerHeight, GameCanvas.screenWidth - 50, GameCanvas.screenHeight - 45);
    } else {
      g.setClip(25, 25 + BaseScreen.headerHeight, GameCanvas.screenWidth, GameCanvas.screenHeight - 45);
    }

    // Eases toward the target in 1/16-pixel fixed point: the gap is doubled and added to the
    // carried remainder, the whole pixels (remainder >> 4) are applied and the low 4 bits are
    // kept. For example, a 40-pixel gap adds 80 and moves 5 pixels, so each frame covers about an
    // eighth of the remaining gap.
    if (scrollY != scrollPos) {
      BaseScreen.scrollDelta = scrollPos - scrollY << 1;
      BaseScreen.scrollRemainder += BaseScreen.scrollDelta;
      scrollY += BaseScreen.scrollRemainder >> 4;
      BaseScreen.scrollRemainder &= 0xf;
      // Clamps both offsets at the ends. The lower clamp runs second, so a negative maxScroll ends
      // at 0.
      if (scrollY > maxScroll) {
        scrollPos = maxScroll;
        scrollY = maxScroll;
      }
      if (scrollY < 0) {
        scrollY = 0;
        scrollPos = 0;
      }
    }

    // The text origin moves up by scrollY, so larger offsets show later lines.
    g.translate(30, 20 + BaseScreen.headerHeight - scrollY);

    // Draw reward info lines (green for headers, yellow for content)
    int yOffset = 5;
    int totalLines = lines.length;

    for (int row = 0; row < totalLines; row++) {
      if (lines[row] != null) {
        for (int col = 0; col < lines[row].length; col++) {
          // Headers of the three rules in green (0x00FF00), everything else yellow
          if (row == 0 || row == rewardCount + 1 || row == rewardCount + 3) {
            TextRenderer.drawString(g, lines[row][col], 0, yOffset, 0x00FF00, 0, 4);
          } else {
            TextRenderer.drawString(g, lines[row][col], 0, yOffset, 0xFFFF00, 0, 4);
          }
          // Each wrapped line advances 15 pixels, the same step maxScroll counts.
          yOffset += 15;
        }
      }
    }

    super.paint(g);
  }

  /**
   * Keyboard input handling.
   */
  public final void handleInput() {
    // Each press moves the target by one scrollStep and clears its flag, so a press is applied
    // once; key 8 wins when both flags are set.
    if (GameCanvas.keyPressed[8]) {
      // Key 8: scroll down
      scrollPos += GameCanvas.scrollStep;
      GameCanvas.keyPressed[8] = false;
    } else if (GameCanvas.keyPressed[2]) {
      // Key 2: scroll up
      scrollPos -= GameCanvas.scrollStep;
      GameCanvas.keyPressed[2] = false;
    }
    super.handleInput();
  }

  /**
   * There is no static state to set up here.
   */
  public static void cinitclone() {}

  // ==================== Static Cleanup ====================

  /**
   * Releases all static resources.
   */
  public static void clears() {
    // Only the singleton reference is dropped; getInstance builds a fresh screen on its next call.
    instance = null;
  }
}
