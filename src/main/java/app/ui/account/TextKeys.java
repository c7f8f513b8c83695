/*
 * Builds five h0.a_2 constants at class initialization, each pairing an int with a value and
 * false.
 */
package app.ui.account;

public abstract class TextKeys {
    public static final h0.a_2 textKeyA;
    public static final h0.a_2 textKeyB;
    public static final h0.a_2 textKeyC;
    public static final h0.a_2 textKeyD;
    public static final h0.a_2 textKeyE;

    static {
        // The first two values come from getter methods typed as Object; loading this class also
        // initializes ClubFormSlots for the last three.
        Object deviceStatus = DeviceStatusItemKt.getDeviceStatusItem();
        textKeyA = new h0.a_2(-186083685, deviceStatus, false);
        Object deviceNotFound = DeviceNotFoundItemKt.getDeviceNotFoundItem();
        textKeyB = new h0.a_2(-74676640, deviceNotFound, false);
        ClubFormSlots iconTv = ClubFormSlots.iconTv;
        textKeyC = new h0.a_2(-37153656, iconTv, false);
        ClubFormSlots iconClock = ClubFormSlots.iconClock;
        textKeyD = new h0.a_2(967934001, iconClock, false);
        ClubFormSlots iconTvText = ClubFormSlots.iconTvText;
        textKeyE = new h0.a_2(955463095, iconTvText, false);
    }
}
