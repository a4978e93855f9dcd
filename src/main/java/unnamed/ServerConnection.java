/*
 * Holds the single socket session to the game server. connect starts a ConnectRunnable thread, and
 * dispatch hands packets to a PacketDispatcher built with this connection. writePacket frames
 * outgoing data as an id byte, a two-byte big-endian length and the payload. When encrypted is
 * set, each of those bytes is XORed with cipherKey, and the send and receive directions each keep
 * their own position in the key. disconnect drops the key and its positions and closes the socket
 * and both streams.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class ServerConnection {

    private static ServerConnection instance;

    private SocketConnection socket;
    private DataOutputStream outputStream;
    public DataInputStream inputStream;
    public NetworkListener listener;

    public boolean connected;

    private final PacketDispatcher dispatcher = new PacketDispatcher(this);

    private Thread connectThread;
    public Thread readerThread;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ServerConnection();
    }

    /**
     * Returns null after clears until cinitclone runs again.
     */
    public static ServerConnection getInstance() {
        return instance;
    }

    public ServerConnection() {
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    public final void dispatch(Packet packet) {
        this.dispatcher.dispatch(packet);
    }

    /**
     * For a payload of 300 bytes the two length bytes are 0x01 then 0x2C, whether writeShort
     * writes them or they are split by hand.
     */
    private synchronized void writePacket(Packet packet) {
        if (!this.connected) {
            return; // disconnected after the dispatcher took this packet: key and stream are gone
        }
        byte[] data = packet.getBytes();
        try {
            if (this.encrypted) {
                this.outputStream.writeByte(this.encrypt(packet.id));
            } else {
                this.outputStream.writeByte(packet.id);
            }

            if (data != null) {
                int length = data.length;
                if (this.encrypted) {
                    // With encryption on, the length is split by hand so the high byte and then
                    // the low byte each pass through encrypt in order.
                    this.outputStream.writeByte(this.encrypt((byte) (length >> 8)));
                    this.outputStream.writeByte(this.encrypt((byte) length));
                } else {
                    this.outputStream.writeShort(length);
                }
                if (this.encrypted) {
                    // The payload array is XORed in place, continuing from the key position that
                    // the id and length bytes left.
                    for (int i = 0; i < data.length; i++) {
                        data[i] = this.encrypt(data[i]);
                    }
                }
                this.outputStream.write(data);
                // The counter adds a fixed 5 per frame plus the payload length.
                this.bytesSent += 5 + data.length;
            } else {
                // A null payload still writes a zero length, so every frame carries two length
                // bytes.
                if (this.encrypted) {
                    this.outputStream.writeByte(this.encrypt((byte) 0));
                    this.outputStream.writeByte(this.encrypt((byte) 0));
                } else {
                    this.outputStream.writeShort(0);
                }
                this.bytesSent += 5;
            }
            System.out.println("send " + packet.id);
            this.outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * XORs one byte with the key byte at encryptIndex and moves on, going back to 0 at the key's
     * end. With a 4-byte key the fifth byte sent uses key byte 0.
     */
    private byte encrypt(byte b) {
        b = (byte) ((b & 0xFF) ^ (this.cipherKey[this.encryptIndex++] & 0xFF));
        if (this.encryptIndex >= this.cipherKey.length) {
            this.encryptIndex %= this.cipherKey.length;
        }
        return b;
    }

    /**
     * Public entry point to the private, synchronized disconnect.
     */
    public final void close() {
        this.disconnect();
    }

    /**
     * Drops the key and resets both key positions, so a later session starts at key byte 0. Then
     * closes the socket and both streams. Synchronized with writePacket, so a frame being written
     * finishes before the key and stream go.
     */
    private synchronized void disconnect() {
        this.cipherKey = null;
        decryptIndex = 0;
        this.encryptIndex = 0;
        try {
            // Cleared before the closes, so any later writePacket returns at once.
            this.connected = false;
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.outputStream != null) {
                this.outputStream.close();
                this.outputStream = null;
            }
            if (this.inputStream != null) {
                this.inputStream.close();
                this.inputStream = null;
            }
            // Only the reference is dropped; the thread is not interrupted here.
            this.readerThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void connect(String host, int port) {
        String url = "socket://" + host + ":" + port;
        if (!this.connected) {
            this.encrypted = false;
            this.socket = null;
            this.connectThread = new Thread(new ConnectRunnable(this, url));
            this.connectThread.start();
        }
    }

    /**
     * Null until assigned, and set back to null by disconnect; encrypt and decrypt index it
     * directly.
     */
    public byte[] cipherKey = null;
    /**
     * Receive and send positions in cipherKey; disconnect resets both to 0.
     */
    private byte decryptIndex;
    private byte encryptIndex;

    public int bytesSent;
    public int bytesReceived;
    long lastActivity;

    boolean encrypted;

    /**
     * Drops the singleton; getInstance returns null until cinitclone runs.
     */
    public static void clears() {
        instance = null;
    }

    /**
     * These static accessors let other classes in the package reach this connection's private
     * socket, stream, dispatcher and methods.
     */
    static void setSocket(ServerConnection connection, SocketConnection socket) {
        connection.socket = socket;
    }

    static SocketConnection getSocket(ServerConnection connection) {
        return connection.socket;
    }

    static void setOutputStream(ServerConnection connection, DataOutputStream dos) {
        connection.outputStream = dos;
    }

    static PacketDispatcher getDispatcher(ServerConnection connection) {
        return connection.dispatcher;
    }

    static void writePacketFrom(ServerConnection connection, Packet packet) {
        connection.writePacket(packet);
    }

    static void disconnectFrom(ServerConnection connection) {
        connection.disconnect();
    }

    /**
     * Receive-side twin of encrypt: it uses and advances decryptIndex, leaving the send position
     * alone.
     */
    static byte decrypt(ServerConnection connection, byte b) {
        b = (byte) ((b & 0xFF) ^ (connection.cipherKey[connection.decryptIndex++] & 0xFF));
        if (connection.decryptIndex >= connection.cipherKey.length) {
            connection.decryptIndex %= connection.cipherKey.length;
        }
        return b;
    }
}
