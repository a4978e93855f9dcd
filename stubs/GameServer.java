/*
 * A plain stand-in for the game's server, not the real one: it lets the client run here. It
 * speaks the client's protocol, keeps each connection's player in memory,
 * computes every answer from that state and the request, and prints one line per frame.
 * Run: java stubs/GameServer.java PORT
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameServer {
    static final String[] SPECIES = {"", "Hoa hồng", "Hoa cúc", "Hoa lan", "Hoa sen", "Hoa mai"};
    static final String[] NAMES = {"", "LOGIN", "PLANT", "HARVEST_ALL", "WATER_ALL", "COLLECT_MONEY", "CATCH_PEST", "",
        "FEED_PET", "ADD_FRIEND", "PLAYERS", "SHOP", "", "BUY_ITEM", "QUEST", "BUY", "TASK_HELP", "RECHARGE", "WHEEL_SPIN",
        "WHEEL_DETAIL", "TABLES", "FIND_TABLE", "LEAVE_TABLE"};
    static final String[] GOODS = {"Mèo", "Chim sâu (Hoa lan)", "Hạt Hoa lan", "Hạt Hoa sen", "Hạt Hoa mai"};
    static final int[] PRICES = {30, 20, 15, 25, 40};
    static final List<Session> sessions = new ArrayList<>();
    static int nextId = 1;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("GameServer listening on port " + port);
            while (true) {
                Socket socket = server.accept();
                new Thread(new Session(socket)).start();
            }
        }
    }

    static final class Slot {
        int species = -1;
        int type;
        boolean pests;
        long since = System.currentTimeMillis();

        Slot(int species, int type, boolean pests) {
            this.species = species;
            this.type = type;
            this.pests = pests;
        }
    }

    static final class Named {
        final int id;
        final String name;
        boolean hungry;

        Named(int id, String name, boolean hungry) {
            this.id = id;
            this.name = name;
            this.hungry = hungry;
        }
    }

    static final class Session implements Runnable {
        final Socket socket;
        final Random random = new Random();
        final byte[] key = new byte[4];
        int sendIndex;
        int readIndex;
        boolean encrypted;
        DataInputStream in;
        DataOutputStream out;
        int id;
        String name;
        int gold = 100;
        int dina = 5;
        int level = 1;
        int exp;
        int quest;
        int spins;
        volatile boolean seated;
        final Slot[] slots = new Slot[12];
        final List<Named> pets = new ArrayList<>();
        final List<Named> birds = new ArrayList<>();
        final List<Named> seeds = new ArrayList<>();
        final List<Named> friends = new ArrayList<>();

        Session(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            try {
                in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                random.nextBytes(key);
                Frame keyFrame = new Frame(40);
                keyFrame.out.writeByte(key.length);
                keyFrame.out.write(key);
                send(keyFrame, "KEY in plain");
                encrypted = true;
                while (true) {
                    int frameId = read();
                    byte[] data = new byte[read() << 8 | read()];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = (byte) read();
                    }
                    handle(frameId, new DataInputStream(new java.io.ByteArrayInputStream(data)), data.length);
                }
            } catch (IOException e) {
                System.out.println("client " + id + " gone: " + e.getMessage());
            } finally {
                synchronized (sessions) {
                    sessions.remove(this);
                }
            }
        }

        int read() throws IOException {
            int b = in.readUnsignedByte();
            return encrypted ? (b ^ key[readIndex++ % key.length]) & 0xFF : b;
        }

        synchronized void send(Frame frame, String what) throws IOException {
            byte[] data = frame.bytes.toByteArray();
            byte[] wire = new byte[3 + data.length];
            wire[0] = (byte) frame.id;
            wire[1] = (byte) (data.length >> 8);
            wire[2] = (byte) data.length;
            System.arraycopy(data, 0, wire, 3, data.length);
            if (encrypted) {
                for (int i = 0; i < wire.length; i++) {
                    wire[i] ^= key[sendIndex++ % key.length];
                }
            }
            out.write(wire);
            out.flush();
            System.out.println("client " + id + " <- " + frame.id + " " + what + " (" + data.length + " bytes)");
        }

        void handle(int frameId, DataInputStream req, int length) throws IOException {
            String what = frameId < NAMES.length ? NAMES[frameId] : "?";
            System.out.println("client " + id + " -> " + frameId + " " + what + ", decrypted (" + length + " bytes)");
            switch (frameId) {
                case 1:
                    login();
                    sendFarm();
                    break;
                case 2: {
                    Slot slot = slots[req.readByte()];
                    slot.species = req.readInt();
                    slot.type = 0;
                    slot.pests = false;
                    slot.since = System.currentTimeMillis();
                    sendFarm();
                    break;
                }
                case 3:
                    bulk(1, "Đã thu hoạch ", 10);
                    break;
                case 4:
                    bulk(2, "Đã tưới nước ", 0);
                    break;
                case 5:
                    bulk(3, "Đã lượm tiền ", 5);
                    break;
                case 6:
                    req.readInt();
                    slots[req.readByte()].pests = false;
                    sendFarm();
                    break;
                case 8: {
                    int petId = req.readInt();
                    for (Named pet : pets) {
                        if (pet.id == petId) {
                            pet.hungry = false;
                            sendFarm();
                            message("Đã cho " + pet.name + " ăn");
                        }
                    }
                    break;
                }
                case 9:
                    System.out.println("client " + id + ": friend request to " + req.readInt());
                    break;
                case 10: {
                    List<Named> players = new ArrayList<>();
                    synchronized (sessions) {
                        for (Session other : sessions) {
                            players.add(new Named(other.id, other.name, false));
                        }
                    }
                    players.add(new Named(9001, "Bot Lan", false));
                    players.add(new Named(9002, "Bot Minh", false));
                    Frame f = new Frame(44);
                    f.out.writeByte(players.size());
                    for (Named player : players) {
                        f.out.writeInt(player.id);
                        f.out.writeUTF(player.name);
                    }
                    send(f, "PLAYERS " + players.size());
                    break;
                }
                case 11: {
                    int tab = req.readByte();
                    Frame f = new Frame(43);
                    f.out.writeByte(tab);
                    int[] items = tab == 3 ? new int[] {0, 1} : new int[] {2, 3, 4};
                    f.out.writeByte(items.length);
                    for (int item : items) {
                        f.out.writeInt(item);
                        f.out.writeUTF(GOODS[item] + " - " + PRICES[item] + " Gold");
                    }
                    send(f, "SHOP tab " + tab);
                    break;
                }
                case 13: {
                    int item = req.readInt();
                    if (item < 0 || item >= GOODS.length || gold < PRICES[item]) {
                        message("Không đủ tiền");
                        break;
                    }
                    gold -= PRICES[item];
                    if (item == 0) {
                        pets.add(new Named(13 + pets.size(), GOODS[item], true));
                    } else if (item == 1) {
                        birds.add(new Named(3, GOODS[item], false));
                    } else {
                        seeds.add(new Named(item + 1, SPECIES[item + 1], false));
                    }
                    sendFarm();
                    message("Đã mua " + GOODS[item]);
                    break;
                }
                case 14:
                    sendQuest();
                    break;
                case 15:
                    if (quest != 0 || gold < 20) {
                        message("Không đủ tiền");
                        break;
                    }
                    gold -= 20;
                    quest = 1;
                    sendFarm();
                    message("Đã nhận nhiệm vụ: thu hoạch một lần");
                    break;
                case 16:
                    if (quest != 1 || dina < 2) {
                        message("Không đủ tiền");
                        break;
                    }
                    dina -= 2;
                    quest = 2;
                    sendFarm();
                    break;
                case 17:
                    System.out.println("client " + id + ": card " + req.readUTF() + ", pin " + req.readUTF());
                    message("Thẻ không được chấp nhận");
                    break;
                case 18:
                    spin(req.readByte());
                    break;
                case 19: {
                    Frame f = new Frame(47);
                    f.out.writeInt(3);
                    for (int round = 0; round < 3; round++) {
                        f.out.writeInt(10);
                        f.out.writeInt(0);
                    }
                    f.out.writeUTF("Trúng thưởng khi hai số cuối bằng nhau, ví dụ 1233");
                    send(f, "WHEEL_DETAIL");
                    break;
                }
                case 20: {
                    Frame f = new Frame(48);
                    f.out.writeByte(4);
                    for (int table = 1; table <= 4; table++) {
                        f.out.writeByte(table);
                        f.out.writeByte(table == 2 ? 3 : (table * 3) % 5);
                    }
                    send(f, "TABLES");
                    break;
                }
                case 21: {
                    Frame f = new Frame(49);
                    f.out.writeByte(2);
                    f.out.writeByte(4);
                    for (int seat = 0; seat < 4; seat++) {
                        f.out.writeInt(seat == 0 ? id : 9100 + seat);
                        f.out.writeUTF(seat == 0 ? name : "Bot " + (char) ('A' + seat - 1));
                        f.out.writeInt(seat == 0 ? gold : 1000);
                    }
                    send(f, "JOIN_TABLE 2");
                    seated = true;
                    new Thread(() -> {
                        try {
                            playRound();
                        } catch (IOException | InterruptedException e) {
                            System.out.println("client " + id + " round ended: " + e);
                        }
                    }).start();
                    break;
                }
                case 22:
                    seated = false;
                    break;
                default:
                    break;
            }
        }

        /** A table frame: id, then room and table, then what the caller writes. */
        Frame table(int frameId) throws IOException {
            Frame f = new Frame(frameId);
            f.out.writeByte(1);
            f.out.writeByte(2);
            return f;
        }

        void sendAtTable(Frame f, String what) throws IOException, InterruptedException {
            Thread.sleep(300);
            if (seated) {
                send(f, what);
            }
        }

        /** One round from a shuffled deck: ready marks, the deal, the bots' plays, the results. */
        void playRound() throws IOException, InterruptedException {
            int[] ids = {id, 9101, 9102, 9103};
            List<Integer> deck = new ArrayList<>();
            for (int card = 0; card < 52; card++) {
                deck.add(card);
            }
            java.util.Collections.shuffle(deck, random);
            List<List<Integer>> hands = new ArrayList<>();
            for (int seat = 0; seat < 4; seat++) {
                List<Integer> hand = new ArrayList<>(deck.subList(seat * 13, seat * 13 + 13));
                java.util.Collections.sort(hand);
                hands.add(hand);
                Frame f = table(12);
                f.out.writeInt(ids[seat]);
                f.out.writeInt(10);
                f.out.writeBoolean(true);
                sendAtTable(f, "ready " + ids[seat]);
            }
            Frame deal = table(7);
            deal.out.writeByte(3);
            for (int card : hands.get(0)) {
                deal.out.writeByte(card);
            }
            deal.out.writeInt(40);
            sendAtTable(deal, "deal");
            int winner = -1;
            for (int seat = 0; seat < 4; seat++) {
                if (hands.get(seat).containsAll(List.of(48, 49, 50, 51))) {
                    winner = seat;
                }
            }
            if (winner >= 0) {
                Frame f = table(31);
                f.out.writeInt(ids[winner]);
                sendAtTable(f, "four twos for " + ids[winner]);
            } else {
                for (int round = 0; round < 2; round++) {
                    for (int seat = 1; seat < 4; seat++) {
                        Frame f = table(25);
                        f.out.writeInt(ids[seat]);
                        f.out.writeByte(1);
                        f.out.writeByte(hands.get(seat).remove(0));
                        f.out.writeInt(hands.get(seat).size());
                        f.out.writeByte(seat == 1 ? 1 : 0);
                        sendAtTable(f, "play by " + ids[seat]);
                    }
                    sendAtTable(table(26), "round cleared");
                }
                Frame reveal = table(26);
                reveal.out.writeInt(ids[3]);
                reveal.out.writeByte(hands.get(3).size());
                for (int card : hands.get(3)) {
                    reveal.out.writeByte(card);
                }
                reveal.out.writeUTF("Còn " + hands.get(3).size() + " lá");
                sendAtTable(reveal, "reveal " + ids[3]);
                winner = 1;
            }
            int[] amounts = {30, 10, -10, -30};
            for (int place = 0; place < 4; place++) {
                int seat = (winner + place) % 4;
                Frame f = table(27);
                f.out.writeInt(ids[seat]);
                f.out.writeByte(place);
                f.out.writeInt(amounts[place]);
                f.out.writeInt(0);
                if (seat == 0 && seated) {
                    gold += amounts[place];
                }
                sendAtTable(f, "place " + (place + 1) + " for " + ids[seat]);
            }
        }

        /** 0 asks the fee (10 gold); 1 pays it and draws 0..9999, a prize when the last two digits are equal. */
        void spin(int pay) throws IOException {
            int type = 0;
            int number = 0;
            String prize = "";
            if (pay == 1) {
                if (gold < 10) {
                    message("Bạn không đủ Gold để quay số");
                    return;
                }
                gold -= 10;
                spins++;
                number = random.nextInt(10000);
                boolean win = number % 10 == number / 10 % 10;
                type = win ? 1 : 2;
                prize = win ? "Gấu bông" : "";
            }
            Frame f = new Frame(46);
            f.out.writeByte(type);
            f.out.writeInt(10);
            f.out.writeInt(0);
            f.out.writeInt(number);
            f.out.writeUTF(prize);
            f.out.writeInt(spins + 1);
            send(f, "WHEEL type " + type + ", number " + number);
        }

        static void questText(Frame f, String text, int a, int b, int c) throws IOException {
            f.out.writeUTF(text);
            f.out.writeInt(a);
            f.out.writeInt(b);
            f.out.writeInt(c);
        }

        /** An offer (20 gold), under way (help 2 dina) until a harvest, then done: the reward is credited here. */
        void sendQuest() throws IOException {
            int status = quest;
            Frame f = new Frame(45);
            f.out.writeByte(status);
            if (quest == 0) {
                questText(f, "Nhiệm vụ: thu hoạch một lần", 20, 0, 0);
            } else if (quest == 1) {
                questText(f, "Đang làm nhiệm vụ: thu hoạch một lần", 2, 0, 0);
            } else {
                questText(f, "Hoàn thành nhiệm vụ: 50 Gold, 2 Dina, 100 kinh nghiệm", 50, 2, 100);
                gold += 50;
                dina += 2;
                exp += 100;
                while (exp >= level * 100) {
                    exp -= level * 100;
                    level++;
                }
                quest = 0;
            }
            send(f, "QUEST status " + status);
        }

        void login() {
            synchronized (sessions) {
                id = nextId++;
                sessions.add(this);
            }
            name = "Người chơi " + id;
            slots[0] = new Slot(1, 0, false);
            slots[1] = new Slot(2, 1, false);
            slots[2] = new Slot(3, 2, false);
            slots[3] = new Slot(1, 3, false);
            slots[4] = new Slot(2, -49, false);
            slots[5] = new Slot(3, 0, true);
            for (int i = 6; i < slots.length; i++) {
                slots[i] = new Slot(-1, 0, false);
            }
            pets.add(new Named(11, "Mèo", true));
            pets.add(new Named(12, "Chó", false));
            birds.add(new Named(2, "Chim sâu (Hoa cúc)", false));
            seeds.add(new Named(1, SPECIES[1], false));
            seeds.add(new Named(2, SPECIES[2], false));
            friends.add(new Named(9001, "Bot Lan", false));
        }

        void sendFarm() throws IOException {
            Frame f = new Frame(41);
            f.out.writeInt(id);
            f.out.writeUTF(name);
            f.out.writeInt(gold);
            f.out.writeInt(dina);
            f.out.writeByte(level);
            f.out.writeInt(exp);
            f.out.writeByte(slots.length);
            long now = System.currentTimeMillis();
            for (Slot s : slots) {
                if (s.species >= 0 && s.type == 0 && now - s.since >= 30000) {
                    s.type = 1;
                }
                f.out.writeInt(s.species);
                f.out.writeUTF(s.species >= 0 ? SPECIES[s.species] : "");
                f.out.writeByte(s.type);
                f.out.writeBoolean(s.pests);
            }
            f.out.writeByte(pets.size());
            for (Named pet : pets) {
                f.out.writeInt(pet.id);
                f.out.writeUTF(pet.name);
                f.out.writeBoolean(pet.hungry);
            }
            f.out.writeByte(birds.size());
            for (Named bird : birds) {
                f.out.writeInt(bird.id);
                f.out.writeUTF(bird.name);
            }
            f.out.writeByte(seeds.size());
            for (Named seed : seeds) {
                f.out.writeInt(seed.id);
                f.out.writeUTF(seed.name);
                f.out.writeByte(seed.id == 3 ? 2 : 1);
            }
            f.out.writeByte(friends.size());
            for (Named friend : friends) {
                f.out.writeInt(friend.id);
                f.out.writeUTF(friend.name);
            }
            send(f, "FARM of " + name + ": " + gold + " gold, " + dina + " dina, level " + level);
        }

        /** Harvest (1), water (2) or collect (3): 1 dina for every slot of that state. */
        void bulk(int type, String done, int goldEach) throws IOException {
            if (dina < 1) {
                message("Không đủ tiền");
                return;
            }
            dina -= 1;
            int count = 0;
            for (Slot s : slots) {
                if (s.species >= 0 && s.type == type) {
                    s.type = 0;
                    s.since = System.currentTimeMillis();
                    count++;
                }
            }
            gold += count * goldEach;
            if (type == 1 && quest == 1) {
                quest = 2;
            }
            sendFarm();
            message(done + count + " cây");
        }

        void message(String text) throws IOException {
            Frame f = new Frame(42);
            f.out.writeUTF(text);
            send(f, "MESSAGE " + text);
        }
    }

    static final class Frame {
        final int id;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        Frame(int id) {
            this.id = id;
        }
    }
}
