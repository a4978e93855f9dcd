/*
 * Runs a four-digit lucky-number wheel drawn over the previous screen. onSpinResult handles a spin
 * status: 0 asks the player to confirm the fee, while 1 and 2 pass both fees to the player, store
 * the number, set spinning and activate all four columns. The game timer calls advanceTimer, which
 * raises tick every spinSpeed frames. update scrolls the active columns and lets each one stop
 * once its digit reaches targetX: the ones column becomes eligible first, and each higher column
 * spinSpeed ticks later. When all columns have stopped, update restores the soft keys, shows one
 * win or lose message and resets the counters.
 */
package app.garden;

import app.garden.main.GameCanvas;
import app.garden.main.SkyGardenMidlet;

import javax.microedition.lcdui.Graphics;

public final class LuckyWheelScreen extends BaseScreen {
  // ==================== Fields ====================
  private static LuckyWheelScreen instance;

  private int panelX;
  public int panelY;
  private int panelWidth;
  private int panelHeight;

  /**
   * Indexed as cells[column][digit]: four columns of ten DigitCells, each found by the digit it
   * shows.
   */
  private DigitCell[][] cells = new DigitCell[4][10];

  private BaseScreen previous;

  private final MenuCommand spinButton;
  private final MenuCommand detailButton;
  private MenuCommand closeButton;

  /**
   * Timer calls per tick; it is also the tick gap between one column becoming eligible to stop and
   * the next.
   */
  private static int spinSpeed;
  /**
   * Static, so GameTimerTask can check it without holding a screen.
   */
  public static boolean spinning;

  private int tick = 0;
  /**
   * One flag per column; a column scrolls only while its flag is set.
   */
  private boolean[] activeRows = new boolean[4];

  /**
   * Counts timer calls and wraps after 60, adding one to seconds each time it wraps.
   */
  private byte frameCounter = 0;
  private int seconds = 0;
  /**
   * update splits this into thousands, hundreds, tens and ones; 3456 stops the columns on 3, 4, 5
   * and 6.
   */
  private int result = 3456;
  /**
   * The y value at which a cell counts as centred in the panel.
   */
  private final int targetX;
  private boolean hasPrize = false;
  private String prizeName;
  /**
   * Counts the messages shown for the current spin, so the result message appears once.
   */
  private byte messageShown = 0;

  // ==================== Static Init ====================
  static {
    Static.regClass(10);
    cinitclone();
  }

  public static void cinitclone() {
    spinSpeed = 2;
    spinning = false;
  }

  // ==================== Singleton ====================

  /**
   * Gets or creates the singleton instance.
   */
  public static LuckyWheelScreen getInstance() {
    if (instance == null) {
      instance = new LuckyWheelScreen();
    }
    return instance;
  }

  // ==================== Spin Logic ====================

  /**
   * Advances the spin timer; called from the game timer while spinning.
   */
  public final void advanceTimer() {
    // The check comes before the increment, so frameCounter runs from 1 to 60 and seconds rises on
    // the call after it reaches 60.
    if (frameCounter == 60) {
      frameCounter = 0;
      seconds++;
    }

    frameCounter++;

    // With spinSpeed 2, tick rises on every second call.
    if (frameCounter % spinSpeed == 0) {
      tick++;
    }
  }

