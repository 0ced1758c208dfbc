// Stand-in for the Calldorado SDK's class com.calldorado.configs.Configs (not served here).
package com.calldorado.configs;

/**
 * The SDK's settings, grouped as the SDK groups them behind its minified accessors. Every value
 * starts at the SDK's default and lives in memory.
 */
public final class Configs {
    private final Client client = new Client();
    private final Privacy privacy = new Privacy();
    private final Ads ads = new Ads();
    private final Ccpa ccpa = new Ccpa();
    private final Device device = new Device();
    private final Server server = new Server();
    private final Wic wic = new Wic();
    private final AdConfig adConfig = new AdConfig();
    private final ConsentConfig consentConfig = new ConsentConfig();

    public Client GDK() { return client; }
    public Privacy Ubh() { return privacy; }
    public Ads IoZ() { return ads; }
    public Ccpa Tg7() { return ccpa; }
    public Device u7X() { return device; }
    public Server DjU() { return server; }
    public Wic yFE() { return wic; }
    public AdConfig getAdConfig() { return adConfig; }
    public ConsentConfig getConsentConfig() { return consentConfig; }

    /** Client switches; all off by default. */
    public static final class Client {
        private boolean interstitialReady;

        /** Whether ad events are tracked for caller ID. */
        public boolean Scu() { return false; }
        /** Whether the ad SDKs may retry failed formats on their own. */
        public boolean Hom() { return false; }
        /** Whether ad retry is disabled. */
        public boolean Ubh() { return false; }
        /** Records whether an interstitial is ready. */
        public void u7X(boolean ready) { interstitialReady = ready; }
    }

    /** Whether personal data may be sent to ad networks; off by default. */
    public static final class Privacy {
        public boolean Usc() { return false; }
    }

    /** Debug mode (off) and the interstitial counters. */
    public static final class Ads {
        private int failed, loaded, requested, shown;

        public boolean pMK() { return false; }
        public void pGh(int n) { failed = n; }
        public int Q5A() { return failed; }
        public void Ubh(int n) { loaded = n; }
        public int FRg() { return loaded; }
        public void eGh(int n) { requested = n; }
        public int ari() { return requested; }
        public void u7X(int n) { shown = n; }
        public int vK_() { return shown; }
    }

    /** Whether the user allowed the sale of data; not until asked. */
    public static final class Ccpa {
        public boolean Hom() { return false; }
    }

    /** Device id and the settings ids exchanged with the config server. */
    public static final class Device {
        private String deviceId;
        private boolean restartPending = true;

        public int ZxW() { return 0; }
        public int gkD() { return 0; }
        public int qxQ() { return 0; }
        public String OB6() { return deviceId; }
        public void GDK(String id) { deviceId = id; }
        /** Whether a white-label id may replace the device id. */
        public boolean PFs() { return false; }
        /** Whether the receiver chain still has to be restarted once after the id is set. */
        public boolean jWz() { return restartPending; }
        public void kls(boolean pending) { restartPending = pending; }
    }

    /** The server's last changelist; none until the server has answered. */
    public static final class Server {
        public Changelist GDK() { return null; }
    }

    public static final class Changelist {
        public int b;
    }

    /** The floating caller window's last position. */
    public static final class Wic {
        private float y;
        private int x;
        private boolean saved;

        public void GDK(float y) { this.y = y; saved = true; }
        public void u7X(int x) { this.x = x; saved = true; }
        /** Whether the last position was saved from the window. */
        public boolean FRg() { return saved; }
        /** Whether the window has never been placed. */
        public boolean vK_() { return !saved; }
        public int Ubh() { return (int) y; }
    }

    public static final class AdConfig {
        private String lastNetworkName;

        public boolean isPersonalizedAdsAllowed() { return true; }
        public void setLastNetworkName(String name) { lastNetworkName = name; }
    }

    public static final class ConsentConfig {
        public boolean hasAdPersonalizationConsent() { return false; }
    }
}
