/*
 * Handles game-table packets by id. Each case reads fields in a fixed order from the packet's
 * input and passes them to the GameWorld singleton, and unknown ids go to PacketHandler. Every
 * handled case first skips two header bytes. register installs the singleton as ScreenManager's
 * handler, creating it again if clears removed it. Any read or world error is caught and printed,
 * which leaves the rest of that packet unprocessed.
 */
package unnamed;

import java.util.Vector;

import main.GameUi;

public final class ServerMessageHandler extends PacketHandler {

    private static ServerMessageHandler instance;

    public ServerMessageHandler() {
    }   

    static {
        // The instance is created right after Static.regClass(24).
        Static.regClass(24);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ServerMessageHandler();
    }

    /**
     * Reuses the existing instance when there is one, so repeated calls install the same handler.
     */
    public static void register() {
        if (instance == null) {
            instance = new ServerMessageHandler();
        }
        ScreenManager.getInstance().handler = instance;
    }

    public final void handlePacket(Packet p) {
        try {
            switch (p.id) {

                // Id 31: reads the object id, closes the menu, resets the world and shows fixed
                // text for that object.
                case 31:
                {
                    p.input().readByte();
                    p.input().readByte();
                    int objectId = p.input().readInt();
                    GameUi.closeMenu();
                    GameWorld.getInstance().reset();
                    GameWorld.getInstance().showText(objectId, "Tới trắng");
                    break;
                }

                // Id 27: adds the amount to value 0 of the object and floats a place label over
                // it. The last int is read and discarded.
                case 27:
                {
                    p.input().readByte();
                    p.input().readByte();
                    int objectId = p.input().readInt();
                    // The label shows place + 1, so a place byte of 0 displays as 1.
                    byte place = p.input().readByte();
                    int amount = p.input().readInt();
                    p.input().readInt();
                    WorldBase world = GameWorld.getInstance();
                    world.changed = true;
                    int index = world.indexOf(objectId);
                    ((PlantInstance) world.objects[index]).values[0] += amount;
                    // yellow floating label above the object
                    new FloatingText().show("tới " + (place + 1), world.positions[index].x, world.positions[index].y,
                            0xFFFF00, 0);
                    break;
                }

                // Id 12: passes the object's time left and ready flag to setReady.
                case 12:
                {
                    p.input().readByte();
                    p.input().readByte();
                    int objectId = p.input().readInt();
                    int timeLeft = p.input().readInt();
                    boolean ready = p.input().readBoolean();
                    GameWorld.getInstance().setReady(objectId, timeLeft, ready);
                    break;
                }

                // Id 25: a count byte sizes the card array and that many card bytes follow, then a
                // cards-left int and a state byte.
                case 25:
                {
                    p.input().readByte();
                    p.input().readByte();
                    int objectId = p.input().readInt();
                    // The count is a signed byte, so a count over 127 reads as negative and the
                    // resulting exception is caught below.
                    byte cards[] = new byte[p.input().readByte()];
                    for (int k = 0; k < cards.length; k++) {
                        cards[k] = p.input().readByte();
                    }
                    int cardsLeft = p.input().readInt();
                    byte state = p.input().readByte();
                    GameWorld.getInstance().playCards(objectId, cards, cardsLeft, state);
                    break;
                }

                case 26:
                {
                    p.input().readByte();
                    p.input().readByte();
                    // The trick is cleared even when the packet carries nothing after the two
                    // header bytes.
                    GameWorld.getInstance().clearTrick();
                    // The seat, cards and text are optional. They are read only when bytes
                    // remain.
                    if (p.input().available() > 0) {
                        // available counts only unread bytes, so the two header bytes already read
                        // are not included.
                        int objectId = p.input().readInt();
                        byte cards[] = new byte[p.input().readByte()];
                        for (int k = 0; k < cards.length; k++) {
                            cards[k] = p.input().readByte();
                        }
                        String text = p.input().readUTF();
                        GameWorld.getInstance().revealCards(objectId, cards, text);
                    }
                    break;
                }

                case 7:
                {
                    p.input().readByte();
                    p.input().readByte();
                    byte areaId = p.input().readByte();
                    // Exactly 13 cards are read, one byte each, and then the stake int.
                    ItemSlot cards[] = new ItemSlot[13];
                    // The hand holds the same ItemSlot objects as the array, in card order.
                    Vector<ItemSlot> hand = new Vector<>();
                    for (int i = 0; i < cards.length; i++) {
                        // Each card starts at the UI origin.
                        cards[i] = new ItemSlot(p.input().readByte());
                        cards[i].originX = GameUi.originX;
                        cards[i].originY = GameUi.originY;
                        hand.addElement(cards[i]);
                    }

                    int stake = p.input().readInt();

                    // The menu is closed before the new hand is dealt on the table.
                    GameUi.closeMenu();
                    GameWorld.getInstance().dealHand(stake, areaId, hand);
                    break;
                }

                // Ids not listed here fall through to the base handler.
                default:
                    super.handlePacket(p);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the singleton; the next register creates a new one.
     */
    public static void clears() {
        instance = null;
    }
}