  // ==================== Constructor ====================
  public LuckyWheelScreen() {
    panelWidth = 130;
    panelHeight = 80;
    // The panel sits 20 pixels above the bottom bar, centred horizontally; a 176-pixel-wide screen
    // gives panelX = 88 - 65 = 23.
    panelY = GameCanvas.screenHeight - GameCanvas.bottomBarHeight - panelHeight - 20;
    panelX = GameCanvas.screenWidth / 2 - panelWidth / 2;

    // Panel middle minus half a sprite frame, so a cell drawn at this y is vertically centred.
    targetX = panelY + panelHeight / 2 - DigitCell.sprite.frameHeight / 2;

    // Initialize cell grid
    for (int col = 0; col < cells.length; col++) {
      // Digits 0..5 from the panel top downward
      for (int row = 0; row <= 5; row++) {
        cells[col][row] = new DigitCell(row);
        cells[col][row].position = new Position();
        // Splits the inner width (130 - 9 = 121) into quarters and centres each sprite in its
        // quarter; column 0 is centred at panelX + 3 + 30 - 15.
        cells[col][row].position.x = panelX + 3 + (col + 1)
          * (panelWidth - 6 - 3) / 4 - (panelWidth - 6 - 3) / 8 - DigitCell.sprite.frameWidth / 2;
        // Digits 0 to 5 are stacked one cellHeight apart from the panel top, with digit r centred
        // in slot r + 1.
        cells[col][row].position.y = panelY + 4 + (row + 1) * DigitCell.cellHeight - DigitCell.cellHeight / 2 - DigitCell.sprite.frameHeight / 2;
        cells[col][row].position.step = DigitCell.cellHeight / 2;

        // Even columns scroll downward and odd columns do not, so neighbouring columns always
        // differ.
        if (col % 2 == 0) {
          cells[col][row].downward = true;
        } else {
          cells[col][row].downward = false;
        }
      }

      // Digits 9..6 stacked above the panel top
      int offset = 0;
      // Digit 9 goes in the slot just above the panel top, and 8, 7 and 6 each one cellHeight
      // higher, so from top to bottom a column reads 6, 7, 8, 9, 0, 1 … 5.
      for (int row = 9; row >= 6; row--) {
        cells[col][row] = new DigitCell(row);
        cells[col][row].position = new Position();
        cells[col][row].position.x = panelX + 3 + (col + 1)
          * (panelWidth - 6 - 3) / 4 - (panelWidth - 6 - 3) / 8 - DigitCell.sprite.frameWidth / 2;
        cells[col][row].position.y = panelY + 4 - offset * DigitCell.cellHeight - DigitCell.cellHeight / 2 - DigitCell.sprite.frameHeight / 2;
        cells[col][row].position.step = DigitCell.cellHeight / 2;
        offset++;

        if (col % 2 == 0) {
          cells[col][row].downward = true;
        } else {
          cells[col][row].downward = false;
        }
      }
    }

    closeButton = new MenuCommand("Đóng", new WheelCloseAction(this));
    detailButton = new MenuCommand("Chi tiết", new WheelDetailAction(this));
    spinButton = new MenuCommand("Quay số", new WheelSpinAction(this));
  }

  // ==================== Lifecycle ====================

  public final void onOpen() {
    // Remembers the screen beneath so update, paint and onLeave can delegate to it.
    previous = GameCanvas.currentScreen;
    leftCommand = detailButton;
    centerCommand = spinButton;
    rightCommand = closeButton;
    super.onOpen();
  }

  public final void update() {
    // The screen beneath keeps updating while the wheel is shown.
    previous.update();

    // Column 3: ones digit
    if (activeRows[3] && tick >= spinSpeed) {
      int digit = result % 10;
      if (cells[3][digit].position.y == targetX) {
        activeRows[3] = false;
      }
    }

    // Column 2: tens digit
    if (activeRows[2] && tick >= 2 * spinSpeed) {
      // Tens digit: 3456 % 100 = 56, minus 6 gives 50, divided by 10 gives 5.
      int digit = (result % 100 - result % 10) / 10;
      if (cells[2][digit].position.y == targetX) {
        activeRows[2] = false;
      }
    }

    // Column 1: hundreds digit
    if (activeRows[1] && tick >= 3 * spinSpeed) {
      int digit = (result % 1000 - result % 100) / 100;
      if (cells[1][digit].position.y == targetX) {
        activeRows[1] = false;
      }
    }

    // Column 0: thousands digit
    if (activeRows[0] && tick >= 4 * spinSpeed) {
      // Thousands digit: (3456 - 456) / 1000 = 3.
      int digit = (result - result % 1000) / 1000;
      if (cells[0][digit].position.y == targetX) {
        activeRows[0] = false;
      }
    }

    // All columns stopped — end spin
    if (!activeRows[0] && !activeRows[1] && !activeRows[2] && !activeRows[3]) {
      leftCommand = detailButton;
      centerCommand = spinButton;
      rightCommand = closeButton;

      // spinning tells a spin that has just finished apart from idle frames, so the message comes
      // once per spin.
      if (spinning) {
        if (hasPrize) {
          if (messageShown == 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("Chúc mừng bạn đã trúng giải thưởng ")
              .append(prizeName)
              .append(". Mời bạn vào diễn đàn để biết thêm chi tiết");
            GameCanvas.showMessage(sb.toString());
            messageShown = (byte) (messageShown + 1);
          }
        } else {
          if (messageShown == 0) {
            GameCanvas.showMessage("Chúc bạn may mắn lần sau");
            messageShown = (byte) (messageShown + 1);
          }
        }
      }

      // Clearing tick here makes the next spin's column delays count from zero.
      frameCounter = 0;
      tick = 0;
      seconds = 0;
      spinning = false;
    }

    // Scroll all active cells
    if (spinning) {
      // The outer index is the column and the inner index the digit.
      for (int row = 0; row < cells.length; row++) {
        if (activeRows[row]) {
          for (int col = 0; col < cells[row].length; col++) {
            cells[row][col].move();
          }
        }
      }
    }
  }

  // ==================== Spin Result ====================

  public final void onSpinResult(int status, int goldCost, int dinaCost,
    int luckyNumber, String prizeDescription, int playCount) {
    // Closes the pending dialog whatever the status; a status other than 0, 1 or 2 does nothing
    // more.
    GameCanvas.closeDialog();

    if (status == 0) {
      // Ask the user to confirm the fee
      StringBuffer sb = new StringBuffer();
      sb.append("Đây là lần quay thứ ")
        .append(playCount)
        .append(" trong ngày của bạn. Lệ phí quay: ")
        .append(goldCost)
        .append(" Gold và ")
        .append(dinaCost)
        .append(" Dina, bạn có muốn quay?");

      // Confirming runs SpinConfirmAction, which holds this screen.
      GameCanvas.showConfirm(sb.toString(), new SpinConfirmAction(this));
    } else if (status == 1) {
      // Prize won — start spin animation with result
      SkyGardenMidlet.player.updateCurrency(goldCost, 0);
      SkyGardenMidlet.player.updateCurrency(dinaCost, 1);

      // Storing the number and raising every column flag starts the animation on the next update;
      // clearing the soft keys leaves nothing to press mid-spin.
      result = luckyNumber;
      spinning = true;
      activeRows[0] = true;
      activeRows[1] = true;
      activeRows[2] = true;
      activeRows[3] = true;

      rightCommand = null;
      centerCommand = null;
      leftCommand = null;

      // prizeName goes into the congratulation message once the columns stop.
      hasPrize = true;
      prizeName = prizeDescription;
      messageShown = 0;
    } else if (status == 2) {
      // No prize — start spin animation with result
      SkyGardenMidlet.player.updateCurrency(goldCost, 0);
      SkyGardenMidlet.player.updateCurrency(dinaCost, 1);

      result = luckyNumber;
      spinning = true;
      activeRows[0] = true;
      activeRows[1] = true;
      activeRows[2] = true;
      activeRows[3] = true;

      rightCommand = null;
      centerCommand = null;
      leftCommand = null;

      // prizeName keeps its old value, but it is read only when hasPrize is true.
      hasPrize = false;
      messageShown = 0;
    }
  }

  // ==================== Painting ====================
  public final void paint(Graphics g) {
    // The screen beneath is drawn first, so the panel overlays it.
    previous.paint(g);

    int tx = g.getTranslateX();
    int ty = g.getTranslateY();
    g.translate(-tx, -ty);

    DialogFrame.drawBox(g, panelX, panelY, panelWidth, panelHeight);

    // The clip trims 4 pixels from the top and bottom, hiding digits scrolled outside the panel.
    g.setClip(panelX, panelY + 4, panelWidth, panelHeight - 8);

    for (int col = 0; col < cells.length; col++) {
      for (int row = 0; row < cells[col].length; row++) {
        cells[col][row].draw(g);
      }
    }

    super.paint(g);
  }

  public final void onLeave() {
    leftCommand = null;
    centerCommand = null;
    rightCommand = null;

    // Input state is reset before the remembered screen reopens.
    GameCanvas.inputState.reset();
    previous.onOpen();
  }

  // ==================== Static Cleanup ====================

  /**
   * Releases all static resources.
   */
  public static void clears() {
    instance = null;
    // spinSpeed becomes 0 here, so cinitclone must run before advanceTimer is called again,
    // because advanceTimer computes frameCounter % spinSpeed.
    spinSpeed = 0;
    spinning = false;
  }
}
